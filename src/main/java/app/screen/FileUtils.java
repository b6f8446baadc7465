/*
 * Helpers for the file list screen: a short description, icon and display name for a file item,
 * sorting of file lists, and a count of directory entries; it also acts as an Integer response
 * converter and builds shared flows, inline serial descriptors and trace sections. describeItem
 * relies on countFiles for folders, and sortFilesAndFolders puts folders before files, each group
 * sorted by its own comparator. Folder detection goes through MediaFilesKt.isFolder on the item's
 * extension.
 */
package app.screen;

import android.content.Context;
import android.os.Build;
import android.os.Trace;
import android.text.format.Formatter;

import com.example.savefromNew.R;

import app.extensions.MediaFilesKt;
import app.files2.FileItem;
import app.recycler.ComparatorByNameAsc;
import app.recycler.ComparatorByNameAscAlt;
import app.recycler.ComparatorByNameDesc;
import app.recycler.ComparatorByNameDescAlt;
import app.recycler.ComparatorByNameDesc2;
import app.recycler.ComparatorByDateAsc;
import app.recycler.ComparatorByDateAscAlt;
import app.recycler.ComparatorByDateAsc2;
import app.recycler.ComparatorByDateDesc;
import app.recycler.ComparatorByDateDescAlt;
import app.recycler.ComparatorByDateDesc2;
import app.recycler.ComparatorByNameAsc2;
import app.recycler.ComparatorBySizeAsc;
import app.recycler.ComparatorBySizeAscAlt;
import app.recycler.ComparatorBySizeAsc2;
import app.recycler.ComparatorBySizeDesc;
import app.recycler.ComparatorBySizeDescAlt;
import app.recycler.ComparatorBySizeDesc2;

import retrofit2.Converter;


import kotlin.jvm.internal.Intrinsics;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.regex.Pattern;

import kotlin.text.StringsKt;

import kotlinx.coroutines.channels.BufferOverflow;

import kotlinx.coroutines.flow.SharedFlowImpl;

import okhttp3.ResponseBody;

import kotlin.collections.CollectionsKt;

import kotlinx.coroutines.internal.Symbol;

import sortdialog.SortType;

import kotlin.NoWhenBranchMatchedException;

import kotlinx.serialization.KSerializer;

import com.google.android.exoplayer2.util.Util;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.internal.InlineClassDescriptorKt;

public final class FileUtils implements Converter {
    public static final FileUtils instance = new FileUtils();
    public static final Symbol NO_VALUE = new Symbol("NO_VALUE");
    public static final Symbol NO_DECISION = new Symbol("NO_DECISION");
    public static final Symbol RETRY_ATOMIC = new Symbol("RETRY_ATOMIC");

    @Override
    public Object convert(Object obj) throws java.io.IOException {
        // Parses the whole body text as a decimal int; text that is not a number, or lies outside
        // the int range, throws NumberFormatException.
        return Integer.valueOf(((ResponseBody) obj).string());
    }

    public static final SerialDescriptor createDescriptor(String name, KSerializer serializer) {
        // Passes the name and serializer through to InlinePrimitiveDescriptor unchanged.
        return InlineClassDescriptorKt.InlinePrimitiveDescriptor(name, serializer);
    }

    /**
     * Validates the arguments and builds a SharedFlowImpl whose buffer holds replay plus
     * extraBufferCapacity values. Examples: (1, 0, DROP_OLDEST) is accepted with capacity 1; (0,
     * 0, DROP_OLDEST) throws; (0, 0, SUSPEND) is accepted with capacity 0.
     */
    public static final SharedFlowImpl createSharedFlow(int replay, int extraBufferCapacity, BufferOverflow onBufferOverflow) {
        if (replay < 0) {
            throw new IllegalArgumentException("replay cannot be negative, but was " + replay);
        }
        if (extraBufferCapacity < 0) {
            throw new IllegalArgumentException("extraBufferCapacity cannot be negative, but was " + extraBufferCapacity);
        }
        // A strategy other than SUSPEND needs at least one buffered slot to act on, so a
        // zero-sized buffer with it is rejected.
        if (replay <= 0 && extraBufferCapacity <= 0 && onBufferOverflow != BufferOverflow.SUSPEND) {
            throw new IllegalArgumentException("replay or extraBufferCapacity must be positive with non-default onBufferOverflow strategy " + onBufferOverflow);
        }
        // Example: replay Integer.MAX_VALUE plus extraBufferCapacity 1 wraps to a negative sum,
        // which the next check turns into Integer.MAX_VALUE.
        int bufferCapacity = extraBufferCapacity + replay;
        // An overflowed sum is treated as unlimited.
        if (bufferCapacity < 0) {
            bufferCapacity = Integer.MAX_VALUE;
        }
        return new SharedFlowImpl<>(replay, bufferCapacity, onBufferOverflow);
    }

