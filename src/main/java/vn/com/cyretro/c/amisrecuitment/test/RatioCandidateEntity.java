package vn.com.cyretro.c.amisrecuitment.test;

/**
 * Only percent is not set by the constructor, so it stays 0 until assigned; isShowNextRound starts
 * true.
 */
public class RatioCandidateEntity {
    public String Name;
    //phần trăm tiến trình
    public int process;
    public float percent;
    public String color;
    public int colorProgress;
    public boolean isShowNextRound = true; // hiển thị mũi tên tới ứng viên tiếp theo hay không

    public RatioCandidateEntity(String name, int process, String color, int colorProgress) {
        Name = name;
        this.process = process;
        this.color = color;
        this.colorProgress = colorProgress;
    }
}
