package com.prinovo.backup.domain.usecases.internal

import android.content.Context
import android.content.DialogInterface

object DismissDialogAction2 : (DialogInterface) -> Unit {
    override fun invoke(dialog: DialogInterface) {
        dialog.dismiss()
    }
}

internal class UploadErrorFilter(
    private val uploader: CloudProjectUploader,
    private val context: Context,
    private val onFailure: () -> Unit
) : (Throwable) -> Boolean {
    override fun invoke(error: Throwable): Boolean = uploader.reportUploadFailure(context, onFailure, error)
}
