// Stand-in for the editing field of the AREditor library (com.chinalwb.are), not served by any registry here.
package com.chinalwb.are;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

import com.chinalwb.are.android.inner.Html;

/**
 * The rich-text field of an AREditor: styled text in an EditText, loaded from HTML.
 */
public class AREditText extends EditText {

    public AREditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Replaces the text with the styled text of the HTML.
     */
    public void fromHtml(String html) {
        setText(Html.fromHtml(html));
    }
}
