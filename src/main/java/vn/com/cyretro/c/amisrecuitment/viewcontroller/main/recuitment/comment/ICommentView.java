package vn.com.cyretro.c.amisrecuitment.viewcontroller.main.recuitment.comment;

import java.util.List;

import vn.com.cyretro.c.amisrecuitment.entity.recruitment.Comment;

/**
 * Results from the presenter, delivered on the Android main thread.
 */
public interface ICommentView {
    /**
     * hàm xử lý khi load ds commeny thành công
     *
     * @param listData dữ liệu
     */
    void loadCommentSuccess(List<Comment> listData);

    /**
     * xử lý lỗi khi load dữ liệu
     */
    void loadCommentError();

    /**
     * Hàm comment
     */
    void writeCommentSuccess();

    /**
     * Hàm xóa comment
     */
    void deleteCommentSuccess();

}
