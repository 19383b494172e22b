package vn.com.cyretro.c.amisrecuitment.utils.keyboard;

/**
 * Implemented by callers that react when the soft keyboard shows or hides.
 */
public interface KeyboardVisibilityEventListener {
    /**
     * Called when the visibility
     * of the soft keyboard has changed.
     * @param isVisible true if the keyboard is
     *                  visible, false otherwise.
     */
     void onVisibilityChanged(boolean isVisible);
}
