/*
 * Turns text edits into debounced search callbacks on the main thread. Each edit cancels the
 * pending search and schedules a new one after delay milliseconds, so onSearch fires only after a
 * pause in typing. A single SearchRunnable holds the latest keyword and remembers the last one
 * searched. Calling destroy drops any pending search.
 */
package vn.com.cyretro.c.amisrecuitment.customview

import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher

class SearchTextWatcher(val delay: Long = 500,
                        onSearch: (keyword: String) -> Unit) : TextWatcher {
    private val handler = Handler(Looper.getMainLooper())
    private val runnable = SearchRunnable(onSearch)

    // Debounces the search: every change restarts the delay
    override fun afterTextChanged(s: Editable?) {
        handler.removeCallbacks(runnable)
        // For example, typing "ca" then "cat" within 500 ms searches only "cat".
        runnable.keyWord = s?.toString() ?: ""
        handler.postDelayed(runnable, delay)
    }

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

    }

    fun destroy() {
        handler.removeCallbacks(runnable)
    }

    class SearchRunnable(val onSearch: (keyword: String) -> Unit) : Runnable {
        /**
         * Starts empty, so a pause with an empty field before any search triggers nothing.
         */
        var oldKeyWord: String = ""
        var keyWord: String = ""

        // Skips the search when the keyword did not change since the last one
        override fun run() {
            if (keyWord == oldKeyWord) return
            onSearch.invoke(keyWord)
            oldKeyWord = keyWord
        }
    }
}
