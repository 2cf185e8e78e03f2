package app.export6

import android.content.Context
import android.content.DialogInterface
import android.widget.SeekBar
import androidx.fragment.app.FragmentActivity
import app.bundle.CancelAction
import app.bundle.ConfirmAction
import app.export2.AdEvent
import app.export6.ExportMenuEntry.ExportItemType
import app.signin.startSignIn
import com.prinovo.app.motion.activities.ExportItem
import com.google.firebase.analytics.FirebaseAnalytics
import text.StringTable

abstract class ExportOptionsFragment : BaseFragment() {
    // Orders items by descending sort key; items without a key come last.
    class ValueComparator: Comparator<ExportItem> {
        override fun compare(a: ExportItem, b: ExportItem): Int {
            return compareValues(b.sortKey(), a.sortKey())
        }
    }

    object NoOpFragmentCallback: (FragmentActivity)->Unit {
        override fun invoke(activity: FragmentActivity) {  }
    }

    inner class SettingSeekBarListener: SeekBar.OnSeekBarChangeListener {
        override fun onProgressChanged(
            seekBar: SeekBar?,
            progress: Int,
            fromUser: Boolean
        ) {
            val adapter = estimatedBytes
            val sel = adapter.getSelectedItem()
            when(sel.type()) {
                ExportItemType.MP4 -> {
                    var opts = sel.settings()!!
                    opts.bitrate = progress
                    applyExportInfo(opts)
                    }
                ExportItemType.GIF -> {
                    var opts = sel.settings()!!
                    opts.bitrate = progress
                }
                ExportItemType.GLTF -> {
                    var opts = sel.settings()!!
                    opts.bitrate = progress
                    binding.valueText.text = progress.toString()
                }
                else -> return
            }
            binding.labelText.text = getItemLabel(sel)
        }

        override fun onStartTrackingTouch(seekBar: SeekBar?) {}

        override fun onStopTrackingTouch(seekBar: SeekBar?) {}

    }

    class ProgressChangeFunction(private val fragment: ExportOptionsFragment): (Int)->Unit {
        override fun invoke(value: Int) {
            fragment.selectResolution(value)
        }
    }

    class ModeChangeFunction(private val fragment: ExportOptionsFragment): (ExportItemType)->Unit {
        override fun invoke(type: ExportItemType) {
            fragment.onTypeChanged(type)
        }
    }

    inner class DismissAndLogAction(private val context: Context): (DialogInterface)->Unit {
        override fun invoke(dialog: DialogInterface) {
            presenter.onEvent(AdEvent.ShowSignInPopup(CancelAction.TEMPLATE_TOGGLE))
            FirebaseAnalytics.getInstance(context).logEvent(StringTable.decode("", 305), null)
            dialog.dismiss()
        }
    }

    inner class ConfirmDismissAction(private val context: Context): (DialogInterface)->Unit {
        override fun invoke(dialog: DialogInterface) {
            setEnabled(true)
            presenter.onEvent(AdEvent.SignInState(ConfirmAction.TEMPLATE_TOGGLE))
            FirebaseAnalytics.getInstance(context).logEvent(StringTable.decode("", 2295), null)
            dialog.dismiss()
            activity?.startSignIn()
        }
    }

    inner class ExportConfirmAction(private val context: Context): (DialogInterface)->Unit {
        override fun invoke(dialog: DialogInterface) {
            presenter.onEvent(AdEvent.SignInState(ConfirmAction.EXPORT))
            FirebaseAnalytics.getInstance(context).logEvent(StringTable.decode("", 3), null)
            dialog.dismiss()
            activity?.startSignIn()
        }
    }
}
