/*
 * Idle is the only state, and ImportViewModel sets it at each import's start.
 */
package com.prinovo.importer.ui

sealed class ImportViewState {
    object Idle : ImportViewState()
}
