package com.prinovo.app.motion.activities.projectlist

/** Asks the server for a new package id for an upload of [projectFilesUploadSize] bytes. */
data class ProjectPackageIDRequest(
    val projectFilesUploadSize: Long,
    val acctTestMode: String
)
