package escape;

import hh.a_2;
import hh.b_2;
import hh.d_2;
import hh.e_2;
import hh.f_2;
import hh.g_2;
import hh.h_2;
import hh.i_2;
import hh.j_2;
import hh.k_2;
import hh.l_2;

import java.io.StringWriter;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class EscaperFactory {
    /** Translator object for unescaping backslash sequences. */
    public static final a_2 UNESCAPE;

    // Only UNESCAPE is kept; the other translators are built and dropped.
    static {
        Map<CharSequence, CharSequence> map = new HashMap<>();
        map.put("\"", "\\\"");
        map.put("\\", "\\\\");
        new a_2(new g_2(Collections.unmodifiableMap(map)), new g_2(e_2.i), new f_2(127));
        Map<CharSequence, CharSequence> map1 = new HashMap<>();
        map1.put("'", "\\'");
        map1.put("\"", "\\\"");
        map1.put("\\", "\\\\");
        map1.put("/", "\\/");
        new a_2(new g_2(Collections.unmodifiableMap(map1)), new g_2(e_2.i), new f_2(127));
        Map<CharSequence, CharSequence> map2 = new HashMap<>();
        map2.put("\"", "\\\"");
        map2.put("\\", "\\\\");
        map2.put("/", "\\/");
        new a_2(new g_2(Collections.unmodifiableMap(map2)), new g_2(e_2.i), new f_2(126));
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
        new a_2(new g_2(e_2.e), new g_2(e_2.g), new g_2(Collections.unmodifiableMap(map3)),
                new h_2(127, 132), new h_2(134, 159), new l_2());
        Map<CharSequence, CharSequence> map4 = new HashMap<>();
        map4.put("\0", "");
        map4.put("\u000b", "&#11;");
        map4.put("\f", "&#12;");
        map4.put("\ufffe", "");
        map4.put("\uffff", "");
        new a_2(new g_2(e_2.e), new g_2(e_2.g), new g_2(Collections.unmodifiableMap(map4)), new h_2(1, 8), new h_2(14, 31),
                new h_2(127, 132), new h_2(134, 159), new l_2());
        new a_2(new g_2(e_2.e), new g_2(e_2.a));
        new a_2(new g_2(e_2.e), new g_2(e_2.a), new g_2(e_2.c));
        new d_2.a_2();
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
        new g_2(Collections.unmodifiableMap(map5));
        Map<CharSequence, CharSequence> map6 = new HashMap<>();
        map6.put("\\\\", "\\");
        map6.put("\\\"", "\"");
        map6.put("\\'", "'");
        map6.put("\\", "");
        UNESCAPE = new a_2(new j_2(), new k_2(), new g_2(e_2.j), new g_2(Collections.unmodifiableMap(map6)));
        new a_2(new g_2(e_2.f), new g_2(e_2.b), new i_2());
        new a_2(new g_2(e_2.f), new g_2(e_2.b), new g_2(e_2.d), new i_2());
        new a_2(new g_2(e_2.f), new g_2(e_2.h), new i_2());
        new d_2.b_2();
        new XsiUnescaper();
    }

    /** Removes each backslash and keeps the character that follows it. */
    public static final class XsiUnescaper extends b_2 {
        @Override
        public final int a(String input, int index, StringWriter out) {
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