    // Trace sections need API level 18.
    public static void beginTraceSection(String sectionName) {
        if (Util.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            Trace.beginSection(sectionName);
        }
    }

    /**
     * Uses the same API check as beginTraceSection, so on older devices both calls do nothing and
     * stay balanced.
     */
    public static void endTraceSection() {
        if (Util.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            Trace.endSection();
        }
    }

    /**
     * Counts the direct entries of a directory, files and subfolders alike, without descending
     * into them.
     */
    public static final int countFiles(String str) {
        Intrinsics.checkNotNullParameter(str, "path");
        File[] listFiles = new File(str).listFiles();
        // listFiles returns null when the path is not a directory or cannot be read, which is
        // reported as 0.
        return listFiles != null ? listFiles.length : 0;
    }

    /**
     * Folders get the entry count, a space and the files_folder_count text; other items get the
     * date, " - " and the size. Example: a folder with 3 entries gives "3 " followed by that
     * string.
     */
    public static final String describeItem(FileItem fileItem, Context context) {
        String str;
        Intrinsics.checkNotNullParameter(fileItem, "<this>");
        Intrinsics.checkNotNullParameter(context, "context");
        if (MediaFilesKt.isFolder(fileItem.extension)) {
            // The count reads the file system on every call, so each folder row touches the disk.
            str = String.valueOf(countFiles(fileItem.path)) + " " + context.getString(R.string.files_folder_count);
        } else {
            // A new formatter is made per call with the default locale and time zone, so the same
            // timestamp can show a different day in another zone.
            String format = new SimpleDateFormat("dd.MM.yyyy", Locale.getDefault()).format(new Date(fileItem.date));
            Intrinsics.checkNotNullExpressionValue(format, "dateFormat.format(Date(date))");
            // Formatter.formatFileSize gives a localized size with units.
            str = format + " - " + Formatter.formatFileSize(context, fileItem.size);
        }
        return str;
    }

    /**
     * Checks run in the order audio, video, image, PDF, folder, and the first match wins; anything
     * else gets the document icon.
     */
    public static final int iconForFileType(String str) {
        Intrinsics.checkNotNullParameter(str, "<this>");
        return MediaFilesKt.isAudio(str) ? R.drawable.ic_app_type_audio : MediaFilesKt.isVideo(str) ? R.drawable.ic_app_type_video : MediaFilesKt.isImage(str) ? R.drawable.ic_app_type_image : MediaFilesKt.isPdf(str) ? R.drawable.ic_app_type_pdf : MediaFilesKt.isFolder(str) ? R.drawable.ic_app_type_folder : R.drawable.ic_app_type_document;
    }

