/*
 * Carries a view type fixed at the CONTENT code, with no setter.
 */
package vn.com.cyretro.c.amisrecuitment.entity;

import vn.com.cyretro.c.amisrecuitment.enums.ViewTypeEnum;

public class Model {
    private int viewType = ViewTypeEnum.CONTENT.getCode();

    public int getViewType() {
        return viewType;
    }
}
