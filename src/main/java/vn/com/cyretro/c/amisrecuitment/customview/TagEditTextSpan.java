/*
 * A clickable span that draws its text in the blue colour without an underline, plus addText,
 * which appends a string and marks it with this span.
 */
package vn.com.cyretro.c.amisrecuitment.customview;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import vn.com.cyretro.c.amisrecuitment.R;
import vn.com.cyretro.c.amisrecuitment.common.MISACommon;

public class TagEditTextSpan extends ClickableSpan {
    private Context mContext;

    public TagEditTextSpan(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public void onClick(View view) {
        try {
            // A click passes the clicked view to MISACommon.disableView; errors are only reported.
            MISACommon.disableView(view);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }

    }

    // override updateDrawState
    @Override
    public void updateDrawState(TextPaint ds) {
        // The super call applies the default link styling first, and the two lines after it
        // override the underline and the colour.
        super.updateDrawState(ds);
        ds.setUnderlineText(false); // set to false to remove underline
        ds.setColor(mContext.getResources().getColor(R.color.blue));
    }

    /**
     * Thêm text vào textview
     *
     * @param spannableText
     * @param strAdd
     */
    public static void addText(final Context context, final SpannableStringBuilder spannableText, final int lengthClick,
                               final String strAdd) {
        try {
            spannableText.append(strAdd);
            // The span runs from lengthClick to the new end, so with "ab" and lengthClick 2,
            // appending "#x" spans 2 to 4; SPAN_EXCLUSIVE_EXCLUSIVE keeps text later inserted at
            // either edge out of the span.
            spannableText.setSpan(new TagEditTextSpan(context), lengthClick, spannableText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }
}
