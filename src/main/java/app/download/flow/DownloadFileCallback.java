/*
 * Reacts to the end of a file download for a DownloadPresenter. On success it opens the downloaded
 * file through the presenter's navigator and syncs the current item's active flag with the stored
 * entity. On failure it posts two UI events and closes the navigator.
 */
package app.download.flow;

import downloader.DownloadController;

import entities.DownloadEntity;
import entities.DownloadItem;

import events.UiEvent;

import java.io.File;

public final class DownloadFileCallback implements DownloadController.CompletionCallback {
    public final DownloadPresenter presenter;
    public final File file;

    public DownloadFileCallback(DownloadPresenter downloadPresenter, File file2) {
        this.presenter = downloadPresenter;
        this.file = file2;
    }

    @Override // downloader.DownloadController.CompletionCallback
    public final void onDownloaded(boolean z) {
        if (z) {
            DownloadPresenter downloadPresenter = this.presenter;
            Navigator navigator = downloadPresenter.navigator;
            StringBuilder uri = android.support.v4.media.e_2.d("file://");
            uri.append(this.file.getPath());
            navigator.openFile(uri.toString());
            DownloadPresenter downloadPresenter2 = this.presenter;
            // The entity is looked up by the presenter's download id. The item's active flag
            // becomes the inverse of the entity's finished flag, so a finished download leaves the
            // item inactive. Nothing is updated when the entity or currentItem is null.
            DownloadEntity entity = (DownloadEntity) downloadPresenter2.repository.find(DownloadEntity.class, downloadPresenter2.download.getId()).get();
            if (entity != null) {
                DownloadItem currentItem = downloadPresenter2.currentItem;
                if (currentItem != null) {
                    currentItem.active = !entity.finished;
                    downloadPresenter2.repository.update(currentItem, downloadPresenter2.mode, true);
                }
            }
            return;
        }
        this.presenter.post(new UiEvent(27));
        this.presenter.post(new UiEvent(10));
        this.presenter.navigator.close();
    }
}
