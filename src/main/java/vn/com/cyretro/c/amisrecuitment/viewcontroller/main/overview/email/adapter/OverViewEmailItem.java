/*
 * Wraps one EmailResponse for the overview email list and adds isExpandReceiver, a per-row flag
 * that the view holder flips to remember whether the receiver details are open.
 */
package vn.com.cyretro.c.amisrecuitment.viewcontroller.main.overview.email.adapter;

import java.io.Serializable;

import vn.com.cyretro.c.amisrecuitment.entity.Model;
import vn.com.cyretro.c.amisrecuitment.entity.recruitment.EmailResponse;

public class OverViewEmailItem extends Model implements Serializable {
    public EmailResponse emailResponse;
    public boolean isExpandReceiver = false;


    public OverViewEmailItem(EmailResponse emailResponse) {
        this.emailResponse = emailResponse;
    }
}
