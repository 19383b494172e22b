/*
 * List item for an email header row. It keeps the email together with the ids of its parent email
 * and reports the HEADER view type.
 */
package vn.com.cyretro.c.amisrecuitment.viewcontroller.main.recuitment.email.item;

import vn.com.cyretro.c.amisrecuitment.viewcontroller.main.recuitment.adapter.EmailListType;
import vn.com.cyretro.c.amisrecuitment.base.adapter.BaseItem;
import vn.com.cyretro.c.amisrecuitment.entity.recruitment.EmailResponse;

public class EmailHeaderItem extends BaseItem {
    public EmailResponse emailResponse;
    /**
     * Id pair of the parent email, kept beside the header's own EmailResponse.
     */
    public int parentEmailId;
    public String parentMessageId;

    public EmailHeaderItem(EmailResponse emailResponse, int parentEmailId, String parentMessageId) {
        this.emailResponse = emailResponse;
        this.parentEmailId = parentEmailId;
        this.parentMessageId = parentMessageId;
    }

    @Override
    public int getItemViewType() {
        return EmailListType.HEADER;
    }
}
