/*
 * Holds one position's recruitment figures, the count received in Recruited against the target in
 * NeedRecruit, filled through the constructor.
 */
package vn.com.cyretro.c.amisrecuitment.test;

public class RecruitmentEfficiencyEntity {

    public String Position;
    public int Recruited;// Số lượng nhận
    public int NeedRecruit; //Số lượng tuyển

    public RecruitmentEfficiencyEntity(String position, int recruited, int needRecruit) {
        Position = position;
        Recruited = recruited;
        NeedRecruit = needRecruit;
    }
}
