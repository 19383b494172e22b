/*
 * An edit text with an optional start icon and a clear icon at the end. The clear icon shows while
 * the field has text and either has focus or alwaysShowClearButton is set. Any change that can
 * affect that rule works out visibility again and passes it to configUI: setting an icon, toggling
 * the flag, a focus, text or enabled change. configUI rebuilds the compound drawables and records
 * mIsClearIconShown. Touch handling reads that flag to spot a tap on the clear icon, which empties
 * the text and calls onClear, and ClearIconSavedState carries the flag across instance state
 * saves.
 */
package vn.com.cyretro.c.amisrecuitment.customview

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.os.Parcel
import android.os.Parcelable
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.content.ContextCompat
import vn.com.cyretro.c.amisrecuitment.R

open class MSEditText : AppCompatEditText, TextWatcher {
    /**
     * Kept in step with the drawn drawables by configUI; the touch check and onSaveInstanceState
     * read this instead of inspecting the drawables.
     */
    private var mIsClearIconShown = false

    /**
     * Reassigning applies the visibility rule at once; for example, unfocused with empty text and
     * the flag off gives false, so only the start icon is drawn.
     */
    var startIconDrawable: Drawable? = null
        set(value) {
            field = value
            val visible = when {
                alwaysShowClearButton -> TextUtils.isEmpty(text).not()
                else -> isFocused && TextUtils.isEmpty(text).not()
            }
            configUI(visible)
        }

    /**
     * A new clear icon becomes visible only if the same rule currently yields true.
     */
    var clearIconDrawable: Drawable? = null
        set(value) {
            field = value
            val visible = when {
                alwaysShowClearButton -> TextUtils.isEmpty(text).not()
                else -> isFocused && TextUtils.isEmpty(text).not()
            }
            configUI(visible)
        }

    @DrawableRes
    private val defaultClearIcon: Int = R.drawable.ic_clear_text_mpoint

    /**
     * Turning this on drops the focus requirement: with text "ab" and no focus, the clear icon
     * shows.
     */
    var alwaysShowClearButton: Boolean = false
        set(value) {
            field = value
            val clearIconVisible = when {
                value -> TextUtils.isEmpty(text).not()
                else -> isFocused && TextUtils.isEmpty(text).not()
            }
            configUI(clearIconVisible)
        }

    /**
     * Invoked after a tap on the clear icon has emptied the text.
     */
    var onClear: (() -> Unit)? = null

    constructor(context: Context) : super(context)

