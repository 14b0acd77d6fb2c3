/*
 * Converts a styled SpannedString into a small HTML string. escape() first replaces &, < and >
 * with entities while moving every span to its new offsets. toHtml() then wraps bold and italic
 * StyleSpans and UnderlineSpans in b, i and u tags, and finally turns newlines into br tags. Other
 * span types are ignored, and the result is plain text.
 */
package in.steptest.step.utility;

import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.SpannedString;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;

public class HtmlParser {

    /**
     * Builds an escaped copy with the same spans. map[i] records where original character i starts
     * in the copy, with one extra slot for the end position. For "a<b" the map is [0,1,5,6], so a
     * span over 0..3 becomes 0..6.
     */
    private static SpannableStringBuilder escape(SpannedString s) {
        SpannableStringBuilder ssb = new SpannableStringBuilder();
        int[] map = new int[s.length() + 1];
        for (int i = 0; i < s.length(); i++) {
            map[i] = ssb.length();
            char c = s.charAt(i);
            if (c == '&') ssb.append("&amp;");
            else if (c == '<') ssb.append("&lt;");
            else if (c == '>') ssb.append("&gt;");
            else ssb.append(c);
        }
        map[s.length()] = ssb.length();
        // Each span object is reattached with its original flags at the remapped start and end.
        for (Object span : s.getSpans(0, s.length(), Object.class)) {
            ssb.setSpan(span, map[s.getSpanStart(span)], map[s.getSpanEnd(span)], s.getSpanFlags(span));
        }
        return ssb;
    }

    /**
     * Scans from the end so that each replacement, which may be longer than one character, never
     * shifts positions not yet visited.
     */
    private static void replace(SpannableStringBuilder ssb, char target, String replacement) {
        for (int i = ssb.length() - 1; i >= 0; i--) {
            if (ssb.charAt(i) == target) {
                ssb.replace(i, i + 1, replacement);
            }
        }
    }

    public static String toHtml(SpannedString s) {
        SpannableStringBuilder ssb = escape(s);

        // convert bold and italic StyleSpans
        StyleSpan[] spans = ssb.getSpans(0, ssb.length(), StyleSpan.class);
        // Each span's start and end are read again after earlier inserts. Inserting the
        // 3-character opening tag at start moves the old end 3 places right, hence end + 3: bold
        // over 2..5 gets "<b>" at 2 and "</b>" at 8.
        for (int i = spans.length - 1; i >= 0; i--) {
            StyleSpan span = spans[i];
            int start = ssb.getSpanStart(span);
            int end = ssb.getSpanEnd(span);

            // The span is removed before its style is checked, so a style that is neither BOLD nor
            // ITALIC, such as BOLD_ITALIC, is dropped with no tags.
            ssb.removeSpan(span);
            if (span.getStyle() == Typeface.BOLD) {
                ssb.insert(start, "<b>");
                ssb.insert(end + 3, "</b>");
            } else if (span.getStyle() == Typeface.ITALIC) {
                ssb.insert(start, "<i>");
                ssb.insert(end + 3, "</i>");
            }
        }

        // convert all UnderlineSpans
        UnderlineSpan[] uSpans = ssb.getSpans(0, ssb.length(), UnderlineSpan.class);
        // Same insert pattern as above: "<u>" is 3 characters, so the closing tag goes at end + 3.
        for (int i = uSpans.length - 1; i >= 0; i--) {
            UnderlineSpan span = uSpans[i];
            int start = ssb.getSpanStart(span);
            int end = ssb.getSpanEnd(span);

            ssb.removeSpan(span);
            ssb.insert(start, "<u>");
            ssb.insert(end + 3, "</u>");
        }
        // Done after all tags are placed; the span offsets above assume newlines are still single
        // characters.
        replace(ssb, '\n', "<br/>");
        return ssb.toString();
    }

}
