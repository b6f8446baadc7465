package deletefile

import app.extensions.fragmentArgs

/**
 * Reads the fragment's arguments again on every invocation; nothing is cached here.
 */
class DeleteFileSupplier(val source: DeleteFileFragment) : () -> Any? {
    override fun invoke(): Any? {
        return source.fragmentArgs()
    }
}
