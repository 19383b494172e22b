/*
 * Adds to BaseResponse a Data payload of type DataPerMissionEntity, which carries a permission
 * token and a per-unit permission list.
 */
package vn.com.cyretro.c.amisrecuitment.entity.userinfo.permission;

import vn.com.cyretro.c.amisrecuitment.entity.BaseResponse;

public class AllPerMissionResponse extends BaseResponse {

    private DataPerMissionEntity Data;

    public DataPerMissionEntity getData() {
        return Data;
    }

    public void setData(DataPerMissionEntity data) {
        Data = data;
    }
}
