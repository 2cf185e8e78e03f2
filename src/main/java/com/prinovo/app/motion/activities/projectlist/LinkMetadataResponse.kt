package com.prinovo.app.motion.activities.projectlist

/** The server's answer about a shared package's link: whether a lighter version of the package can be had. */
data class LinkMetadataResponse(
    val liteVersionAvailable: Boolean = false
)
