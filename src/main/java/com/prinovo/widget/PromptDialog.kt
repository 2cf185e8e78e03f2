/*
 * Builds and shows a non-cancelable alert dialog from an inflated layout, with an optional title,
 * message, custom view, text input and buttons. The nested Builder only records values. Its
 * create() makes a PromptDialog and applies them through private setup methods, which toggle view
 * visibility and wire click listeners. The vertical flag decides which row each button lands in,
 * so it is applied before the input and buttons. The AlertDialog itself is built on the first
 * show() and reused after that.
 */
package com.prinovo.widget

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import androidx.appcompat.app.AlertDialog
import androidx.core.content.res.ResourcesCompat
import com.prinovo.app.motion.activities.effectbrowser.attachTouchListener
import app.ui.binding.DialogBinding2 as PromptDialogBinding
import java.util.regex.Pattern
import util.StringDecoder

class PromptDialog(private val context: Context) {

    /**
     * Inflated on first access. It is internal so FocusTouchListener can reach the input field.
     */
    internal val binding: PromptDialogBinding by lazy {
        PromptDialogBinding.inflate(LayoutInflater.from(context))
    }
    /**
     * Set by configureInput and called with the input text when the positive button is clicked. It
     * stays null when no input was configured, and the click then skips it.
     */
    private var inputListener: ((String)-> Unit)? = null

    private var dialog: AlertDialog? = null
    /**
     * Chooses between the footer buttons and the inline buttons. The bind and configure methods
     * read it, so applyVertical must run before them.
     */
    private var vertical = false

    private val dialogBuilder: AlertDialog.Builder by lazy {
        AlertDialog.Builder(context, 2132082690).setView(binding.root)
    }

    /**
     * Does nothing until show() has been called, since dialog is still null.
     */
    fun dismiss() {
        dialog?.dismiss()
    }

    /**
     * The first call creates the dialog as non-cancelable. Later calls reuse it but still set the
     * window background before each show.
     */
    fun show (){
        if (dialog == null){
            dialogBuilder.setCancelable(false)
            dialog = dialogBuilder.create()
        }
        dialog?.window?.setBackgroundDrawableResource(2131231200)
        dialog?.show()
    }
    /**
     * Stores options until create(). Each setter returns the builder for chaining, and a later
     * call overwrites an earlier one, for example setTitleRes after setTitle.
     */
    class Builder(private val context: Context) {

        private var title: String? = null
        private var message: String? = null

        private var positiveText: String? = null
        private var negativeText: String? = null
        private var neutralText: String? = null

        private var vertical: Boolean?  = null
        private var customView: View? = null

        private var positiveListener: ((PromptDialog)-> Unit)? = null
        private var negativeListener: ((PromptDialog)-> Unit)? = null
        private var neutralListener: ((PromptDialog)-> Unit)? = null

        private var inputType: Int? = null
        private var inputListener: ((String)-> Unit)? = null
        private var checkTypeWithPositive: Boolean? = null

        fun setTitle(title: String): Builder {
            this.title = title
            return this
        }

        fun setMessage(message: String): Builder {
            this.message = message
            return this
        }

        fun setTitleRes(strRes: Int): Builder {
            title = context.getString(strRes)
            return this
        }

        fun setMessageRes(strRes: Int): Builder {
            this.message =  context.getString(strRes)
            return this
        }

        fun setPositiveButton(textRes: Int, listener: (PromptDialog)-> Unit): Builder{
            positiveText = context.getString(textRes)
            positiveListener = listener
            return this
        }

        fun setNegativeButton(textRes: Int, listener: (PromptDialog)-> Unit): Builder{
            negativeText = context.getString(textRes)
            negativeListener = listener
            return this
        }

        fun setVertical (value: Boolean): Builder{
            vertical = value
            return this
        }

        /**
         * The input is configured in create() only after this call, because all three values are
         * stored together here.
         */
        fun setInput (inputType: Int, checkTypeWithPositive: Boolean, listener: (String)-> Unit): Builder{
            this.inputType = inputType
            this.checkTypeWithPositive = checkTypeWithPositive
            inputListener = listener
            return this
        }

        fun create(): PromptDialog{
            val promptDialog = PromptDialog(context)

            // The title goes in before the message because applyMessage checks the title view's
            // visibility to choose its font. Vertical goes in before the input and buttons, which
            // read it to pick their views.
            title?.let (promptDialog::bindTitle)
            message?.let (promptDialog::applyMessage)
            customView?.let (promptDialog::attachView)
            vertical?.let (promptDialog::applyVertical)

            if (inputType != null && checkTypeWithPositive != null && inputListener != null) {
                promptDialog.configureInput(inputType!!, checkTypeWithPositive!!, inputListener!!)
            }
            // A button is bound only when both its text and listener are set; otherwise its view
            // is left untouched.
            if (positiveText != null && positiveListener != null)
                promptDialog.bindPositiveButton(positiveText!!, positiveListener!!)
            if (negativeText != null && negativeListener != null)
                promptDialog.bindNegativeButton(negativeText!!, negativeListener!!)
            if (neutralText != null && neutralListener != null)
                promptDialog.bindNeutralButton(neutralText!!, neutralListener!!)
            return promptDialog
        }
    }

