/*
 * Shows the user's email list in a recycler view, with a shimmer placeholder while it loads, and
 * offers reply, forward and delete through a popup for each email. Startup runs
 * fragmentGettingStarted, which sets up the list and the toolbar and asks OverviewEmailPresenter
 * for the emails. The presenter answers through the IOverviewEmailView callbacks, which fill the
 * list and toggle the shimmer. Pull-to-refresh and a successful delete both clear the list and
 * request it again. Reply and forward open TypingEmailActivity with the email serialized as JSON.
 */
package vn.com.cyretro.c.amisrecuitment.viewcontroller.main.overview.email;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.gson.Gson;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;

import vn.com.cyretro.c.amisrecuitment.R;
import vn.com.cyretro.c.amisrecuitment.base.fragment.BaseFragment;
import vn.com.cyretro.c.amisrecuitment.base.listener.IEventCallbackCustomize;
import vn.com.cyretro.c.amisrecuitment.base.listener.IEventCallbackNormal;
import vn.com.cyretro.c.amisrecuitment.base.listener.IOnClickItemCallback;
import vn.com.cyretro.c.amisrecuitment.common.CommonEnum;
import vn.com.cyretro.c.amisrecuitment.common.ContextCommon;
import vn.com.cyretro.c.amisrecuitment.common.MISACommon;
import vn.com.cyretro.c.amisrecuitment.customview.CustomToolbar;
import vn.com.cyretro.c.amisrecuitment.customview.dialog.EmailPopupWindow;
import vn.com.cyretro.c.amisrecuitment.customview.nodata.NoDataLayout;
import vn.com.cyretro.c.amisrecuitment.customview.recyclerviews.ExtRecyclerView;
import vn.com.cyretro.c.amisrecuitment.customview.recyclerviews.ExtRecyclerViewAdapter;
import vn.com.cyretro.c.amisrecuitment.entity.recruitment.EmailResponse;
import vn.com.cyretro.c.amisrecuitment.viewcontroller.main.overview.email.adapter.OverViewEmailItem;
import vn.com.cyretro.c.amisrecuitment.viewcontroller.main.overview.email.adapter.OverviewEmailAdapter;
import vn.com.cyretro.c.amisrecuitment.viewcontroller.main.overview.email.adapter.OverviewEmailViewHolder;
import vn.com.cyretro.c.amisrecuitment.viewcontroller.main.recuitment.email.IEmailListener;
import vn.com.cyretro.c.amisrecuitment.viewcontroller.main.recuitment.typingemail.TypingEmailActivity;

public class OverviewEmailFragment extends BaseFragment<OverviewEmailPresenter> implements IOverviewEmailView, IEmailListener {

    /**
     * These three views are assigned by OverviewEmailFragment_ViewBinding when the layout is bound
     * and are set back to null by its unbind, so they are only usable between those two points.
     */
    @BindView(R.id.recyclerView)
    public ExtRecyclerView<OverViewEmailItem, OverviewEmailViewHolder> recyclerView;

    @BindView(R.id.sflShimmer)
    public ShimmerFrameLayout sflShimmer;

    @BindView(R.id.toolbar)
    public CustomToolbar toolbar;

    public OverviewEmailFragment() {
    }

