/*
 * Two fixed states for the PRITEZA screen content: Empty or Loaded.
 */
package com.prinovo.priteza.ui

sealed class PRITEZAType {
    object Empty : PRITEZAType()

    object Loaded : PRITEZAType()
}
