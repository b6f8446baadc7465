/*
 * Handles the two actions of a file menu in AllFilesDialog, reading the selected file from the
 * dialog's FilesMenuPresenter. Action 0 opens a sharing dialog for that single file. Any other
 * action gathers the size, modification date, duration, resolution and an icon, and shows them in
 * a file info dialog. Both paths end by calling exit on the presenter's view state, so the menu
 * closes after either action.
 */
package app.files.dialog;

import android.graphics.BitmapFactory;
import android.media.MediaMetadataRetriever;
import android.view.View;

import app.extensions.MediaFilesKt;
import app.extensions.UiExtensionsKt;
import app.screen.FileUtils;

import java.util.Collections;

import kotlin.jvm.internal.Intrinsics;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.Locale;

import net.galvivik.helper.files.dialogs.menu.FilesMenuPresenter;

public final class FilesMenuClickListener implements View.OnClickListener {
  public final int action;
  public final AllFilesDialog owner;

  public FilesMenuClickListener(AllFilesDialog dialog, int action) {
    this.action = action;
    this.owner = dialog;
  }

  @Override
  public final void onClick(View view) {
    switch (action) {
      case 0: {
        shareFile(owner, view);
        break;
      }
      default: {
        showFileInfo(owner, view);
        break;
      }
    }
  }

  private static final void shareFile(AllFilesDialog this$0, View view) {
    Intrinsics.checkNotNullParameter(this$0, "this$0");
    FilesMenuPresenter presenter = this$0.getPresenter();
    // The request key depends on the presenter's tab. Tabs 0 to 5 each pick their own key; for
    // example, tab 3 gives "request_key_images_disable_select_mode". Any other value falls back to
    // "request_key_share".
    String requestKey = presenter.tabIndex != 0
        ? (presenter.tabIndex != 1
            ? (presenter.tabIndex != 2
                ? (presenter.tabIndex != 3
                    ? (presenter.tabIndex != 4
                        ? (presenter.tabIndex != 5 ? "request_key_share" : "request_key_disable_select_mode_downloads")
                        : "request_key_disable_select_mode_documents")
                    : "request_key_images_disable_select_mode")
                : "request_key_audio_disable_select_mode")
            : "request_key_video_disable_select_mode")
        : "request_key_disable_select_mode_all_files";
    presenter.getViewState().showSharingDialog(requestKey, Collections.singletonList(presenter.filePath));
    presenter.getViewState().exit();
  }

  private static final void showFileInfo(AllFilesDialog allFilesDialog, View view) {
    Intrinsics.checkNotNullParameter(allFilesDialog, "this$0");
    FilesMenuPresenter presenter = allFilesDialog.getPresenter();
    File file = new File(presenter.filePath);
    // Starts as the file's own length. File.length returns 0 for a missing path, and the folder
    // branch replaces this value below.
    long folderSize = file.length();
    String fileDuration;
    String fileResolution = "";
    if (!MediaFilesKt.isFolder(presenter.fileExtension)) {
      if (MediaFilesKt.isVideo(presenter.fileExtension)) {
        fileDuration = UiExtensionsKt.formatDuration(MediaFilesKt.getVideoDuration(file));
        MediaMetadataRetriever mediaMetadataRetriever = null;
        try {
          // If setDataSource or a metadata read throws a RuntimeException, the catch leaves the
          // resolution empty but keeps the duration already computed, and the finally block still
          // releases the retriever.
          mediaMetadataRetriever =
              new MediaMetadataRetriever();
          mediaMetadataRetriever.setDataSource(file.getPath());
          String width = mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);
          if (width == null) {
            width = "";
          }
          String height = mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);
          if (height == null) {
            height = "";
          }
          // Missing dimensions become empty strings. Width 1920 and height 1080 give "1920x1080
          // px", while no metadata at all gives "x px".
          String mediaResolution = String.format("%1$sx%2$s px", Arrays.copyOf(new Object[]{width, height},
              2));
          Intrinsics.checkNotNullExpressionValue(mediaResolution, "format(format, *args)");
          fileResolution = mediaResolution;
        } catch (RuntimeException e) {
        } finally {
          if (mediaMetadataRetriever != null) {
            try {
              mediaMetadataRetriever.release();
            } catch (Exception e) {
            }
          }
        }
      } else if (MediaFilesKt.isImage(presenter.fileExtension)) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Only the bounds are decoded, so the dimensions come back without allocating the pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getAbsolutePath(), options);
        // The resolution is left empty only when both reported sizes are 0.
        if (!(options.outWidth == 0 && options.outHeight == 0)) {
          fileResolution = String.format("%1$sx%2$s px", Arrays.copyOf(new Object[]{String.valueOf(options.outWidth),
              String.valueOf(options.outHeight)}, 2));
          Intrinsics.checkNotNullExpressionValue(fileResolution, "format(format, *args)");
        }
        fileDuration = "";
      } else if (MediaFilesKt.isAudio(presenter.fileExtension)) {
        // Audio gets its duration from the same getVideoDuration helper, but no resolution.
        fileDuration = UiExtensionsKt.formatDuration(MediaFilesKt.getVideoDuration(file));
      } else {
        fileDuration = "";
      }
    } else {
      // Only direct children are summed. A subfolder adds its own File.length rather than the size
      // of its contents. A null listing, as for a non-directory or an I/O error, leaves the size
      // at 0.
      File[] listFiles = file.listFiles();
      folderSize = 0L;
      if (listFiles != null) {
        for (File file2 : listFiles) {
          folderSize += file2.length();
        }
      }
      fileDuration = "";
    }
    AllFilesView viewState = presenter.getViewState();
    String extension = presenter.fileExtension;
    String path = presenter.filePath;
    // A missing file reports 0 here, which formats as the epoch date in the default time zone.
    long lastModified = file.lastModified();
    String dateFormat = new SimpleDateFormat("dd.MM.yyyy", Locale.getDefault()).format(new Date(lastModified));
    Intrinsics.checkNotNullExpressionValue(dateFormat, "dateFormat.format(Date(date))");
    // The size is formatted the same way for files and folders. Duration and resolution are empty
    // strings where they do not apply.
    viewState.showFileInfoDialog(extension, path, dateFormat, UiExtensionsKt.formatFileSize(folderSize), fileDuration, fileResolution,
        FileUtils.iconForFileType(presenter.fileExtension));
    presenter.getViewState().exit();
  }
}
