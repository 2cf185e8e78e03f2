package com.prinovo.setup.ui

sealed interface AppSetupViewState {
    object AudioGraph : AppSetupViewState
    object EncodedSample : AppSetupViewState
    object Error : AppSetupViewState

}
