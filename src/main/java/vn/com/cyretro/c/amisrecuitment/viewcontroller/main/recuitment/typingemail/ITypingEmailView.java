package vn.com.cyretro.c.amisrecuitment.viewcontroller.main.recuitment.typingemail;

import java.util.List;

import vn.com.cyretro.c.amisrecuitment.entity.TemplateEmail;
import vn.com.cyretro.c.amisrecuitment.entity.recruitment.MixField;
import vn.com.cyretro.c.amisrecuitment.entity.recruitment.ResponseMergeMail;

/**
 * Callbacks the typing-email screen gets from its presenter. Merge-data and mix-field failures
 * both arrive as loadDataError. Templates and sending have their own failure calls.
 */
public interface ITypingEmailView {
    /**
     * get data merge
     * @param data
     */
    void loadDataMergeSuccess(ResponseMergeMail data);

    /**
     * get data mix email
     * @param data
     */
    void loadMixEmailSuccess(List<MixField> data);

    /**
     * load data error
     */
    void loadDataError();

    /**
     * load template success
     * @param data
     */
    void loadTemplateSuccess(List<TemplateEmail> data);

    /**
     *load error
     */
    void loadFailTemplateEmail();

    /**
     * send data success
     */
    void sendMailSuccess();

    /**
     * error sendmail
     */
    void sendMailError();
}
