/*
 * Drives the overview screen: each load method checks the network (with a toast when offline),
 * asks OverviewModel for one report and turns the result into calls on IOverviewView, mostly
 * ending with hideDialogLoading on both success and failure. Two methods reshape data before
 * display: convertConversionRate turns conversion stages into RatioCandidateEntity rows scaled
 * against the largest value, and handleChanelResponse limits channels to five plus an "other"
 * entry whose rates sum to 100, storing them in candidateResourceList. getFilterItems fills the
 * three time-filter lists the screen offers. The public lists are the state shared with the view.
 */
package vn.com.cyretro.c.amisrecuitment.viewcontroller.main.overview;

import android.content.Context;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;

import vn.com.cyretro.c.amisrecuitment.R;
import vn.com.cyretro.c.amisrecuitment.base.BaseParamDate;
import vn.com.cyretro.c.amisrecuitment.base.BasePresenter;
import vn.com.cyretro.c.amisrecuitment.common.ContextCommon;
import vn.com.cyretro.c.amisrecuitment.common.MISACommon;
import vn.com.cyretro.c.amisrecuitment.entity.overview.OverViewItem;
import vn.com.cyretro.c.amisrecuitment.entity.overview.conversionratemobile.ConfigConversionItem;
import vn.com.cyretro.c.amisrecuitment.entity.overview.conversionratemobile.ConversionRateEntity;
import vn.com.cyretro.c.amisrecuitment.entity.overview.conversionratemobile.DataConversion;
import vn.com.cyretro.c.amisrecuitment.entity.overview.efficiency.EfficiencyEntity;
import vn.com.cyretro.c.amisrecuitment.entity.overview.newcandidate.NewCandidateEntity;
import vn.com.cyretro.c.amisrecuitment.entity.overview.reportchanel.ChannelEntity;
import vn.com.cyretro.c.amisrecuitment.entity.recruitment.FilterTimeItem;
import vn.com.cyretro.c.amisrecuitment.enums.ETimeFilter;
import vn.com.cyretro.c.amisrecuitment.event.ICallbackResponse;
import vn.com.cyretro.c.amisrecuitment.test.RatioCandidateEntity;

public class OverviewPresenter extends BasePresenter<IOverviewView, OverviewModel> {
    /**
     * Stage keys compared case-insensitively with the config item keys in convertConversionRate;
     * each checked key selects a fixed index of DataConversion's data list, from 0 for
     * key_application to 4 for key_hired.
     */
    public static final String key_application = "Ứng tuyển";
    public static final String key_hired = "Đã tuyển";
    public static final String key_calendar_examination = "Thi tuyển";
    public static final String key_interview_report = "Phỏng vấn";
    public static final String key_offer = "Offer";
    public static final String key_reject = "Đã loại";

    /**
     * filter item tuyen dung
     */
    public ArrayList<FilterTimeItem> mFilterItemRecruitmentEfficiency = new ArrayList<>();
    /**
     * filter item tỷ lệ ứng viên
     */
    public ArrayList<FilterTimeItem> mFilterItemRatioCandidate = new ArrayList<>();

    /**
     * Periods for the candidate-channel filter; getFilterItems fills it with the same five periods
     * as mFilterItemRatioCandidate.
     */
    public ArrayList<FilterTimeItem> mFilterItemCandidateResource = new ArrayList<>();

    /**
     * Channels the view reads after handleChanelResponse: at most six entries, the first five
     * channels plus "other", each with a color and a whole-number rate. With five or fewer
     * channels it becomes the very list received from the model, not a copy.
     */
    public ArrayList<ChannelEntity> candidateResourceList = new ArrayList<>();

    /**
     * Six colors: the first five go to channels by position and the last goes to the "other"
     * entry, which is why at most five channels keep their own color.
     */
    private int[] arrColor = {R.color.candidate_resource_1, R.color.candidate_resource_2,
            R.color.candidate_resource_3, R.color.candidate_resource_4, R.color.candidate_resource_5,
            R.color.candidate_resource_other};

    public OverviewPresenter(IOverviewView iOverviewView, CompositeDisposable compositeDisposable) {
        super(iOverviewView, compositeDisposable);
    }


