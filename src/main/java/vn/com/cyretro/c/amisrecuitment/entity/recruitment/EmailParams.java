/*
 * Serializable bundle of integer ids (candidate, recruitment, email), a references string, two
 * flags and a remind time, assembled with the nested fluent builder. The builder's fields are
 * public, so callers may assign them directly instead of chaining setters; build() hands the
 * builder to the constructor, which copies all seven values. Unset ints default to 0, unset
 * booleans to false and references to null. The outer fields are also public and each has a getter
 * and setter, so values can change after building.
 */
package vn.com.cyretro.c.amisrecuitment.entity.recruitment;

import java.io.Serializable;

public class EmailParams implements Serializable {
    public int candidateIDs;

    public int recruitmentID;
    public String references;
    public boolean isReplyTo;
    public boolean noSignFooter;
    public int remindTime;

    public int emailID;

    /**
     * Copies each builder field once; all but references are primitives and strings are immutable,
     * so later builder changes never reach an EmailParams already built.
     */
    public EmailParams(EmailParamsBuilder builder) {
        this.candidateIDs = builder.candidateIDs;
        this.recruitmentID = builder.recruitmentID;
        this.references = builder.references;
        this.isReplyTo = builder.isReplyTo;
        this.noSignFooter = builder.noSignFooter;
        this.remindTime = builder.remindTime;
        this.emailID = builder.emailID;
    }

    public int getCandidateIDs() {
        return candidateIDs;
    }

    public int getEmailID() {
        return emailID;
    }

    public int getRecruitmentID() {
        return recruitmentID;
    }

    public String getReferences() {
        return references;
    }


    public int getRemindTime() {
        return remindTime;
    }

    public boolean isNoSignFooter() {
        return noSignFooter;
    }

    /**
     * JavaBean boolean getter for isReplyTo; setReplyTo writes the same field.
     */
    public boolean isReplyTo() {
        return isReplyTo;
    }

    public void setCandidateIDs(int candidateIDs) {
        this.candidateIDs = candidateIDs;
    }

    public void setEmailID(int emailID) {
        this.emailID = emailID;
    }

    public void setNoSignFooter(boolean noSignFooter) {
        this.noSignFooter = noSignFooter;
    }

    public void setRecruitmentID(int recruitmentID) {
        this.recruitmentID = recruitmentID;
    }

    public void setReferences(String references) {
        this.references = references;
    }

    public void setRemindTime(int remindTime) {
        this.remindTime = remindTime;
    }

    public void setReplyTo(boolean replyTo) {
        this.isReplyTo = replyTo;
    }

    /**
     * Each setter stores one value and returns this, so new
     * EmailParamsBuilder().setRecruitmentID(5).setReplyTo(true).build() yields recruitmentID 5,
     * isReplyTo true, and candidateIDs, emailID and remindTime left at 0.
     */
    public static class EmailParamsBuilder  {
        public int candidateIDs;

        public int recruitmentID;
        public String references;
        public boolean isReplyTo;
        public boolean noSignFooter;
        public int remindTime;

        public int emailID;

        public EmailParamsBuilder() {
        }

        public EmailParams build() {
            return new EmailParams(this);
        }

        public EmailParamsBuilder setCandidateIDs(int candidateIDs) {
            this.candidateIDs = candidateIDs;
            return this;
        }

        public EmailParamsBuilder setEmailID(int emailID) {
            this.emailID = emailID;
            return this;
        }

        public EmailParamsBuilder setNoSignFooter(boolean noSignFooter) {
            this.noSignFooter = noSignFooter;
            return this;
        }

        public EmailParamsBuilder setRecruitmentID(int recruitmentID) {
            this.recruitmentID = recruitmentID;
            return this;
        }

        public EmailParamsBuilder setReferences(String references) {
            this.references = references;
            return this;
        }

        public EmailParamsBuilder setRemindTime(int remindTime) {
            this.remindTime = remindTime;
            return this;
        }

        public EmailParamsBuilder setReplyTo(boolean replyTo) {
            this.isReplyTo = replyTo;
            return this;
        }
    }
}
