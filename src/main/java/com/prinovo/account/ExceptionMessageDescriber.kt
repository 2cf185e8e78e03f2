/*
 * Builds a log line only when invoked: a StringTableHelper prefix followed by the exception's
 * message, which appends as "null" when absent.
 */
package com.prinovo.account

import com.google.firebase.firestore.FirebaseFirestoreException
import strings.StringTableHelper

class ExceptionMessageDescriber(private val e: FirebaseFirestoreException) : Function0<String> {
    override fun invoke(): String {
        val sb = StringBuilder()
        sb.append(StringTableHelper.decode("",15))
        sb.append(e.message)
        return sb.toString()
    }
}
