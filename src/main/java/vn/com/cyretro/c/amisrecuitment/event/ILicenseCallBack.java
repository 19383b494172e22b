/*
 * Success passes the resulting LicenseEntity, and failure is signalled without any details.
 */
package vn.com.cyretro.c.amisrecuitment.event;

import vn.com.cyretro.c.amisrecuitment.entity.LicenseEntity;

public interface ILicenseCallBack {


    void checkLicenseSuccess(LicenseEntity licenseEntity);
    void checkLicenseFailed();

}
