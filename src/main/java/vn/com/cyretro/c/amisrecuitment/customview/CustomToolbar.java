/*
 * A toolbar view that inflates custom_toolbar_layout into itself, binds its child views to the
 * public fields, and, when XML attributes are given, applies the title, icons, colours and
 * visibility from them and wires up the child click handlers. Clicks on the left and right icons,
 * the avatar circle and the right text go to the OnClickListener stored by setOnClickListener.
 * Clicks on the left text view go to mTvLeftClickListener. Both listeners are read at click time,
 * so they can be assigned after inflation. The remaining public setters change single child views
 * afterwards, most of them passing any exception to MISACommon.handleException instead of
 * throwing.
 */
package vn.com.cyretro.c.amisrecuitment.customview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import vn.com.cyretro.c.amisrecuitment.R;
import vn.com.cyretro.c.amisrecuitment.common.ContextCommon;
import vn.com.cyretro.c.amisrecuitment.common.MISACommon;
import vn.com.cyretro.c.amisrecuitment.customview.image.CircleImageView;
import vn.com.cyretro.c.amisrecuitment.customview.layout.CustomRelativeLayoutView;

public class CustomToolbar extends FrameLayout {
    @BindView(R.id.ivLeft)
    public ImageView ivLeft;
    @BindView(R.id.ivRight)
    public ImageView ivRight;
    @BindView(R.id.tvTitle)
    public TextView tvTitle;
    @BindView(R.id.rlBackground)
    public RelativeLayout rlBackground;
    @BindView(R.id.ivCircle)
    public CircleImageView ivCircle;
    @BindView(R.id.tvRight)
    public TextView tvRight;
    @BindView(R.id.tvNoAvatar)
    public TextView tvNoAvatar;
    @BindView(R.id.rlAvatar)
    public CustomRelativeLayoutView rlAvatar;
    @BindView(R.id.tvToolbarLeft)
    public TextView tvToolbarLeft;

    /**
     * Public and read only when tvToolbarLeft is clicked; while it is null that click does
     * nothing.
     */
    public ITvLeftClickListener mTvLeftClickListener;

    public interface OnClickListener {
        void actionClickLeft();

        void actionClickRight();

        void actionClickTextRight();

        void actionClickCircle();
    }

    /**
     * Overloads View.setOnClickListener with a different parameter type, so it only stores the
     * listener used by the child-view handlers in initView and does not make the toolbar itself
     * clickable.
     */
    public void setOnClickListener(CustomToolbar.OnClickListener listener) {
        this.onClickListener = listener;
    }

    public interface ITvLeftClickListener {
        void onTvLeftClickListener();
    }

    private OnClickListener onClickListener;

    /**
     * With no AttributeSet the layout is still inflated and bound, but no attributes are applied
     * and no click handlers are attached.
     */
    public CustomToolbar(Context context) {
        super(context);
        initView(null);
    }

