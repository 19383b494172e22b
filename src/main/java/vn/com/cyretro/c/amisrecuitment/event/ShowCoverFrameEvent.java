/*
 * Carries one boolean, fixed when the event is created and read through isShow, with no setter.
 */
package vn.com.cyretro.c.amisrecuitment.event;

public class ShowCoverFrameEvent {
    private boolean isShow;

    public ShowCoverFrameEvent(boolean isShow) {
        this.isShow = isShow;
    }

    public boolean isShow() {
        return isShow;
    }
}
