/*
 * Filter codes numbered 1 to 7; each differs from the IRecruitmentStatus value of the same name.
 */
package vn.com.cyretro.c.amisrecuitment.entity.recruitment;

public interface IRecruitmentStatusFilter {
    int ALL = 1;
    int HIRING = 2;
    int PUBLIC = 3;
    int INTERNAL = 4;
    int CLOSED = 5;
    int DRAFT = 6;
    int STOP = 7;
}
