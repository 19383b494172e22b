/*
 * Runs the recruitment overview screen: a user header, summary counters, and three reports
 * (recruitment efficiency list, conversion-rate pager, candidate-channel pie chart), each with its
 * own time filter. fragmentGettingStarted drives setup. initViews asks the presenter for the
 * filter item lists, restores the per-report filter from MISACache under "CACHE_FILTER_OVERVIEW",
 * turns each filter into a server date range, and binds the filter labels. loadData then asks the
 * presenter for data, and the presenter answers through the IOverviewView callbacks such as
 * getOverviewSuccess and onSuccessChannel. Choosing a filter in the popup re-requests only that
 * report and writes the filter state back to the cache. EventBus events trigger reloads; the
 * fragment registers in initViews and unregisters in onDestroyView.
 */
package vn.com.cyretro.c.amisrecuitment.viewcontroller.main.overview;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.google.android.material.tabs.TabLayout;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import vn.com.cyretro.c.amisrecuitment.R;
import vn.com.cyretro.c.amisrecuitment.base.BaseParamDate;
import vn.com.cyretro.c.amisrecuitment.base.fragment.BaseFragment;
import vn.com.cyretro.c.amisrecuitment.common.ContextCommon;
import vn.com.cyretro.c.amisrecuitment.common.DateTimeHelper;
import vn.com.cyretro.c.amisrecuitment.common.DateTimeUtils;
import vn.com.cyretro.c.amisrecuitment.common.MISACache;
import vn.com.cyretro.c.amisrecuitment.common.MISACommon;
import vn.com.cyretro.c.amisrecuitment.customview.AvatarWidget;
import vn.com.cyretro.c.amisrecuitment.customview.image.CustomImageView;
import vn.com.cyretro.c.amisrecuitment.customview.viewpager.WrapContentViewPager;
import vn.com.cyretro.c.amisrecuitment.entity.overview.OverViewItem;
import vn.com.cyretro.c.amisrecuitment.entity.overview.conversionratemobile.DataConversion;
import vn.com.cyretro.c.amisrecuitment.entity.overview.efficiency.EfficiencyEntity;
import vn.com.cyretro.c.amisrecuitment.entity.overview.newcandidate.CandidateNewsItem;
import vn.com.cyretro.c.amisrecuitment.entity.overview.newcandidate.NewCandidateEntity;
import vn.com.cyretro.c.amisrecuitment.entity.overview.reportchanel.ChannelEntity;
import vn.com.cyretro.c.amisrecuitment.entity.recruitment.FilterTimeItem;
import vn.com.cyretro.c.amisrecuitment.entity.userinfo.permission.PermissionDetail;
import vn.com.cyretro.c.amisrecuitment.enums.EDirectionalActivity;
import vn.com.cyretro.c.amisrecuitment.event.EvaluateSuccessEvent;
import vn.com.cyretro.c.amisrecuitment.event.EventReselectTab;
import vn.com.cyretro.c.amisrecuitment.event.PermissionEvent;
import vn.com.cyretro.c.amisrecuitment.event.RecruitmentDetailReloadEvent;
import vn.com.cyretro.c.amisrecuitment.event.RefreshEvent;
import vn.com.cyretro.c.amisrecuitment.test.RatioCandidateEntity;
import vn.com.cyretro.c.amisrecuitment.viewcontroller.DirectionalActivity;
import vn.com.cyretro.c.amisrecuitment.viewcontroller.main.MainActivity;
import vn.com.cyretro.c.amisrecuitment.viewcontroller.main.overview.candidateresource.CandidateResourceAdapter;
import vn.com.cyretro.c.amisrecuitment.viewcontroller.main.overview.candidateresource.OverviewFilterCached;
import vn.com.cyretro.c.amisrecuitment.viewcontroller.main.overview.candidateresource.OverviewFilterPopup;
import vn.com.cyretro.c.amisrecuitment.viewcontroller.main.overview.conversionrate.ConversionRateFragment;
import vn.com.cyretro.c.amisrecuitment.viewcontroller.main.overview.conversionrate.ConversionRatePagerAdapter;
import vn.com.cyretro.c.amisrecuitment.viewcontroller.main.overview.efficiency.RecruitmentEfficiencyAdapter;

/**
 * The view half of a presenter pair: OverviewPresenter fetches the data and holds the filter item
 * lists and the channel list, and this fragment reads those lists directly and renders the
 * callbacks.
 */
