/*
 * An adapter that maps each result object class to its view holder constructor, so list and grid
 * results render with their own layouts.
 */
package search.results

import files.search.SearchItemClickHandler
import ui.recycler.ItemAdapter

class SearchResultsRegistry(clickHandler: SearchItemClickHandler) :
    ItemAdapter(clickHandler) {

    init {
        registry.register(
            SearchLinearViewObject::class,
            ::LinearViewHolder
        )
        registry.register(
            SearchGridViewObject::class,
            ::GridViewHolder
        )
    }

}
