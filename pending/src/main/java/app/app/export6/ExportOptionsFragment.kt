package app.export6

import app.export2.EventListener
import app.export2.AdEvent
import android.animation.ObjectAnimator
import android.content.DialogInterface
import android.view.View
import android.view.animation.DecelerateInterpolator
import app.ui.binding.ResolutionSettingsBinding
import com.prinovo.account.LicenseInfo
import com.prinovo.app.motion.R
import com.prinovo.app.motion.activities.AlertDialogBuilder
import com.prinovo.app.motion.persist.PersistSettings
import com.prinovo.app.motion.scene.Scene
import com.google.firebase.auth.FirebaseAuth

import cipher.StringCipher
class ExportOptionsFragment : BaseFragment() {
    lateinit var presenter: EventListener
    private var audioBytes: Long = 0
    private var exportStartMs: Long = 0
    private var fileSize: Long = 0
    private var enabled: Boolean = false

    private lateinit var scene: Scene
    private lateinit var licenses: List<LicenseInfo>
    private lateinit var viewModel: ExportItemsViewModel

    private lateinit var binding: ResolutionSettingsBinding

    private fun animateSectionVisibility() {
        val context = context ?: return
        if (getBinding().columnContainer.visibility == View.VISIBLE) {
            getBinding().columnContainer.visibility = View.GONE
            getBinding().footerLayout.visibility = View.VISIBLE
            getBinding().firstImageButton.visibility = View.VISIBLE
            getBinding().secondImageButton.visibility = View.GONE
            val halfTranslation = resources.getDimensionPixelOffset(R.dimen.preference_keyline)
            // the animated property name is decoded at runtime
            ObjectAnimator.ofFloat(getBinding().footerLayout, StringCipher.decode("", 765),
                    if (LayoutDirections.isRtl(context)) -0.5f * halfTranslation else 0.5f * halfTranslation, 0f).apply {
                duration = 200
                interpolator = DecelerateInterpolator()
            }.start()
        } else {
            getBinding().footerLayout.visibility = View.GONE
            getBinding().firstImageButton.visibility = View.GONE
            getBinding().secondImageButton.visibility = View.VISIBLE
            getBinding().columnContainer.visibility = View.VISIBLE
            getBinding().noteText.text = resources.getString(R.string.export_options_credit_pro_titles)
            getBinding().itemList.adapter?.notifyDataSetChanged()
            val halfTranslation = resources.getDimensionPixelOffset(R.dimen.preference_keyline)
            ObjectAnimator.ofFloat(getBinding().itemList, StringCipher.decode("", 231),
                    if (LayoutDirections.isRtl(context)) 0.5f * halfTranslation else -0.5f * halfTranslation, 0f).apply {
                duration = 200
                interpolator = DecelerateInterpolator()
            }.start()
        }
    }

    private fun handleSwitchChanged(isSwitchedOn: Boolean) {
        val context = context ?: return
        val auth = FirebaseAuth.getInstance()
        if (auth.uid == null) {
            if (!isSwitchedOn) return
            val requiredContext = presenter
            requiredContext.onEvent(AdEvent.DismissSignInPopup(PopupAnalytics.DialogSource.CancelAction))
            AlertDialogBuilder(context)
                    .setTitle(R.string.export_options_dont_credit_pro_title)
                    .setMessageRes(R.string.export_options_dont_credit_pro_message)
                    .setPositiveButton(R.string.give_it_a_try, DismissAndLogAction(this, context))
                    .setNeutralButton(R.string.export_options_give_me_credit, ConfirmDismissAction(this, context))
                    .setDismissListener(ConverterType(this))
                    .show()
            return
        }

        if (isSwitchedOn) {
            presenter.onEvent(AdEvent.Cancelled3)
        } else {
            presenter.onEvent(AdEvent.Skipped)
        }
    }

    private fun loadImageSequenceSettings(): ExportParams2 {
        return if (PersistSettings.imgSeExportInfo.isNotEmpty()) {
            val export = PersistSettings.imgSeExportInfo
            val exportSettings = export.toExportParams()
            if (getShorterSide() < exportSettings.shortDimension()) {
                // reduced resolution
                pairForSequence(getShorterSide())?.let { (w, h) ->
                    exportSettings.width = w
                    exportSettings.height = h
                }
                exportSettings.reducedResolution = true
            } else {
                pairForSequence(exportSettings.shortDimension())?.let { (width, height) ->
                    exportSettings.width = width
                    exportSettings.height = height
                }
            }
            exportSettings
        } else {
            val defWith = 360
            val export = ExportParams2(ExportMenuEntry.ExportItemType.IMAGE_SEQUENCE.exportFormat(), defWith, defWith, PersistSettings.VideoCodec.H264,
                    PersistSettings.ContainerFormat.IMAGE_SEQUENCE, PersistSettings.FrameRateOption.FULL, 80, false)
            pairForSequence(defWith)?.let { (w, h) ->
                export.width = w
                export.height = h
            }
            PersistSettings.imgSeExportInfo = export.toString()
            export
        }
    }

    private fun loadGifExportSettings(): ExportParams2 {
        return if (PersistSettings.gifExportInfo.isNotEmpty()) {
            val export = PersistSettings.gifExportInfo
            val exportSettings = export.toExportParams()
            if (getShorterSide() < exportSettings.shortDimension()) {
                // reduced resolution
                fitDimensions(getShorterSide())?.let { (w, h) ->
                    exportSettings.width = w
                    exportSettings.height = h
                }
                exportSettings.reducedResolution = true
            } else {
                fitDimensions(exportSettings.shortDimension())?.let { (width, height) ->
                    exportSettings.width = width
                    exportSettings.height = height
                }
            }
            exportSettings
        } else {
            val defWith = 180
            val export = ExportParams2(ExportMenuEntry.ExportItemType.GIF.exportFormat(), defWith, defWith, PersistSettings.VideoCodec.H264,
                    PersistSettings.ContainerFormat.GIF, PersistSettings.FrameRateOption.FULL, 50, false)
            fitDimensions(defWith)?.let { (w, h) ->
                export.width = w
                export.height = h
            }
            PersistSettings.gifExportInfo = export.toString()
            export
        }
    }

    private fun dismissDialog(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }

    // Applies the chosen codec to the selected video item and marks its button as active
    private fun onVideoCodecClicked(codec: PersistSettings.VideoCodec, view: View) {
        val item = viewModel.selectedItem()
        if (item.type == ExportMenuEntry.ExportItemType.VIDEO) {
            val params = item.exportParams!!
            params.videoCodec = codec
            for (button in getExportTypeMap().keys) {
                button.isActivated = view == button
            }
            updateSizeLabel(params)
            getBinding().sizeText.text = formatItemSize(item)
        }
    }

}
