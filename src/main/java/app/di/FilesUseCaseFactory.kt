/*
 * Koin definition that builds a FilesUseCase from one argument, resolved by type from the scope;
 * p2 is ignored.
 */
package app.di

import files.FilesUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class FilesUseCaseFactory : Function2<Scope, ParametersHolder, FilesUseCase> {
    override fun invoke(p1: Scope, p2: ParametersHolder): FilesUseCase {
        return FilesUseCase(
            p1.get()
        )
    }
}
