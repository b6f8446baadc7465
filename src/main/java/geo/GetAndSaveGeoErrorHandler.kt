package geo

import kotlinx.coroutines.flow.FlowCollector

class GetAndSaveGeoErrorHandler() {
    /**
     * Nothing is emitted, so downstream collectors receive no value for that fetch.
     */
    suspend operator fun invoke(collector: FlowCollector<String>, cause: Throwable) {
        // Failures while fetching the geo code are ignored
    }
}
