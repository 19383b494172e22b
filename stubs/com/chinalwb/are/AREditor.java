// Stand-in for AREditor of the AREditor library (com.chinalwb.are), not served by any registry here.
package com.chinalwb.are;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.Editable;
import android.text.Html;
import android.text.Spanned;
import android.text.style.CharacterStyle;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A rich-text editor: an AREditText and a toolbar whose buttons turn bold, italic and underline
 * on or off over the selected text. The text comes out as HTML through android.text.Html.
 */
public class AREditor extends LinearLayout {

    public enum ToolbarAlignment {
        TOP, BOTTOM
    }

    private final AREditText mAre;
    private final LinearLayout mToolbar;

    public AREditor(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mAre = new AREditText(context, null);
        mAre.setGravity(Gravity.TOP | Gravity.START);
        mToolbar = new LinearLayout(context);
        mToolbar.setOrientation(HORIZONTAL);
        addToolbarButton("B", Typeface.BOLD, false, StyleSpan.class);
        addToolbarButton("I", Typeface.ITALIC, false, StyleSpan.class);
        addToolbarButton("U", Typeface.NORMAL, true, UnderlineSpan.class);
        addView(mToolbar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(mAre, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
    }

    /**
     * Puts the toolbar above or below the text while the editor holds it.
     */
    public void setToolbarAlignment(ToolbarAlignment alignment) {
        if (mToolbar.getParent() == this) {
            removeView(mToolbar);
            addView(mToolbar, alignment == ToolbarAlignment.TOP ? 0 : getChildCount(),
                    new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
    }

    /**
     * Hands the toolbar out to be placed elsewhere: it leaves this editor first.
     */
    public View getmToolbar() {
        if (mToolbar.getParent() == this) {
            removeView(mToolbar);
        }
        return mToolbar;
    }

    public AREditText getARE() {
        return mAre;
    }

    /**
     * The text as HTML; empty text gives "".
     */
    public String getHtml() {
        return Html.toHtml(mAre.getText(), Html.TO_HTML_PARAGRAPH_LINES_CONSECUTIVE);
    }

    private void addToolbarButton(String label, int style, boolean underline, Class<? extends CharacterStyle> kind) {
        TextView button = new TextView(getContext());
        int pad = (int) (12 * getResources().getDisplayMetrics().density);
        button.setPadding(pad, pad / 2, pad, pad / 2);
        button.setText(label);
        button.setTypeface(Typeface.DEFAULT, style);
        if (underline) {
            button.setPaintFlags(button.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        }
        button.setOnClickListener(v -> toggleStyle(style, kind));
        mToolbar.addView(button);
    }

    /**
     * Removes the style from the selection when some of it has the style, else applies it.
     */
    private void toggleStyle(int style, Class<? extends CharacterStyle> kind) {
        Editable text = mAre.getText();
        int start = mAre.getSelectionStart();
        int end = mAre.getSelectionEnd();
        if (start < 0 || start == end) {
            return;
        }
        boolean removed = false;
        for (CharacterStyle span : text.getSpans(start, end, kind)) {
            if (span instanceof StyleSpan && ((StyleSpan) span).getStyle() != style) {
                continue;
            }
            int spanStart = text.getSpanStart(span);
            int spanEnd = text.getSpanEnd(span);
            text.removeSpan(span);
            // The parts of the span outside the selection keep the style.
            if (spanStart < start) {
                text.setSpan(copyOf(style, kind), spanStart, start, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            if (spanEnd > end) {
                text.setSpan(copyOf(style, kind), end, spanEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            removed = true;
        }
        if (!removed) {
            text.setSpan(copyOf(style, kind), start, end, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        }
    }

    private static CharacterStyle copyOf(int style, Class<? extends CharacterStyle> kind) {
        return kind == UnderlineSpan.class ? new UnderlineSpan() : new StyleSpan(style);
    }
}
