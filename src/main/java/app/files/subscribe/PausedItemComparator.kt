package app.files.subscribe

import download.DownloadItem

/**
 * Comparator used to sort paused DownloadItems in ascending order by createdTime.
 */
class PausedItemComparator : Comparator<DownloadItem> {
    /**
     * Equal createdTime values compare as 0, so the stable sort keeps their input order.
     */
    override fun compare(a: DownloadItem, b: DownloadItem): Int = compareValues(a.createdTime, b.createdTime)
}