public class OverviewFragment extends BaseFragment<OverviewPresenter> implements IOverviewView {
    /**
     * Report selectors used as switch keys by showFilter and applyFilterTime; the three values
     * must stay distinct, and a value outside them falls through both switches.
     */
    public static final int EFFICIENCY_TYPE = 0;
    public static final int CONVERSION_TYPE = 1;
    public static final int CHANNEL_TYPE = 2;
    /**
     * Grid beside the pie chart. It is created in initRvCandidateResource and filled in
     * onSuccessChannel from the same list as the pie entries, so a row index equals a slice index.
     */
    private CandidateResourceAdapter mCandidateResourceAdapterLeft;
    @BindView(R.id.vpRatio)
    public WrapContentViewPager vpRatio;
    @BindView(R.id.swSwipeRefreshLayout)
    public SwipeRefreshLayout swSwipeRefreshLayout;
    @BindView(R.id.ivBackgroundHeader)
    public ImageView ivBackgroundHeader;
    @BindView(R.id.tlTabRatio)
    public TabLayout tlTabRatio;
    @BindView(R.id.nsvOverview)
    public NestedScrollView nsvOverview;
    @BindView(R.id.cvCandidateResource)
    public View cvCandidateResource;
    @BindView(R.id.cvGeneralInfo)
    public View cvGeneralInfo;
    @BindView(R.id.cvRatioCandidate)
    public View cvRatioCandidate;
    @BindView(R.id.cvRecruitmentEfficiency)
    public View cvRecruitmentEfficiency;
    @BindView(R.id.cvRecruitmentInfo)
    public View cvRecruitmentInfo;
    @BindView(R.id.tvRecruitmentAmount)
    public TextView tvRecruitmentAmount;
    @BindView(R.id.tvMail)
    public TextView tvMail;
    @BindView(R.id.tvFullName)
    public TextView tvFullName;
    @BindView(R.id.ivAvatar)
    public AvatarWidget ivAvatar;
    @BindView(R.id.rcvRecruitmentEfficiency)
    public RecyclerView rcvRecruitmentEfficiency;
    @BindView(R.id.tvInterViewScheduleNumber)
    public TextView tvInterViewScheduleNumber;
    @BindView(R.id.tvRequestEvaluationNumber)
    public TextView tvRequestEvaluationNumber;
    @BindView(R.id.tvNewCandidateNumber)
    public TextView tvNewCandidateNumber;
    @BindView(R.id.rvCandidateResourceLeft)
    public RecyclerView rvCandidateResourceLeft;
    @BindView(R.id.rlInterviewSchedule)
    public View rlInterviewSchedule;
    @BindView(R.id.rlRequestEvaluation)
    public View rlRequestEvaluation;
    @BindView(R.id.tvFilterRecruitmentEfficiencyValue)
    public TextView tvFilterRecruitmentEfficiencyValue;
    @BindView(R.id.lnFilterRecruitmentEfficiency)
    public LinearLayout lnFilterRecruitmentEfficiency;
    @BindView(R.id.lnFilterRecruitmentEfficiencySelect)
    public LinearLayout lnFilterRecruitmentEfficiencySelect;
    @BindView(R.id.tvFilterRatioCandidateValue)
    public TextView tvFilterRatioCandidateValue;
    @BindView(R.id.lnFilterRatioCandidate)
    public LinearLayout lnFilterRatioCandidate;
    @BindView(R.id.lnFilterRatioCandidateSelect)
    public LinearLayout lnFilterRatioCandidateSelect;
    @BindView(R.id.tvFilterCandidateResourceValue)
    public TextView tvFilterCandidateResourceValue;
    @BindView(R.id.lnFilterCandidateResource)
    public LinearLayout lnFilterCandidateResource;
    @BindView(R.id.lnFilterCandidateResourceSelect)
    public LinearLayout lnFilterCandidateResourceSelect;
    @BindView(R.id.tvRecruited)
    public TextView tvRecruited;
    @BindView(R.id.tvRecruitmentNeeded)
    public TextView tvRecruitmentNeeded;
    @BindView(R.id.lnChannel)
    public LinearLayout lnChannel;
    @BindView(R.id.pcCandidateResource)
    public PieChart pcCandidateResource;
    @BindView(R.id.lnEfficiency)
    public LinearLayout lnEfficiency;
    @BindView(R.id.ivNoDataChannel)
    public CustomImageView ivNoDataChannel;
    @BindView(R.id.ivNoDataEfficiency)
    public CustomImageView ivNoDataEfficiency;
    @BindView(R.id.ivNoDataConversion)
    public CustomImageView ivNoDataConversion;
    @BindView(R.id.vNoDataConversion)
    public LinearLayout vNoDataConversion;
    @BindView(R.id.vNoDataChannel)
    public LinearLayout vNoDataChannel;
    @BindView(R.id.vNoDataEfficiency)
    public LinearLayout vNoDataEfficiency;
    private RecruitmentEfficiencyAdapter recruitmentEfficiencyAdapter;
    private ConversionRateFragment fragmentConversionRatePercent;
    private ConversionRateFragment fragmentConversionRateQuantity;
    /**
     * Latest new-candidate items. The reference is final and the contents are replaced in
     * onSuccessNewCandidate, then serialized in onClickNewCandidate; it stays empty until the
     * first response arrives.
     */
    public final List<CandidateNewsItem> candidateNews = new ArrayList<>();
    /**
     * Server-formatted start and end of the efficiency report's current filter. It is set from the
     * cache at startup and from the popup later, and loadData re-sends it so a reload keeps the
     * chosen period.
     */
    private BaseParamDate paramDateEfficiency;
    private BaseParamDate paramDateRatioCandidate;
    /**
     * The time filter chosen for each of the three reports. It is restored in getCacheFilter,
     * mutated in applyFilterTime and stored as JSON in onFilterItemSelected.
     */
    private OverviewFilterCached mCurrentFilterStatus;
    private BaseParamDate paramDateCandidateResource;

