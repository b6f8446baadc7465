package chooser

import app.extensions.fragmentArgs

class ChooserVariantsProvider(
    private val fragment: ChooserDialogFragment
) : () -> Any? {

    /**
     * Returns fragmentArgs for the fragment, used as parameters when the presenter is resolved.
     */
    override fun invoke(): Any? = fragmentArgs(fragment)
}