    /**
     * Shows no loading dialog itself; success passes only the first item of the list to the view
     * and does not hide the dialog, while failure reports it and hides the dialog.
     */
    public void getOverview(boolean isForceRefresh) {
        try {
            if (ContextCommon.checkNetworkWithToast(context)) {

                model.getOverview(compositeDisposable, new ICallbackResponse<List<OverViewItem>>() {
                    @Override
                    public void iCallbackResponse(List<OverViewItem> result) {
                        view.getOverviewSuccess(result.get(0));
                    }

                    @Override
                    public void iCallbackFail() {
                        view.getDataFailure();
                        view.hideDialogLoading();
                    }
                });
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Lấy dữ liệu ứng viên mới
     */
    public void getNewCandidate() {
        // The dialog is hidden on both outcomes even though this method does not show it.
        try {
            if (ContextCommon.checkNetworkWithToast(context)) {


                model.getNewCandidate(compositeDisposable, new ICallbackResponse<NewCandidateEntity>() {
                    @Override
                    public void iCallbackResponse(NewCandidateEntity result) {

                        view.onSuccessNewCandidate(result);
                        view.hideDialogLoading();
                    }

                    @Override
                    public void iCallbackFail() {
                        view.getDataFailure();
                        view.hideDialogLoading();
                    }
                });
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Lấy dữ liệu hiệu suất tuyển dụng
     */
    public void getEfficiency(BaseParamDate params) {
        try {
            if (ContextCommon.checkNetworkWithToast(context)) {
                // The dialog is shown before the request and both callbacks hide it again.
                view.showDiloagLoading();


                model.getEfficiencyRecruitment(compositeDisposable, params, new ICallbackResponse<List<EfficiencyEntity>>() {
                    @Override
                    public void iCallbackResponse(List<EfficiencyEntity> result) {
                        view.onSuccessEfficiency(result);
                        view.hideDialogLoading();
                    }

                    @Override
                    public void iCallbackFail() {
                        view.getDataFailure();
                        view.hideDialogLoading();
                    }
                });
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * convert rate candidate; returns the largest quantity. With a config, data keeps only the
     * checked stages, so the pages show what the config checks.
     */
    public int convertConversionRate(Context context, List<RatioCandidateEntity> allCandidate, DataConversion data) {
        // Expects data.getData() to hold the five stages at fixed indexes: 0 application, 1
        // calendar examination, 2 interview, 3 offer, 4 hired; fewer entries throw
        // IndexOutOfBoundsException. Rows are appended to allCandidate, which is not cleared, so
        // rows already in it also count toward the maximum below.
        if (data.getConfig() != null && !data.getConfig().isEmpty()) {
            List<ConversionRateEntity> checked = new ArrayList<>();
            // Rows follow the config's order, not index order: a config listing hired before
            // application yields the hired row first. A key checked twice adds its stage twice,
            // and an unchecked or unknown key adds nothing.
            for (ConfigConversionItem item : data.getConfig()) {
                if (item.getKey().equalsIgnoreCase(key_application) && item.isIsCheck()) {
                    allCandidate.add(new RatioCandidateEntity(context.getString(R.string.application), data.getData().get(0).getQuantity(), data.getData().get(0).getColor(), R.drawable.conversion_progress_application));
                    checked.add(data.getData().get(0));
                }
                if (item.getKey().equalsIgnoreCase(key_calendar_examination) && item.isIsCheck()) {
                    allCandidate.add(new RatioCandidateEntity(context.getString(R.string.calendar_examination), data.getData().get(1).getQuantity(), data.getData().get(1).getColor(), R.drawable.conversion_progress_examination));
                    checked.add(data.getData().get(1));
                }
                if (item.getKey().equalsIgnoreCase(key_interview_report) && item.isIsCheck()) {
                    allCandidate.add(new RatioCandidateEntity(context.getString(R.string.interview_report), data.getData().get(2).getQuantity(), data.getData().get(2).getColor(), R.drawable.conversion_progress_interview));
                    checked.add(data.getData().get(2));
                }
                if (item.getKey().equalsIgnoreCase(key_offer) && item.isIsCheck()) {
                    allCandidate.add(new RatioCandidateEntity(context.getString(R.string.offer), data.getData().get(3).getQuantity(), data.getData().get(3).getColor(), R.drawable.conversion_progress_offer));
                    checked.add(data.getData().get(3));
                }
                if (item.getKey().equalsIgnoreCase(key_hired) && item.isIsCheck()) {
                    RatioCandidateEntity lastItem = new RatioCandidateEntity(context.getString(R.string.hired), data.getData().get(4).getQuantity(), data.getData().get(4).getColor(), R.drawable.conversion_progress_hired);
                    // Only the hired row gets isShowNextRound false, wherever the config places
                    // it.
                    lastItem.isShowNextRound = false;
                    allCandidate.add(lastItem);
                    checked.add(data.getData().get(4));
                }
            }
            // Replaces the caller's stage list with the checked stages in config order, so later
            // readers of data see only these; if no item is checked it becomes empty.
            data.setData(checked);
        } else {
            // Without a config all five stages are shown in index order and data is left
            // unchanged.
            allCandidate.add(new RatioCandidateEntity(context.getString(R.string.application), data.getData().get(0).getQuantity(), data.getData().get(0).getColor(), R.drawable.conversion_progress_application));
            allCandidate.add(new RatioCandidateEntity(context.getString(R.string.calendar_examination), data.getData().get(1).getQuantity(), data.getData().get(1).getColor(), R.drawable.conversion_progress_examination));
            allCandidate.add(new RatioCandidateEntity(context.getString(R.string.interview_report), data.getData().get(2).getQuantity(), data.getData().get(2).getColor(), R.drawable.conversion_progress_interview));
            allCandidate.add(new RatioCandidateEntity(context.getString(R.string.offer), data.getData().get(3).getQuantity(), data.getData().get(3).getColor(), R.drawable.conversion_progress_offer));
            RatioCandidateEntity lastItem = new RatioCandidateEntity(context.getString(R.string.hired), data.getData().get(4).getQuantity(), data.getData().get(4).getColor(), R.drawable.conversion_progress_hired);
            lastItem.isShowNextRound = false;
            allCandidate.add(lastItem);

        }
        // maxScale is the largest process over every row in allCandidate, and each row's percent
        // is its process as a share of it: processes 40, 30 and 10 give max 40 and percents 100,
        // 75 and 25. When the list is empty or every process is 0, percents are set to 0 instead
        // of dividing by zero.
        int maxScale = 0;
        for (RatioCandidateEntity item : allCandidate) {
            if (item.process > maxScale) {
                maxScale = item.process;
            }
        }
        for (RatioCandidateEntity item : allCandidate) {
            item.percent = maxScale == 0 ? 0 : ((float) item.process / maxScale) * 100;

        }
        return maxScale;
    }

    /**
     * Null or empty stage data goes to noDataConversionRate instead of onSuccessConversionRate; an
     * unsuccessful response shows both the no-data state and the failure. The result object itself
     * is assumed non-null.
     */
    public void getConversionRate(BaseParamDate params) {
        try {
            if (ContextCommon.checkNetworkWithToast(context)) {
                view.showDiloagLoading();

                model.getConversionRate(compositeDisposable, params, new ICallbackResponse<DataConversion>() {
                    @Override
                    public void iCallbackResponse(DataConversion result) {

                        if (result.getData() != null && !result.getData().isEmpty()) {
                            view.onSuccessConversionRate(result);
                        } else {
                            view.noDataConversionRate();
                        }
                        view.hideDialogLoading();
                    }

                    @Override
                    public void iCallbackFail() {
                        view.noDataConversionRate();
                        view.getDataFailure();
                        view.hideDialogLoading();
                    }
                });
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    public void getFilterItems(Context context) {
        // Each list is cleared before it is filled, so repeated calls do not duplicate entries.
        // Efficiency offers four periods (this and last week, this and last month); the other two
        // lists offer the same five (this week, this and last month, this and last quarter). Every
        // item is built with its third argument false.
        mFilterItemRecruitmentEfficiency.clear();
        mFilterItemRecruitmentEfficiency.add(new FilterTimeItem(ETimeFilter.THIS_WEEK, context.getString(ETimeFilter.THIS_WEEK.title), false));
        mFilterItemRecruitmentEfficiency.add(new FilterTimeItem(ETimeFilter.THIS_MONTH, context.getString(ETimeFilter.THIS_MONTH.title), false));
        mFilterItemRecruitmentEfficiency.add(new FilterTimeItem(ETimeFilter.LAST_WEEK, context.getString(ETimeFilter.LAST_WEEK.title), false));
        mFilterItemRecruitmentEfficiency.add(new FilterTimeItem(ETimeFilter.LAST_MONTH, context.getString(ETimeFilter.LAST_MONTH.title), false));

        mFilterItemRatioCandidate.clear();
        mFilterItemRatioCandidate.add(new FilterTimeItem(ETimeFilter.THIS_WEEK, context.getString(ETimeFilter.THIS_WEEK.title), false));
        mFilterItemRatioCandidate.add(new FilterTimeItem(ETimeFilter.THIS_MONTH, context.getString(ETimeFilter.THIS_MONTH.title), false));
        mFilterItemRatioCandidate.add(new FilterTimeItem(ETimeFilter.THIS_QUARTER, context.getString(ETimeFilter.THIS_QUARTER.title), false));
        mFilterItemRatioCandidate.add(new FilterTimeItem(ETimeFilter.LAST_MONTH, context.getString(ETimeFilter.LAST_MONTH.title), false));
        mFilterItemRatioCandidate.add(new FilterTimeItem(ETimeFilter.LAST_QUARTER, context.getString(ETimeFilter.LAST_QUARTER.title), false));

        mFilterItemCandidateResource.clear();
        mFilterItemCandidateResource.add(new FilterTimeItem(ETimeFilter.THIS_WEEK, context.getString(ETimeFilter.THIS_WEEK.title), false));
        mFilterItemCandidateResource.add(new FilterTimeItem(ETimeFilter.THIS_MONTH, context.getString(ETimeFilter.THIS_MONTH.title), false));
        mFilterItemCandidateResource.add(new FilterTimeItem(ETimeFilter.THIS_QUARTER, context.getString(ETimeFilter.THIS_QUARTER.title), false));
        mFilterItemCandidateResource.add(new FilterTimeItem(ETimeFilter.LAST_MONTH, context.getString(ETimeFilter.LAST_MONTH.title), false));
        mFilterItemCandidateResource.add(new FilterTimeItem(ETimeFilter.LAST_QUARTER, context.getString(ETimeFilter.LAST_QUARTER.title), false));
    }

    public void getChannel(BaseParamDate params) {

        try {
            // A null or empty channel list shows the no-data state; otherwise handleChanelResponse
            // rebuilds candidateResourceList and notifies the view itself.
            if (ContextCommon.checkNetworkWithToast(context)) {
                view.showDiloagLoading();
                model.getChannelCandidate(compositeDisposable, params, new ICallbackResponse<ArrayList<ChannelEntity>>() {
                    @Override
                    public void iCallbackResponse(ArrayList<ChannelEntity> result) {
                        if (result == null || result.isEmpty()) {
                            view.noDataChannel();
                        } else {
                            handleChanelResponse(result);
                        }
                        view.hideDialogLoading();

                    }

                    @Override
                    public void iCallbackFail() {
                        // Cleared on failure so the list no longer holds channels from an earlier
                        // load while the no-data state is shown.
                        candidateResourceList.clear();
                        view.getDataFailure();
                        view.noDataChannel();
                        view.hideDialogLoading();
                    }
                });
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    // Keeps the first five channels and groups the rest into "other"; the last rate fills up to 100
    private void handleChanelResponse(ArrayList<ChannelEntity> channelEntityArrayList) {
        // Cleared first because the branch for more than five channels only appends; the other
        // branch replaces the field outright.
        candidateResourceList.clear();
        int maxSizeChannel = 5;
        int remainRate = 0;
        // With more than five channels, say seven whose first five rates are 30.4, 20.6, 15, 10
        // and 9.5: they round to 30, 21, 15, 10 and 10 (sum 86), so "other" gets rate 14 and the
        // summed quantity of channels six and seven. The rate of "other" comes from the rounded
        // top five, not from the rates of the channels it groups.
        if (channelEntityArrayList.size() > maxSizeChannel) {
            ChannelEntity other = new ChannelEntity();
            other.setChannelName(context.getString(R.string.other));
            other.setColor(arrColor[arrColor.length - 1]);
            int quantityOther = 0;
            for (int i = 0; i < channelEntityArrayList.size(); i++) {
                ChannelEntity channelEntity = channelEntityArrayList.get(i);
                if (i < maxSizeChannel) {
                    channelEntity.setColor(arrColor[i]);
                    // Rates arrive as strings; each is parsed, rounded half up by Math.round and
                    // written back as a whole-number string. parseFloat throws if a rate is not a
                    // number.
                    int rate = Math.round(Float.parseFloat(channelEntity.getRate()));
                    channelEntity.setRate(String.valueOf(rate));
                    candidateResourceList.add(channelEntity);
                    remainRate += rate;
                } else {
                    quantityOther += channelEntity.getQuantity();
                }
            }
            other.setRate(String.valueOf(100 - remainRate));
            other.setQuantity(quantityOther);
            candidateResourceList.add(other);
        } else {
            // Five or fewer channels: every rate but the last is rounded, and the last gets 100
            // minus their sum, so 33.3, 33.3 and 33.4 become 33, 33 and 34. The last item's own
            // rounded rate is replaced.
            int size = channelEntityArrayList.size();
            int rate = 0;
            for (int i = 0; i < size; i++) {
                ChannelEntity item = channelEntityArrayList.get(i);
                int percent = Math.round(Float.parseFloat(item.getRate()));
                // Indexes stay within the first five colors here because size is at most five.
                item.setColor(arrColor[i]);
                if (i < size - 1) {
                    rate += percent;
                    item.setRate(String.valueOf(percent));
                } else {
                    item.setRate(String.valueOf(100 - rate));
                }
            }
            candidateResourceList = channelEntityArrayList;
        }
        // Called only after candidateResourceList holds the new entries, so the view reads the
        // rebuilt list.
        view.onSuccessChannel();

    }

    @Override
    public OverviewModel getModel() {
        // Returns a new OverviewModel on each call.
        return new OverviewModel();
    }
}