    /**
     * Màn hình soạn thảo email
     */
    private void directToTypingEmail(EmailResponse emailResponse, int sendEmailMode) {
        try {
            Intent intent = new Intent(getContext(), TypingEmailActivity.class);
            // TypingEmailActivity must read these same two keys: PASS_EMAIL_MODE holds the
            // SendEmailMode value and PASS_EMAIL holds the email serialized to JSON by Gson.
            intent.putExtra("PASS_EMAIL_MODE", sendEmailMode);
            intent.putExtra("PASS_EMAIL", new Gson().toJson(emailResponse));
            startActivity(intent);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Thiết lập recyclerview
     */
    private void initViews() {
        try {
            // Init adapter
            ExtRecyclerViewAdapter<OverViewEmailItem, OverviewEmailViewHolder> adapter = new OverviewEmailAdapter(activity, this);
            // The adapter is built with this fragment, which implements IEmailListener; the
            // more-action methods below receive the clicked row's anchor view and its email.
            adapter.setOnClickItemCallback(new IOnClickItemCallback<OverViewEmailItem>() {
                @Override
                public void onItemClick(OverViewEmailItem item, int position) {
                }
            });
            // Set layout manager, adapter
            recyclerView
                    .setLayoutManager(new LinearLayoutManager(getContext()))
                    .setAdapter(adapter)
                    .setEmptyListener(new IEventCallbackCustomize<ExtRecyclerView<OverViewEmailItem, OverviewEmailViewHolder>>() {
                        // When the list reports itself empty, it calls back here and setEmptyView
                        // installs the email no-data layout.
                        @Override
                        public void eventCallback(ExtRecyclerView<OverViewEmailItem, OverviewEmailViewHolder> extRecyclerView) {
                            setEmptyView();
                        }
                    })
                    .setRefreshListener(new IEventCallbackNormal() {
                        // Pull-to-refresh goes through onRefresh, which clears the current rows
                        // before reloading.
                        @Override
                        public void eventCallback() {
                            onRefresh();
                        }
                    }).build();
            // Toolbar setup and the first load come after build(), so the list is configured
            // before any result reaches getEmailSuccess.
            setUpToolBar();
            loadData(true);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }

    }

    /**
     * Lấy danh sách email
     */
    private void loadData(boolean isClear) {
        try {
            // Each call asks the presenter for the whole list; the presenter checks the network
            // first, so a call made offline sends no request.
            presenter.getEmailUser();
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Khởi tạo fragment overview
     *
     * @return fragment
     */
    public static OverviewEmailFragment newInstance() {
        return new OverviewEmailFragment();
    }

    /**
     * Lấy lại danh sách email
     */
    private void onRefresh() {
        try {
            // Clearing first matters because setShimmerLoading only shows the placeholder when
            // getItemCount() is zero or less.
            recyclerView.clear();
            loadData(true);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Thiết lập nodata
     */
    private void setEmptyView() {
        try {
            // Builds the EMAIL variant of the shared no-data view and gives it to the list to show
            // in place of rows.
            View view = ContextCommon.getEmptyView(activity, NoDataLayout.ETypeNoData.EMAIL.name(), "");
            recyclerView.setCustomizeViewNoData(view);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Thiết lập sự kiện cho toolbar
     */
    private void setUpToolBar() {
        // Both the circle and the left toolbar actions close this screen with popFragment.
        toolbar.setOnClickListener(new CustomToolbar.OnClickListener() {
            @Override
            public void actionClickCircle() {
                popFragment();
            }

            @Override
            public void actionClickLeft() {
                popFragment();
            }

            @Override
            public void actionClickRight() {

            }

            @Override
            public void actionClickTextRight() {

            }
        });
    }

    @Override
    public OverviewEmailPresenter getPresenter() {
        // Gives the fragment's compositeDisposable to the presenter, which passes it on to both
        // EmailModel requests it makes.
        return new OverviewEmailPresenter(this, compositeDisposable);
    }

    @Override
    public int getFormID() {
        return R.layout.fragment_overview_email;
    }

    @Override
    public void fragmentGettingStarted(View view) {
        try {
            // initViews must run before any load, since getEmailSuccess and setShimmerLoading both
            // touch recyclerView and sflShimmer.
            initViews();
            loadData(true);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    public void getEmailSuccess(List<OverViewEmailItem> list) {
        // The cast requires the presenter to deliver an ArrayList at runtime; any other List type
        // throws ClassCastException here, and nothing in this method catches it.
        recyclerView.setItems((ArrayList<OverViewEmailItem>) list);
    }

    @Override
    public CompositeDisposable initCompositeDisposable() {
        return new CompositeDisposable();
    }

    @Override
    public String getTrackName() {
        return null;
    }

    @Override
    public void typingEmail() {

    }

    @Override
    public void onClickMoreActionChild(View view, EmailResponse emailResponse) {
        try {
            // Delete goes to the presenter, whose success path reloads the list through
            // deleteEmailSuccess; reply and forward open the compose screen with the matching
            // SendEmailMode value.
            PopupWindow popupWindow = new EmailPopupWindow(this.getContext(), new EmailPopupWindow.IPopupListener() {
                @Override
                public void clickPopupDeleteMail() {
                    presenter.deleteEmail(emailResponse);
                }

                @Override
                public void clickPopupForward() {
                    directToTypingEmail(emailResponse, CommonEnum.SendEmailMode.Forward.getValue());
                }

                @Override
                public void clickPopupReply() {
                    directToTypingEmail(emailResponse, CommonEnum.SendEmailMode.Reply.getValue());
                }
            });
            // The 150 dp width is converted to pixels for the current screen density.
            popupWindow.setWidth(MISACommon.convertDpToPixel(150, this.getContext()));
            popupWindow.showAsDropDown(view);
            MISACommon.dimBehind(popupWindow);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * The list is reloaded after a delete, as the refresh does.
     */
    @Override
    public void deleteEmailSuccess() {
        onRefresh();
    }

    @Override
    public void deleteEmailError() {

    }

    @Override
    public void getDataFailure() {

    }

    @Override
    public void reloadData() {
        // Requests the list again without clearing it, so setShimmerLoading skips the placeholder
        // while rows are already on screen.
        loadData(true);
    }

    @Override
    public void onClickMoreActionParent(View view, EmailResponse emailResponse) {
        try {
            // Builds the same popup as onClickMoreActionChild, with identical delete, forward and
            // reply handling.
            PopupWindow popupWindow = new EmailPopupWindow(this.getContext(), new EmailPopupWindow.IPopupListener() {
                @Override
                public void clickPopupDeleteMail() {
                    presenter.deleteEmail(emailResponse);
                }

                @Override
                public void clickPopupForward() {
                    directToTypingEmail(emailResponse, CommonEnum.SendEmailMode.Forward.getValue());
                }

                @Override
                public void clickPopupReply() {
                    directToTypingEmail(emailResponse, CommonEnum.SendEmailMode.Reply.getValue());
                }
            });
            popupWindow.setWidth(MISACommon.convertDpToPixel(150, this.getContext()));
            popupWindow.showAsDropDown(view);
            MISACommon.dimBehind(popupWindow);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }

    }

    @Override
    public void onReplyEmailChild(EmailResponse emailResponse, int from, String fromName) {

    }

    @Override
    public void collapseExpandView(int groupPosition, int childPosition, int type, String from) {

    }

    @Override
    public void fullyExpandGroup(int groupPosition, int type, String from) {

    }

    @Override
    public void setShimmerLoading(boolean visibility) {
        try {
            // set up to show shimmer loading
            if (visibility && recyclerView.getItemCount() <= 0) {
                recyclerView.setVisibility(View.INVISIBLE);
                sflShimmer.setVisibility(View.VISIBLE);
                sflShimmer.startShimmer();
                return;
            }
            // hide shimmer loading
            if (sflShimmer.getVisibility() == View.VISIBLE) {
                sflShimmer.stopShimmer();
                sflShimmer.setVisibility(View.INVISIBLE);
                recyclerView.setVisibility(View.VISIBLE);
            }

        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    public void openLink(String url) {
        try {
            // If no installed app handles the URI, startActivity throws ActivityNotFoundException,
            // which is caught here and only printed.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
