/*
 * List item with no data that reports the NODATA view type, used for an empty-state row.
 */
package vn.com.cyretro.c.amisrecuitment.viewcontroller.main.recuitment.email.item;

import vn.com.cyretro.c.amisrecuitment.viewcontroller.main.recuitment.adapter.EmailListType;
import vn.com.cyretro.c.amisrecuitment.base.adapter.BaseItem;

public class NodatatItem extends BaseItem {
    @Override
    public int getItemViewType() {
        return EmailListType.NODATA;
    }
}
