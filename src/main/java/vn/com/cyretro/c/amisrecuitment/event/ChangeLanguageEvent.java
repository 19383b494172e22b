/*
 * An empty marker object; only its class matters to whoever receives it.
 */
package vn.com.cyretro.c.amisrecuitment.event;

public class ChangeLanguageEvent {
    public ChangeLanguageEvent() {
    }
}
