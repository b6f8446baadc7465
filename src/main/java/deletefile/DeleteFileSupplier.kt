/*
 * Supplies the dialog's fragment arguments as Koin parameters, reading them again on each
 * invocation.
 */
package deletefile

import app.extensions.fragmentArgs
import org.koin.core.parameter.ParametersHolder

class DeleteFileSupplier(val source: DeleteFileDialog) : () -> ParametersHolder {
    override fun invoke(): ParametersHolder {
        return source.fragmentArgs()
    }
}
