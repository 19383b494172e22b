/*
 * Runs when Firebase issues a new device token: the token is cached under "KEY_DEVICE_TOKEN", and
 * the device is then registered with the server through MainModel.registerDevice.
 * "KEY_NEED_REGISTER_DEVICE" records whether that registration is still owed. A true result clears
 * it. A false result or a failure leaves it set, so other code that reads the flag can retry.
 */
package vn.com.cyretro.c.amisrecuitment.entity.firebase;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.FirebaseInstanceIdService;

import io.reactivex.disposables.CompositeDisposable;

import vn.com.cyretro.c.amisrecuitment.common.MISACache;
import vn.com.cyretro.c.amisrecuitment.common.MISACommon;
import vn.com.cyretro.c.amisrecuitment.entity.mpns.ParamRegisterDevice;
import vn.com.cyretro.c.amisrecuitment.event.ICallbackResponse;
import vn.com.cyretro.c.amisrecuitment.viewcontroller.main.MainModel;

public class FCMInstanceIDListenerService extends FirebaseInstanceIdService {

    @Override
    public void onTokenRefresh() {
        super.onTokenRefresh();
        String token = FirebaseInstanceId.getInstance().getToken();
        MISACache.getInstance().putString("KEY_DEVICE_TOKEN", token);
        // Set before the request, so the flag stays true if the call throws or never reports back.
        MISACache.getInstance().putBoolean("KEY_NEED_REGISTER_DEVICE", true);
        try {
            String deviceToken = FirebaseInstanceId.getInstance().getToken();
            ParamRegisterDevice paramRegisterDevice = new ParamRegisterDevice(deviceToken);
            ICallbackResponse<Boolean> iCallbackResponse = new ICallbackResponse<Boolean>() {
                @Override
                public void iCallbackResponse(Boolean data) {
                    // Stores the negation: true (registered) clears the flag, false keeps it set.
                    MISACache.getInstance().putBoolean("KEY_NEED_REGISTER_DEVICE", !data);
                }

                @Override
                public void iCallbackFail() {
                    MISACache.getInstance().putBoolean("KEY_NEED_REGISTER_DEVICE", true);
                }
            };

            new MainModel().registerDevice(new CompositeDisposable(), paramRegisterDevice,
                    iCallbackResponse);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }
}
