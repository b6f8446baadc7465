/*
 * Koin definition that builds the Room database, taking the Android Context from the resolving
 * scope.
 */
package database

import android.content.Context
import androidx.room.Room
import net.galvivik.helper.base.database.Database
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class DatabaseFactory : (Scope, ParametersHolder) -> Database {
	override fun invoke(scope: Scope, parameters: ParametersHolder): Database =
		Room.databaseBuilder(
			scope.get<Context>(), Database::class.java, "vdpDownloadQueue"
		)
			.fallbackToDestructiveMigration()
			.build()
	
	companion object {
		val instance: DatabaseFactory = DatabaseFactory()
	}
}
