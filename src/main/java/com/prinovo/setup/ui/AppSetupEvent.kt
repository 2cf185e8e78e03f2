package com.prinovo.setup.ui

sealed interface AppSetupEvent {
    object SliderTypeMapping : AppSetupEvent
}
