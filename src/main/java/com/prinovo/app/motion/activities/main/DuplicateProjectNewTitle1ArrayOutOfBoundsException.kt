/*
 * Open RuntimeException subclass; SceneTitleFormatter returns null when it catches one.
 */
package com.prinovo.app.motion.activities.main

open class DuplicateProjectNewTitle1ArrayOutOfBoundsException : RuntimeException()
