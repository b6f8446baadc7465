package brirebex

class PayInRuSetAction(
    val owner: SyncRepository
) {

    /**
     * Each invocation runs one data source sync and returns its result.
     */
    suspend operator fun invoke(features: Set<String>) = owner.dataSource.sync()
}
