// Stand-in for the HTML helper of the AREditor library (com.chinalwb.are), not served by any registry here.
package com.chinalwb.are.android.inner;

import android.text.Spanned;

/**
 * HTML to styled text, handed on to android.text.Html.
 */
public class Html {

    public static Spanned fromHtml(String source) {
        return android.text.Html.fromHtml(source, android.text.Html.FROM_HTML_MODE_LEGACY);
    }
}
