package net.galvivik.helper.files.children.images.imageviewer

import android.os.Bundle
import app.files2.FileListStore
import imageviewer.ImageViewerView
import moxy.MvpPresenter

class ImageViewerPresenter(
  private val source: FileListStore,
  bundle: Bundle,
) : MvpPresenter<ImageViewerView>() {
  val images: MutableList<String> = mutableListOf()
  private val hideDeleteButton: Boolean = bundle.getBoolean("argument_hide_delete_button", false)

  /**
   * Replaces the list: a recreated activity (the presenter outlives it) loads the same images again.
   */
  fun loadImages(imageList: List<String>) {
    images.clear()
    images.addAll(imageList)
    // Nothing was passed in: fall back to the files held by the store
    if (imageList.isEmpty()) images.addAll(source.files.map { it.path })
    viewState.showImageList(images)
  }

  /**
   * Runs once per presenter, and the view state replays the call to views attached later.
   */
  // setLoading(true) shows the delete button.
  override fun onFirstViewAttach() = viewState.setLoading(!hideDeleteButton)
}
