/*
 * Koin module that registers PdfPresenterFactory as a factory, so each request builds a new
 * PdfViewerPresenter.
 */
package pdf

import org.koin.dsl.module
import kotlin.jvm.internal.Lambda
import org.koin.core.module.Module

object PdfModule {

    val pdfModule: Module = module(moduleDeclaration = PdfModuleDefinition)

    object PdfModuleDefinition : Lambda<Unit>(1), Function1<Module, Unit> {
        override fun invoke(p1: Module) {
            p1.factory(definition = PdfPresenterFactory())
        }
    }
}
