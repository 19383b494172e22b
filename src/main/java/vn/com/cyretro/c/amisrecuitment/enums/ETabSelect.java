/*
 * Five tab identities carrying no data, compared by identity or ordinal.
 */
package vn.com.cyretro.c.amisrecuitment.enums;

public enum ETabSelect {
    OVERVIEW,   // overview
    RECRUITMENT,
    CANDIDATE,
    RECRUITMENT_LIST_BY_DATE,
    NOTIFICATION
}
