/*
 * Actions the email screen asks of its presenter: deleting an email, loading a page of emails, and
 * loading a page of child emails for a group position.
 */
package vn.com.cyretro.c.amisrecuitment.viewcontroller.main.recuitment.email;

import vn.com.cyretro.c.amisrecuitment.entity.recruitment.EmailResponse;

public interface IEmailPresenter {
    void deleteEmail(EmailResponse emailResponse);

    void loadEmailData(int pageIndex);

    void loadEmailChild(int page, int groupPosition, int childPosition, String parentId);
}
