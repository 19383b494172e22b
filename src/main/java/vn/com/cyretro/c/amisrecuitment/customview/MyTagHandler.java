/*
 * Turns custom _UL, _OL and _LI tags into plain-text bullets and numbers, keeping the current list
 * type and the next item number in public fields between calls.
 */
package vn.com.cyretro.c.amisrecuitment.customview;

import android.text.Editable;
import android.text.Html;

import org.xml.sax.XMLReader;

public class MyTagHandler implements Html.TagHandler {
    public boolean first = true;
    public String parent = null;
    public int index = 1;

    @Override
    public void handleTag(boolean opening, String tag, Editable output, XMLReader xmlReader) {

        if (tag.equals("_UL")) {
            // parent is set on both the opening and the closing tag, so it names the most recent
            // list tag seen.
            parent = "_UL";
        } else if (tag.equals("_OL")) {
            parent = "_OL";
            if (opening) {
                index = 1;
            }
        }

        // first flips on each _LI call, so text is added only when an item opens and the closing
        // call just resets the flag.
        if (tag.equals("_LI")) {
            if (parent.equals("_UL")) {
                if (first) {
                    output.append("\n\t•");
                    first = false;
                } else {
                    first = true;
                }
            } else {
                if (first) {
                    // The first numbered item gets no leading newline, so three items give "\t1.
                    // ", "\n\t2. " and "\n\t3. ".
                    if (index==1){
                        output.append("\t"+index + ". ");
                    }else {
                        output.append("\n\t"+index + ". ");
                    }

                    first = false;
                    index++;
                } else {
                    first = true;
                }
            }
        }
    }

    public static final String UL = "_UL";
    public static final String OL = "_OL";
    public static final String LI = "_LI";

}
