/*
 * Results the presenter sends back to the email screen. There is a success and a failure method
 * each for delete, list load and child load, and the child success repeats the positions, page and
 * parent id of its request.
 */
package vn.com.cyretro.c.amisrecuitment.viewcontroller.main.recuitment.email;

import java.util.List;

import vn.com.cyretro.c.amisrecuitment.entity.recruitment.EmailResponse;

public interface IEmailView {
    void deleteEmailSuccess();

    void deleteEmailError();

    void loadEmailSuccess(List<EmailResponse> data);

    void loadEmailError();

    void onLoadEmailChildSuccess(List<EmailResponse> data, int groupPosition, int childPosition, int page, String parentId);

    void loadEmailChildFail();
}
