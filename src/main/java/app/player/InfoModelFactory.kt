package app.player

import app.files2.FileListStore
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import playlist2.PlaylistUseCase

class InfoModelFactory : Function2<Scope, ParametersHolder, PlaylistUseCase> {
    override fun invoke(p1: Scope, p2: ParametersHolder): PlaylistUseCase {
        // The use case is built over the scope's FileListStore.
        return PlaylistUseCase(p1.get<FileListStore>())
    }
}
