package com.prinovo.app.motion.activities

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.view.View
import android.view.Window
import android.widget.Button
import app.ui.binding.DialogButtonsBinding

/**
 * Builds and shows a [Dialog] with a title, a message panel and up to four buttons.
 * All buttons and the message panel start hidden and are shown once configured.
 */
class AlertDialogBuilder private constructor(private val dialog: Dialog) : DialogInterface {
    private val binding = DialogButtonsBinding.inflateDefault(dialog.layoutInflater)

    init {
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(true)
        dialog.setContentView(binding.root)

        binding.leftPanel.visibility = View.GONE
        binding.cancelButton.visibility = View.GONE
        binding.negativeButton.visibility = View.GONE
        binding.neutralButton.visibility = View.GONE
        binding.positiveButton.visibility = View.GONE
    }

    /**
     * @param context The context the dialog is created with.
     */
    constructor(context: Context) : this(Dialog(context))

    /**
     * Assigns a new cancel listener to be invoked when the dialog is cancelled.
     * @return This [AlertDialogBuilder] instance.
     */
    fun setCancelListener(onCancel: DialogInterface.OnCancelListener): AlertDialogBuilder {
        dialog.setOnCancelListener(onCancel)
        return this
    }

    /**
     * Assigns a new dismiss listener to be invoked when the dialog is dismissed.
     * @return This [AlertDialogBuilder] instance.
     */
    fun setDismissListener(onDismiss: DialogInterface.OnDismissListener): AlertDialogBuilder {
        dialog.setOnDismissListener(onDismiss)
        return this
    }

    /** @see Dialog.cancel */
    override fun cancel() = dialog.cancel()

    /** @see Dialog.dismiss */
    override fun dismiss() = dialog.dismiss()

    /**
     * Shows the neutral button with the given text; a click passes the dialog to [onClick].
     * @return This [AlertDialogBuilder] instance.
     */
    fun setNegativeButton(buttonTextId: Int, onClick: (DialogInterface) -> Unit): AlertDialogBuilder {
        return configureButton(binding.neutralButton, buttonTextId, onClick)
    }

    /**
     * Shows the cancel button with the given text; a click passes the dialog to [onClick].
     * @return This [AlertDialogBuilder] instance.
     */
    fun setNeutralButton(buttonTextId: Int, onClick: (DialogInterface) -> Unit): AlertDialogBuilder {
        return configureButton(binding.cancelButton, buttonTextId, onClick)
    }

    /**
     * Shows the negative button with the given text; a click passes the dialog to [onClick].
     * @return This [AlertDialogBuilder] instance.
     */
    fun setOptionalButton(buttonTextId: Int, onClick: (DialogInterface) -> Unit): AlertDialogBuilder {
        return configureButton(binding.negativeButton, buttonTextId, onClick)
    }

    /**
     * Shows the positive button with the given text; a click passes the dialog to [onClick].
     * @return This [AlertDialogBuilder] instance.
     */
    fun setPositiveButton(buttonTextId: Int, onClick: (DialogInterface) -> Unit): AlertDialogBuilder {
        return configureButton(binding.positiveButton, buttonTextId, onClick)
    }

    /**
     * Shows the message panel and sets its text from a string resource.
     * @return This [AlertDialogBuilder] instance.
     */
    fun setMessageRes(messageTextId: Int): AlertDialogBuilder {
        binding.leftPanel.visibility = View.VISIBLE
        binding.titleText.setText(messageTextId)
        return this
    }

    /**
     * Shows the message panel and sets its text.
     * @return This [AlertDialogBuilder] instance.
     */
    fun setMessage(message: String): AlertDialogBuilder {
        binding.leftPanel.visibility = View.VISIBLE
        binding.titleText.text = message
        return this
    }

    /**
     * Sets the title text from a string resource.
     * @return This [AlertDialogBuilder] instance.
     */
    fun setTitle(subtitleTextId: Int): AlertDialogBuilder {
        binding.messageText.setText(subtitleTextId)
        return this
    }

    /** @see Dialog.show */
    fun show() = dialog.show()

    private fun configureButton(button: Button, buttonTextId: Int, onClick: (DialogInterface) -> Unit): AlertDialogBuilder {
        button.setText(buttonTextId)
        button.setOnClickListener { onClick(dialog) }
        button.visibility = View.VISIBLE
        return this
    }
}
