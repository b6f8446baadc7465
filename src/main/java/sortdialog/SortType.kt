/*
 * Six sort orders: name, date and size, each ascending or descending.
 */
package sortdialog

enum class SortType { NAME, DATE, SIZE, NAME_DESC, DATE_DESC, SIZE_DESC }
