/*
 * Unchecked RuntimeException subtype that carries only a message.
 */
package error

class ParamException(message: String) : RuntimeException(message)
