package vn.com.cyretro.c.amisrecuitment.viewcontroller.main.candidatedetails.tabratecandidate;

import java.util.ArrayList;

import vn.com.cyretro.c.amisrecuitment.entity.candidate.tabrate.DataEvaluationEntity;

/**
 * Callbacks through which the evaluation tab receives the evaluation list, a confirmed delete, or
 * a load failure.
 */
public interface ITabRateCandidateView {

    /**
     * 
     * Hàm thể hiện của load ds đánh giá ứng viên
     *
     */
    void onLoadListRate(ArrayList<DataEvaluationEntity> listData);

    /**
     * 
     * Hàm thể hiện của xoá đánh giá thành công
     *
     */
    void onSuccessDeleteRate();

    /**
     *
     * Hàm thể hiện của lỗi
     *
     */
    void onLoadFail();

}
