/*
 * RecyclerView that caps its measured height at a value read from the MaxHeightScrollView
 * styleable. When the cap is positive, onMeasure replaces the parent's height spec with an AT_MOST
 * spec of that size, so the list wraps its content up to the cap and no further. A cap of zero or
 * less keeps the parent's spec.
 */
package vn.com.cyretro.c.amisrecuitment.customview.recyclerviews;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

import vn.com.cyretro.c.amisrecuitment.R;

/**
 * Custom chiều cao recyclerview
 *
 */
public class MaxHeightRecyclerView extends RecyclerView {
  private int mMaxHeight;

  /**
   * Built without attributes, mMaxHeight stays 0 and no cap applies.
   */
  public MaxHeightRecyclerView(Context context) {
    super(context);
  }

  public MaxHeightRecyclerView(Context context, AttributeSet attrs) {
    super(context, attrs);
    initialize(context, attrs);
  }

  public MaxHeightRecyclerView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    initialize(context, attrs);
  }

  private void initialize(Context context, AttributeSet attrs) {
    TypedArray attributeArray = context.obtainStyledAttributes(attrs, R.styleable.MaxHeightScrollView);
    // Reads the styleable's first attribute; a missing value keeps the default 0, and layout
    // constants such as match_parent are negative, which also disables the cap.
    mMaxHeight = attributeArray.getLayoutDimension(0, mMaxHeight);
    attributeArray.recycle();
  }

  @Override
  public void onMeasure(int widthSpec, int heightSpec) {
    int newHeightSpec = heightSpec;
    if (mMaxHeight > 0) {
      // The parent's own limit is dropped: a 300px cap inside a 200px parent still allows up to
      // 300px.
      newHeightSpec = MeasureSpec.makeMeasureSpec(mMaxHeight, MeasureSpec.AT_MOST);
    }
    super.onMeasure(widthSpec, newHeightSpec);
  }
}