    /**
     * Turns a path into a title: the last segment, with a ".folder" suffix removed and its first
     * letter or digit capitalized; an empty segment falls back to the navigation_files string.
     */
    public static final String displayName(Context context, String path) {
        String result;
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(path, "path");
        // With no "/" the whole path is the segment, and a trailing "/" gives an empty one.
        // Example: "/sdcard/Download/" gives "" and so the fallback label.
        String name = StringsKt.removeSuffix(StringsKt.substringAfterLast(path, "/", path), ".folder");
        if (name.length() > 0) {
            // Without the Unicode flag, [\W_] matches every character other than ASCII letters and
            // digits, so letters keeps only those.
            Pattern compile = Pattern.compile("[\\W_]+");
            Intrinsics.checkNotNullExpressionValue(compile, "compile(pattern)");
            String letters = compile.matcher(name).replaceAll("");
            Intrinsics.checkNotNullExpressionValue(letters, "nativePattern.matcher(in\u2026).replaceAll(replacement)");
            // A name with no ASCII letter or digit, such as "__" or a fully non-Latin name, is
            // returned unchanged.
            if (letters.length() == 0) {
                return name;
            }
            // Digits are unchanged by toUpperCase, so "2024_photos" comes back as it is.
            char upperCase = Character.toUpperCase(letters.charAt(0));
            // Finds the first occurrence of the first remaining character and swaps that one
            // character for the capital. Example: "music" becomes "Music".
            int index = StringsKt.indexOf(name, letters.charAt(0), 0, false);
            // Example with a leading symbol: "_music" keeps its underscore and becomes "_Music",
            // since the first kept character 'm' is at index 1.
            if (index >= 0) {
                result = StringsKt.replaceRange(name, index, index + 1, String.valueOf(upperCase)).toString();
            } else {
                result = name;
            }
            return result;
        }
        String string = context.getString(R.string.navigation_files);
        Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.string.navigation_files)");
        return string;
    }

    /**
     * Splits the list into folders and other items, keeping input order within each, sorts each
     * group with the comparator pair chosen by the sort type's ordinal, and returns folders
     * followed by files in a new list; the input list is left as is.
     */
    public static final ArrayList<FileItem> sortFilesAndFolders(List<FileItem> list, SortType sortType) {
        Intrinsics.checkNotNullParameter(sortType, "sortType");
        ArrayList arrayList = new ArrayList();
        ArrayList arrayList2 = new ArrayList();
        for (Object next : list) {
            if (MediaFilesKt.isFolder(((FileItem) next).extension)) {
                arrayList.add(next);
            } else {
                arrayList2.add(next);
            }
        }
        // Ordinals 0 to 5 each pick a different comparator pair; any other ordinal throws
        // NoWhenBranchMatchedException.
        switch (sortType.ordinal()) {
            case 0:
                // sortedWith is stable, so items that compare equal keep their input order within
                // each group.
                return new ArrayList(CollectionsKt.plus(CollectionsKt.sortedWith(arrayList, new ComparatorByNameAsc()), CollectionsKt.sortedWith(arrayList2, new ComparatorByNameAscAlt())));
            case 1:
                return new ArrayList(CollectionsKt.plus(CollectionsKt.sortedWith(arrayList, new ComparatorByDateAsc()), CollectionsKt.sortedWith(arrayList2, new ComparatorByDateAscAlt())));
            case 2:
                return new ArrayList(CollectionsKt.plus(CollectionsKt.sortedWith(arrayList, new ComparatorBySizeAsc()), CollectionsKt.sortedWith(arrayList2, new ComparatorBySizeAscAlt())));
            case 3:
                return new ArrayList(CollectionsKt.plus(CollectionsKt.sortedWith(arrayList, new ComparatorByNameDesc()), CollectionsKt.sortedWith(arrayList2, new ComparatorByNameDescAlt())));
            case 4:
                return new ArrayList(CollectionsKt.plus(CollectionsKt.sortedWith(arrayList, new ComparatorByDateDesc()), CollectionsKt.sortedWith(arrayList2, new ComparatorByDateDescAlt())));
            case 5:
                return new ArrayList(CollectionsKt.plus(CollectionsKt.sortedWith(arrayList, new ComparatorBySizeDesc()), CollectionsKt.sortedWith(arrayList2, new ComparatorBySizeDescAlt())));
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    /**
     * Sorts folders and files together with one comparator chosen by the sort type's ordinal;
     * sortedWith returns a new list and leaves the input as is.
     */
    public static final List<FileItem> sortFiles(List<FileItem> list, SortType sortType) {
        Intrinsics.checkNotNullParameter(list, "<this>");
        Intrinsics.checkNotNullParameter(sortType, "sortType");
        // Same ordinal range as sortFilesAndFolders: 0 to 5, and anything else throws.
        switch (sortType.ordinal()) {
            case 0:
                return CollectionsKt.sortedWith(list, new ComparatorByNameAsc2());
            case 1:
                return CollectionsKt.sortedWith(list, new ComparatorByDateAsc2());
            case 2:
                return CollectionsKt.sortedWith(list, new ComparatorBySizeAsc2());
            case 3:
                return CollectionsKt.sortedWith(list, new ComparatorByNameDesc2());
            case 4:
                return CollectionsKt.sortedWith(list, new ComparatorByDateDesc2());
            case 5:
                return CollectionsKt.sortedWith(list, new ComparatorBySizeDesc2());
            default:
                throw new NoWhenBranchMatchedException();
        }
    }
}
