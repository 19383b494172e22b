/*
 * An Html tag handler for list markup. Each opening li tag appends a newline, a tab and a bullet,
 * and each closing ul tag appends a trailing newline; every other tag is ignored.
 */
package vn.com.cyretro.c.amisrecuitment.utils;

import android.text.Editable;
import android.text.Html;

import org.xml.sax.XMLReader;

public class UlTagHandler implements Html.TagHandler {
    @Override
    public void handleTag(boolean opening, String tag, Editable output, XMLReader xmlReader) {
        if (tag.equals("ul")) {
            if (!opening)
                output.append("\n");
        }
        if (tag.equals("li")) {
            if (opening)
                output.append("\n\t•");
        }
    }
}
