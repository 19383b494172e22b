/*
 * Pairs a string sub-code with an int error code. Both are set at construction and can be replaced
 * through setters, so a receiver can branch on either one; the sub-code may be null.
 */
package vn.com.cyretro.c.amisrecuitment.event;

public class OnErrorTwoFactorAuthEvent {
    private String subCode;
    private int errorCode;

    public OnErrorTwoFactorAuthEvent(String subCode, int errorCode) {
        this.subCode = subCode;
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getSubCode() {
        return subCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public void setSubCode(String subCode) {
        this.subCode = subCode;
    }
}
