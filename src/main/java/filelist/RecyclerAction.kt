package filelist

/** How a list row was touched; the rows send its name as "click_action". */
enum class RecyclerAction {
    NORMAL_CLICK, MENU_CLICK, LONG_CLICK
}
