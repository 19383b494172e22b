/*
 * A single constant, COMPLETE, holding code 3 in a private field.
 */
package vn.com.cyretro.c.amisrecuitment.enums;

public enum EStatusKanban {
    COMPLETE(3);
    private int status;

    EStatusKanban(int status) {
        this.status = status;
    }
}
