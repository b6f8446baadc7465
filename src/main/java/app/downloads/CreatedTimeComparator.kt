/*
 * Orders download items by their created time, ascending, using compareValues.
 */
package app.downloads

import download.DownloadItem

class CreatedTimeComparator : Comparator<DownloadItem> {
    override fun compare(
        a: DownloadItem,
        b: DownloadItem,
    ): Int {
        return compareValues(a.createdTime, b.createdTime)
    }
}
