/*
 * Koin definition that builds PdfViewerPresenter from an Intent taken by type from the definition
 * parameters. Resolving it without passing an Intent fails.
 */
package pdf

import android.content.Intent
import kotlin.jvm.internal.Lambda
import net.galvivik.helper.feature.pdf.PdfViewerPresenter
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class PdfPresenterFactory : Lambda<PdfViewerPresenter>(2),
    Function2<Scope, ParametersHolder, PdfViewerPresenter> {
    override operator fun invoke(p1: Scope, p2: ParametersHolder): PdfViewerPresenter =
        PdfViewerPresenter(
            intent = p2.get<Intent>(),
        )
}
