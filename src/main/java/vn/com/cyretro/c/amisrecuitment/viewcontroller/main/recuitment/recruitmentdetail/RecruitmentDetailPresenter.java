/*
 * Drives the recruitment detail screen. Each load checks the network, shows the view's shimmer,
 * asks RecruitmentDetailModel for data, passes the rounds (and for the full detail also the
 * periods) to the view, and hides the shimmer on both success and failure. When
 * checkNetworkWithToast returns false, the load does nothing to the view. It also totals
 * candidates across rounds into a fixed three-entry list and builds three filter items from that
 * list.
 */
package vn.com.cyretro.c.amisrecuitment.viewcontroller.main.recuitment.recruitmentdetail;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;

import vn.com.cyretro.c.amisrecuitment.R;
import vn.com.cyretro.c.amisrecuitment.base.BasePresenter;
import vn.com.cyretro.c.amisrecuitment.common.ContextCommon;
import vn.com.cyretro.c.amisrecuitment.common.MISACommon;
import vn.com.cyretro.c.amisrecuitment.entity.recruitment.DataRecruitmentDetail;
import vn.com.cyretro.c.amisrecuitment.entity.recruitment.FilterItemBase;
import vn.com.cyretro.c.amisrecuitment.entity.recruitment.RecruitmentRoundDetail;
import vn.com.cyretro.c.amisrecuitment.event.ICallbackResponse;

public class RecruitmentDetailPresenter extends BasePresenter<IRecruitmentDetailView, RecruitmentDetailModel> {
  public RecruitmentDetailPresenter(IRecruitmentDetailView view, CompositeDisposable compositeDisposable) {
    super(view, compositeDisposable);
  }

  @Override
  public RecruitmentDetailModel getModel() {
    // Returns a new RecruitmentDetailModel each time it is called.
    return new RecruitmentDetailModel();
  }

  /**
   * Returns [total, current, rejected], where current is total minus rejected. Example: rounds
   * with total 10, reject 2 and total 5, reject 1 give 15, 3 and 12, so the result is [15, 12, 3].
   * A null or empty list gives [0, 0, 0].
   */
  public List<Integer> getCandidateCountByState(List<RecruitmentRoundDetail> recruitmentRoundDetails) {
    List<Integer> candidateState = new ArrayList<>();
    try {
      int total = 0;
      int rejected = 0;
      int current = 0;
      if (recruitmentRoundDetails != null && !recruitmentRoundDetails.isEmpty()) {
        for (RecruitmentRoundDetail recruitmentRoundDetail : recruitmentRoundDetails) {
          total += recruitmentRoundDetail.total;
          rejected += recruitmentRoundDetail.reject;
        }
      }
      current = total - rejected;
      candidateState.add(total);
      candidateState.add(current);
      candidateState.add(rejected);
    } catch (Exception e) {
      // If a round throws inside the loop, the list comes back empty, and setUpFilter then returns
      // no items because its get(0) fails inside its own catch.
      e.printStackTrace();
    }
    return candidateState;
  }

  /**
   * Lấy danh sách chi tiết chiến dịch
   * @param recruitmentId id chiến dịch
   */
  public void getCandidateRecruitment(int recruitmentId) {
    try {
      // Offline, the shimmer is never turned on, so nothing here needs to turn it off.
      if (ContextCommon.checkNetworkWithToast(context)) {
        view.setShimmerLoading(true);
        model.getCandidateRecruitment(compositeDisposable, recruitmentId, new ICallbackResponse<List<RecruitmentRoundDetail>>() {
          @Override
          public void iCallbackResponse(List<RecruitmentRoundDetail> recruitmentRoundDetails) {
            view.setRecruitmentDetailList(recruitmentRoundDetails);
            view.setShimmerLoading(false);
          }

          @Override
          public void iCallbackFail() {
            // Only this load reports getDataFailure to the view on failure; the other two loads
            // just hide the shimmer.
            view.getDataFailure();
            view.setShimmerLoading(false);
          }
        });
      }
    } catch (Exception e) {
      MISACommon.handleException(e);
    }
  }

