/*
 * Same shape as the comment count event, holding an evaluation count instead.
 */
package vn.com.cyretro.c.amisrecuitment.event;

public class EvaluateCountChange {
    public int count;

    public EvaluateCountChange(int count) {
        this.count = count;
    }
}
