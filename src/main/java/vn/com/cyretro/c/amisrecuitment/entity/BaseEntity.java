/*
 * Base for serializable entities. It holds an edit mode that starts at NONE and offers hooks that
 * do nothing by default: a no-op date parse, a null upload JSON and an empty key.
 */
package vn.com.cyretro.c.amisrecuitment.entity;

import com.google.gson.JsonObject;

import java.io.Serializable;

import vn.com.cyretro.c.amisrecuitment.common.CommonEnum;
import vn.com.cyretro.c.amisrecuitment.common.JsonSerializeQueueClass;

@JsonSerializeQueueClass
public class BaseEntity implements Serializable {
    private CommonEnum.EditModeEntity editMode = CommonEnum.EditModeEntity.NONE;

    public CommonEnum.EditModeEntity getEditMode() {
        return editMode;
    }

    public void setEditMode(CommonEnum.EditModeEntity editMode) {
        this.editMode = editMode;
    }

    /**
     * Parse các string chuẩn ISO sang định dạng DateTime
     */
    public void generateDateTimeFromIsoString() {

    }

    /**
     * Mặc định trả về null
     */
    public JsonObject getJsonObjectToUploadQueue() {
        return null;
    }

    /**
     * Returns an empty string unless a subclass overrides it.
     */
    public String getKey() {
        return "";
    }
}
