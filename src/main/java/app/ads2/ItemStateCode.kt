package app.ads2

/** The look of a file row: checked or not in select mode, else new (the file opened from search) or plain. */
enum class ItemStateCode { Selected, Unselected, New, Default }
