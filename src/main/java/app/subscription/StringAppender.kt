/*
 * Function object that appends each passed string to the wrapped StringBuilder.
 */
package app.subscription

class StringAppender(private val builder: StringBuilder) : (String) -> Unit {
    override fun invoke(code: String) {
        builder.append(code)
    }
}