    /**
     * Shows the input field, sets its input type, stores the listener, and attaches ClearAction
     * and a FocusTouchListener. With checkTypeWithPositive, the positive button starts disabled
     * and an InputWatcher takes over its enabled state.
     */
    private fun configureInput(inputType: Int, checkTypeWithPositive: Boolean, listener: (String)-> Unit): PromptDialog {
        binding.input.apply {
            visibility = VISIBLE
            this.inputType = inputType
            inputListener = listener
            attachTouchListener(ClearAction, FocusTouchListener(this@PromptDialog))
        }
        if (checkTypeWithPositive) {
            // Same choice as in bindPositiveButton, so the watcher controls the button that
            // submits the input.
            val button = if (vertical) {
                binding.footerButton3
            } else {
                binding.neutralButton
            }

            button.isEnabled = false

            val inputTypeWatcher = InputWatcher(inputType, this, button)
            binding.input.addTextChangedListener(inputTypeWatcher)
        }
        return this
    }

    /**
     * Uses footerButton3 in vertical mode and neutralButton otherwise. The listener receives this
     * dialog, so it can dismiss it.
     */
    private fun bindPositiveButton(text: CharSequence, listener: (PromptDialog)-> Unit): PromptDialog{
        val button = if (vertical) binding.footerButton3 else binding.neutralButton
        button.apply {
            visibility = VISIBLE
            this.text = text
            // Hands the typed input to the input listener before the button's own listener runs
            setOnClickListener {
                inputListener?.invoke(binding.input.text.toString())
                listener(this@PromptDialog)
            }
        }
        return this
    }

    /**
     * Shows the button together with its top divider, taking the footer or inline set according to
     * vertical.
     */
    private fun bindNegativeButton(text: CharSequence, listener: (PromptDialog)-> Unit): PromptDialog{
        val button = if (vertical) binding.footerButton1 else binding.confirmButton
        val divider = if (vertical) binding.footerDividerTop else binding.separatorTop
        button.visibility = VISIBLE
        divider.visibility = VISIBLE

        button.text = text
        button.setOnClickListener { listener(this) }
        return this
    }

    /**
     * Like bindNegativeButton, but uses the second button of each set and the bottom divider.
     */
    private fun bindNeutralButton(text: CharSequence, listener: (PromptDialog)-> Unit): PromptDialog{
        val button = if (vertical) binding.footerButton2  else binding.cancelButton
        val divider = if (vertical) binding.footerDividerBottom  else binding.separatorBottom

        button.visibility = VISIBLE
        divider.visibility = VISIBLE

        button.text = text
        button.setOnClickListener { listener(this) }
        return this
    }

    /**
     * The title text goes into messageText, whose visibility applyMessage later checks.
     */
    private fun bindTitle(title: CharSequence): PromptDialog{
        binding.messageText.apply{
            visibility = VISIBLE
            text = title
        }
        return this
    }

    private fun applyMessage(message: CharSequence): PromptDialog{
        binding.titleText.apply{
            visibility = VISIBLE
            text = message
            // With no visible title, the message view gets a font from resources. Once bindTitle
            // has run, the message keeps its default typeface.
            if (binding.messageText.visibility != VISIBLE) {
                typeface = ResourcesCompat.getFont(this@PromptDialog.context, 2131296262)
            }
        }
        return this
    }

    /**
     * True hides inputRow and shows footer, and false does the reverse. The flag is stored for the
     * later choices of input and button.
     */
    private fun applyVertical(value: Boolean): PromptDialog{
        vertical = value
        binding.inputRow.visibility = if (value) GONE else VISIBLE
        binding.footer.visibility = if (value) VISIBLE else GONE
        return this
    }

    /**
     * Each call appends one more child to the content container.
     */
    private fun attachView(view: View): PromptDialog{
        binding.content.visibility = VISIBLE
        binding.content.addView(view)
        return this
    }

    internal fun isEmailValid(email: String): Boolean {
        // The pattern is decoded and compiled again on every call, and InputWatcher calls this on
        // each text change.
        val regex = StringDecoder.decode(4, "")
        val pattern = Pattern.compile(regex)
        val matcher = pattern.matcher(email)
        // matches() requires the whole string to fit the pattern, not just a part of it.
        return matcher.matches()
    }
}
