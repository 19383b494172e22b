/*
 * Carries no data; receivers react to its type alone.
 */
package vn.com.cyretro.c.amisrecuitment.event;

public class CandidateDeleteEvent {
    public CandidateDeleteEvent() {
    }
}
