/*
 * Maps a Firestore snapshot onto a requested class, never letting a conversion exception or error
 * escape.
 */
package app.firestore

import com.google.firebase.firestore.DocumentSnapshot

fun <T> DocumentSnapshot.toObjectOrNull(valueType: Class<T>): T? {
    var o: T? = null
    try {
        o = toObject(valueType)
    } catch (e: Throwable) {
        // Any conversion failure yields null
    }
    return o
}