  /**
   * tạo dữ liệu lọc ứng viên
   *
   * @return List<FilterItemBase>
   */
  public List<FilterItemBase> setUpFilter(List<Integer> candidateCount) {
    List<FilterItemBase> listFilter = new ArrayList<>();
    try {
      listFilter.add(new FilterItemBase(0, String.format(context.getResources().getString(R.string.recruitment_detail_amount),
          context.getResources().getString(R.string.all_candidate_state), candidateCount.get(0)), 0, false));

      listFilter.add(new FilterItemBase(1, String.format(context.getResources().getString(R.string.recruitment_detail_amount),
          context.getResources().getString(R.string.current_candidate_state), candidateCount.get(1)), 0, false));

      listFilter.add(new FilterItemBase(2, String.format(context.getResources().getString(R.string.recruitment_detail_amount),
          context.getResources().getString(R.string.reject_candidate_state), candidateCount.get(2)), 0, false));

    } catch (Exception e) {
      // An exception here returns whatever items were already added, so the list can be shorter
      // than three.
      MISACommon.handleException(e);
    }
    return listFilter;
  }

  /**
   * lấy chi tiết của chiến dịch
   *
   * @param recruitmentId id chiến dịch
   */
  public void getRecruitmentDetail(int recruitmentId) {
    // Loads the campaign's full detail and gives the view both the rounds and the period list; a
    // failure only hides the shimmer.
    try {
      if (ContextCommon.checkNetworkWithToast(context)) {
        view.setShimmerLoading(true);

        model.getRecruitmentDetail(compositeDisposable, recruitmentId, new ICallbackResponse<DataRecruitmentDetail>() {
          @Override
          public void iCallbackResponse(DataRecruitmentDetail data) {
            // Rounds are set before periods, and the shimmer is hidden only after both are on the
            // view.
            view.setRecruitmentDetailList(data.RecruitmentRounds);
            view.setRecruitmentPeriods(data.RecruitmentPeriods);
            view.setShimmerLoading(false);
          }

          @Override
          public void iCallbackFail() {
            view.setShimmerLoading(false);
          }
        });
      }
    } catch (Exception e) {
      MISACommon.handleException(e);
    }
  }

  /**
   * đếm số lượng ứng viên theo 3 trạng thái
   *
   * @param recruitmentRoundDetails danh sách vòng ứng viên
   * @param type không được sử dụng
   * @return tổng số, số hiện tại, số bị loại
   */
  public List<Integer> getCandidateCountByState(List<RecruitmentRoundDetail> recruitmentRoundDetails, String type) {
    // Computes exactly what the one-argument overload computes, with the same empty and exception
    // behaviour.
    List<Integer> candidateState = new ArrayList<>();
    try {
      int total = 0;
      int rejected = 0;
      int current = 0;
      if (recruitmentRoundDetails != null && !recruitmentRoundDetails.isEmpty()) {
        for (RecruitmentRoundDetail recruitmentRoundDetail : recruitmentRoundDetails) {
          total += recruitmentRoundDetail.total;
          rejected += recruitmentRoundDetail.reject;
        }
      }
      current = total - rejected;
      candidateState.add(total);
      candidateState.add(current);
      candidateState.add(rejected);
    } catch (Exception e) {
      e.printStackTrace();
    }
    return candidateState;
  }

  /**
   * lấy những vòng của kỳ đang chọn
   *
   * @param periodId id kỳ
   */
  public void getRecruitmentDetailPeriod(int recruitmentId, int periodId) {
    // Reloads only the rounds for the chosen period; the view's period list is left as it was.
    try {
      if (ContextCommon.checkNetworkWithToast(context)) {
        view.setShimmerLoading(true);
        model.getRecruitmentDetailPeriod(compositeDisposable, recruitmentId, periodId, new ICallbackResponse<DataRecruitmentDetail>() {
          @Override
          public void iCallbackResponse(DataRecruitmentDetail data) {
            // Only the rounds are replaced; the view keeps the periods set by
            // getRecruitmentDetail.
            view.setRecruitmentDetailList(data.RecruitmentRounds);
            view.setShimmerLoading(false);
          }

          @Override
          public void iCallbackFail() {
            view.setShimmerLoading(false);
          }
        });
      }
    } catch (Exception e) {
      MISACommon.handleException(e);
    }
  }

}
