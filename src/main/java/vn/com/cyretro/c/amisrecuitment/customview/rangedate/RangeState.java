package vn.com.cyretro.c.amisrecuitment.customview.rangedate;

/**
 * Where a date sits within a selected range, from outside to last.
 */
public enum  RangeState {
    /**
     * Denotes that a date is not selected.
     */
    NONE,

    /**
     * Denotes that a date is the first in a range.
     */
    FIRST,

    /**
     * Denotes that a date is within a range.
     */
    MIDDLE,

    /**
     * Denotes that a date is the last in a range.
     */
    LAST,
}
