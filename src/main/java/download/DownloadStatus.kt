package download

/**
 * The state of a download row. The order is read by ordinal in BaseMediaPresenter
 * (0 error, 1 pending, 2 preparing, 3 running, 4 paused, 5 converting, 6 success).
 */
enum class DownloadStatus {
    ERROR, PENDING, PREPARING, RUNNING, PAUSED, CONVERTING, SUCCESS
}

/** The gateway's name for the same states. */
typealias Status = DownloadStatus
