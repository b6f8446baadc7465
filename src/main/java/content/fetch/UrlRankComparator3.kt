/*
 * Ranks variants through useCase.parseQuality on their quality.
 */
package content.fetch

import content.Content
import net.galvivik.helper.lib.content.usecases.ParseFromSavefromUseCase

// Orders variants by parsed quality in descending order
class UrlRankComparator3(
    private val useCase: ParseFromSavefromUseCase
) : Comparator<Content.Variant> {
    /**
     * o2 is passed first, so when o1 ranks higher the result is negative and o1 sorts ahead.
     */
    override fun compare(o1: Content.Variant, o2: Content.Variant): Int =
        compareValues(
            a = useCase.parseQuality(o2.quality),
            b = useCase.parseQuality(o1.quality)
        )
}
