/*
 * Integer recruitment status codes, running from ALL at 0 to CURRENT at 10.
 */
package vn.com.cyretro.c.amisrecuitment.entity.recruitment;

public interface IRecruitmentStatus {
    int ALL = 0;
    int PUBLIC = 1;
    int PRIVATE = 2;
    int CLOSED = 3;
    int DRAFT = 4;
    int STOP = 5;
    int CURRENT = 10;
}
