/*
 * List item for a thread title row. EmailTitleViewholder reads its email and group number, and it
 * reports the TITLE view type.
 */
package vn.com.cyretro.c.amisrecuitment.viewcontroller.main.recuitment.email.item;

import vn.com.cyretro.c.amisrecuitment.viewcontroller.main.recuitment.adapter.EmailListType;
import vn.com.cyretro.c.amisrecuitment.base.adapter.BaseItem;
import vn.com.cyretro.c.amisrecuitment.entity.recruitment.EmailResponse;

public class EmailTitleItem extends BaseItem {
    public EmailResponse emailResponse;
    /**
     * Passed unchanged to collapseExpandView when the title row is tapped.
     */
    public int numberGroup;

    public EmailTitleItem(EmailResponse emailResponse, int numberGroup) {
        this.emailResponse = emailResponse;
        this.numberGroup = numberGroup;
    }

    @Override
    public int getItemViewType() {
        return EmailListType.TITLE;
    }
}
