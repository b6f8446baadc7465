// Stand-in for Cloud Firestore (firebase-firestore is not served): a small local document store
// held in memory, with only the members that the app calls (collections, add, equality queries).
package com.google.firebase.firestore

class FirebaseFirestore private constructor() {

    private val collections = mutableMapOf<String, MutableMap<String, Map<String, Any>>>()

    fun collection(path: String): CollectionReference =
        CollectionReference(synchronized(collections) { collections.getOrPut(path) { linkedMapOf() } })

    companion object {
        private val instance = FirebaseFirestore()

        @JvmStatic
        fun getInstance(): FirebaseFirestore = instance
    }
}
