/*
 * A set of ten constants with no data, compared by identity or ordinal.
 */
package vn.com.cyretro.c.amisrecuitment.enums;

public enum EDirectionalActivity {
    DETAIL_CALENDAR,
    INFO_USER,
    DETAIL_RECRUITMENT,
    EMAIL,
    REQUEST_EVALUATION,
    CANDIDATE_DETAIL,
    APP_INFO,
    LIST_COMPANY,
    NEW_CANDIDATE,
    NOTIFICATION
}
