/*
 * A search bar that inflates its layout into itself and reports input to the host through nullable
 * callbacks. Typing is debounced: each edit cancels the pending Timer, and a new one fires
 * timeSearchDelay ms later, switching to the UI thread to toggle the clear icon and emit
 * onTextChangeConsumer. The keyboard's search, done or Enter key emits onSearchConsumer at once.
 * The clear icon empties the field and emits an empty search.
 */
package vn.com.cyretro.misapoint.customview

import android.app.Activity
import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import io.reactivex.disposables.CompositeDisposable
import java.util.Timer
import java.util.TimerTask
import vn.com.cyretro.misapoint.R
import vn.com.cyretro.misapoint.common.MISACommon

/**
 * View Search
 */
class SearchView : LinearLayout {

    private val mCompositeDisposable = CompositeDisposable()
    /**
     * Holds only the latest scheduled debounce; it is replaced in afterTextChanged and cancelled
     * in onTextChanged.
     */
    private var timer: Timer? = null
    /**
     * Quiet period after the last keystroke before onTextChangeConsumer runs; it is read each time
     * a timer is scheduled, so a change applies from the next edit.
     */
    var timeSearchDelay: Long = 500 // ms

    internal var onSearchConsumer: ((text: String) -> Unit)? = null
    private var onCancelConsumer: (() -> Unit)? = null
    internal var onTextChangeConsumer: ((text: String) -> Unit)? = null
    var clearConsumer:(()->Unit)?= null

    constructor(context: Context) : super(context) {
        initViews(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initViews(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initViews(context)
    }

    /**
     * init view
     *
     * @param context
     */
    private fun initViews(context: Context) {
        val view = LayoutInflater.from(context).inflate(R.layout.view_search, this)
        val ivClear = view.findViewById<AppCompatImageView>(R.id.ivClear)
        ivClear.setOnClickListener { onClickClear() }
        // For one edit, onTextChanged runs before afterTextChanged, so the old timer is cancelled
        // and a fresh one scheduled; typing "ab" quickly emits only "ab", 500 ms after the b.
        view.findViewById<EditText>(R.id.etSearch).addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                timer = Timer()
                timer?.schedule(object : TimerTask() {
                    override fun run() {
                        (context as Activity).runOnUiThread {
                            try {
                                // The text is read again here rather than taken from s, so the
                                // emitted value is what the field holds when the delay ends.
                                ivClear.visibility = if (MISACommon.isNullOrEmpty(view.findViewById<EditText>(R.id.etSearch).text.toString())) GONE else VISIBLE
                                onTextChangeConsumer?.invoke(view.findViewById<EditText>(R.id.etSearch).text.toString())
                            } catch (ex: Exception) {
                                MISACommon.handleException(ex)
                            }
                        }
                    }
                }, timeSearchDelay)
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (timer != null) {
                    timer?.cancel()
                }
            }
        })
        view.findViewById<EditText>(R.id.etSearch)
            .setOnEditorActionListener { _, actionId, event ->
                var handled = false
                // event is null for plain IME actions, so the safe call makes enterPressed false
                // then; only key-down counts, so one Enter press starts one search.
                val enterPressed =
                    event?.keyCode == KeyEvent.KEYCODE_ENTER && event.action == KeyEvent.ACTION_DOWN
                if (actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_ACTION_SEARCH || enterPressed) {
                    MISACommon.hideKeyBoard(context)
                    onSearchConsumer?.invoke(view.findViewById<EditText>(R.id.etSearch).text.toString())
                    handled = true
                }
                // Returning false for other actions leaves them to the default editor handling.
                handled
            }
        view.findViewById<TextView>(R.id.tvCancel).setOnClickListener { onCancelConsumer?.invoke() }
    }

    /**
     * get query
     */
    val query: String
        get() = findViewById<EditText>(R.id.etSearch).text.toString()

    /**
     * Setting empty text also triggers the text watcher, so after the delay onTextChangeConsumer
     * also receives "" and the clear icon hides, besides the immediate empty search here.
     */
    fun onClickClear() {
        findViewById<EditText>(R.id.etSearch).setText("")
        if (clearConsumer != null)
            clearConsumer?.invoke()
        onSearchConsumer?.invoke("")
        MISACommon.hideSoftKeyboard(this, context)
        findViewById<EditText>(R.id.etSearch).clearFocus()
    }

    public override fun onDetachedFromWindow() {
        // Cancelling stops the pending debounce, so onTextChangeConsumer is not called after the
        // view leaves the window.
        timer?.cancel()
        if (!mCompositeDisposable.isDisposed) {
            mCompositeDisposable.dispose()
        }
        super.onDetachedFromWindow()
    }

    fun setHint(resId: Int) {
        try {
            findViewById<EditText>(R.id.etSearch).setHint(resId)
        } catch (ex: Exception) {
            MISACommon.handleException(ex)
        }
    }

    /**
     * Each of these setters returns this, so calls can be chained.
     */
    fun setOnCancelConsumer(onCancelConsumer: (() -> Unit)?) : SearchView {
        this.onCancelConsumer = onCancelConsumer
        return this
    }

    fun setOnSearchConsumer(onSearchConsumer: ((text: String) -> Unit)?) : SearchView {
        this.onSearchConsumer = onSearchConsumer
        return this
    }

    fun setOnTextChangeConsumer(onTextChangeConsumer: ((text: String) -> Unit)?): SearchView {
        this.onTextChangeConsumer = onTextChangeConsumer
        return this
    }

    /**
     * GONE removes the cancel label and frees its space in the row, unlike INVISIBLE.
     */
    fun setVisibleCancelButton(visible: Boolean) {
        if (visible) {
            findViewById<TextView>(R.id.tvCancel).visibility = VISIBLE
        } else {
            findViewById<TextView>(R.id.tvCancel).visibility = GONE
        }
    }

    fun setVisibleIconSearch (visible: Boolean){
        if (visible) {
            findViewById<TextView>(R.id.tvCancel).visibility = VISIBLE
        } else {
            findViewById<TextView>(R.id.tvCancel).visibility = GONE
        }
    }
}
