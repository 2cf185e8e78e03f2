/*
 * A sealed root whose subclasses must be in this package and module.
 */
package com.prinovo.app.motion.activities

sealed class ValueBase
