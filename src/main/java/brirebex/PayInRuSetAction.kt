package brirebex

class PayInRuSetAction(
    val owner: SyncRepository
) {

    /**
     * Each invocation hands on whether the user is in Russia, from the saved geo code.
     */
    suspend operator fun invoke(features: Set<String>) = owner.dataSource.observeIsRu()
}
