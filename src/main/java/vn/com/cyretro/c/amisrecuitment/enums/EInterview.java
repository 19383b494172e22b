/*
 * Each interview kind carries an int code and resolves a localized title through the
 * application-wide instance's getString.
 */
package vn.com.cyretro.c.amisrecuitment.enums;

import vn.com.cyretro.c.amisrecuitment.R;
import vn.com.cyretro.c.amisrecuitment.application.AmisApplication;

public enum EInterview {
    INTERVIEW(1),
    VIDEOCALL(3),

    TEST_ONLINE(5),
    EXAMINATION(2);

    /**
     * Codes do not follow declaration order, so ordinal() cannot stand in for them: EXAMINATION
     * has ordinal 3 but code 2.
     */
    private int status;

    EInterview(int status) {
        this.status = status;
    }
    /**
     * Every constant has its own case, so the default is reached only if a constant is added
     * without one.
     */
    public String getTitle(){
        switch (this){
            case INTERVIEW:
                return AmisApplication.getInstance().getString(R.string.interview);
            case VIDEOCALL:
                return AmisApplication.getInstance().getString(R.string.videocall);
            case EXAMINATION:
                return AmisApplication.getInstance().getString(R.string.examination);
            case TEST_ONLINE:
                return AmisApplication.getInstance().getString(R.string.online_exam);
            default:
                return AmisApplication.getInstance().getString(R.string.interview);
        }
    }
}
