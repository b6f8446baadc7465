/*
 * Layout choices carry fixed int codes for storage; calling the companion with a code returns its
 * constant.
 */
package layout

enum class LayoutType(val value: Int) {
    LINEAR(value = 0),
    GRID(value = 1);

    companion object LayoutTypeFinder {

        // Unknown values fall back to LINEAR.
        operator fun invoke(layoutValue: Int): LayoutType {
            return values().firstOrNull { it.value == layoutValue } ?: LINEAR
        }

    }

}
