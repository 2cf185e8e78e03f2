/*
 * Runs once a font list step finishes, given the items to report and the dialog that was showing.
 * With items, it opens a second dialog that lists them under an error message and whose buttons
 * close the screen. With none, it closes the dialog, updates the options header and refreshes the
 * font list.
 */
package com.prinovo.app.motion.activities

import com.prinovo.app.motion.R
import android.content.DialogInterface
import android.view.View
import androidx.appcompat.app.AlertDialog
import com.prinovo.app.motion.fonts.FontRegistry
import app.ui.binding.OptionsBinding
import util.StringDecoder

internal class FontListDialogAction(
    private val items: List<String>,
    private val activity: FontBrowserActivity,
    private val dialog: AlertDialog,
) : Function1<Unit, Unit> {
    /**
     * Both entry points do the same thing: close both dialogs, set the result to -1
     * (Activity.RESULT_OK) and finish the activity.
     */
    companion object {
        @JvmStatic
        fun onCancel(dialog: AlertDialog, activity: FontBrowserActivity, di: DialogInterface) {
            dismissAndFinish(dialog, activity, di)
        }

        /**
         * The clicked button index i is not used.
         */
        private fun finishWithResult(dialog: AlertDialog, activity: FontBrowserActivity, di: DialogInterface, i: Int) {
            di.dismiss()
            dialog.dismiss()
            activity.setResult(-1)
            activity.finish()
        }
        @JvmStatic
        fun onClick(dialog: AlertDialog, activity: FontBrowserActivity, di: DialogInterface, i:Int) {
            finishWithResult(dialog, activity, di, i)
        }

        private fun dismissAndFinish(dialog: AlertDialog, activity: FontBrowserActivity, di: DialogInterface) {
            di.dismiss()
            dialog.dismiss()
            activity.setResult(-1)
            activity.finish()
        }
    }
    /**
     * Swallows DumpFontMetaData3Exception, so a failure leaves the dialogs as they are.
     */
    override fun invoke(p1: Unit) {
        try {
            updateFontDialog(p1)
        } catch (_: DumpFontMetaData3Exception) {
        }
    }

    fun updateFontDialog(unit: Unit) {
        try {
            // Any item at all means the step is reported as failed and the activity will close
            // once the user answers.
            if (items.isNotEmpty()) {
                AlertDialog
                        .Builder(activity)
                        .setTitle(R.string.font_filter_language_label)
                        .setMessage(
                            buildString {
                                append(activity.getString(R.string.font_browser_list_error))
                                append(StringDecoder.decode("", 112))
                                // For example, items "A" and "B" become the message text, then one
                                // decoded separator, then "A" and "B" joined by a second decoded
                                // separator.
                                append(items.joinToString(separator = StringDecoder.decode("", 931)))
                            }
                        )
                        .setOnCancelListener(FontBrowserCancelListener(dialog, activity))
                        .setPositiveButton(
                            R.string.common_continue,
                            FontBrowserDialogListener(dialog, activity)
                        )
                        .show()
            } else {
                // On success the existing dialog goes away before the browser screen is updated.
                dialog.dismiss()
                // The fourth check box in the header only appears once at least one imported font
                // is registered; otherwise its visibility is left unchanged.
                if (FontRegistry.importedFontCount() > 0) {
                    FontBrowserActivity.getBinding(activity)
                        .navigationView
                        .getHeaderView(0)
                        .let(OptionsBinding::bind)
                        .fourthCheckBox
                        .setVisibility(View.VISIBLE)
                }
                FontBrowserActivity.refreshFromSearch(activity)
            }
        } catch (_: DumpFontMetaData3Exception) {
        }
    }
}
