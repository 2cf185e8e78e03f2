/*
 * An open unchecked exception type with no members, for throwing or subclassing.
 */
package com.prinovo.app.motion.activities

open class `SettingsActivity$ParseException` : RuntimeException()
