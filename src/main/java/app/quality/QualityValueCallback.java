package app.quality;

import android.webkit.ValueCallback;

import java.util.List;

import lb.l_2;

import net.galvivik.helper.browser.quality.QualityPresenter;

import content.Content;

import ra.r_2;

/**
 * Builds download URLs for the selected variant from the received string, then starts the download
 * and closes the quality screen.
 */
public final class QualityValueCallback implements ValueCallback {
    public final QualityFragment owner;

    public QualityValueCallback(QualityFragment qualityFragment) {
        this.owner = qualityFragment;
    }

    @Override
    public final void onReceiveValue(Object obj) {
        QualityFragment qualityFragment = this.owner;
        String str = (String) obj;
        QualityFragment.Companion companion = QualityFragment.Companion;
        QualityPresenter presenter = qualityFragment.getPresenter();
        if (str != null) {
            str = l_2.d1(str, "\"", "");
        } else {
            str = null;
        }
        // A null value is turned into "" so buildDownloadUrl always gets a non-null string.
        if (str == null) {
            str = "";
        }
        List<Content.Variant> list = presenter.content.variants;
        Content.Variant variant = (Content.Variant) r_2.b0(presenter.selectedIndex, list);
        // When no variant comes back for selectedIndex, nothing is downloaded and the screen stays
        // open.
        if (variant != null) {
            String builtSecondUrl = null;
            String firstUrl = variant.firstUrl;
            int length = firstUrl.length();
            // An empty firstUrl is not built. It ends up as "", just like a null result from
            // buildDownloadUrl.
            if (!(length > 0)) {
                firstUrl = null;
            }
            String firstDownloadUrl;
            if (firstUrl != null) {
                firstDownloadUrl = QualityPresenter.buildDownloadUrl(firstUrl, presenter, str);
            } else {
                firstDownloadUrl = null;
            }
            if (firstDownloadUrl == null) {
                firstDownloadUrl = "";
            }
            String secondUrl = variant.secondUrl;
            // secondUrl follows the same rule: when it is empty or the build returns null, the
            // copy gets "".
            if (!(secondUrl.length() > 0)) {
                secondUrl = null;
            }
            if (secondUrl != null) {
                builtSecondUrl = QualityPresenter.buildDownloadUrl(secondUrl, presenter, str);
            }
            String secondDownloadUrl = "";
            if (builtSecondUrl != null) {
                secondDownloadUrl = builtSecondUrl;
            }
            Content content = presenter.content;
            // The download starts before the view is told to exit.
            presenter.startDownload(content.title, content.domain, Content.Variant.copy(variant, null, null, null, firstDownloadUrl, secondDownloadUrl, 7));
            presenter.getViewState().exit();
        }
    }
}
