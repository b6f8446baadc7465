package filelist

/** How a list row was touched; the rows send its name as "click_action", the presenters read its order (1 click, 2 long click, 3 menu). */
enum class RecyclerAction {
    NORMAL_CLICK, LONG_CLICK, MENU_CLICK
}
