/*
 * Bundles a device token, token ID and device type for device registration; the one-argument
 * constructor sets only the token, leaving the ID null and the type at 1.
 */
package vn.com.cyretro.c.amisrecuitment.entity.mpns;

public class ParamRegisterDevice {
   private int DeviceType = ANDROID_TYPE;
   private String DeviceToken;
   private String DeviceTokenID;

   private static final int ANDROID_TYPE = 1;

   public ParamRegisterDevice(String deviceID, int deviceType, String newDeviceToken) {
      super();
      this.DeviceTokenID = deviceID;
      this.DeviceType = deviceType;
      this.DeviceToken = newDeviceToken;
   }

   public ParamRegisterDevice(String deviceToken) {
      super();
      this.DeviceToken = deviceToken;
   }
}
