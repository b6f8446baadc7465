package app.screen;

import android.content.Context;
import android.os.Trace;
import android.text.format.Formatter;

import com.example.savefromNew.R;

import app.extensions.MediaFilesKt;
import app.files2.FileItem;
import app.recycler.ComparatorByAAsc;
import app.recycler.ComparatorByAAscAlt;
import app.recycler.ComparatorByADesc;
import app.recycler.ComparatorByADescAlt;
import app.recycler.ComparatorByADesc2;
import app.recycler.ComparatorByDAsc;
import app.recycler.ComparatorByDAscAlt;
import app.recycler.ComparatorByDAsc2;
import app.recycler.ComparatorByDDesc;
import app.recycler.ComparatorByDDescAlt;
import app.recycler.ComparatorByDDesc2;
import app.recycler.ComparatorByAAsc2;
import app.recycler.ComparatorByEAsc;
import app.recycler.ComparatorByEAscAlt;
import app.recycler.ComparatorByEAsc2;
import app.recycler.ComparatorByEDesc;
import app.recycler.ComparatorByEDescAlt;
import app.recycler.ComparatorByEDesc2;

import bi.Converter;

import common.Strings;

import db.Intrinsics;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.regex.Pattern;

import lb.p_2;

import pb.BufferOverflow;

import qb.q0_2;

import response.ResponseBody;

import ra.r_2;

import sb.Symbol;

import sortdialog.SortType;

import json.NoWhenBranchMatchedException;

import app.serialization.b_2;

import x2.k0_2;

import zb.o0_2;
import zb.p0_2;

/**
 * Converter for Integer responses, plus file and flow helpers.
 */
public final class FileUtils implements Converter {
    public static final FileUtils instance = new FileUtils();
    public static final Symbol NO_VALUE = new Symbol("NO_VALUE");
    public static final Symbol NO_DECISION = new Symbol("NO_DECISION");
    public static final Symbol RETRY_ATOMIC = new Symbol("RETRY_ATOMIC");

    @Override
    public Object convert(Object obj) {
        // Boxes the result of q() for both Integer and int response types.
        return Integer.valueOf(((ResponseBody) obj).q());
    }

    public static final o0_2 createDescriptor(String name, b_2 serializer) {
        return new o0_2(name, new p0_2(serializer));
    }

    public static final q0_2 createSharedFlow(int replay, int extraBufferCapacity, BufferOverflow onBufferOverflow) {
        if (replay < 0) {
            throw new IllegalArgumentException(Strings.concat("replay cannot be negative, but was ", replay));
        }
        if (extraBufferCapacity < 0) {
            throw new IllegalArgumentException(Strings.concat("extraBufferCapacity cannot be negative, but was ", extraBufferCapacity));
        }
        // With zero replay and zero extra capacity there is no buffer at all, so only SUSPEND is
        // accepted.
        if (replay <= 0 && extraBufferCapacity <= 0 && onBufferOverflow != BufferOverflow.SUSPEND) {
            throw new IllegalArgumentException("replay or extraBufferCapacity must be positive with non-default onBufferOverflow strategy " + onBufferOverflow);
        }
        // Example: replay 1 with extra 64 gives 65. Two values near Integer.MAX_VALUE wrap to a
        // negative sum.
        int bufferCapacity = extraBufferCapacity + replay;
        // An overflowed sum is treated as unlimited.
        if (bufferCapacity < 0) {
            bufferCapacity = Integer.MAX_VALUE;
        }
        return new q0_2<>(replay, bufferCapacity, onBufferOverflow);
    }

    // Trace sections need API level 18.
    public static void beginTraceSection(String sectionName) {
        if (k0_2.a >= 18) {
            Trace.beginSection(sectionName);
        }
    }

    /**
     * Uses the same API check as beginTraceSection, so begin and end stay paired on every device.
     */
    public static void endTraceSection() {
        if (k0_2.a >= 18) {
            Trace.endSection();
        }
    }

    public static final int countFiles(String str) {
        Intrinsics.f(str, "path");
        // listFiles returns null when the path is not a directory or cannot be read, and that
        // counts as 0.
        File[] listFiles = new File(str).listFiles();
        return listFiles != null ? listFiles.length : 0;
    }

    /**
     * A folder shows its child count; any other item shows its date and size.
     */
    public static final String describeItem(FileItem fileItem, Context context) {
        String str;
        Intrinsics.f(fileItem, "<this>");
        Intrinsics.f(context, "context");
        if (MediaFilesKt.isFolder(fileItem.extension)) {
            str = String.valueOf(countFiles(fileItem.path)) + " " + context.getString(R.string.files_folder_count);
        } else {
            // Date(long) reads fileItem.date as milliseconds since the epoch. The result is
            // formatted as day.month.year in the default time zone.
            String format = new SimpleDateFormat("dd.MM.yyyy", Locale.getDefault()).format(new Date(fileItem.date));
            Intrinsics.e(format, "dateFormat.format(Date(date))");
            str = format + " - " + Formatter.formatFileSize(context, fileItem.size);
        }
        return str;
    }

