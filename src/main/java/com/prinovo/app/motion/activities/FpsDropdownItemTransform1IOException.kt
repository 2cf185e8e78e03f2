/*
 * Unchecked marker exception, which FpsDropdown's item action catches and ignores.
 */
package com.prinovo.app.motion.activities

open class FpsDropdownItemTransform1IOException : RuntimeException()
