/*
 * Wraps one result string; its nested NullPointerException extends RuntimeException rather than
 * the standard type.
 */
package com.prinovo.app.motion.activities.projectlist

data class RegisterAMProjectPackageResponse(
    val result: String
) {

    class NullPointerException : RuntimeException()
}
