package com.prinovo.app.motion.activities.projectlist

/** The answer of the project-download function; what it holds is not in the sources. */
class RequestProjectDownloadResponse
