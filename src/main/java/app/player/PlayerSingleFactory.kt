/*
 * Stateless Koin definition that builds a default ExoPlayer with the scope's Context, creating a
 * new player on each call.
 */
package app.player

import android.content.Context
import com.google.android.exoplayer2.ExoPlayer
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object PlayerSingleFactory : Function2<Scope, ParametersHolder, ExoPlayer> {
    override fun invoke(p1: Scope, p2: ParametersHolder): ExoPlayer {
        return ExoPlayer.Builder(p1.get<Context>()).build()
    }
}
