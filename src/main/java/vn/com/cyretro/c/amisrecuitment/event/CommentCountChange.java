/*
 * Carries a single comment count as a public int field.
 */
package vn.com.cyretro.c.amisrecuitment.event;

public class CommentCountChange {
    public int count;

    public CommentCountChange(int count) {
        this.count = count;
    }
}
