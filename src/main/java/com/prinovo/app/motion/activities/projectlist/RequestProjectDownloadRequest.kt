package com.prinovo.app.motion.activities.projectlist

/** The request of the project-download function; what it sends is not in the sources. */
class RequestProjectDownloadRequest
