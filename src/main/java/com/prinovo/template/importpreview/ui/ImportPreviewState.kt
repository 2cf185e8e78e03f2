/*
 * A sealed, serializable set of three singleton states, so a when over them needs no else branch.
 */
package com.prinovo.template.importpreview.ui

import java.io.Serializable

sealed class ImportPreviewState : Serializable {

    object IdleState : ImportPreviewState()
    object LoadingState : ImportPreviewState()
    object ReadyState : ImportPreviewState()
}
