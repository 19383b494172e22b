/*
 * Serializable address entry pairing a display name with an email address plus a disableEdit flag;
 * the three constructors set two, one or three of these, leaving the rest null or false.
 */
package vn.com.cyretro.c.amisrecuitment.entity.recruitment;

import java.io.Serializable;

public class EmailUser implements Serializable {
    private String DisplayName;
    private String Email;

    private boolean disableEdit;

    public EmailUser(String displayName, String email) {
        DisplayName = displayName;
        Email = email;

    }
    /**
     * Leaves DisplayName null, so getDisplayName returns null for entries made this way.
     */
    public EmailUser(String Email) {
        this.Email = Email;
    }

    public EmailUser(String displayName, String email, boolean disableEdit) {
        DisplayName = displayName;
        Email = email;
        this.disableEdit = disableEdit;
    }

    public String getDisplayName() {
        return DisplayName;
    }

    public String getEmail() {
        return Email;
    }

    public boolean isDisableEdit() {
        return disableEdit;
    }

    public void setDisableEdit(boolean disableEdit) {
        this.disableEdit = disableEdit;
    }

    public void setDisplayName(String displayName) {
        DisplayName = displayName;
    }

    public void setEmail(String email) {
        Email = email;
    }
}
