package edu.welvedor.students.android.legacy.util;

import android.text.Editable;
import android.text.Html;

import org.xml.sax.XMLReader;

/**
 * Implement in order to supplement the native html tags with additional tags.
 */
public class AdditionalTagHandler implements Html.TagHandler{

    /**
     * Has the first tag been identified.
     */
    boolean first = true;

    /**
     * Stores the parent tag, if <ul> then unordered list else ordered list
     */
    String parent = null;

    /**
     * Stores the list index.
     */
    int index = 1;

    /**
     * Unordered list tag.
     */
    public static final String UL = "ul";

    /**
     * Ordered list tag.
     */
    public static final String OL = "ol";

    /**
     * List item tag.
     */
    public static final String LI = "li";

    /**
     * Html calls this for tags it does not render itself. parent keeps the last ul or ol tag seen,
     * whether opening or closing. index is reset to 1 whenever an ol tag opens, so each ordered
     * list handled by the same instance numbers from 1.
     */
    @Override
    public void handleTag(final boolean opening, final String tag, final Editable output, final XMLReader xmlReader) {

        /*
         * Remember the enclosing <ul> or <ol> tag.
         */
        if (tag.equals(UL) || tag.equals(OL)) {
            parent = tag;
            if (opening && tag.equals(OL)) {
                index = 1;
            }
        }

        /*
         * Each <li> is reported twice (open and close); only the first call appends the marker.
         */
        if (tag.equals(LI)) {
            // first is one flag shared by both branches. It flips on every li call, so opening
            // calls append the marker and closing calls only re-arm it.
            if (parent.equals(UL)) {
                if (first) {
                    output.append("\n\t\u2022");
                    first = false;
                }
                else {
                    // This is the closing call for the item, so the next li opening appends again.
                    first = true;
                }
            }
            else {
                if (first) {
                    // Post-increment prints the current number, then advances it: with index 3
                    // this appends "\n\t3. " and leaves index at 4.
                    output.append("\n\t" + (index++) + ". ");
                    first = false;
                }
                else {
                    first = true;
                }
            }
        }
    }
}
