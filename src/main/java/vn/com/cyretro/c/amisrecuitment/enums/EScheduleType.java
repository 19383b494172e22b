/*
 * Turns integer schedule codes into a schedule kind and then into localized calendar label text
 * read from the given Context's resources. getText is the entry point and goes through the private
 * code lookup.
 */
package vn.com.cyretro.c.amisrecuitment.enums;

import android.content.Context;

import vn.com.cyretro.c.amisrecuitment.R;

public enum EScheduleType {
    INTERVIEW,
    EXAMINATION,
    TEST,
    VIDEOCALL;

    /**
     * Codes 3 and 4 both map to VIDEOCALL, and any other unlisted code, including 0, falls back to
     * INTERVIEW.
     */
    private EScheduleType getEnumSchedule(int type) {
        switch (type) {
            case 1:
                return INTERVIEW;
            case 2:
                return EXAMINATION;
            case 3:
            case 4:
                return VIDEOCALL;
            case 5:
                return TEST;

            default:
                return INTERVIEW;
        }
    }

    /**
     * The output depends only on type and context, not on the constant it is called on. For
     * example, type 5 yields the online_exam string and type 7 yields calendar_interview.
     */
    public String getText(Context context, int type) {
        switch (getEnumSchedule(type)) {
            case INTERVIEW:
                return context.getResources().getString(R.string.calendar_interview);
            case EXAMINATION:
                return context.getResources().getString(R.string.calendar_examination);
            case VIDEOCALL:
                return context.getResources().getString(R.string.calendar_video_call);
            case TEST:
                return context.getResources().getString(R.string.online_exam);
            default:
                return context.getResources().getString(R.string.calendar_interview);
        }

    }

}
