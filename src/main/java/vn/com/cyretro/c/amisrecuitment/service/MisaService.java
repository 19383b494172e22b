/*
 * Holds the service base address and fixed key strings. setUpEnvironment replaces the address and
 * then resets the ServiceRetrofit instance.
 */
package vn.com.cyretro.c.amisrecuitment.service;

public class MisaService {
    //Service Link
    private static final boolean IS_RELEASE = true;
    public static final String RELEASE_DOMAIN = "https://app.service.example";
    public static String Service = "https://app.service.example";
    public static final String LINK_FORGOT_PASSWORD = "https://id.service.example/account/forgotpassword?returnUrl=%2Fconnect&username=";
    public static final String PERMISSION = "PERMISSION";
    public static final String USER_INFO = "USER_INFO";
    public static final String LOGIN = "LOGIN";
    public static final String API_RECRUITMENT = "API_RECRUITMENT";

    public static void setUpEnvironment(String domain) {
        Service = "https://" + domain;
        ServiceRetrofit.resetInstance();
    }
}
