/*
 * Adds a horizontal gap between RecyclerView items: every item except the one at adapter position
 * 0 gets a left offset equal to the _4sdp dimension. This puts space between items but none before
 * the first.
 */
package vn.com.cyretro.c.amisrecuitment.viewcontroller.main.candidatedetails.candidateprofiles.adapters;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import vn.com.cyretro.c.amisrecuitment.R;

public class HorizontalSpaceItemDecoration extends RecyclerView.ItemDecoration {
    public int space;
    public Context context;

    public HorizontalSpaceItemDecoration(Context context) {
        this.context = context;
        space = context.getResources().getDimensionPixelSize(R.dimen._4sdp);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);

        // A view being removed reports RecyclerView.NO_POSITION, which is not 0, so it keeps the
        // gap.
        boolean isFirstItem = parent.getChildAdapterPosition(view) == 0;

        if (!isFirstItem) {
            outRect.left = space;
        }
    }
}
