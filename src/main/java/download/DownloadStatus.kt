package download

/**
 * The state of a download row. The order is read by ordinal in BaseMediaPresenter
 * (0 error, 1 pending, 2 preparing, 3 running, 4 paused, 5 converting, 6 success). The statusCode
 * picks the actions of the download menu (DownloadsMenuPresenter): -1 retry, 0 pause, 1 remove
 * only, 2 pause while downloading, 3 resume, 4 none.
 */
enum class DownloadStatus(val statusCode: Int) {
    ERROR(-1), PENDING(0), PREPARING(1), RUNNING(2), PAUSED(3), CONVERTING(1), SUCCESS(4)
}

/** The gateway's name for the same states. */
typealias Status = DownloadStatus
