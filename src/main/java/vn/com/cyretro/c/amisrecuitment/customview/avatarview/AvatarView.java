/*
 * Shows a circular avatar that is either a picture or a text badge, with an optional small status
 * icon on top. Construction inflates the avatar_view layout and starts in text mode.
 * setAvatarFromId and setAvatarFromUrl switch to picture mode and fall back to text if Glide
 * fails, while the two setTextAvatar overloads fill and colour the text badge. setupView is the
 * one switch between the two modes, and each public setter returns this so calls can be chained.
 */
package vn.com.cyretro.c.amisrecuitment.customview.avatarview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import vn.com.cyretro.c.amisrecuitment.R;
import vn.com.cyretro.c.amisrecuitment.common.ContextCommon;
import vn.com.cyretro.c.amisrecuitment.common.MISACommon;
import vn.com.cyretro.c.amisrecuitment.customview.image.CircleImageView;

public class AvatarView extends ConstraintLayout {
    /**
     * Public so callers can reach the inner views directly; all three are assigned in initView
     * from the inflated layout.
     */
    public CircleImageView ivAvatar;
    public TextView tvTextName;
    public AppCompatImageView ivAvatarStatus;

    /**
     * A resource id of 0 hides the status icon; INVISIBLE rather than GONE keeps its space in the
     * layout.
     */
    public AvatarView setImageCheck(@DrawableRes int imageId) {
        if (imageId == 0) {
            ivAvatarStatus.setVisibility(INVISIBLE);
        } else {
            ivAvatarStatus.setVisibility(VISIBLE);
            ivAvatarStatus.setImageResource(imageId);
        }
        return this;
    }

    private void initView(Context context, @Nullable AttributeSet attrs) {
        try {
            LayoutInflater inflater = LayoutInflater.from(context);

            // Inflating with this as the root attaches the layout's children straight to this
            // view, so the findViewById lookups below search them.
            View contextView = inflater.inflate(R.layout.avatar_view, this);
            ivAvatar = contextView.findViewById(R.id.civImage);
            tvTextName = contextView.findViewById(R.id.tvTextName);
            ivAvatarStatus = contextView.findViewById(R.id.ivAvatarStatus);
            if (attrs != null) {
                TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.AvatarView);
                // Index 0 is the first attribute of the AvatarView styleable; the -1 default marks
                // it as absent, so the text size is only changed when the attribute is set in XML.
                float size = attributes.getDimension(0, -1);
                if (size > -1)
                    tvTextName.setTextSize(size);

                // Returns the TypedArray to the framework for reuse; it must not be read after
                // this.
                attributes.recycle();
            }

            // Starts in text mode so an empty badge, not an empty image, shows before any avatar
            // is set.
            setupView(false);
        } catch (Exception e) {
            // A failure during setup is passed to handleException instead of escaping the
            // constructor, so fields after the failing step stay unset.
            MISACommon.handleException(e);
        }
    }

    /**
     * Exactly one of the image and the text badge is visible at a time; INVISIBLE keeps both
     * occupying their space.
     */
    private void setupView(boolean isShowImage) {
        if (isShowImage) {
            ivAvatar.setVisibility(View.VISIBLE);
            tvTextName.setVisibility(View.INVISIBLE);
        } else {
            ivAvatar.setVisibility(View.INVISIBLE);
            tvTextName.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Returns to text mode with empty text and puts the default placeholder drawable into the
     * image view, so nothing from an earlier avatar remains.
     */
    public AvatarView resetState() {
        setupView(false);
        tvTextName.setText("");
        ivAvatar.setImageResource(R.drawable.ic_avatar_congty_macdinh);
        return this;
    }

    /**
     * A null id keeps text mode; otherwise the image is shown at once and the URL built by
     * ContextCommon.getUrlAvatar is loaded into it.
     */
    public AvatarView setAvatarFromId(String id) {
        if (id == null) {
            setupView(false);
            return this;
        }
        setupView(true);
        Glide.with(getContext()).load(ContextCommon.getUrlAvatar(id)).listener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(@org.jetbrains.annotations.Nullable @Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                // On a failed load the view falls back to the text badge; returning false lets
                // Glide still run its usual failure handling on the target.
                setupView(false);
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                // Returning false lets Glide put the loaded drawable into ivAvatar itself.
                return false;
            }
        }).into(ivAvatar);
        return this;
    }

    /**
     * Same flow as setAvatarFromId, but the given URL is loaded as is.
     */
    public AvatarView setAvatarFromUrl(String url) {
        if (url == null) {
            setupView(false);
            return this;
        }
        setupView(true);
        Glide.with(getContext()).load(url).listener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(@org.jetbrains.annotations.Nullable @Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                setupView(false);
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {

                return false;
            }
        }).into(ivAvatar);
        return this;
    }

    public AvatarView setTextAvatar(String text, int avatarColor) {
        // The background is fetched on each call and recoloured with SRC mode, which replaces the
        // drawable's own colour with avatarColor.
        Drawable backgroundDrawable = ContextCompat.getDrawable(getContext(), R.drawable.bg_circle_green);
        try {
            backgroundDrawable.setColorFilter(avatarColor, PorterDuff.Mode.SRC);
            tvTextName.setBackground(backgroundDrawable);
            // Null or empty text clears the badge but keeps the new background colour.
            if (MISACommon.isNullOrEmpty(text)) {
                tvTextName.setText("");
                return this;
            }

            // A single character is shown as is; longer text goes through
            // ContextCommon.getShortName.
            if (text.length() == 1)
                tvTextName.setText(text);
            else {
                String shortName = ContextCommon.getShortName(text);
                tvTextName.setText(shortName);
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }

        return this;
    }

    public AvatarView setTextAvatar(String text, String hexColor) {
        Drawable backgroundDrawable = ContextCompat.getDrawable(getContext(), R.drawable.bg_circle_green);
        try {
            // The colour is applied only for a non-empty hex string, otherwise the background
            // keeps its own colour; a parse failure is caught here, so the text below is still
            // set.
            if (!MISACommon.isNullOrEmpty(hexColor)) backgroundDrawable.setColorFilter(MISACommon.parseColor(hexColor), PorterDuff.Mode.SRC);
            tvTextName.setBackground(backgroundDrawable);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
        // Unlike the int overload, empty text returns without clearing the current text, and this
        // part sits outside the try, so exceptions from it reach the caller.
        if (MISACommon.isNullOrEmpty(text)) return this;

        if (text.length() == 1)
            tvTextName.setText(text);
        else {
            String shortName = ContextCommon.getShortName(text);
            tvTextName.setText(shortName);
        }
        return this;
    }

    /**
     * All three constructors route to initView; this code-only one passes no attributes, so the
     * layout's text size is kept.
     */
    public AvatarView(Context context) {
        super(context);
        initView(context, null);
    }

    public AvatarView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public AvatarView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }
}
