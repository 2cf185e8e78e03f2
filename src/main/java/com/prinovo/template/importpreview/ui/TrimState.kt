/*
 * Describes trim status: untrimmed, trimmed, or used versus full media length in milliseconds.
 */
package com.prinovo.template.importpreview.ui

sealed class TrimState {
  object Untrimmed : TrimState()
  object Trimmed : TrimState()
  data class TrimRange(
    val usageLengthMillis: Long,
    val mediaLengthMillis: Long,
  ) : TrimState()
}
