/*
 * Carries the Database that DeleteSuccessDownloadFlow uses to reach its entry DAO.
 */
package app.downloads.cleanup

import net.galvivik.helper.base.database.Database

class DatabaseHolder(
    val database: Database
)
