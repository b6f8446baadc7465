package net.galvivik.helper.feature.pdf.databinding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.appbar.MaterialToolbar;
import com.pdfview.PDFView;

/**
 * View binding of activity_pdf_viewer: each field is the view with the same id, looked up once in bind().
 */
public final class ActivityPdfViewerBinding implements ViewBinding {
  @NonNull public final LinearLayout rootView;

  @NonNull public final MaterialToolbar toolbar;
  @NonNull public final PDFView pdfView;

  private ActivityPdfViewerBinding(@NonNull LinearLayout rootView, @NonNull View view) {
    this.rootView = rootView;
    this.toolbar = view.findViewById(com.example.savefromNew.R.id.toolbar);
    this.pdfView = view.findViewById(com.example.savefromNew.R.id.pdf_view);
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPdfViewerBinding bind(@NonNull View view) {
    return new ActivityPdfViewerBinding((LinearLayout) view, view);
  }
}
