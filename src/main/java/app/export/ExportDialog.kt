/*
 * A progress dialog for exporting: callers set a message and a cancel callback, show the dialog,
 * then push frame counts along with stage and time-left text. The view binding is only created in
 * onCreate, so updateProgress, update and showMessages throw if called before the dialog is first
 * shown. Text passed to setMessage earlier is kept in message and shown when the layout is built.
 */
package app.export

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.Window
import app.ui.binding.ExportProgressDialogBinding
import com.prinovo.app.motion.scene.ExportProgress
import com.prinovo.app.motion.scene.getPercentage
import kotlin.math.roundToInt

class ExportDialog(context : Context, themeResId : Int) : Dialog(context, themeResId) {
    private var cancelCallback : (()-> Unit)? = null
    private var message : String = ""

    init {
        // The back key does not dismiss the dialog, so cancelling goes through the button's
        // callback instead.
        setCancelable(false)
    }

    private lateinit var binding : ExportProgressDialogBinding
    fun setMessage(string : String) {
        message = string
    }

    fun setCancelCallback(callback: (() -> Unit)?) {
        cancelCallback  = callback
    }

    fun updateProgress(progress: ExportProgress) {
        binding.progressBar.max = progress.max
        binding.progressBar.progress = progress.current
        // A NaN ratio shows just "%"; a ratio of 0.456 becomes 45.6, which rounds to "46%".
        val percent = (progress.getPercentage()*100.0).let { if(it.isNaN())  "" ; else (it.roundToInt().toString() ) } + "%"
        binding.messageText.text = percent
    }

    /** Shows [current] of [total] frames done, what is being done and the time left. */
    fun update(current: Int, total: Int, stage: String, etaText: String) {
        updateProgress(ExportProgress(current, total))
        showMessages(stage, etaText)
    }

    companion object {
        fun handleClick(w: ExportDialog, view: View) {
            // This does nothing when no callback is set, and it never dismisses the dialog itself.
            w.cancelCallback?.invoke()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        requestWindowFeature(Window.FEATURE_NO_TITLE)

        binding = ExportProgressDialogBinding.inflate(layoutInflater);
        setContentView(binding.root)

        // This shows text set before the view existed, and clears the title because there is no
        // time-left text yet.
        showMessages(message)

        binding.apply {
            actionBar.visibility = View.VISIBLE
            progressBar.visibility = View.VISIBLE

            messageText.visibility = View.VISIBLE
            titleText.visibility = View.VISIBLE
            button.visibility = View.VISIBLE
            button.setOnClickListener { handleClick(this@ExportDialog, it) }
        }
    }

    fun showMessages(msg: String, leftString : String? = null) {
        binding.percentText.visibility = View.VISIBLE
        binding.percentText.text = msg
        binding.titleText.text = leftString ?: ""
        // The text is stored so that a later onCreate shows the same message again.
        message = msg
    }

}
