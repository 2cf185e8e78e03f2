/*
 * Unchecked marker exception; FpsDropdown catches it and yields no item.
 */
package com.prinovo.app.motion.activities

open class FpsDropdownParseException : RuntimeException()
