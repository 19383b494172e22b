package vn.com.cyretro.c.amisrecuitment.viewcontroller.login;

/**
 * View of the login screens (login, tenant choice).
 */
public interface ILoginView {
    void directToMainActivity();

    void hideDialog();
}
