/*
 * Describes a recruitment round by id and name, with a RoundState of CURRENT, BEFORE or AFTER, and
 * an isSelect flag that starts false. The two-argument constructor leaves state null, so code that
 * reads state must handle null.
 */
package vn.com.cyretro.c.amisrecuitment.entity.candidate;

public class RoundEntity {

    public int roundID;
    public String roundName;
    public RoundState state;
    public boolean isSelect = false;


    public RoundEntity(int roundID, String roundName, RoundState state) {
        this.roundID = roundID;
        this.roundName = roundName;
        this.state = state;
    }

    public RoundEntity(int roundID, String roundName) {
        this.roundID = roundID;
        this.roundName = roundName;
    }

    public enum RoundState {
        CURRENT,
        BEFORE,
        AFTER
    }
}
