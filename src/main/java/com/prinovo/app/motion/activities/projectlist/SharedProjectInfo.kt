package com.prinovo.app.motion.activities.projectlist

/** One project of a shared or backed-up package: its title, file size in bytes and scene type in lower case. */
data class SharedProjectInfo(
    val title: String,
    val size: Long,
    val type: String
)
