/*
 * Shows the tag picker for one candidate: chosen tags appear as removable chips in a flex
 * container, the rest in a list, and a search box filters both. The candidate arrives as JSON in
 * the arguments and is parsed into the presenter. The presenter then loads all tags from the
 * server. Taps and searches go to the presenter, which edits its selected and unselected lists and
 * calls changeTagSuccess. That method redraws the chips, the list and the count, and posts
 * single-tag changes on the EventBus.
 */
package vn.com.cyretro.c.amisrecuitment.viewcontroller.main.candidatedetails.tags;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.flexbox.FlexboxLayout;
import com.google.gson.Gson;

import io.reactivex.disposables.CompositeDisposable;

import org.greenrobot.eventbus.EventBus;

import vn.com.cyretro.c.amisrecuitment.R;
import vn.com.cyretro.c.amisrecuitment.base.fragment.BaseFragment;
import vn.com.cyretro.c.amisrecuitment.base.listener.IEventCallbackCustomize;
import vn.com.cyretro.c.amisrecuitment.base.listener.IOnClickItemCallback;
import vn.com.cyretro.c.amisrecuitment.customview.CustomToolbar;
import vn.com.cyretro.c.amisrecuitment.customview.searchview.SearchView;
import vn.com.cyretro.c.amisrecuitment.entity.candidate.CandidateAddTagEvent;
import vn.com.cyretro.c.amisrecuitment.entity.candidate.CandidateDetailEntity;
import vn.com.cyretro.c.amisrecuitment.entity.candidate.CandidateTagEntity;
import vn.com.cyretro.c.amisrecuitment.viewcontroller.main.candidatedetails.tags.adapters.ItemViewSelectedTag;
import vn.com.cyretro.c.amisrecuitment.viewcontroller.main.candidatedetails.tags.adapters.TagUnSelectAdapter;

public class AddTagFragment extends BaseFragment<AddTagPresenter> implements IAddTagView {
    /**
     * Arguments key under which newBundle stores the candidate as JSON and getDataBundle reads it
     * back.
     */
    public static String KEY_CANDIDATE = "KEY_CANDIDATE";

    @BindView(R.id.tbToolbar)
    public CustomToolbar tbToolbar;
    @BindView(R.id.flTag)
    public FlexboxLayout flTag;
    @BindView(R.id.rvTagUnSelect)
    public RecyclerView rvTagUnSelect;
    @BindView(R.id.svSearch)
    public SearchView svSearch;
    @BindView(R.id.vLine)
    public View vLine;

    public TagUnSelectAdapter unSelectAdapter;

    public static AddTagFragment newInstance() {
        return new AddTagFragment();
    }

    /**
     * Serializes the candidate with Gson, so the presenter later works on a parsed copy and not on
     * the caller's object.
     */
    public static Bundle newBundle(CandidateDetailEntity candidateDetail) {
        Bundle b = new Bundle();
        b.putString(KEY_CANDIDATE, new Gson().toJson(candidateDetail));
        return b;
    }

    @Override
    public int getFormID() {
        return R.layout.fragment_add_tag;
    }

    @Override
    public AddTagPresenter getPresenter() {
        // Each call builds a new presenter bound to this fragment and sharing its
        // compositeDisposable, which holds the requests the presenter starts.
        return new AddTagPresenter(this, compositeDisposable);
    }

    @Override
    public CompositeDisposable initCompositeDisposable() {
        return new CompositeDisposable();
    }

    @Override
    public void fragmentGettingStarted(View view) {
        // Order matters: the candidate must be in the presenter before loading, because initTags
        // reads its ID, and the adapter must exist before the first changeTagSuccess arrives.
        getDataBundle();
        initViews();
        loadData();
    }

    private void getDataBundle() {
        final String tempString = getArguments().getString(KEY_CANDIDATE);
        presenter.candidateDetail = new Gson().fromJson(tempString, CandidateDetailEntity.class);
    }

    @Override
    public String getTrackName() {
        return null;
    }

    @Override
    public void reloadData() {}

