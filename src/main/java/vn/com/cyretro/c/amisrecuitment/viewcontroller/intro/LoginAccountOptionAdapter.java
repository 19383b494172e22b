/*
 * Lists the account choices as rows: full name, then email or mobile, and a check mark when the
 * user is selected. Tapping a row passes the user, its position and the adapter's whole list to
 * the OnItemClick callback, then rebinds every row so that check marks reflect any selection
 * change the callback made.
 */
package vn.com.cyretro.c.amisrecuitment.viewcontroller.intro;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import java.util.List;

import vn.com.cyretro.c.amisrecuitment.R;
import vn.com.cyretro.c.amisrecuitment.base.adapter.BaseRecyclerViewAdapter;
import vn.com.cyretro.c.amisrecuitment.base.adapter.BaseViewHolder;
import vn.com.cyretro.c.amisrecuitment.common.MISACommon;
import vn.com.cyretro.c.amisrecuitment.entity.login.User;

public class LoginAccountOptionAdapter extends BaseRecyclerViewAdapter<User> {
    /**
     * A single callback shared by all view holders; it may be null, in which case taps only cause
     * a redraw.
     */
    private OnItemClick onItemClick;

    public LoginAccountOptionAdapter(Context context, OnItemClick onItemClick) {
        super(context);
        this.onItemClick = onItemClick;
    }

    @Override
    public BaseViewHolder<User> onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each inflated row is attached to parent only for layout parameters, because RecyclerView
        // adds it itself.
        return new AccountViewHolder(mInflater.inflate(R.layout.view_account, parent, false), onItemClick);
    }

    public class AccountViewHolder extends BaseViewHolder<User> {

        public TextView nameText;
        public TextView userNameText;
        public AppCompatImageView checkIcon;
        public OnItemClick itemClickListener;

        public AccountViewHolder(View itemView, OnItemClick itemClickListener) {
            super(itemView);
            this.itemClickListener = itemClickListener;
        }

        private void onItemClicked(User entity, View view) {
            if (itemClickListener != null) {
                // The callback runs before the redraw, so selection flags it changes in mData
                // appear when every row rebinds.
                itemClickListener.onItemClick(entity, getAdapterPosition(), LoginAccountOptionAdapter.this.mData);
            }

            LoginAccountOptionAdapter.this.notifyDataSetChanged();
        }

        @Override
        public void findViewByID(View itemView) {
            try {
                nameText = itemView.findViewById(R.id.tvName);
                userNameText = itemView.findViewById(R.id.tvUserName);
                checkIcon = itemView.findViewById(R.id.ivCheck);
            } catch (Exception ex) {
                MISACommon.handleException(ex);
            }
        }

        @Override
        public void binData(User data, int pos) {

            try {
                nameText.setText(MISACommon.getStringData(data.getFullName()));

                // The email is preferred, and the mobile is shown only when the email text comes
                // back empty.
                String stringData = MISACommon.getStringData(data.getEmail());

                if (!stringData.isEmpty()) {
                    userNameText.setText(stringData);
                } else {
                    userNameText.setText(MISACommon.getStringData(data.getMobile()));
                }

                //Show check icon if this account is selected
                checkIcon.setVisibility(data.getSelected() ? View.VISIBLE : View.GONE);

                // The listener is replaced on every bind, so a recycled row reports the user it
                // currently shows.
                this.itemView.setOnClickListener(view -> {
                    onItemClicked(data, view);
                });

            } catch (Exception e) {
                MISACommon.handleException(e);
            }
        }
    }

    /**
     * Receives the tapped user, its adapter position and the adapter's full data list, so it can
     * update selection across all entries.
     */
    public interface OnItemClick {
        void onItemClick(User data, int pos, List<User> mData);
    }
}
