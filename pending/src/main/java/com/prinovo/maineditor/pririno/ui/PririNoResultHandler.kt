package com.prinovo.maineditor.pririno.ui

import action.ActionSource
import androidx.activity.OnBackPressedCallback
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Closes [actionSource] in [scope] while it is open, otherwise hands the event to [viewModel].
 *
 * @property actionSource source that is closed when it is open
 * @property scope scope the closing runs in
 * @property viewModel receives the event when nothing is open
 */
internal class PririNoResultHandler(
    private val actionSource: ActionSource,
    private val scope: CoroutineScope,
    private val viewModel: PririNoViewModel
) : (OnBackPressedCallback) -> Unit {

    override fun invoke(callback: OnBackPressedCallback) {
        if (actionSource.isOpen())
            scope.launch { actionSource.close() }
        else viewModel.deselectAll()
    }
}
