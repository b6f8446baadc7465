// Stand-in for Cloud Firestore's Query (see FirebaseFirestore.kt): equality filters over a local collection.
package com.google.firebase.firestore

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

open class Query internal constructor(
    internal val documents: MutableMap<String, Map<String, Any>>,
    private val filters: List<Pair<String, Any?>>,
) {
    fun whereEqualTo(field: String, value: Any?): Query = Query(documents, filters + (field to value))

    fun get(): Task<QuerySnapshot> = Tasks.forResult(
        QuerySnapshot(synchronized(documents) {
            documents.filter { (_, data) -> filters.all { (field, value) -> data[field] == value } }
                .map { (id, data) -> DocumentSnapshot(id, data) }
        })
    )
}

class CollectionReference internal constructor(documents: MutableMap<String, Map<String, Any>>) : Query(documents, emptyList()) {

    fun add(data: Map<String, Any>): Task<String> {
        val id = java.util.UUID.randomUUID().toString()
        synchronized(documents) { documents[id] = data.toMap() }
        return Tasks.forResult(id)
    }
}

class QuerySnapshot internal constructor(val documents: List<DocumentSnapshot>) : Iterable<DocumentSnapshot> {
    val isEmpty: Boolean get() = documents.isEmpty()

    override fun iterator(): Iterator<DocumentSnapshot> = documents.iterator()
}

class DocumentSnapshot internal constructor(val id: String, private val data: Map<String, Any>) {
    fun get(field: String): Any? = data[field]

    fun getString(field: String): String? = data[field] as? String
}