    public CustomToolbar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(attrs);
    }

    private void initView(AttributeSet attrs) {
        try {
            LayoutInflater layoutInflater = LayoutInflater.from(getContext());
            // Inflating with attachToRoot false and then calling addView keeps the returned root
            // as the child that ButterKnife.bind searches for the annotated ids; binding must
            // happen before any field below is touched.
            View inflatedLayout = layoutInflater.inflate(R.layout.custom_toolbar_layout, this, false);
            addView(inflatedLayout);
            ButterKnife.bind(this, inflatedLayout);
            if (attrs != null) {
                TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.CustomToolbar);
                // Attributes are fetched by their position in the R.styleable.CustomToolbar array,
                // so if the declared attribute order changes these indices must change with it.
                String text = typedArray.getString(16);
                String textRight = typedArray.getString(17);
                Drawable ivLeftColor = typedArray.getDrawable(9);
                Drawable ivRightColor = typedArray.getDrawable(11);
                Drawable ivCircleColor = typedArray.getDrawable(13);
                // Both visibility flags default to true, so an icon shows unless the XML turns it
                // off; when off it becomes INVISIBLE and keeps its space in the layout.
                boolean isClickLeft = typedArray.getBoolean(6, true);
                boolean isIvRightVisibility = typedArray.getBoolean(7, true);
                int backgoundColor = typedArray.getColor(0, getResources().getColor(R.color.colorPrimary));
                int colorText = typedArray.getColor(15, getResources().getColor(R.color.colorBaseWhite));
                tvTitle.setText(text);
                tvTitle.setTextColor(colorText);
                ivLeft.setImageDrawable(ivLeftColor);
                ivRight.setImageDrawable(ivRightColor);
                tvToolbarLeft.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_down_16, 0);
                // Without an avatar drawable the avatar container is hidden but keeps its space;
                // setImageCircle or setImageCircleVisibility can show it again.
                if (ivCircleColor != null) {
                    ivCircle.setImageDrawable(ivCircleColor);
                } else {
                    rlAvatar.setVisibility(View.INVISIBLE);
                }
                ivLeft.setVisibility(isClickLeft ? View.VISIBLE : View.INVISIBLE);
                ivRight.setVisibility(isIvRightVisibility ? View.VISIBLE : View.INVISIBLE);
                rlBackground.setBackgroundColor(backgoundColor);
                tvRight.setText(textRight);
                // Every attribute value is already held in a local by this point, so the array can
                // be returned before the listeners are set.
                typedArray.recycle();
                ivLeft.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        {
                            // The listener is looked up on each click, so one set later by
                            // setOnClickListener still receives it; the handlers below follow the
                            // same pattern.
                            if (onClickListener != null) {
                                onClickListener.actionClickLeft();
                            }
                        }
                    }
                });
                ivRight.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        {
                            if (onClickListener != null) {
                                onClickListener.actionClickRight();
                            }
                        }
                    }
                });
                ivCircle.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        {
                            if (onClickListener != null) {
                                onClickListener.actionClickCircle();
                            }
                        }
                    }
                });
                tvRight.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        {
                            if (onClickListener != null) {
                                onClickListener.actionClickTextRight();
                            }
                        }
                    }
                });
                tvToolbarLeft.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mTvLeftClickListener != null) mTvLeftClickListener.onTvLeftClickListener();
                    }
                });
            }
        } catch (
                Exception ex) {
            // A failure during inflation or attribute handling is reported here and the
            // constructor still returns, possibly with a partly configured toolbar.
            MISACommon.handleException(ex);
        }

    }

    public CustomToolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(attrs);
    }

    public void setTitle(String name) {
        tvTitle.setText(name);
    }

    public void setHeightIvRight() {
        try {
            // Only the height in the existing layout params is changed; requestLayout is needed
            // for the new size to be measured and drawn.
            ivRight.getLayoutParams().height = getResources().getDimensionPixelOffset(R.dimen._33sdp);
            ivRight.requestLayout();
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * A null or empty path gives a red circle background with ContextCommon.getShortName of
     * displayName in tvNoAvatar; otherwise ContextCommon.loadAvatar fills the circle. In both
     * cases the avatar container is made visible, undoing the INVISIBLE state initView may have
     * set.
     */
    public void setImageCircle(String stringPath, String displayName) {
        if (MISACommon.isNullOrEmpty(stringPath)) {
            ivCircle.setBackgroundResource(R.drawable.circle_red);
            tvNoAvatar.setText(ContextCommon.getShortName(displayName));
        } else
            ContextCommon.loadAvatar(getContext(), ivCircle, tvNoAvatar);
        rlAvatar.setVisibility(VISIBLE);
    }

    /**
     * set icon left
     *
     * @param value
     */
    public void setImageLeft(int value) {
        try {
            ivLeft.setImageResource(value);
            // The new icon is tinted with colorBaseWhite, replacing the resource's own colours.
            ivLeft.setColorFilter(getResources().getColor(R.color.colorBaseWhite));
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * value goes straight to setVisibility, so it should be View.VISIBLE, INVISIBLE or GONE.
     */
    public void setImageCircleVisibility(int value) {
        try {
            rlAvatar.setVisibility(value);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    public void setImageLeftVisibility(int value) {
        try {
            ivLeft.setVisibility(value);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    public void setTextViewLeftVisibility(int value) {
        try {
            tvToolbarLeft.setVisibility(value);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    public void setTextForTvTextViewLeft(String value) {
        try {
            tvToolbarLeft.setText(value);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }
}