    /**
     * Only constructors given attributes run init, which registers the text listener and reads the
     * icon attributes.
     */
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        if (attrs != null)
            init(context, attrs)
    }

    // The clear icon is only drawn at the end when requested and the view is enabled
    private fun configUI(isShowClearIcon: Boolean) {
        // Slots 1 and 3 are the current top and bottom drawables and are kept; the start slot is
        // always replaced by startIconDrawable.
        val drawable = compoundDrawablesRelative
        val clearIcon: Drawable?
        when {
            isShowClearIcon && isEnabled -> {
                clearIcon = clearIconDrawable
            }
            else -> {
                clearIcon = null

            }
        }
        setCompoundDrawablesRelativeWithIntrinsicBounds(
            startIconDrawable,
            drawable[1],
            clearIcon,
            drawable[3]
        )
        mIsClearIconShown = isShowClearIcon && isEnabled
    }

    @SuppressLint("CustomViewStyleable")
    private fun init(
        context: Context,
        attrs: AttributeSet
    ) {
        // The view watches its own text so onTextChanged can toggle the clear icon as the user
        // types.
        addTextChangedListener(this)

        val typedArray =
            context.obtainStyledAttributes(attrs, R.styleable.MSEditText)

        // Falls back to the bundled default clear icon when the attribute is absent.
        clearIconDrawable = if (typedArray.hasValue(R.styleable.MSEditText_clearIcon)) {
            val drawable = typedArray.getDrawable(R.styleable.MSEditText_clearIcon)
            drawable
        } else {
            val drawable = ContextCompat.getDrawable(context, defaultClearIcon)
            drawable
        }
        startIconDrawable = if (typedArray.hasValue(R.styleable.MSEditText_startIcon)) {
            val drawable = typedArray.getDrawable(R.styleable.MSEditText_startIcon)
            drawable
        } else {
            null
        }
        // Each assignment above goes through a property setter, so configUI already runs several
        // times during init.
        alwaysShowClearButton =
            typedArray.getBoolean(R.styleable.MSEditText_alwaysShowClearIcon, false)

        // The callback lets drawables with animation or state request redraws of this view.
        clearIconDrawable?.callback = this
        startIconDrawable?.callback = this
        // Starts with the clear icon hidden regardless of any existing text.
        configUI(false)
        typedArray.recycle()
    }

    // A release inside the end compound padding counts as a tap on the clear icon
    private fun isClearIconTouched(event: MotionEvent): Boolean =
        mIsClearIconShown && event.action == MotionEvent.ACTION_UP && event.x.toInt() >= ((this.width - this.compoundPaddingEnd))

    /**
     * Mirrors the clear icon check at the start edge: with compoundPaddingStart 48, a release at x
     * 20 counts as a start icon tap.
     */
    private fun isStartIconTouched(event: MotionEvent): Boolean =
        startIconDrawable != null && event.action == MotionEvent.ACTION_UP && event.x.toInt() <= (this.compoundPaddingStart)

    override fun onFocusChanged(
        focused: Boolean,
        direction: Int,
        previouslyFocusedRect: Rect?
    ) {
        try {
            // Uses the incoming focused argument for the rule, not isFocused.
            val clearIconVisible = when {
                alwaysShowClearButton -> TextUtils.isEmpty(text).not()
                else -> focused && TextUtils.isEmpty(text).not()
            }
            configUI(clearIconVisible)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        super.onFocusChanged(focused, direction, previouslyFocusedRect)
    }

    override fun onRestoreInstanceState(state: Parcelable?) {
        // Any other state goes straight to the superclass; onSaveInstanceState produces that case
        // when the clear icon was hidden.
        if (state !is ClearIconSavedState) {
            super.onRestoreInstanceState(state)
            return
        }

        val savedState: ClearIconSavedState = state as ClearIconSavedState
        super.onRestoreInstanceState(savedState.superState)
        mIsClearIconShown = savedState.isClearIconShown
        // Redraws from the saved flag directly, without checking focus or text again.
        configUI(mIsClearIconShown)
    }

    // The clear icon state is only wrapped into the saved state while it is shown
    override fun onSaveInstanceState(): Parcelable? {
        val superState = super.onSaveInstanceState()

        return if (!mIsClearIconShown) superState else ClearIconSavedState(superState, true)
    }


    /**
     * Runs on every edit, so the icon appears with the first character and disappears when the
     * field becomes empty.
     */
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        val isClearIconVisible = when {
            alwaysShowClearButton -> TextUtils.isEmpty(text).not()
            else -> isFocused && TextUtils.isEmpty(text).not()
        }
        configUI(isClearIconVisible)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        when {
            isClearIconTouched(event) -> {
                // Emptying the text triggers onTextChanged; the explicit configUI(false) below
                // keeps the icon hidden either way.
                text = null
                // Turning the release into a cancel means the superclass does not handle it as an
                // ordinary release.
                event.action = MotionEvent.ACTION_CANCEL
                configUI(false)
                onClear?.invoke()
            }
            isStartIconTouched(event) -> event.action = MotionEvent.ACTION_CANCEL
        }
        return super.onTouchEvent(event)
    }

    override fun setEnabled(enabled: Boolean) {
        // The superclass is updated first so isEnabled inside configUI sees the new value;
        // disabling always hides the clear icon.
        super.setEnabled(enabled)
        val clearIconVisible = when {
            alwaysShowClearButton -> TextUtils.isEmpty(text).not()
            else -> isFocused && TextUtils.isEmpty(text).not()
        }
        configUI(clearIconVisible)
    }

    override fun afterTextChanged(s: Editable?) {

    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    /**
     * Holds only whether the clear icon was shown, written as one byte after the superclass state.
     */
    class ClearIconSavedState : View.BaseSavedState {
        val isClearIconShown: Boolean

        private constructor(source: Parcel) : super(source) {
            // Reads in the order writeToParcel writes: superclass fields first, then the byte,
            // where nonzero means shown.
            isClearIconShown = source.readByte().toInt() != 0
        }

        constructor(superState: Parcelable?, isClearIconShown: Boolean) : super(superState) {
            this.isClearIconShown = isClearIconShown
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            super.writeToParcel(out, flags)
            out.writeByte((if (isClearIconShown) 1 else 0).toByte())
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<ClearIconSavedState> = object : Parcelable.Creator<ClearIconSavedState> {
                override fun createFromParcel(source: Parcel): ClearIconSavedState = ClearIconSavedState(source)

                override fun newArray(size: Int): Array<ClearIconSavedState?> = arrayOfNulls(size)
            }
        }
    }
}
