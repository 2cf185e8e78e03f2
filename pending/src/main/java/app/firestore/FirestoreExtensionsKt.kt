package app.firestore

import com.google.firebase.firestore.h6W

fun <T> h6W.toObjectOrNull(valueType: Class<T>): T? {
    var o: T? = null
    try {
        o = pdH(valueType)
    } catch (e: Throwable) {
        // Any conversion failure yields null
    }
    return o
}