    public static final int iconForFileType(String str) {
        Intrinsics.f(str, "<this>");
        // Checks run in order and the first match wins. Anything that matches no check gets the
        // document icon.
        return MediaFilesKt.isAudio(str) ? R.drawable.ic_app_type_audio : MediaFilesKt.isVideo(str) ? R.drawable.ic_app_type_video : MediaFilesKt.isImage(str) ? R.drawable.ic_app_type_image : MediaFilesKt.isPdf(str) ? R.drawable.ic_app_type_pdf : MediaFilesKt.isFolder(str) ? R.drawable.ic_app_type_folder : R.drawable.ic_app_type_document;
    }

    public static final String displayName(Context context, String str) {
        String str2;
        Intrinsics.f(context, "context");
        Intrinsics.f(str, "path");
        String name = p_2.G1(p_2.F1(str, "/"), ".folder");
        // An empty name falls back to the files navigation title.
        if (name.length() > 0) {
            // Strips underscores and every non-word character. The capital letter is taken from
            // what remains.
            Pattern compile = Pattern.compile("[\\W_]+");
            Intrinsics.e(compile, "compile(pattern)");
            String replaceAll = compile.matcher(name).replaceAll("");
            Intrinsics.e(replaceAll, "nativePattern.matcher(in\u2026).replaceAll(replacement)");
            char upperCase = Character.toUpperCase(replaceAll.charAt(0));
            // Finds the first occurrence of the name's first character and swaps that one
            // character for the capital. Example: "music" becomes "Music".
            int m1 = p_2.m1(name, name.charAt(0), 0, false, 2);
            if (m1 >= 0) {
                str2 = p_2.x1(name, m1, m1 + 1, String.valueOf(upperCase)).toString();
            } else {
                str2 = name;
            }
            return str2;
        }
        String string = context.getString(R.string.navigation_files);
        Intrinsics.e(string, "context.getString(R.string.navigation_files)");
        return string;
    }

    /**
     * Splits the items into folders and files, and each gets its own comparator for the chosen
     * sort type.
     */
    public static final ArrayList sortFilesAndFolders(List list, SortType sortType) {
        Intrinsics.f(sortType, "sortType");
        ArrayList arrayList = new ArrayList();
        ArrayList arrayList2 = new ArrayList();
        for (Object next : list) {
            if (MediaFilesKt.isFolder(((FileItem) next).extension)) {
                arrayList.add(next);
            } else {
                arrayList2.add(next);
            }
        }
        // The mapping depends on SortType's declaration order. Reordering its constants changes
        // the sorting, and an ordinal above 5 throws.
        switch (sortType.ordinal()) {
            case 0:
                return r_2.i0(r_2.j0(arrayList2, new ComparatorByAAscAlt()), r_2.j0(arrayList, new ComparatorByAAsc()));
            case 1:
                return r_2.i0(r_2.j0(arrayList2, new ComparatorByDAscAlt()), r_2.j0(arrayList, new ComparatorByDAsc()));
            case 2:
                return r_2.i0(r_2.j0(arrayList2, new ComparatorByEAscAlt()), r_2.j0(arrayList, new ComparatorByEAsc()));
            case 3:
                return r_2.i0(r_2.j0(arrayList2, new ComparatorByADescAlt()), r_2.j0(arrayList, new ComparatorByADesc()));
            case 4:
                return r_2.i0(r_2.j0(arrayList2, new ComparatorByDDescAlt()), r_2.j0(arrayList, new ComparatorByDDesc()));
            case 5:
                return r_2.i0(r_2.j0(arrayList2, new ComparatorByEDescAlt()), r_2.j0(arrayList, new ComparatorByEDesc()));
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    /**
     * Uses the same ordinal mapping as sortFilesAndFolders, without splitting out folders.
     */
    public static final List sortFiles(List list, SortType sortType) {
        Intrinsics.f(list, "<this>");
        Intrinsics.f(sortType, "sortType");
        switch (sortType.ordinal()) {
            case 0:
                return r_2.j0(list, new ComparatorByAAsc2());
            case 1:
                return r_2.j0(list, new ComparatorByDAsc2());
            case 2:
                return r_2.j0(list, new ComparatorByEAsc2());
            case 3:
                return r_2.j0(list, new ComparatorByADesc2());
            case 4:
                return r_2.j0(list, new ComparatorByDDesc2());
            case 5:
                return r_2.j0(list, new ComparatorByEDesc2());
            default:
                throw new NoWhenBranchMatchedException();
        }
    }
}
