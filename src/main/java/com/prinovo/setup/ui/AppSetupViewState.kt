/*
 * Screen states: Empty while setup runs, Warning or Error on failure.
 */
package com.prinovo.setup.ui

sealed interface AppSetupViewState {
    object Empty : AppSetupViewState
    object Warning : AppSetupViewState
    object Error : AppSetupViewState

}
