/*
 * Receives a string value and uses it to build the download URLs for the presenter's selected
 * variant. It then starts the download with the content's title and domain and tells the view to
 * exit. Quotes are stripped from the value and null becomes empty, then each non-empty variant URL
 * is passed with the value to QualityPresenter.buildDownloadUrl. If no variant exists at the
 * selected index, nothing happens.
 */
package app.quality;

import android.webkit.ValueCallback;

import java.util.List;

import net.galvivik.helper.browser.quality.QualityPresenter;

import content.Content;

import kotlin.collections.CollectionsKt;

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
            // Removes every double quote character, not only the surrounding pair; for example, a
            // value that arrives wrapped in quotes loses them.
            str = str.replace("\"", "");
        } else {
            str = null;
        }
        if (str == null) {
            str = "";
        }
        List<Content.Variant> list = presenter.content.getVariants();
        // getOrNull returns null for any index outside the list, including negative ones; in that
        // case no download starts and the view does not exit.
        Content.Variant variant = CollectionsKt.getOrNull(list, presenter.selectedIndex);
        if (variant != null) {
            String builtSecondUrl = null;
            String firstUrl = variant.getFirstUrl();
            int length = firstUrl.length();
            // An empty first URL is not passed to buildDownloadUrl and ends up as an empty string
            // in the copied variant.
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
            String secondUrl = variant.getSecondUrl();
            if (!(secondUrl.length() > 0)) {
                secondUrl = null;
            }
            if (secondUrl != null) {
                // As with the first URL, an empty second URL is skipped and becomes an empty
                // string.
                builtSecondUrl = QualityPresenter.buildDownloadUrl(secondUrl, presenter, str);
            }
            String secondDownloadUrl = "";
            if (builtSecondUrl != null) {
                secondDownloadUrl = builtSecondUrl;
            }
            Content content = presenter.content;
            // The copy keeps the action, extension and quality and swaps in both built URLs; exit
            // is sent only after startDownload returns.
            presenter.startDownload(content.getTitle(), content.getDomain(), variant.copy(variant.getActionAfter(), variant.getExtension(), variant.getQuality(), firstDownloadUrl, secondDownloadUrl));
            presenter.getViewState().exit();
        }
    }
}
