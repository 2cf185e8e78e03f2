package com.prinovo.app.motion.scene

/** Thrown when an XML file the app reads (effects, shapes, strings) is not in the form expected. */
class MalformedXMLException(message: String? = null, cause: Throwable? = null) : Exception(message, cause)
