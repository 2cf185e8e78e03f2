/*
 * Holds a title, size and type string; the no-argument constructor fills empty and zero values,
 * and @Keep keeps the class through code shrinking.
 */
package com.prinovo.backup.domain.usecases.internal

import androidx.annotation.Keep

@Keep
internal data class FirestoreSharedProjectInfo(
    val title: String,
    val size: Long,
    val type: String
) {

    constructor() : this("", 0, "")

    class ParseException : RuntimeException()

}
