/*
 * Converts integer status codes into candidate-status constants and then into Android color
 * resource ids. getColorStatus first turns the code into a constant through the private lookup,
 * then picks a color for that constant.
 */
package vn.com.cyretro.c.amisrecuitment.enums;

import vn.com.cyretro.c.amisrecuitment.R;

public enum ECandidateStatus {
    TYPE_ALL,
    TYPE_PUBLIC,
    TYPE_PRIVATE,
    TYPE_CLOSE,
    TYPE_DRAFT,
    TYPE_STOP,
    TYPE_CURRENT;

    /**
     * Codes outside 0 to 6, such as -1 or 7, fall back to TYPE_ALL.
     */
    private ECandidateStatus getEnumRecruitment(int type) {
        switch (type) {
            case 0:
                return TYPE_ALL;
            case 1:
                return TYPE_PUBLIC;
            case 2:
                return TYPE_PRIVATE;
            case 3:
                return TYPE_CLOSE;
            case 4:
                return TYPE_DRAFT;
            case 5:
                return TYPE_STOP;
            case 6:
                return TYPE_CURRENT;
            default:
                return TYPE_ALL;
        }
    }

    /**
     * The result depends only on the type argument, not on the constant this is called on. For
     * example, codes 3 and 5 both give red, while 0, 4 and 6 reach the default and give green.
     */
    public int getColorStatus(int type) {
        switch (getEnumRecruitment(type)) {
            case TYPE_PUBLIC:
                return R.color.colorPrimaryGreen;
            case TYPE_PRIVATE:
                return R.color.colorPrimaryBlue;
            case TYPE_CLOSE:
            case TYPE_STOP:
                return R.color.colorPrimaryRed;
            default:
                return R.color.colorPrimaryGreen;
        }
    }
}
