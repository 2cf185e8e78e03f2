package com.prinovo.app.motion.activities

/**
 * Unchecked exception type, adding nothing to RuntimeException beyond its name.
 */
open class RefreshFontList3IOException : RuntimeException()
