/*
 * List item for the separator between child emails. It carries the group number, the child email
 * list and the parent email's ids, and reports the CHILD_SEPARATOR view type.
 */
package vn.com.cyretro.c.amisrecuitment.viewcontroller.main.recuitment.email.item;

import vn.com.cyretro.c.amisrecuitment.viewcontroller.main.recuitment.adapter.EmailListType;
import java.util.ArrayList;

import vn.com.cyretro.c.amisrecuitment.base.adapter.BaseItem;
import vn.com.cyretro.c.amisrecuitment.entity.recruitment.EmailResponse;

public class EmailChildSeparator extends BaseItem {
    /**
     * Group number of the thread this separator belongs to.
     */
    public int group;
    public ArrayList<EmailResponse> list;
    /**
     * Together with parentMessageId, identifies the parent email whose children the list holds.
     */
    public int parentEmailId;
    public String parentMessageId;

    public EmailChildSeparator(int group, ArrayList<EmailResponse> list, int parentEmailId, String parentMessageId) {
        this.group = group;
        this.list = list;
        this.parentEmailId = parentEmailId;
        this.parentMessageId = parentMessageId;
    }

    @Override
    public int getItemViewType() {
        return EmailListType.CHILD_SEPARATOR;
    }
}
