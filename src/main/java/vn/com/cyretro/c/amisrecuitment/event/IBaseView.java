/*
 * Two callbacks an implementer provides to show and hide a loading dialog.
 */
package vn.com.cyretro.c.amisrecuitment.event;

public interface IBaseView {
    void showDiloagLoading();
    void hideDialogLoading();
}
