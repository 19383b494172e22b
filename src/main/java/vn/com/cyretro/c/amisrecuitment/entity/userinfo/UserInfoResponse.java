package vn.com.cyretro.c.amisrecuitment.entity.userinfo;

import vn.com.cyretro.c.amisrecuitment.entity.BaseResponse;

/**
 * Response of getuserinfor; Data is unannotated, so it maps from the key spelled Data.
 */
public class UserInfoResponse extends BaseResponse {

    private UserInfoEntity Data;

    public UserInfoEntity getUserInfoEntity() {
        return Data;
    }
}
