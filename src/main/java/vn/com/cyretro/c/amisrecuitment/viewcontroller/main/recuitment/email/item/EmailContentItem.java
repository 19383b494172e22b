/*
 * List item that holds one EmailResponse for a body row and reports the CONTENT view type to the
 * adapter.
 */
package vn.com.cyretro.c.amisrecuitment.viewcontroller.main.recuitment.email.item;

import vn.com.cyretro.c.amisrecuitment.viewcontroller.main.recuitment.adapter.EmailListType;
import vn.com.cyretro.c.amisrecuitment.base.adapter.BaseItem;
import vn.com.cyretro.c.amisrecuitment.entity.recruitment.EmailResponse;

public class EmailContentItem extends BaseItem {
    public EmailResponse emailResponse;

    public EmailContentItem(EmailResponse emailResponse) {
        this.emailResponse = emailResponse;
    }

    @Override
    public int getItemViewType() {
        return EmailListType.CONTENT;
    }
}
