package app.files2

/**
 * Build data of the running app: namespace is the flavor ("noads" is told apart by analytics),
 * port the version code compared with the update's, authority the app id that the FileProvider authority ("<app id>.provider") is made from.
 */
class FetchConfig(val namespace: String, val port: Long, val authority: String)
