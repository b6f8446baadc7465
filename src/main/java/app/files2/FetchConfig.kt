package app.files2

/**
 * Build data of the running app: namespace is the flavor ("noads" is told apart by analytics),
 * port the version code compared with the update's, authority the FileProvider's.
 */
class FetchConfig(val namespace: String, val port: Long, val authority: String)
