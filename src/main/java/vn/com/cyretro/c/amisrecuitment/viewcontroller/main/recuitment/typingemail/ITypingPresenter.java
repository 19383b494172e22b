/*
 * Declares the four requests the email-typing screen can make: merge data for a candidate and
 * recruitment, mix fields, templates, and sending an email.
 */
package vn.com.cyretro.c.amisrecuitment.viewcontroller.main.recuitment.typingemail;

import vn.com.cyretro.c.amisrecuitment.entity.recruitment.Email;
import vn.com.cyretro.c.amisrecuitment.entity.recruitment.EmailParams;

/**
 * presenter
 */
public interface ITypingPresenter {

    void getDataMerge(int candidateID, int recruitmentID);

    void getMixField();

    void getTemplate();

    void sendEmail(Email email, EmailParams params);
}
