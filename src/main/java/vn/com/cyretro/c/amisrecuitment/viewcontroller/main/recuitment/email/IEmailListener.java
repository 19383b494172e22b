/*
 * Declares the callbacks an email list uses to pass user actions to its host. These cover
 * more-action taps on parent or child emails, replying to a child email, expanding or collapsing a
 * group by page and parent id, opening a link, and typing an email.
 */
package vn.com.cyretro.c.amisrecuitment.viewcontroller.main.recuitment.email;

import android.view.View;

import vn.com.cyretro.c.amisrecuitment.entity.recruitment.EmailResponse;

public interface IEmailListener {
    void onClickMoreActionParent(View view, EmailResponse emailResponse);

    void onClickMoreActionChild(View view, EmailResponse emailResponse);

    void onReplyEmailChild(EmailResponse emailChild, int type, String subject);

    void fullyExpandGroup(int groupPosition, int page, String parentId);

    void collapseExpandView(int groupPosition, int childPosition, int page, String parentId);

    void openLink(String url);

    void typingEmail();
}
