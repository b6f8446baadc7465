/*
 * Koin definition that builds GetPlayListUseCase over the scope's FileListStore; it does not read
 * the parameters holder.
 */
package app.player

import app.files2.FileListStore
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import playlist2.GetPlayListUseCase

class InfoModelFactory : Function2<Scope, ParametersHolder, GetPlayListUseCase> {
    override fun invoke(p1: Scope, p2: ParametersHolder): GetPlayListUseCase {
        return GetPlayListUseCase(p1.get<FileListStore>())
    }
}
