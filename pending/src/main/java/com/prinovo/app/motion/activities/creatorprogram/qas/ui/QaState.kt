package com.prinovo.app.motion.activities.creatorprogram.qas.ui

import app.qa.LocalizedQaItem
import app.qa.QAsSource

sealed class QaState {
    object Empty : QaState()
    data class Loaded(val qaType: QAsSource, val qas: List<LocalizedQaItem>) : QaState()
}
