package escape;

import org.apache.commons.text.translate.AggregateTranslator;
import org.apache.commons.text.translate.CharSequenceTranslator;
import org.apache.commons.text.translate.CsvTranslators;
import org.apache.commons.text.translate.EntityArrays;
import org.apache.commons.text.translate.JavaUnicodeEscaper;
import org.apache.commons.text.translate.LookupTranslator;
import org.apache.commons.text.translate.NumericEntityEscaper;
import org.apache.commons.text.translate.NumericEntityUnescaper;
import org.apache.commons.text.translate.OctalUnescaper;
import org.apache.commons.text.translate.UnicodeUnescaper;
import org.apache.commons.text.translate.UnicodeUnpairedSurrogateRemover;

import java.io.IOException;
import java.io.StringWriter;
import java.io.Writer;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class EscaperFactory {
    /** Translator object for unescaping backslash sequences. */
    public static final AggregateTranslator UNESCAPE;

    // Only UNESCAPE is kept; the other translators are built and dropped.
    static {
        Map<CharSequence, CharSequence> map = new HashMap<>();
        map.put("\"", "\\\"");
        map.put("\\", "\\\\");
        new AggregateTranslator(new LookupTranslator(Collections.unmodifiableMap(map)), new LookupTranslator(EntityArrays.JAVA_CTRL_CHARS_ESCAPE), JavaUnicodeEscaper.outsideOf(32, 127));
        Map<CharSequence, CharSequence> map1 = new HashMap<>();
        map1.put("'", "\\'");
        map1.put("\"", "\\\"");
        map1.put("\\", "\\\\");
        map1.put("/", "\\/");
        new AggregateTranslator(new LookupTranslator(Collections.unmodifiableMap(map1)), new LookupTranslator(EntityArrays.JAVA_CTRL_CHARS_ESCAPE), JavaUnicodeEscaper.outsideOf(32, 127));
        Map<CharSequence, CharSequence> map2 = new HashMap<>();
        map2.put("\"", "\\\"");
        map2.put("\\", "\\\\");
        map2.put("/", "\\/");
        new AggregateTranslator(new LookupTranslator(Collections.unmodifiableMap(map2)), new LookupTranslator(EntityArrays.JAVA_CTRL_CHARS_ESCAPE), JavaUnicodeEscaper.outsideOf(32, 126));
        Map<CharSequence, CharSequence> map3 = new HashMap<>();
        map3.put("\0", "");
        map3.put("\u0001", "");
        map3.put("\u0002", "");
        map3.put("\u0003", "");
        map3.put("\u0004", "");
        map3.put("\u0005", "");
        map3.put("\u0006", "");
        map3.put("\u0007", "");
        map3.put("\b", "");
        map3.put("\u000b", "");
        map3.put("\f", "");
        map3.put("\u000e", "");
        map3.put("\u000f", "");
        map3.put("\u0010", "");
        map3.put("\u0011", "");
        map3.put("\u0012", "");
        map3.put("\u0013", "");
        map3.put("\u0014", "");
        map3.put("\u0015", "");
        map3.put("\u0016", "");
        map3.put("\u0017", "");
        map3.put("\u0018", "");
        map3.put("\u0019", "");
        map3.put("\u001a", "");
        map3.put("\u001b", "");
        map3.put("\u001c", "");
        map3.put("\u001d", "");
        map3.put("\u001e", "");
        map3.put("\u001f", "");
        map3.put("\ufffe", "");
        map3.put("\uffff", "");
        new AggregateTranslator(new LookupTranslator(EntityArrays.BASIC_ESCAPE), new LookupTranslator(EntityArrays.APOS_ESCAPE), new LookupTranslator(Collections.unmodifiableMap(map3)),
                NumericEntityEscaper.between(127, 132), NumericEntityEscaper.between(134, 159), new UnicodeUnpairedSurrogateRemover());
        Map<CharSequence, CharSequence> map4 = new HashMap<>();
        map4.put("\0", "");
        map4.put("\u000b", "&#11;");
        map4.put("\f", "&#12;");
        map4.put("\ufffe", "");
        map4.put("\uffff", "");
        new AggregateTranslator(new LookupTranslator(EntityArrays.BASIC_ESCAPE), new LookupTranslator(EntityArrays.APOS_ESCAPE), new LookupTranslator(Collections.unmodifiableMap(map4)), NumericEntityEscaper.between(1, 8), NumericEntityEscaper.between(14, 31),
                NumericEntityEscaper.between(127, 132), NumericEntityEscaper.between(134, 159), new UnicodeUnpairedSurrogateRemover());
        new AggregateTranslator(new LookupTranslator(EntityArrays.BASIC_ESCAPE), new LookupTranslator(EntityArrays.ISO8859_1_ESCAPE));
        new AggregateTranslator(new LookupTranslator(EntityArrays.BASIC_ESCAPE), new LookupTranslator(EntityArrays.ISO8859_1_ESCAPE), new LookupTranslator(EntityArrays.HTML40_EXTENDED_ESCAPE));
        new CsvTranslators.CsvEscaper();
        Map<CharSequence, CharSequence> map5 = new HashMap<>();
        map5.put("|", "\\|");
        map5.put("&", "\\&");
        map5.put(";", "\\;");
        map5.put("<", "\\<");
        map5.put(">", "\\>");
        map5.put("(", "\\(");
        map5.put(")", "\\)");
        map5.put("$", "\\$");
        map5.put("`", "\\`");
        map5.put("\\", "\\\\");
        map5.put("\"", "\\\"");
        map5.put("'", "\\'");
        map5.put(" ", "\\ ");
        map5.put("\t", "\\\t");
        map5.put("\r\n", "");
        map5.put("\n", "");
        map5.put("*", "\\*");
        map5.put("?", "\\?");
        map5.put("[", "\\[");
        map5.put("#", "\\#");
        map5.put("~", "\\~");
        map5.put("=", "\\=");
        map5.put("%", "\\%");
        new LookupTranslator(Collections.unmodifiableMap(map5));
        Map<CharSequence, CharSequence> map6 = new HashMap<>();
        map6.put("\\\\", "\\");
        map6.put("\\\"", "\"");
        map6.put("\\'", "'");
        map6.put("\\", "");
        UNESCAPE = new AggregateTranslator(new OctalUnescaper(), new UnicodeUnescaper(), new LookupTranslator(EntityArrays.JAVA_CTRL_CHARS_UNESCAPE), new LookupTranslator(Collections.unmodifiableMap(map6)));
        new AggregateTranslator(new LookupTranslator(EntityArrays.BASIC_UNESCAPE), new LookupTranslator(EntityArrays.ISO8859_1_UNESCAPE), new NumericEntityUnescaper());
        new AggregateTranslator(new LookupTranslator(EntityArrays.BASIC_UNESCAPE), new LookupTranslator(EntityArrays.ISO8859_1_UNESCAPE), new LookupTranslator(EntityArrays.HTML40_EXTENDED_UNESCAPE), new NumericEntityUnescaper());
        new AggregateTranslator(new LookupTranslator(EntityArrays.BASIC_UNESCAPE), new LookupTranslator(EntityArrays.APOS_UNESCAPE), new NumericEntityUnescaper());
        new CsvTranslators.CsvUnescaper();
        new XsiUnescaper();
    }

    /** Removes each backslash and keeps the character that follows it. */
    public static final class XsiUnescaper extends CharSequenceTranslator {
        @Override
        public final int translate(CharSequence input, int index, Writer out) throws IOException {
            if (index != 0) {
                throw new IllegalStateException("XsiUnescaper should never reach the [1] index");
            }

            String sz = input.toString();

            int pos = 0;
            int last = 0;

            while ((pos = sz.indexOf('\\', pos)) != -1) {
                if (pos > last) {
                    out.write(sz.substring(last, pos));
                }

                last = pos + 1;

                // Skip the escaped character.
                pos += 2;
            }

            if (last < sz.length()) {
                out.write(sz.substring(last));
            }

            return Character.codePointCount(input, 0, input.length());
        }
    }
}
