/*
 * Request parameters naming the app version, app code and device OS, each prefilled with a fixed
 * string that its setter can replace.
 */
package vn.com.cyretro.c.amisrecuitment.entity;

public class CheckRequireUpdateParamEntity {
    private String AppVersion = "4.5";
    private String AppCode = "Recruitment";
    private String DeviceOS = "Android";

    public CheckRequireUpdateParamEntity() {
    }

    public String getAppCode() {
        return AppCode;
    }

    public String getAppVersion() {
        return AppVersion;
    }

    public String getDeviceOS() {
        return DeviceOS;
    }

    public void setAppCode(String appCode) {
        AppCode = appCode;
    }

    public void setAppVersion(String appVersion) {
        AppVersion = appVersion;
    }

    public void setDeviceOS(String deviceOS) {
        DeviceOS = deviceOS;
    }
}
