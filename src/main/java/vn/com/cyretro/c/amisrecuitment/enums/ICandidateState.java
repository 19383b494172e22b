/*
 * Holds three int codes, 0 to 2, implicitly public static final as interface fields.
 */
package vn.com.cyretro.c.amisrecuitment.enums;

public interface ICandidateState {
    int  ALL = 0;
    int  CURRENT = 1;
    int  REJECT = 2;
}
