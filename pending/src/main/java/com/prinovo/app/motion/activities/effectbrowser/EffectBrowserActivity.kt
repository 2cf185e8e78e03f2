package com.prinovo.app.motion.activities.effectbrowser

import app.export2.EventListener
import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import ads.trial.AdController

import app.logging2.ContextUtils
import app.rewards.FeatureUnlocker2
import app.settings2.OracleResultHandler
import app.strings.StringResources
import app.ui.binding.EffectBrowserBinding
import com.prinovo.account.LicenseManager
import com.prinovo.app.motion.activities.main.ScrollListener
import com.prinovo.app.motion.scene.visualeffect.EffectPreset
import com.prinovo.app.motion.scene.visualeffect.VisualEffect
import com.google.firebase.analytics.FirebaseAnalytics
import javax.inject.Inject
import text.StringTable
import util.StringDecoder

class EffectBrowserActivity : HiltEffectBrowserActivity(), EffectPresetListener, ScrollListener {

    private lateinit var binding: EffectBrowserBinding
    private var finished = false

    @Inject
    lateinit var viewModelFactory: AdController

    @Inject
    lateinit var presenterFactory: OracleResultHandler

    @Inject
    lateinit var navigator: EventListener

    @Inject
    lateinit var iapManager: LicenseManager

    @Inject
    lateinit var featureUnlockManager: FeatureUnlocker2

    // The following members are implemented in native code.
    private external fun b(): String

    private external fun m(effect: VisualEffect, listener: (() -> Unit)?)

    external fun ASH(frag: Fragment, tag: String, title: String)

    external fun Ajh(): FeatureUnlocker2

    external fun BZ(): EventListener

    override external fun E(scrollY: Int)

    external fun L(): String

    external fun R(frag: Fragment)

    external fun RlU(): AdController

    external fun aRj(): LicenseManager

    override external fun g(effectId: String, presetCode: String?, source: String?)

    external fun g5(frag: Fragment)

    external fun oLZ(title: String)

    override external fun onCreate(savedInstanceState: Bundle?)

    external fun vhZ(): EffectBrowserViewModel

    companion object {
        @JvmStatic
        private external fun B(dialog: DialogInterface, which: Int)

        @JvmStatic
        external fun KHL(activity: EffectBrowserActivity, view: View)

        @JvmStatic
        external fun O(activity: EffectBrowserActivity, view: View)

        @JvmStatic
        external fun Q(activity: EffectBrowserActivity, dialog: DialogInterface, which: Int)

        @JvmStatic
        external fun XO(effectId: String?, activity: EffectBrowserActivity): Intent

        @JvmStatic
        private external fun ZYg(activity: EffectBrowserActivity, view: View)

        @JvmStatic
        private external fun e(dialog: DialogInterface)

        @JvmStatic
        external fun e5m(activity: EffectBrowserActivity)

        @JvmStatic
        private external fun j(activity: EffectBrowserActivity, view: View)

        @JvmStatic
        private external fun k6G(activity: EffectBrowserActivity)

        @JvmStatic
        external fun l4(activity: EffectBrowserActivity, view: View)

        @JvmStatic
        private external fun mwp(activity: EffectBrowserActivity, dialog: DialogInterface, which: Int)

        @JvmStatic
        external fun qpK(dialog: DialogInterface)

        @JvmStatic
        private external fun ug(activity: EffectBrowserActivity, view: View)

        @JvmStatic
        external fun uhm(dialog: DialogInterface, which: Int)

        @JvmStatic
        private external fun y(effectId: String?, activity: EffectBrowserActivity): Intent
    }

    // Builds a message by appending the given text to a fixed prefix.
    private class PrefixedMessage(private val text: String?) : () -> String {
        override fun invoke(): String {
            return StringDecoder.decode(51, "") + text
        }
    }

    // Runs the wrapped callback, if any.
    private class TrialPopupAction(private val listener: (() -> Unit)?) : () -> Unit {
        override fun invoke() {
            listener?.invoke()
        }
    }

    // Logs the chosen effect to analytics, returns the result and closes the browser.
    private class AddEffectAction(
        private val activity: EffectBrowserActivity,
        private val effect: VisualEffect,
        private val source: String?,
        private val preset: EffectPreset?,
        private val presetCode: String?,
        private val effectId: String?,
    ) : () -> Unit {
        override fun invoke() {
            val analytics = FirebaseAnalytics.getInstance(activity)
            val eventName = StringTable.getString("", 184)
            val bundle = Bundle()
            bundle.putString(StringTable.getString("", -38), effect.id)
            bundle.putString(
                StringTable.getString("", 41),
                StringResources.resolveLocalizedString(effect.localizedStrings, activity, effect.name)
            )
            bundle.putString(
                StringTable.getString("", 1435),
                StringResources.resolveLocalizedString(
                    effect.localizedStrings,
                    ContextUtils.createLocalizedContext(activity),
                    effect.name
                )
            )
            bundle.putString(StringTable.getString("", 799), source ?: StringTable.getString("", 5))
            bundle.putString(
                StringTable.getString("", 5),
                preset?.label?.let { StringResources.resolveResourceReference(it, activity) } ?: ""
            )
            bundle.putString(
                StringTable.getString("", 6),
                preset?.label?.let {
                    StringResources.resolveResourceReference(
                        it,
                        ContextUtils.createLocalizedContext(activity)
                    )
                } ?: ""
            )
            bundle.putString(StringTable.getString("", 1155), presetCode)
            analytics.logEvent(eventName, bundle)
            activity.setResult(Activity.RESULT_OK, EffectBrowserActivity.XO(effectId, activity))
            activity.finish()
        }
    }

    open class TrialPopupException : RuntimeException()
    open class ActivityStateException : RuntimeException()
    open class AddEffectFirstException : RuntimeException()
    open class AddEffectSecondException : RuntimeException()
}
