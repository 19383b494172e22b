/*
 * Each status carries a public codeInt equal to its ordinal, from REJECT at 0 to ACCEPTED at 4.
 */
package vn.com.cyretro.c.amisrecuitment.enums;

public enum RecruitmentDetailStatusEnum {
    REJECT(0),
    ACTIVE(1),
    TALENT_POOL(2),
    MOVED(3),
    ACCEPTED(4);
    public int codeInt;
    RecruitmentDetailStatusEnum(int codeInt) {
        this.codeInt = codeInt;
    }
}
