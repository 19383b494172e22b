/*
 * An empty BaseModel subclass that the presenter returns from getModel.
 */
package vn.com.cyretro.c.amisrecuitment.viewcontroller.main.newcandidate;

import vn.com.cyretro.c.amisrecuitment.base.BaseModel;

public class NewCandidatesModel extends BaseModel {

    public NewCandidatesModel() {
        super();
    }
}
