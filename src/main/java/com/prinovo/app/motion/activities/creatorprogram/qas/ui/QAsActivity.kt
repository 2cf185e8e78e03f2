package com.prinovo.app.motion.activities.creatorprogram.qas.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import app.qa.QAsSource

/**
 * The questions-and-answers screen, opened from the account screen for one [QAsSource]. Its view
 * model is made by the injected assisted factory for the source that the intent carries.
 */
class QAsActivity : HiltQAsActivityBase() {
    lateinit var viewModel: QasViewModel.AssistedFactory

    private val qasViewModel: QasViewModel by viewModels {
        QasViewModel.create(viewModel, intent.getSerializableExtra(EXTRA_SOURCE) as QAsSource?)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        qasViewModel
    }

    companion object {
        private const val EXTRA_SOURCE = "qas_source"

        fun start(activity: Activity, source: QAsSource) {
            activity.startActivity(Intent(activity, QAsActivity::class.java).putExtra(EXTRA_SOURCE, source))
        }
    }
}
