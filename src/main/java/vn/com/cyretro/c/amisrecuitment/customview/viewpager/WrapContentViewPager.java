/*
 * Makes a ViewPager take the height of one chosen page instead of filling its parent.
 * measureCurrentView stores that page and requests layout. onMeasure then measures the page at the
 * pager's width with unbounded height and fixes the pager to exactly that height.
 */
package vn.com.cyretro.c.amisrecuitment.customview.viewpager;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class WrapContentViewPager extends ViewPager {

    public WrapContentViewPager(Context context) {
        super(context);
    }

    public WrapContentViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private View mCurrentView;

    public void measureCurrentView(View currentView) {
        mCurrentView = currentView;
        requestLayout();
    }

    public int measureFragment(View view) {
        if (view == null)
            return 0;

        // A spec of 0 means UNSPECIFIED with size 0, so the view reports its natural height; a
        // null view gives 0.
        view.measure(0, 0);
        return view.getMeasuredHeight();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (mCurrentView == null) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }

        mCurrentView.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        int height = mCurrentView.getMeasuredHeight();

        if(height <= 0) {
            height = 0;
        }

        // For example, a page measuring 480 px makes the pager exactly 480 px tall.
        heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
