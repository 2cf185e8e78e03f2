/*
 * Data class holding five request values, with a nested open exception extending RuntimeException.
 */
package com.prinovo.app.motion.activities.projectlist

data class AlightLinkMetadataRequest(
    val uid: String,
    val pid: String,
    val platform: String,
    val appBuild: Int,
    val acctTestMode: String
) {
    open class IOException : RuntimeException()
}
