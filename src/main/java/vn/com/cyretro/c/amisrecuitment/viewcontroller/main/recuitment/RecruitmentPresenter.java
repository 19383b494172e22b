/*
 * Builds the recruitment list's request filter and turns each server response into per-status
 * counts for the filter popup. The constructor maps the screen's starting status to a filter key
 * and sets a sort and an empty quick search on one shared FilterParam, which later calls change in
 * place: status through setRecruitmentStatusFilter, page index through setUploadMore, and keyword
 * through setQuickSearch. getRecruitment sends that parameter and passes the result or failure
 * back to the view. From a response, getNumberPost reads the statistics in data.getInfo() into
 * seven counts, and setUpFilterForRecruitment turns them into popup labels. Both methods rely on
 * the same fixed order of statuses.
 */
package vn.com.cyretro.c.amisrecuitment.viewcontroller.main.recuitment;

import android.annotation.SuppressLint;
import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import vn.com.cyretro.c.amisrecuitment.R;
import vn.com.cyretro.c.amisrecuitment.base.BasePresenter;
import vn.com.cyretro.c.amisrecuitment.common.ContextCommon;
import vn.com.cyretro.c.amisrecuitment.common.MISACommon;
import vn.com.cyretro.c.amisrecuitment.entity.recruitment.FilterItemBase;
import vn.com.cyretro.c.amisrecuitment.entity.recruitment.FilterParam;
import vn.com.cyretro.c.amisrecuitment.entity.recruitment.InfoRecruitmentList;
import vn.com.cyretro.c.amisrecuitment.entity.recruitment.QuickSearch;
import vn.com.cyretro.c.amisrecuitment.entity.recruitment.RecruitmentListResponse;
import vn.com.cyretro.c.amisrecuitment.event.ICallbackResponse;

public class RecruitmentPresenter extends BasePresenter<IRecruitmentView, RecruitmentModel> {
    /**
     * Created once in the constructor and returned by reference from getFilterParam, so changes
     * made by the fragment or by the setters here land on the same object that later requests
     * send.
     */
    private FilterParam mFilterParam;
    /**
     * Status codes in the order the popup lists them: all, current, public, private, cancelled,
     * closed, draft. getNumberPost follows this order, and setUpFilterForRecruitment reads counts
     * by index 0 to 6, so the two must change together.
     */
    private List<Integer> listStatus = new ArrayList<>(Arrays.asList(0, 10, 1, 2, 5, 3, 4));

    public RecruitmentPresenter(IRecruitmentView view, CompositeDisposable compositeDisposable, int status) {
        super(view, compositeDisposable);
        // The server filter is the key from getKeyFilter, not the status itself. The fragment's
        // starting status 10 becomes the filter "2".
        mFilterParam = new FilterParam()
                .setFilter(String.valueOf(getKeyFilter(status)))
                .setSort("W3sic2VsZWN0b3IiOiAiQ3JlYXRlZERhdGUiLCAiZGVzYyI6ICJ0cnVlIn1d")
                .setQuickSearch(new QuickSearch(""));
    }

    @Override
    public RecruitmentModel getModel() {
        return new RecruitmentModel();
    }

    /**
     * lấy về key trạng thái tìm kiếm
     *
     * @param status
     * @return
     */
    @SuppressLint("DefaultLocale")
    private int getKeyFilter(int status) {
        // Maps status to key: 0→1, 1→3, 2→4, 3→5, 4→6, 5→7. Status 5 gets key 7 even though it
        // comes before 3 and 4 in the popup order.
        switch (status) {
            case 1:
                return 3;
            case 2:
                return 4;
            case 5:
                return 7;
            case 3:
                return 5;
            case 4:
                return 6;
            case 0:
                return 1;
        }
        // Any status not listed, including the current-recruitment status 10 and unknown values,
        // falls back to key 2.
        return 2;
    }

    /**
     * Lấy về tham số lọc hiện tại
     *
     * @return {@link #mFilterParam}
     */
    public FilterParam getFilterParam() {
        return this.mFilterParam;
    }

    public void getRecruitment(FilterParam filterParam) {
        try {
            // With no network, no request is sent and neither view callback runs.
            if (ContextCommon.checkNetworkWithToast(context)) {
                view.setShimmerLoading(true);
                // Both callbacks report the result first and then turn the shimmer off. The view's
                // shimmer check reads the item count, so by that point it sees the rows that were
                // just added.
                model.getRecruitment(compositeDisposable, filterParam, new ICallbackResponse<RecruitmentListResponse>() {
                    @Override
                    public void iCallbackResponse(RecruitmentListResponse data) {
                        view.getRecruitmentSuccess(data);
                        view.setShimmerLoading(false);
                    }

                    @Override
                    public void iCallbackFail() {
                        view.getRecruitmentFailure();
                        view.setShimmerLoading(false);
                    }
                });
            }
        } catch (Exception e) {
            // Errors thrown while the request is being set up are only logged here. The view
            // receives no failure callback for them.
            MISACommon.handleException(e);
        }
    }

    /**
     * cấp lên api cho quick search
     *
     * @param search từ khóa tìm kiếm
     */
    public void setQuickSearch(String search) {
        // Replaces the QuickSearch object. Callers that read the same FilterParam see the new
        // keyword.
        mFilterParam.setQuickSearch(new QuickSearch(search));
    }

    /**
     * Cài đặt trạng thái tìm kiếm
     *
     * @param selectedFilter trạng thái đang tìm kiếm
     */
    public void setRecruitmentStatusFilter(int selectedFilter) {
        // Stores the mapped key, not the raw status. For example, selecting closed (3) sends "5".
        mFilterParam.setFilter(
                String.valueOf(getKeyFilter(selectedFilter)));
    }

