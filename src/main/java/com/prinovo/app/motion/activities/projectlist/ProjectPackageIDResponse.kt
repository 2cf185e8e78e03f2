/*
 * Carries a result string with a nullable package ID, error code, message and download-size limit.
 */
package com.prinovo.app.motion.activities.projectlist

data class ProjectPackageIDResponse(
    val result: String,
    val packageId: String?,
    val errorCode: String?,
    val errorMessage: String?,
    val freeUserMaxDownloadSize: Long?
) {

    class ParseException : RuntimeException()
}