    private void initViews() {
        setupToolbar();
        // The adapter is given the presenter's unSelectTags list; changeTagSuccess hands it that
        // list again after each change.
        unSelectAdapter = new TagUnSelectAdapter(getContext());
        unSelectAdapter.setItems(presenter.unSelectTags);
        unSelectAdapter.setOnClickItemCallback(new IOnClickItemCallback<CandidateTagEntity>() {
            @Override
            public void onItemClick(CandidateTagEntity data, int position) {
                // Tapping a row selects that tag; the presenter calls back with the tag so a chip
                // is added for it.
                presenter.selectTag(data);
            }
        });
        rvTagUnSelect.setLayoutManager(new LinearLayoutManager(getContext()));
        rvTagUnSelect.setAdapter(unSelectAdapter);
        rvTagUnSelect.setHasFixedSize(true);

        // Submitting the search and every text change both run the same filter in the presenter.
        svSearch.setOnSearchConsumer(new IEventCallbackCustomize<String>() {
            @Override
            public void eventCallback(String data) {
                presenter.onSearch(data);
            }
        }).setOnTextChangeConsumer(new IEventCallbackCustomize<String>() {
            @Override
            public void eventCallback(String data) {
                presenter.onSearch(data);
            }
        });
    }

    private void loadData() {
        presenter.getAllTag();
    }

    private void setupToolbar() {
        tbToolbar.setOnClickListener(new CustomToolbar.OnClickListener() {
            @Override
            public void actionClickLeft() {
                // Only the left toolbar action does anything here: it goes back.
                requireActivity().onBackPressed();
            }

            @Override
            public void actionClickCircle() {

            }

            @Override
            public void actionClickRight() {

            }

            @Override
            public void actionClickTextRight() {

            }
        });
        tbToolbar.tvRight.setTextColor(ContextCompat.getColor(requireContext(), R.color.textBlack));
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void changeTagSuccess(boolean select, @Nullable CandidateTagEntity entity) {
        // The chip area and its divider show only while the selected list is non-empty, and during
        // a search that list holds only matching tags.
        if (presenter.selectedTags.isEmpty()) {
            flTag.setVisibility(View.GONE);
            vLine.setVisibility(View.GONE);
        } else {
            flTag.setVisibility(View.VISIBLE);
            vLine.setVisibility(View.VISIBLE);
        }
        // add list tag chưa bị select vào tag unselect
        unSelectAdapter.setItems(presenter.unSelectTags);
        if (select) {
            if (entity == null) {
                // add all tag đã select ở đây
                notifyTag();
            } else {
                // add thêm một tag
                addTag(entity);
            }
        } else {
            if (entity != null) {        // remove tag click trên chip
                removeTag(entity);
            }
        }

        // Shows the selected count against all loaded tags; for example 2 selected of 7 loaded
        // gives "2/7".
        tbToolbar.tvRight.setText(presenter.tagSelectedCount + "/" + presenter.tags.size());
        // Only single-tag changes are posted on the EventBus; full refreshes after loading or
        // searching pass a null tag and post nothing.
        if (entity != null) {
            EventBus.getDefault().post(new CandidateAddTagEvent(entity, select));
        }
    }

    /**
     * Appends one chip for the tag. Tapping the chip asks the presenter to unselect it, which
     * returns through changeTagSuccess(false, item) and removes the chip. If building the chip
     * fails, the error is printed and no chip is added.
     */
    public void addTag(final CandidateTagEntity data) {
        try {
            ItemViewSelectedTag tagView = new ItemViewSelectedTag(getContext(), data,
                    new ItemViewSelectedTag.TagCallBack() {
                @Override
                public void onClick(CandidateTagEntity item) {
                    presenter.UnSelectTag(item);
                }
            });
            flTag.addView(tagView);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void notifyTag() {
        // With no selected tags the existing chips are left as they are; otherwise all chips are
        // dropped and rebuilt in the order of the selected list.
        if (presenter.selectedTags == null || presenter.selectedTags.size() == 0) {
        } else {
            try {
                flTag.removeAllViews();
                for (CandidateTagEntity item : presenter.selectedTags) {
                    addTag(item);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void removeTag(CandidateTagEntity entity) {
        try {
            // Matches by TagID, not by object, so a chip built from another instance of the same
            // tag is still found. The loop stops at the first match because removing a view shifts
            // the indices. A child that is not an ItemViewSelectedTag throws, and the exception is
            // only printed.
            int childCount = flTag.getFlexItemCount();
            for (int i = 0; i < childCount; i++) {
                ItemViewSelectedTag itemViewSelectedTag = (ItemViewSelectedTag) flTag.getFlexItemAt(i);
                if (itemViewSelectedTag.entity.TagID == entity.TagID) {
                    flTag.removeView(itemViewSelectedTag);
                    break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void getTagFail() {}

    @OnClick(R.id.tvSubmit)
    public void onClickSubmit() {}
}
