/*
 * Orders pairs by their Int first, largest first, so (720, a) comes before (360, b).
 */
package content.fetch

class IntPairComparator<T> : Comparator<Pair<Int, T>> {

    override fun compare(
        p0: Pair<Int, T>,
        p1: Pair<Int, T>,
    ): Int {
        val (f1) = p0
        val (f2) = p1
        return f2.compareTo(f1)
    }
}
