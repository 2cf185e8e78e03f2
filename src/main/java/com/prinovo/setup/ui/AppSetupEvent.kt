/*
 * One-shot event the setup view model sends once initialization succeeds.
 */
package com.prinovo.setup.ui

sealed interface AppSetupEvent {
    object Finished : AppSetupEvent
}
