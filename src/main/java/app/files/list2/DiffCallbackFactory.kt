/*
 * Exposes the FilesDiffCallback constructor as a reusable function object.
 */
package app.files.list2

object DiffCallbackFactory : (List<Any>, List<Any>) -> FilesDiffCallback by ::FilesDiffCallback
