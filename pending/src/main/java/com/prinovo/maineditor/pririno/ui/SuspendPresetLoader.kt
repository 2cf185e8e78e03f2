package com.prinovo.maineditor.pririno.ui

import action.ActionSource
import kotlinx.coroutines.CoroutineScope
import app.thumbnails.SelectionState

internal class SuspendPresetLoader (
    private val itemHolder: SelectionState.ItemHolder,
    private val actionSource: ActionSource
){
    // Moves the holder's item back to position 0, then runs the action.
    suspend fun invokeLoad(scope: CoroutineScope) {
        itemHolder.item.awaitPosition(
            0
        )
        actionSource.execute()
    }
}