    /**
     * Formats both ends with a pattern carrying date, time to milliseconds and zone offset. The
     * two setters below do the same and differ only in the field they fill.
     */
    private void setEfficiencyParamDate(Calendar start, Calendar end) {
        String startDateServer = DateTimeUtils.convertServerTime(start.getTime(), "yyyy-MM-dd'T'HH:mm:ss.SSSZZZZZ");
        String endDateServer = DateTimeUtils.convertServerTime(end.getTime(), "yyyy-MM-dd'T'HH:mm:ss.SSSZZZZZ");
        paramDateEfficiency = new BaseParamDate(startDateServer, endDateServer);
    }

    private void setRatioCandidateParamDate(Calendar start, Calendar end) {
        String startDateServer = DateTimeUtils.convertServerTime(start.getTime(), "yyyy-MM-dd'T'HH:mm:ss.SSSZZZZZ");
        String endDateServer = DateTimeUtils.convertServerTime(end.getTime(), "yyyy-MM-dd'T'HH:mm:ss.SSSZZZZZ");
        paramDateRatioCandidate = new BaseParamDate(startDateServer, endDateServer);
    }

    private void setCandidateResourceParamDate(Calendar start, Calendar end) {
        String startDateServer = DateTimeUtils.convertServerTime(start.getTime(), "yyyy-MM-dd'T'HH:mm:ss.SSSZZZZZ");
        String endDateServer = DateTimeUtils.convertServerTime(end.getTime(), "yyyy-MM-dd'T'HH:mm:ss.SSSZZZZZ");
        paramDateCandidateResource = new BaseParamDate(startDateServer, endDateServer);
    }

    /**
     * Opens the popup for the channel report, anchored under its select row.
     */
    private void onCandidateResourceFilterClick(View v) {
        showFilter(lnFilterCandidateResourceSelect, CHANNEL_TYPE);
    }

    /**
     * Restores the three filters. A missing or empty cache string yields default filters;
     * otherwise the JSON is parsed. Each filter is then converted by DateTimeHelper into a
     * Calendar range that fills the matching BaseParamDate field.
     */
    private void getCacheFilter() {
        try {
            String strFilterObject = MISACache.getInstance().getString("CACHE_FILTER_OVERVIEW", null);
            if (strFilterObject == null || strFilterObject.isEmpty()) {
                mCurrentFilterStatus = new OverviewFilterCached();
            } else {
                OverviewFilterCached cachedFilter = MISACommon.convertJsonToObject(strFilterObject, OverviewFilterCached.class);
                mCurrentFilterStatus = cachedFilter;
            }
            DateTimeHelper.getTimeRangeFilter(mCurrentFilterStatus.recruitmentEfficiency, (start, end) -> {
                setEfficiencyParamDate(start, end);
            });
            DateTimeHelper.getTimeRangeFilter(mCurrentFilterStatus.ratioCandidate, (start, end) -> {
                setRatioCandidateParamDate(start, end);
            });
            DateTimeHelper.getTimeRangeFilter(mCurrentFilterStatus.candidateResourceFilter, (start, end) -> {
                setCandidateResourceParamDate(start, end);
            });
        } catch (Exception ex) {
            mCurrentFilterStatus = new OverviewFilterCached();
            MISACommon.handleException(ex);
            DateTimeHelper.getTimeRangeFilter(mCurrentFilterStatus.recruitmentEfficiency, this::setEfficiencyParamDate);
            DateTimeHelper.getTimeRangeFilter(mCurrentFilterStatus.ratioCandidate, this::setRatioCandidateParamDate);
            DateTimeHelper.getTimeRangeFilter(mCurrentFilterStatus.candidateResourceFilter, this::setCandidateResourceParamDate);
        }
    }

    private void onRatioCandidateFilterClick(View v) {
        showFilter(lnFilterRatioCandidateSelect, CONVERSION_TYPE);
    }

    /**
     * A 70 percent hole leaves room for the centre text built by setCenterDesc. Rotation,
     * description and legend are turned off, and the colour key is the grid in
     * rvCandidateResourceLeft instead.
     */
    private void initPieChart() {
        pcCandidateResource.setRotationEnabled(false);
        pcCandidateResource.getDescription().setEnabled(false);
        pcCandidateResource.setHoleRadius(70f);
        pcCandidateResource.getLegend().setEnabled(false);
        pcCandidateResource.setTransparentCircleRadius(0f);
    }

