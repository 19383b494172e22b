/*
 * Builds the account list when the dialog's view is created, feeding it the list from newInstance
 * or the latest setDataForLoginAccountAdapter call through a LoginAccountOptionAdapter. A tap
 * clears every account's selected flag except the tapped one's. The dialog keeps the caller's list
 * object itself, so the User objects in it are the ones whose flags change.
 */
package vn.com.cyretro.c.amisrecuitment.viewcontroller.intro;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import vn.com.cyretro.c.amisrecuitment.R;
import vn.com.cyretro.c.amisrecuitment.base.BaseDialogFragment;
import vn.com.cyretro.c.amisrecuitment.common.ContextCommon;
import vn.com.cyretro.c.amisrecuitment.common.MISACommon;
import vn.com.cyretro.c.amisrecuitment.entity.login.User;

/**
 * Dialog listing the accounts found for login; tapping one marks it as the selected account.
 */
public class LoginAccountOptionDialog extends BaseDialogFragment {

    private RecyclerView rvAccount;
    private LoginAccountOptionAdapter adapter;
    /**
     * Starts empty so initView has a list even when newInstance is not used.
     */
    private ArrayList<User> listUser = new ArrayList<>();

    public static LoginAccountOptionDialog newInstance(ArrayList<User> listUser) {
        LoginAccountOptionDialog dialog = new LoginAccountOptionDialog();
        // Set straight on the new dialog; initView reads it when the view is built.
        dialog.listUser = listUser;
        return dialog;
    }

    @Override
    public int getLayout() {
        return R.layout.dialog_login_account_option;
    }

    @Override
    public String getTAG() {
        return LoginAccountOptionDialog.class.getSimpleName();
    }

    @Override
    public int getDialogWidth() {
        // Screen width less _20sdp, so the dialog stays narrower than the screen.
        return ContextCommon.getScreenWidth(getActivity()) - getResources().getDimensionPixelOffset(R.dimen._20sdp);
    }

    @Override
    public void initView(View view) {
        try {
            rvAccount = view.findViewById(R.id.rvAccount);
            rvAccount.setLayoutManager(new LinearLayoutManager(getContext()));
            adapter = new LoginAccountOptionAdapter(getContext(), (data, pos, mData) -> {
                // Single choice: the adapter redraws the check marks after this.
                for (User user : mData) {
                    // Compared by reference, so only the tapped object ends up selected, even if
                    // another User is equal to it.
                    user.setSelected(user == data);
                }
            });
            adapter.setData(listUser);
            rvAccount.setAdapter(adapter);
        } catch (Exception e) {
            // A failure before setAdapter leaves the list with no adapter, and the exception goes
            // to MISACommon.handleException.
            MISACommon.handleException(e);
        }
    }

    /**
     * Replaces the listed accounts; before the view exists the list is kept for initView.
     */
    public void setDataForLoginAccountAdapter(ArrayList<User> listUser) {
        try {
            this.listUser = listUser;
            if (adapter != null) {
                adapter.setData(listUser);
                adapter.notifyDataSetChanged();
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    public void onClick(View v) {
    }
}
