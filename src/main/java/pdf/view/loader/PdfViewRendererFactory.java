/*
 * Factory whose a() reads the current file (I0) and float value (J0) from the wrapped PDFView. It
 * first passes the file to i_2.c, then builds an x7.a_2 from the view, the file and the value.
 */
package pdf.view.loader;

import com.pdfview.PDFView;

import db.i_2;

import java.io.File;

public final class PdfViewRendererFactory implements z7.b_2 {
    public final PDFView pdfView;

    public PdfViewRendererFactory(PDFView pdfView) {
        this.pdfView = pdfView;
    }

    @Override
    public final Object a() {
        final PDFView pdfView = this.pdfView;
        final int ignored = PDFView.K0;
        final File file = pdfView.I0;
        i_2.c(file);
        final float value = pdfView.J0;
        // The file and value are read when a() runs, so later changes to the view's fields affect
        // only later calls.
        return new x7.a_2(pdfView, file, value);
    }
}
