/*
 * Builds an error line for a FirebaseFirestoreException. It is text decoded with key 11, because
 * the "0" check never holds, followed by the exception's message, or "null" when it has none.
 */
package com.prinovo.account

import com.google.firebase.firestore.FirebaseFirestoreException
import util.RandomUtils

class FirestoreErrorMessage(private val exception: FirebaseFirestoreException) : (() -> String)  {
    override fun invoke(): String {
        val key = if ("0".toInt() != 0) 1 else 11
        val seed = RandomUtils.seed()
        return RandomUtils.decode(key, if (seed * 5 % seed != 0) RandomUtils.decode(34, "") else "") + exception.message
    }
}
