/*
 * Provides null-tolerant text helpers: indexOf2 finds a substring in any CharSequence, and replace
 * uses it to substitute every non-overlapping occurrence of one string with another.
 */
package app.text;

import java.util.regex.Pattern;

public final class TextUtils2 {

    public static final int START = 0;

    static {
        Pattern.compile("\\p{InCombiningDiacriticalMarks}+");
    }

    public static int indexOf2(final int startPos, final CharSequence source, final CharSequence target) {
        if (source == null || target == null) {
            return -1;
        }
        // Calls indexOf directly on String, StringBuilder and StringBuffer, and converts only
        // other CharSequence types with toString.
        return source instanceof String ? ((String) source).indexOf(target.toString(), startPos)
                : (source instanceof StringBuilder ? ((StringBuilder) source).indexOf(target.toString(), startPos)
                : (source instanceof StringBuffer ? ((StringBuffer) source).indexOf(target.toString(), startPos)
                : source.toString().indexOf(target.toString(), startPos)));
    }

    public static String replace(final String text, final String searchString, final String replacement) {
        final boolean test1 = text == null || (text.length() == 0);
        final boolean test2 = searchString == null || (searchString.length() == 0);
        // Null or empty text or search string, or a null replacement, returns text unchanged; an
        // empty replacement deletes the matches.
        if (test1 || test2 || replacement == null) {
            return text;
        }
        int start = START;
        int end = indexOf2(start, text, searchString);
        if (end == -1) {
            return text;
        }
        final int replLength = searchString.length();
        int increase = replacement.length() - replLength;
        increase = Math.max(increase, 0);
        // Reserves headroom for about 16 growing replacements; for example, replacing "a" with
        // "abc" in 10 characters reserves 10 + 2*16 = 42.
        increase *= 16;
        final StringBuilder buf = new StringBuilder(text.length() + increase);
        // times starts at -1 and only decreases, so the break never fires and every match is
        // replaced.
        int times = -1;
        while (end != -1) {
            buf.append(text, start, end).append(replacement);
            // Searching resumes after the whole match, so matches never overlap: replacing "aa"
            // with "b" in "aaa" gives "ba".
            start = end + replLength;
            if (--times == 0) {
                break;
            }
            end = indexOf2(start, text, searchString);
        }
        buf.append(text, start, text.length());
        return buf.toString();
    }
}