    /**
     * Vertical list for the efficiency rows. The adapter created here is later given the rows and
     * their common maximum in onSuccessEfficiency.
     */
    private void initRecyclerRecruitmentEfficiency() {
        try {
            rcvRecruitmentEfficiency.setLayoutManager(new LinearLayoutManager(getContext()));
            rcvRecruitmentEfficiency.setHasFixedSize(true);
            recruitmentEfficiencyAdapter = new RecruitmentEfficiencyAdapter(getContext());
            rcvRecruitmentEfficiency.setAdapter(recruitmentEfficiencyAdapter);
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    /**
     * Shows the name of the filter item whose value equals the cached filter's codeInt; if none
     * matches, the label keeps its layout text. It then wires the select row to open the popup.
     */
    private void initReportCandidateResourceFilter() {
        try {
            for (FilterTimeItem item : presenter.mFilterItemCandidateResource) {
                if (item.getValue() == mCurrentFilterStatus.candidateResourceFilter.codeInt) {
                    tvFilterCandidateResourceValue.setText(item.getName());
                    break;
                }
            }
            lnFilterCandidateResourceSelect.setOnClickListener(v -> onCandidateResourceFilterClick(v));
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    /**
     * The efficiency and ratio initialisers have no try of their own, so an exception in one of
     * them skips the initialisers after it. Only the candidate-resource initialiser catches on its
     * own.
     */
    private void initReportFilter() {
        try {
            initReportRecruitmentEfficiencyFilter();
            initReportRatioCandidateFilter();
            initReportCandidateResourceFilter();
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    /**
     * Same matching as the candidate-resource initialiser, applied to the conversion-rate filter
     * list and its label.
     */
    private void initReportRatioCandidateFilter() {
        for (FilterTimeItem item : presenter.mFilterItemRatioCandidate) {
            if (item.getValue() == mCurrentFilterStatus.ratioCandidate.codeInt) {
                tvFilterRatioCandidateValue.setText(item.getName());
                break;
            }
        }
        lnFilterRatioCandidateSelect.setOnClickListener(v -> onRatioCandidateFilterClick(v));
    }

    /**
     * Same matching, applied to the efficiency filter list and its label.
     */
    private void initReportRecruitmentEfficiencyFilter() {
        for (FilterTimeItem item : presenter.mFilterItemRecruitmentEfficiency) {
            if (item.getValue() == mCurrentFilterStatus.recruitmentEfficiency.codeInt) {
                tvFilterRecruitmentEfficiencyValue.setText(item.getName());
                break;
            }
        }
        lnFilterRecruitmentEfficiencySelect.setOnClickListener(v -> onRecruitmentEfficiencyFilterClick(v));
    }

    /**
     * Two-column grid. Tapping row n highlights pie slice n, which is correct only because
     * onSuccessChannel feeds both the chart and this adapter from presenter.candidateResourceList
     * in the same order.
     */
    private void initRvCandidateResource() {
        mCandidateResourceAdapterLeft = new CandidateResourceAdapter(activity, (item, position) -> {
            onCandidateResourceItemClick(item, position);
        });
        rvCandidateResourceLeft.setLayoutManager(new GridLayoutManager(activity, 2));
        rvCandidateResourceLeft.setAdapter(mCandidateResourceAdapterLeft);
        rvCandidateResourceLeft.setHasFixedSize(true);
    }

    /**
     * The avatar image is loaded, circle-cropped, only when the URL is non-empty. The widget
     * always receives the full name, and the name and email labels are filled from MISACommon.
     */
    private void initUserInfo() {
        try {
            if (!MISACommon.isNullOrEmpty(MISACommon.getAvatarUrl())) {
                Glide.with(requireContext()).load(MISACommon.getAvatarUrl()).circleCrop().into(ivAvatar);
            }
            ivAvatar.setFullName(MISACommon.getTextUser());
            tvFullName.setText(MISACommon.getTextUser());
            tvMail.setText(MISACommon.getEmailUser());
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }

    }

    /**
     * Builds the two conversion pages, percent first (true) and quantity second (false), both
     * starting with empty lists. Their references are kept so onSuccessConversionRate can push
     * data into them later.
     */
    private void initViewPagerConversionRate() {
        try {
            ArrayList<Fragment> fragmentList = new ArrayList<>();
            ArrayList<String> titles = new ArrayList<>();
            fragmentList.add(fragmentConversionRatePercent = ConversionRateFragment.newInstance(true, new ArrayList<>()));
            fragmentList.add(fragmentConversionRateQuantity = ConversionRateFragment.newInstance(false, new ArrayList<>()));
            titles.add(getString(R.string.conversion_rate_percent));
            titles.add(getString(R.string.conversion_rate_quantity));

            ConversionRatePagerAdapter viewPagerAdapter = new ConversionRatePagerAdapter(getContext(), getChildFragmentManager(), fragmentList, titles);
            vpRatio.setAdapter(viewPagerAdapter);

            // An offscreen limit equal to the page count, 2, keeps both pages retained, so both
            // fragments keep their views while the other page is shown.
            vpRatio.setOffscreenPageLimit(fragmentList.size());
            tlTabRatio.setupWithViewPager(vpRatio);
            // Each tab gets a custom view whose selected style is decided by comparing its index
            // with the selected position, which is tab 0 right after setup.
            for (int t = 0; t < fragmentList.size(); t++) {
                TabLayout.Tab tab = tlTabRatio.getTabAt(t);
                Objects.requireNonNull(tab);
                tab.setCustomView(viewPagerAdapter.getTabView(t, t == tlTabRatio.getSelectedTabPosition()));
            }
            // Extends the ViewPager listener so that calling super still switches pages; each
            // override then restyles the custom tab title for its new state.
            tlTabRatio.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(vpRatio) {
                @Override
                public void onTabSelected(@NonNull TabLayout.Tab tab) {
                    super.onTabSelected(tab);
                    View tabView = tab.getCustomView();
                    if (tabView != null) {
                        ConversionRatePagerAdapter.bindTitle(true, tabView);
                    }
                }

                @Override
                public void onTabUnselected(@NonNull TabLayout.Tab tab) {
                    super.onTabUnselected(tab);
                    View tabView = tab.getCustomView();
                    if (tabView != null) {
                        ConversionRatePagerAdapter.bindTitle(false, tabView);
                    }
                }
            });

        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    /**
     * Setup order matters: getFilterItems must run before getCacheFilter and initReportFilter,
     * because the label loops read the presenter's filter lists. The isRegistered guard avoids
     * EventBus rejecting a second registration of the same subscriber.
     */
    private void initViews() {
        try {
            if (!EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().register(this);
            }
            setUpToolBar();
            presenter.getFilterItems(activity);
            getCacheFilter();
            initReportFilter();
            initPieChart();
            initRvCandidateResource();
            swSwipeRefreshLayout.setColorSchemeColors(activity.getResources().getColor(R.color.colorPrimary));
            // Pull-to-refresh stops the spinner at once and does not call loadData itself; the
            // reload happens in getPermissionSuccessEvent when a PermissionEvent arrives.
            swSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    swSwipeRefreshLayout.setRefreshing(false);
                    ContextCommon.getAllPermission(false);
                }
            });
            loadData(true);
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    private void onRecruitmentEfficiencyFilterClick(View v) {
        showFilter(lnFilterRecruitmentEfficiencySelect, EFFICIENCY_TYPE);
    }

    /**
     * Highlights the slice at this index in data set 0. With the library's default, this fires
     * onValueSelected, so the centre text switches to that channel's quantity.
     */
    private void onCandidateResourceItemClick(ChannelEntity item, int position) {
        pcCandidateResource.highlightValue(position, 0);
    }

    public static OverviewFragment newInstance() {
        return new OverviewFragment();
    }

    /**
     * Shows the loading dialog, then converts the range to server strings. For the chosen report
     * it updates the filter state, label and stored param and requests only that report. An
     * unknown type shows the dialog and changes nothing else.
     */
    private void applyFilterTime(int type, FilterTimeItem item, Calendar start, Calendar end) {
        showDiloagLoading();
        String startDay = DateTimeUtils.convertServerTime(start.getTime(), "yyyy-MM-dd'T'HH:mm:ss.SSSZZZZZ");
        String endDay = DateTimeUtils.convertServerTime(end.getTime(), "yyyy-MM-dd'T'HH:mm:ss.SSSZZZZZ");
        BaseParamDate paramDate = new BaseParamDate(startDay, endDay);
        switch (type) {
            case EFFICIENCY_TYPE:
                mCurrentFilterStatus.recruitmentEfficiency = item.getETimeFilter();
                tvFilterRecruitmentEfficiencyValue.setText(item.getName());
                paramDateEfficiency = paramDate;
                presenter.getEfficiency(paramDate);

                break;
            case CONVERSION_TYPE:
                mCurrentFilterStatus.ratioCandidate = item.getETimeFilter();
                tvFilterRatioCandidateValue.setText(item.getName());
                paramDateRatioCandidate = paramDate;
                presenter.getConversionRate(paramDate);
                break;
            case CHANNEL_TYPE:
                mCurrentFilterStatus.candidateResourceFilter = item.getETimeFilter();
                tvFilterCandidateResourceValue.setText(item.getName());
                paramDateCandidateResource = paramDate;
                presenter.getChannel(paramDate);
                break;
        }
    }

    /**
     * Computes the range of the chosen filter and applies it. The cache write reads
     * mCurrentFilterStatus after getTimeRangeFilter has returned, so it stores whatever state the
     * callback has set by then.
     */
    private void onFilterItemSelected(int type, FilterTimeItem item) {
        DateTimeHelper.getTimeRangeFilter(item.getETimeFilter(), (start, end) -> {
            applyFilterTime(type, item, start, end);
        });
        MISACache.getInstance().putString("CACHE_FILTER_OVERVIEW", MISACommon.convertObjectToJson(mCurrentFilterStatus));
    }

    /**
     * Builds the two-line pie centre text: the number in bold (style 1), dark blue and twice the
     * size, then a newline and the candidate title at 1.2 times the size. For example, a total of
     * 42 gives a large "42" above the title. On failure, the spans built so far are returned.
     */
    private SpannableStringBuilder setCenterDesc(int total) {
        SpannableStringBuilder spanned = new SpannableStringBuilder();
        try {
            SpannableString totalText = new SpannableString(total + "\n");
            totalText.setSpan(new StyleSpan(1), 0, totalText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            totalText.setSpan(new ForegroundColorSpan(ContextCompat.getColor(activity, R.color.textBlueDark)), 0, totalText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            totalText.setSpan(new RelativeSizeSpan(2f), 0, totalText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            SpannableString candidateText = new SpannableString(getString(R.string.candidate_title));
            candidateText.setSpan(new ForegroundColorSpan(ContextCompat.getColor(activity, R.color.textBlueDark)), 0, candidateText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            candidateText.setSpan(new RelativeSizeSpan(1.2f), 0, candidateText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spanned.append(totalText);
            spanned.append(candidateText);
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
        return spanned;
    }

    /**
     * Rebuilds the pie from presenter.candidateResourceList. Each slice's value is the parsed
     * rate, its label is the rate text, and its data is the quantity as text; total sums the
     * quantities. Example: quantities 3 and 5 with rates "37.5" and "62.5" give slices of 37.5 and
     * 62.5 and a centre of 8.
     */
    private void setPieChartData() {
        pcCandidateResource.clear();
        ArrayList<Integer> colors = new ArrayList<>();
        ArrayList<PieEntry> entries = new ArrayList<>();
        int total = 0;
        for (int index = 0; index < presenter.candidateResourceList.size(); index++) {
            ChannelEntity item = presenter.candidateResourceList.get(index);
            total += item.getQuantity();
            colors.add(getResources().getColor(item.getColor()));
            entries.add(new PieEntry(Float.parseFloat(item.getRate()), item.getRate() + "", String.valueOf(item.getQuantity())));
        }
        PieDataSet dataSet = new PieDataSet(entries, "");
        dataSet.setFormLineWidth(5f);
        dataSet.setDrawValues(false);
        dataSet.setColors(colors);
        dataSet.setValueLinePart1Length(0.4f);
        dataSet.setValueLinePart2Length(0.4f);
        dataSet.setValueLineWidth(2f);
        dataSet.setValueLinePart1OffsetPercentage(80f);
        PieData data = new PieData(dataSet);
        pcCandidateResource.setData(data);
        pcCandidateResource.setDrawEntryLabels(false);
        pcCandidateResource.setCenterText(setCenterDesc(total));
        // total changes in the loop, so it is not effectively final; the anonymous listener needs
        // this final copy.
        int totalCopy = total;
        pcCandidateResource.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {
                if (e != null) {
                    try {
                        PieEntry dedicatedEntry = (PieEntry) e;
                        // The quantity was stored as a String in the entry's data, so it is parsed
                        // back here; text that is not a number is logged and the centre text stays
                        // as it was.
                        int number = Integer.parseInt(dedicatedEntry.getData() + "");
                        pcCandidateResource.setCenterText(setCenterDesc(number));
                    } catch (NumberFormatException ex) {
                        MISACommon.handleException(ex);
                    }
                }
            }

            @Override
            public void onNothingSelected() {
                // Clearing the selection restores the sum of all channels computed above.
                pcCandidateResource.setCenterText(setCenterDesc(totalCopy));
            }
        });

        pcCandidateResource.notifyDataSetChanged();
    }

    /**
     * Fills the popup with the filter list and current filter of the report selected by type. The
     * selection callback carries the same type through to applyFilterTime. The popup is shown
     * under the anchor with offsets 20 and 10 and gravity 80, which is Gravity.BOTTOM.
     */
    private void showFilter(LinearLayout layout, int type) {
        try {
            OverviewFilterPopup popup = new OverviewFilterPopup(getActivity());
            popup.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
            popup.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            Drawable bg = getResources().getDrawable(R.drawable.background_none);
            popup.setBackgroundDrawable(bg);
            switch (type) {
                case EFFICIENCY_TYPE:
                    popup.setData(presenter.mFilterItemRecruitmentEfficiency
                            , mCurrentFilterStatus.recruitmentEfficiency);
                    break;
                case CONVERSION_TYPE:
                    popup.setData(presenter.mFilterItemRatioCandidate
                            , mCurrentFilterStatus.ratioCandidate);
                    break;
                case CHANNEL_TYPE:
                    popup.setData(presenter.mFilterItemCandidateResource
                            , mCurrentFilterStatus.candidateResourceFilter);
                    break;
                default:
                    break;
            }
            popup.setOnDismissListener(() -> {

            });
            popup.setSelectFilterItem(item -> onFilterItemSelected(type, item));
            popup.showAsDropDown(layout, 20, 10, 80);
            MISACommon.dimBehind(popup);
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    /**
     * Opens DirectionalActivity with the INFO_USER target named in the extra.
     */
    private void viewUserInfo() {
        try {
            Intent intent = new Intent(activity, DirectionalActivity.class);
            intent.putExtra("DIRECTIONAL_ACTIVITY", EDirectionalActivity.INFO_USER.name());
            startActivity(intent);
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    /**
     * Entry point for the view. Note that initViews already calls loadData(true), and the
     * efficiency adapter and conversion pages are created only after initViews returns; the final
     * loadData(true) requests everything again once they exist.
     */
    @Override
    public void fragmentGettingStarted(View view) {
        try {
            initUserInfo();
            initViews();
            initRecyclerRecruitmentEfficiency();
            initViewPagerConversionRate();
            loadData(true);
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    /**
     * Ends the refresh state after a failed request. Unlike the other handlers, it only prints the
     * stack trace.
     */
    @Override
    public void getDataFailure() {
        try {
            swSwipeRefreshLayout.setRefreshing(false);
            swSwipeRefreshLayout.setEnabled(true);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * The spinner is stopped before the null check, so a null response still ends the refresh. If
     * getTotalQuantity returns a floating type, the int cast drops the fraction, so 12.0 prints as
     * 12.
     */
    @Override
    public void getOverviewSuccess(OverViewItem overViewItem) {
        try {
            swSwipeRefreshLayout.setEnabled(true);
            swSwipeRefreshLayout.setRefreshing(false);
            if (overViewItem == null) return;
            tvInterViewScheduleNumber.setText(String.valueOf(overViewItem.getTotalSchedule()));
            tvRequestEvaluationNumber.setText(String.valueOf(overViewItem.getTotalEvaluation()));
            tvRecruitmentAmount.setText(String.valueOf(overViewItem.getTotalRecruitment()));
            tvRecruitmentNeeded.setText(String.valueOf((int) overViewItem.getTotalQuantity()));
            tvRecruited.setText(String.valueOf(overViewItem.getTotalCandidate()));
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    /**
     * Reached after pull-to-refresh and other permission reloads. It reloads without the
     * presenter's loading flag and closes any loading dialog.
     */
    @Subscribe
    public void getPermissionSuccessEvent(PermissionEvent event) {
        loadData(false);
        hideDialogLoading();
    }

    @Override
    public CompositeDisposable initCompositeDisposable() {
        return new CompositeDisposable();
    }


    /**
     * Always requests the overview counters and new candidates; isLoading is passed only to
     * getOverview. The three reports are requested, and their cards and filter rows shown, only
     * when the cached permission's report value contains "View". If the permission cannot be read
     * or the views are not bound, the reports are not requested and visibility is left unchanged.
     */
    public void loadData(boolean isLoading) {
        try {
            presenter.getOverview(isLoading);
            String textPermission = MISACache.getInstance().getString("PERMISSION_DETAIL");
            PermissionDetail permission = MISACommon.convertJsonToObject(textPermission, PermissionDetail.class);
            presenter.getNewCandidate();
            if (permission != null && cvRecruitmentEfficiency != null) {
                if (permission.getReport() != null && permission.getReport().contains("View")) {
                    presenter.getEfficiency(paramDateEfficiency);
                    presenter.getConversionRate(paramDateRatioCandidate);
                    presenter.getChannel(paramDateCandidateResource);
                    cvRecruitmentEfficiency.setVisibility(View.VISIBLE);
                    cvCandidateResource.setVisibility(View.VISIBLE);
                    cvRatioCandidate.setVisibility(View.VISIBLE);
                    lnFilterRecruitmentEfficiency.setVisibility(View.VISIBLE);
                    lnFilterRatioCandidate.setVisibility(View.VISIBLE);
                    lnFilterCandidateResource.setVisibility(View.VISIBLE);
                } else {
                    lnFilterRecruitmentEfficiency.setVisibility(View.GONE);
                    lnFilterRatioCandidate.setVisibility(View.GONE);
                    lnFilterCandidateResource.setVisibility(View.GONE);
                    cvRecruitmentEfficiency.setVisibility(View.GONE);
                    cvCandidateResource.setVisibility(View.GONE);
                    cvRatioCandidate.setVisibility(View.GONE);
                }
            }
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    /**
     * Presenter callback for an empty channel report: swaps the chart area for the empty view.
     * onSuccessChannel reverses this.
     */
    @Override
    public void noDataChannel() {
        try {
            vNoDataChannel.setVisibility(View.VISIBLE);
            lnChannel.setVisibility(View.GONE);
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    /**
     * Hides the pager and shows the conversion empty view; onSuccessConversionRate sets both again
     * from the maximum value.
     */
    @Override
    public void noDataConversionRate() {
        try {
            vNoDataConversion.setVisibility(View.VISIBLE);
            vpRatio.setVisibility(View.GONE);
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    /**
     * Calls MISACommon.disableView on the row, switches the host's tab to index 3, and broadcasts
     * a RefreshEvent. If the host is not MainActivity, the cast throws and the exception is only
     * logged.
     */
    @OnClick(R.id.rlInterviewSchedule)
    public void onClickInterviewSchedule() {
        try {
            MISACommon.disableView(rlInterviewSchedule);
            ((MainActivity) activity).setCurrentTabSelect(3);
            EventBus.getDefault().post(new RefreshEvent());

        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    /**
     * Passes the cached new-candidate list as a JSON extra, so the opened screen sees the last
     * list received, which is empty before the first response.
     */
    @OnClick(R.id.lnNewCandidate)
    public void onClickNewCandidate() {
        try {
            Intent intent = new Intent(getContext(), DirectionalActivity.class);
            intent.putExtra("DIRECTIONAL_ACTIVITY", EDirectionalActivity.NEW_CANDIDATE.name());
            intent.putExtra("NEW_CANDIDATES", MISACommon.convertObjectToJsonString(candidateNews));
            startActivity(intent);
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    @OnClick(R.id.ivNotification)
    public void onClickNotification() {
        try {
            Intent intent = new Intent(getContext(), DirectionalActivity.class);
            intent.putExtra("DIRECTIONAL_ACTIVITY", EDirectionalActivity.NOTIFICATION.name());
            startActivity(intent);
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    /**
     * Calls MISACommon.disableView on the evaluation row before opening the REQUEST_EVALUATION
     * screen.
     */
    @OnClick(R.id.rlRequestEvaluation)
    public void onClickRequestEvaluation() {
        try {
            MISACommon.disableView(rlRequestEvaluation);
            Intent intent = new Intent(getContext(), DirectionalActivity.class);
            intent.putExtra("DIRECTIONAL_ACTIVITY", EDirectionalActivity.REQUEST_EVALUATION.name());
            startActivity(intent);
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    /**
     * Pairs with the registration in initViews, so events stop reaching a fragment whose views are
     * gone.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Subscribe
    public void onEvaluateSuccessEvent(EvaluateSuccessEvent event) {
        if (event == null) return;
        loadData(false);
    }

    /**
     * Acts only when the reselected tab matches tabToScroll. If the content is scrolled past the
     * scroll view's own top position it scrolls back up; otherwise it reloads. For example,
     * scrollY 600 against Y 0 scrolls up, and scrollY 0 reloads.
     */
    @Subscribe
    public void onEventReselect(EventReselectTab eventReselectTab) {
        try {
            if (tabToScroll == eventReselectTab.getTypeTab()) {
                if (nsvOverview.getScrollY() > nsvOverview.getY()) {
                    nsvOverview.smoothScrollTo(0, 0);
                } else {
                    loadData(false);
                }
            }
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    @Subscribe
    public void onReloadEvent(RecruitmentDetailReloadEvent event) {
        if (event == null) return;
        try {
            loadData(false);
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    /**
     * Shows the chart area, then feeds the pie and the grid from the same list so that row taps
     * map to the right slices.
     */
    @Override
    public void onSuccessChannel() {
        vNoDataChannel.setVisibility(View.GONE);
        lnChannel.setVisibility(View.VISIBLE);
        setPieChartData();
        mCandidateResourceAdapterLeft.setNewData(presenter.candidateResourceList);
    }

    @Override
    public void onSuccessConversionRate(DataConversion data) {
        try {
            ArrayList<RatioCandidateEntity> listRatio = new ArrayList<>();
            // The presenter keeps only the checked stages in data and returns their largest value;
            // a maximum of 0 counts as no data and shows the empty view.
            int maxValue = presenter.convertConversionRate(getContext(), listRatio, data);
            vNoDataConversion.setVisibility(maxValue > 0 ? View.GONE : View.VISIBLE);
            vpRatio.setVisibility(maxValue > 0 ? View.VISIBLE : View.GONE);
            // The pages exist only after initViews has returned, so a response arriving earlier is
            // skipped here. Only the quantity page is given the maximum for its scale.
            if (fragmentConversionRatePercent != null) {
                fragmentConversionRatePercent.setNewData(data);
            }
            if (fragmentConversionRateQuantity != null) {
                fragmentConversionRateQuantity.setNewData(data);
                fragmentConversionRateQuantity.setMax(maxValue);
            }
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    /**
     * An empty or null list shows the empty view. The shared scale is the largest hired or
     * quantity value across all rows: rows (hired 2, quantity 5) and (hired 7, quantity 4) give 7.
     * A null list gives a maximum of 0 and is still passed to the adapter.
     */
    @Override
    public void onSuccessEfficiency(List<EfficiencyEntity> data) {
        try {
            vNoDataEfficiency.setVisibility((data == null || data.isEmpty()) ? View.VISIBLE : View.GONE);
            lnEfficiency.setVisibility((data == null || data.isEmpty()) ? View.GONE : View.VISIBLE);
            rcvRecruitmentEfficiency.setVisibility((data == null || data.isEmpty()) ? View.GONE : View.VISIBLE);
            int maxValue = 0;
            if (data != null) {
                for (EfficiencyEntity item : data) {
                    if (item.getHired() > maxValue) {
                        maxValue = item.getHired();
                    }
                    if (item.getQuantity() > maxValue) {
                        maxValue = item.getQuantity();
                    }
                }
            }
            recruitmentEfficiencyAdapter.setMax(maxValue);
            recruitmentEfficiencyAdapter.setNewData(data);
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    /**
     * A null entity throws before the list is touched. A null candidate list throws after clear,
     * leaving candidateNews empty; in both cases the error is logged.
     */
    @Override
    public void onSuccessNewCandidate(NewCandidateEntity entity) {
        try {
            tvNewCandidateNumber.setText(String.valueOf(entity.getTotal()));
            candidateNews.clear();
            candidateNews.addAll(entity.getCandidateNews());
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    /**
     * Reload requested through the view interface; it uses the loading flag, as the first load
     * does.
     */
    @Override
    public void reloadData() {
        try {
            loadData(true);
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    /**
     * Builds a presenter bound to this view and to the disposable container from
     * initCompositeDisposable.
     */
    @Override
    public OverviewPresenter getPresenter() {
        return new OverviewPresenter(this, compositeDisposable);
    }

    @Override
    public String getTrackName() {
        return null;
    }

    @Override
    public int getFormID() {
        return R.layout.fragment_overview;
    }

    private void setUpToolBar() {

    }
}
