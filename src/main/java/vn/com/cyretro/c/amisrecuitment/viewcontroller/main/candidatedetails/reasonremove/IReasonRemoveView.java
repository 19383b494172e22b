/*
 * Callbacks through which the presenter reports results back to the reject-candidate screen:
 * loading the reasons, rejecting the candidate, sending the email, and changes to the selected
 * reason or send time.
 */
package vn.com.cyretro.c.amisrecuitment.viewcontroller.main.candidatedetails.reasonremove;

import java.util.ArrayList;

import vn.com.cyretro.c.amisrecuitment.entity.candidate.ReasonRemoveEntity;
import vn.com.cyretro.c.amisrecuitment.event.IBaseView;

public interface IReasonRemoveView extends IBaseView {
    void getAllReasonFailure();

    void rejectFail();

    void removeSuccess(String candidateID, int status);

    void getSuccess(ArrayList<ReasonRemoveEntity> data);

    void sendMailSuccess();

    void sendEmailFail();

    void changeReasonSuccess();

    void changeTimeSuccess();

}
