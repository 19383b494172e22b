/*
 * Holds the data of one bottom sheet row: label text, image resource id, selection flag and
 * typeBottom, which AdapterBaseBottomSheet uses as the row's view type.
 */
package vn.com.cyretro.c.amisrecuitment.customview.bottomsheet;

public class BottomSheetModel {
    private int image;
    private String text;
    private boolean isSelect;
    private int typeBottom;

    public BottomSheetModel(String text, int image, boolean isSelect, int typeBottom) {
        this.text = text;
        this.image = image;
        this.isSelect = isSelect;
        this.typeBottom = typeBottom;
    }

    public int getImage() {
        return image;
    }

    public String getText() {
        return text;
    }

    public int getTypeBottom() {
        return typeBottom;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setImage(int image) {
        this.image = image;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setTypeBottom(int typeBottom) {
        this.typeBottom = typeBottom;
    }

    /**
     * Leaves isSelect false, so the row is drawn with the unselected background.
     */
    public BottomSheetModel(String text, int image, int typeBottom) {
        this.text = text;
        this.image = image;
        this.typeBottom = typeBottom;
    }

    /**
     * Leaves isSelect false and typeBottom 0, so the row is an unselected image-and-text row
     * (TYPE_IMAGE_TEXT).
     */
    public BottomSheetModel(String text, int image) {
        this.text = text;
        this.image = image;
    }
}
