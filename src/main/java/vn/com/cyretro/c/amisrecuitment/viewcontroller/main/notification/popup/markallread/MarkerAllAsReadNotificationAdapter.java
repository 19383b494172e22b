/*
 * Turns a list of ObjectPopup entries into rows of the item_popup_normal layout, each showing the
 * entry's option text. The adapter holds the list, and getItemCount reads its size on every call,
 * so changes to that list appear once the RecyclerView is told about them. Tapping a row passes
 * that entry's option string and its current adapter position to the IOnClickItem given at
 * construction.
 */
package vn.com.cyretro.c.amisrecuitment.viewcontroller.main.notification.popup.markallread;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import vn.com.cyretro.c.amisrecuitment.R;
import vn.com.cyretro.c.amisrecuitment.common.MISACommon;
import vn.com.cyretro.c.amisrecuitment.entity.ObjectPopup;

public class MarkerAllAsReadNotificationAdapter extends RecyclerView.Adapter<MarkerAllAsReadNotificationAdapter.ViewHolder> {
    public interface IOnClickItem {
        void onClickItem(String option, int position);
    }

    private IOnClickItem mListener;
    private Context mContext;
    /**
     * The caller's own list, kept without copying.
     */
    private ArrayList<ObjectPopup> mListData;

    public MarkerAllAsReadNotificationAdapter(Context context, ArrayList<ObjectPopup> list, IOnClickItem listener) {
        this.mContext = context;
        this.mListData = list;
        this.mListener = listener;
    }

    @Override
    public int getItemCount() {
        return mListData.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The item is captured here, so a click reports the option that was bound to this row.
        ObjectPopup item = mListData.get(position);
        holder.tvContent.setText(MISACommon.getStringData(item.getOption()));
        // A fresh listener is set on every bind, so a recycled row never reports the item it
        // showed before.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    // The position is read at click time rather than taken from the bind argument.
                    // If the row has already left the adapter, RecyclerView returns NO_POSITION
                    // (-1).
                    mListener.onClickItem(item.getOption(), holder.getAdapterPosition());
                }
            }
        });
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself. The parent
        // is still passed so the row's layout parameters are resolved.
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_popup_normal, parent, false));
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tvContent;
        private ImageView imvIcon;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            this.tvContent = (TextView) itemView.findViewById(R.id.tvContent);
            this.imvIcon = (ImageView) itemView.findViewById(R.id.imvIcon);
        }
    }
}
