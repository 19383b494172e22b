/*
 * Renders an email body in a TextView. binData passes the preview HTML to bindContent, which
 * parses it with Jsoup, drops head, image and style elements and renames the list tags.
 * setTextViewHTML then turns the result into spanned text. Each link span is replaced by a
 * ClickableSpan that sends the URL to IEmailListener.openLink, and LinkMovementMethod makes those
 * spans respond to taps.
 */
package vn.com.cyretro.c.amisrecuitment.viewcontroller.main.recuitment.email.holder;

import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.view.View;
import android.widget.TextView;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Element;

import vn.com.cyretro.c.amisrecuitment.R;
import vn.com.cyretro.c.amisrecuitment.base.adapter.BaseItem;
import vn.com.cyretro.c.amisrecuitment.base.adapter.BaseViewHolder;
import vn.com.cyretro.c.amisrecuitment.common.MISACommon;
import vn.com.cyretro.c.amisrecuitment.entity.recruitment.EmailResponse;
import vn.com.cyretro.c.amisrecuitment.viewcontroller.main.recuitment.email.IEmailListener;
import vn.com.cyretro.c.amisrecuitment.viewcontroller.main.recuitment.email.item.EmailContentItem;

public class EmailContentViewholder extends BaseViewHolder<BaseItem> {
    private TextView tvContent;
    private IEmailListener listener;

    public EmailContentViewholder(View v, IEmailListener listener) {
        super(v);
        this.listener = listener;
    }

    /**
     * gán nội dung email
     *
     * @param content nội dung HTML của email
     */
    private void bindContent(String content) {
        try {
            // Null or empty input leaves the TextView unchanged. binData clears it itself before
            // reaching this point in that case.
            if (!MISACommon.isNullOrEmpty(content)) {
                Element element = Jsoup.parse(content);
                element.select("head").remove();
                element.select("img").remove();
                element.select("style").remove();
                // element.toString() gives the whole parsed document, including the html and body
                // wrappers that Jsoup adds.
                content = customizeListTags(element.toString());
                setTextViewHTML(tvContent, content);
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Renames opening and closing ul, ol and li tags to upper-case names with a leading
     * underscore, so they no longer match those tag names. For example, <ul><li>A</li></ul>
     * becomes <_UL><_LI>A</_LI></_UL>. Matching is plain text, so an opening tag with attributes,
     * such as <ul class=x>, changes too. Null input returns null.
     */
    public String customizeListTags(String html) {
        if (html == null)
            return null;

        return html.replace("<ul", "<_UL").replace("</ul>", "</_UL>")
                .replace("<ol", "<_OL").replace("</ol>", "</_OL>")
                .replace("<li", "<_LI").replace("</li>", "</_LI>")
                ;
    }

    @Override
    public void findViewByID(View view) {
        try {
            tvContent = (TextView) view.findViewById(R.id.tvContent);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Reads the URLSpan's start, end and flags so the new ClickableSpan covers exactly the same
     * text. The URLSpan is then removed so a tap reaches only openLink.
     */
    public void makeLinkClickable(SpannableStringBuilder strBuilder, final URLSpan span) {
        int start = strBuilder.getSpanStart(span);
        int end = strBuilder.getSpanEnd(span);
        int flags = strBuilder.getSpanFlags(span);
        ClickableSpan clickable = new ClickableSpan() {
            @Override
            public void onClick(View view) {
                listener.openLink(span.getURL());
            }
        };
        strBuilder.setSpan(clickable, start, end, flags);
        strBuilder.removeSpan(span);
    }

    public void setTextViewHTML(TextView text, String html) {
        CharSequence sequence = Html.fromHtml(html);
        SpannableStringBuilder strBuilder = new SpannableStringBuilder(sequence);
        URLSpan[] urls = strBuilder.getSpans(0, sequence.length(), URLSpan.class);
        for (final URLSpan span : urls) {
            makeLinkClickable(strBuilder, span);
        }
        text.setText(strBuilder);
        // Without LinkMovementMethod, a TextView does not pass taps on to its ClickableSpans.
        text.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    public void binData(BaseItem item, int position) {
        try {
            EmailContentItem emailContentItem = (EmailContentItem) item;
            if (emailContentItem != null) {
                EmailResponse emailResponse = emailContentItem.emailResponse;
                // Only contentPreview is rendered; a null or empty preview clears the text.
                if (emailResponse != null && !MISACommon.isNullOrEmpty(emailResponse.getContentPreview())) {
                    bindContent(emailContentItem.emailResponse.getContentPreview());
                } else {
                    tvContent.setText("");
                }
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }
}