    /**
     * Tổng số của từng phiếu
     *
     * @param data dữ liệu trả về
     * @return danh sách số lượng phiếu
     */
    public List<Integer> getNumberPost(RecruitmentListResponse data) {
        try {
            List<Integer> listNumber = new ArrayList<>();
            // Runs one counting pass per status, so the statistics in the response are parsed
            // seven times for each page.
            for (Integer item : listStatus) {
                listNumber.add(getTotalRecruitmentSelected(item, data));
            }
            return listNumber;
        } catch (Exception e) {
            MISACommon.handleException(e);
            // On error the result is an empty list and not seven zeros.
            return new ArrayList<>();
        }
    }

    /**
     * cài đặt dữ liệu cho filter popup dựa vào trang thái đang lọc
     *
     * @param context
     * @param listNumber danh sách số lượng của từng phiếu
     */
    public List<FilterItemBase> setUpFilterForRecruitment(Context context, List<Integer> listNumber) {
        List<FilterItemBase> listFilter = new ArrayList<>();
        try {
            // FilterItemBase takes the status code as its value, and the label is
            // recruitment_detail_amount filled with the type name and its count. If listNumber has
            // fewer than seven entries, get throws. The exception is caught, and only the items
            // added before it are returned.
            listFilter.add(new FilterItemBase(0, String.format(context.getResources().getString(R.string.recruitment_detail_amount), context.getResources().getString(R.string.recruitment_all_type), listNumber.get(0)), 0, false));
            listFilter.add(new FilterItemBase(10, String.format(context.getResources().getString(R.string.recruitment_detail_amount), context.getResources().getString(R.string.recruitment_current_type), listNumber.get(1)), 0, false));
            listFilter.add(new FilterItemBase(1, String.format(context.getResources().getString(R.string.recruitment_detail_amount), context.getResources().getString(R.string.recruitment_public_type), listNumber.get(2)), 0, false));
            listFilter.add(new FilterItemBase(2, String.format(context.getResources().getString(R.string.recruitment_detail_amount), context.getResources().getString(R.string.recruitment_private_type), listNumber.get(3)), 0, false));
            listFilter.add(new FilterItemBase(5, String.format(context.getResources().getString(R.string.recruitment_detail_amount), context.getResources().getString(R.string.recruitment_cancel_receipt_type), listNumber.get(4)), 0, false));
            listFilter.add(new FilterItemBase(3, String.format(context.getResources().getString(R.string.recruitment_detail_amount), context.getResources().getString(R.string.recruitment_closed_type), listNumber.get(5)), 0, false));
            listFilter.add(new FilterItemBase(4, String.format(context.getResources().getString(R.string.recruitment_detail_amount), context.getResources().getString(R.string.recruitment_draft_type), listNumber.get(6)), 0, false));
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
        return listFilter;
    }

    /**
     * lấy về số lượng của từng trạng thái
     *
     * @param status trạng thái tìm kiếm
     * @param data   dữ liệu trả về khi tìm kiếm
     * @return số lượng status vừa gọi
     */
    private int getTotalRecruitmentSelected(int status, RecruitmentListResponse data) {
        try {
            int amount = 0;
            // Statistics are read only when the response info is an ArrayList. Any other shape, or
            // null, gives 0.
            if (data.getInfo() instanceof ArrayList) {
                // Converting the untyped info to JSON and back gives typed InfoRecruitmentList
                // objects with status and total.
                List<InfoRecruitmentList> infoRecruitmentLists
                        = new Gson().
                        fromJson(new Gson().toJson(data.getInfo()),
                                new TypeToken<List<InfoRecruitmentList>>() {
                                }.getType());
                // With no statistics, every status reports the number of rows on the current page,
                // so all seven counts are the same.
                if (infoRecruitmentLists == null || infoRecruitmentLists.size() == 0) {
                    // không có thống kê thì lấy số bản ghi trả về
                    return data.getPageData().size();
                }
                for (InfoRecruitmentList infoRecruitmentList : infoRecruitmentLists) {
                    int typeRecruitment = infoRecruitmentList.getStatus();
                    int totalRecruitment = infoRecruitmentList.getTotal();
                    // Example with info [{status 1, total 4}, {status 2, total 3}, {status 3,
                    // total 2}]: status 0 gives 9, status 10 gives 7 (from statuses 1, 2 and 5),
                    // status 3 gives 2, and status 5 gives 0.
                    switch (status) {
                        case 0:
                            amount += totalRecruitment;
                            break;
                        case 10:
                            if (typeRecruitment == 1 || typeRecruitment == 2 || typeRecruitment == 5) {
                                amount += totalRecruitment;
                            }
                            break;
                        default:
                            if (typeRecruitment == status) {
                                // Returns the total of the first matching entry. Later entries
                                // with the same status are not added.
                                return totalRecruitment;
                            }
                            break;
                    }
                }
            }
            return amount;
        } catch (Exception e) {
            MISACommon.handleException(e);
            // Any error, such as a null pageData when there are no statistics, counts as 0.
            return 0;
        }
    }

    /**
     * Gọi page index lên api
     *
     * @param pageIndex số trang hiện tại
     */
    public void setUploadMore(int pageIndex) {
        // Page numbers start at 1. The fragment passes 1 on a refresh and a computed next page
        // when loading more.
        mFilterParam.setPageIndex(pageIndex);
    }
}
