package vn.com.cyretro.c.amisrecuitment.customview.processviews;

/**
 * State of a single step. ProcessView.build sets isShowLine to false only for the first step.
 */
public class ProcessModel {
    //Kích hoạt
    public Boolean isEnable;
    //Bước hiện tại
    public Boolean isCurrent;
    //Những bước trước bước hiện tại
    public Boolean isPass;

    public Boolean isShowLine;

    public ProcessModel(Boolean isEnable, Boolean isCurrent, Boolean isPass, Boolean isShowLine) {
        this.isEnable = isEnable;
        this.isCurrent = isCurrent;
        this.isPass = isPass;
        this.isShowLine = isShowLine;
    }
}
