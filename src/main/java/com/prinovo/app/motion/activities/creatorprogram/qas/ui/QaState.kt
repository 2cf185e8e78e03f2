/*
 * Describes the QA screen state: Empty, or Loaded with the source type and the fetched items.
 */
package com.prinovo.app.motion.activities.creatorprogram.qas.ui

import app.qa.LocalizedQAItem
import app.qa.QAsSource

sealed class QaState {
    object Empty : QaState()
    data class Loaded(val qaType: QAsSource, val qas: List<LocalizedQAItem>) : QaState()
}
