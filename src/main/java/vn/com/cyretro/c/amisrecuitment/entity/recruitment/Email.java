/*
 * Serializable email message holding a subject, a body and three recipient lists (To, Cc, Bcc) of
 * EmailUser, assembled through the nested fluent builder. Each builder setter stores one value and
 * returns the same builder so calls chain, and build() passes the builder to the public
 * constructor, which copies its five fields. Fields never set on the builder stay null in the
 * Email. After construction the Email's own setters can replace any field independently.
 */
package vn.com.cyretro.c.amisrecuitment.entity.recruitment;

import java.io.Serializable;
import java.util.List;

public class Email implements Serializable {
    private List<EmailUser> BccRecipients;

    private List<EmailUser> CcRecipients;

    private String EmailContent;

    private String EmailSubject;

    private List<EmailUser> ToRecipients;

    /**
     * Copies the builder's references one by one and does not copy the lists. Changing a list
     * after passing it to the builder also changes this Email, and two build() calls on one
     * builder give two Emails that share the same lists.
     */
    public Email(EmailBuilder builder) {
        this.EmailContent  = builder.EmailContent;
        this.EmailSubject = builder.EmailSubject;
        this.ToRecipients = builder.ToRecipients;
        this.CcRecipients = builder.CcRecipients;
        this.BccRecipients = builder.BccRecipients;
    }

    public List<EmailUser> getBccRecipients() {
        return this.BccRecipients;
    }

    public List<EmailUser> getCcRecipients() {
        return this.CcRecipients;
    }

    public String getEmailContent() {
        return this.EmailContent;
    }

    public String getEmailSubject() {
        return this.EmailSubject;
    }

    public List<EmailUser> getToRecipients() {
        return this.ToRecipients;
    }

    public void setBccRecipients(List<EmailUser> bccRecipients) {
        this.BccRecipients = bccRecipients;
    }

    public void setCcRecipients(List<EmailUser> ccRecipients) {
        this.CcRecipients = ccRecipients;
    }

    public void setEmailContent(String emailContent) {
        this.EmailContent = emailContent;
    }

    public void setEmailSubject(String emailSubject) {
        this.EmailSubject = emailSubject;
    }

    public void setToRecipients(List<EmailUser> toRecipients) {
        this.ToRecipients = toRecipients;
    }


    /**
     * Holds pending values between setter calls; each build() takes whatever the builder holds at
     * that moment.
     */
    public static class EmailBuilder  {
        private List<EmailUser> BccRecipients;
        private List<EmailUser> CcRecipients;

        private String EmailContent;

        private String EmailSubject;

        private List<EmailUser> ToRecipients;

        public EmailBuilder() {
        }

        public Email build() {
            return new Email(this);
        }

        public EmailBuilder setBccRecipients(List<EmailUser> bccRecipients) {
            this.BccRecipients = bccRecipients;
            return this;
        }

        public EmailBuilder setCcRecipients(List<EmailUser> ccRecipients) {
            this.CcRecipients = ccRecipients;
            return this;
        }

        public EmailBuilder setEmailContent(String emailContent) {
            this.EmailContent = emailContent;
            return this;
        }

        public EmailBuilder setEmailSubject(String emailSubject) {
            this.EmailSubject = emailSubject;
            return this;
        }

        public EmailBuilder setToRecipients(List<EmailUser> toRecipients) {
            this.ToRecipients = toRecipients;
            return this;
        }


    }
}
