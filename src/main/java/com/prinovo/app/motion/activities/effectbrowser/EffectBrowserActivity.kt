package com.prinovo.app.motion.activities.effectbrowser

import app.export2.EventListener
import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import ads.trial.EffectValue
import app.timeline2.EFFECT_STRINGS
import com.prinovo.app.motion.R
import com.prinovo.app.motion.persist.PersistSettings
import com.prinovo.app.motion.scene.visualeffect.EffectType
import com.prinovo.app.motion.scene.visualeffect.visualEffectById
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

    private val viewModel: EffectBrowserViewModel by viewModels()

    /** The screen that opened the browser, as its intent names it. */
    private fun b(): String = intent.getStringExtra(EXTRA_SOURCE) ?: ""

    /** Adds [effect] through [listener] once the effect's unlock offer (if the script shows one) is past. */
    private fun m(effect: VisualEffect, listener: (() -> Unit)?) {
        viewModelFactory.showJsPopup(this, EffectValue(effect.id)) { TrialPopupAction(listener).invoke() }
    }

    /** Shows [frag] in place of the current page, with [title]; back returns to the page before. */
    fun pushFragmentWithTitle(frag: Fragment, tag: String, title: String) {
        (frag.arguments ?: Bundle().also { frag.arguments = it }).putString(ARG_TITLE, title)
        supportFragmentManager.beginTransaction()
            .replace(binding.firstContainer.id, frag)
            .addToBackStack(tag)
            .commit()
        oLZ(title)
    }

    fun Ajh(): FeatureUnlocker2 = featureUnlockManager

    fun BZ(): EventListener = navigator

    /** The divider under the title shows once the page is scrolled. */
    override fun onScrolled(scrollY: Int) {
        binding.divider.visibility = if (scrollY > 0) View.VISIBLE else View.INVISIBLE
    }

    fun currentSourceName(): String = b()

    /** Shows [frag] over the current page; back returns to it. */
    fun pushFragment(frag: Fragment) {
        supportFragmentManager.beginTransaction()
            .replace(binding.firstContainer.id, frag)
            .addToBackStack(null)
            .commit()
    }

    fun RlU(): AdController = viewModelFactory

    fun aRj(): LicenseManager = iapManager

    /** Hands [effectId] back to the editor; the effect is remembered among the recently used ones. */
    override fun onPresetSelected(effectId: String, presetCode: String?, source: String?) {
        if (finished) return
        val effect = visualEffectById(effectId) ?: return
        finished = true
        val entry = if (presetCode != null) effectId + "" + presetCode else effectId
        val recent = PersistSettings.recentlyUsedEffects
        PersistSettings.recentlyUsedEffects = recent.copy(data = (listOf(entry) + (recent.data - entry)).take(recent.limit))
        m(effect, AddEffectAction(this, effect, source, null, presetCode, effectId))
    }

    /** The first page: the effect categories, with the recent, favourite and recommended effects. */
    fun g5(frag: Fragment) {
        supportFragmentManager.beginTransaction().replace(binding.firstContainer.id, frag).commit()
        oLZ(getString(R.string.effect_add_name))
    }

    fun oLZ(title: String) {
        binding.titleText.text = title
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = EffectBrowserBinding.inflate(layoutInflater)!!
        setContentView(binding.root)
        binding.firstButton.setOnClickListener(AudioMath(this))
        binding.secondButton.setOnClickListener(BaseActivity2(this))
        binding.thirdButton.setOnClickListener(AudioStreamProperties(this))
        supportFragmentManager.addOnBackStackChangedListener(CancelClickListener(this))
        if (savedInstanceState == null) {
            g5(EffectBrowserPageFragment.newInstance(listOf(EffectType.SHADER), EFFECT_STRINGS.filter { it.isNotEmpty() }))
        }
        k6G(this)
    }

    fun vhZ(): EffectBrowserViewModel = viewModel

    companion object {
        /** The extra that names the screen that opened the browser, and the one that carries the picked effect back. */
        @JvmField
        val EXTRA_SOURCE: String = StringDecoder.decode(81, "")
        /** The page's title, which names the effect category that a list page shows. */
        const val ARG_TITLE = "title"
        @JvmField
        val EXTRA_EFFECT_ID: String = StringDecoder.decode(5, "")

        /** The picked effect's id in the browser's result, if any. */
        @JvmStatic
        fun pickedEffectId(data: Intent?): String? = data?.getStringExtra(EXTRA_EFFECT_ID)

        /** Dialog buttons other than the positive one close their dialog. */
        @JvmStatic
        private fun B(dialog: DialogInterface, which: Int) {
            if (which != DialogInterface.BUTTON_POSITIVE) dialog.dismiss()
        }

        @JvmStatic
        fun handleClick(activity: EffectBrowserActivity, view: View) = j(activity, view)

        @JvmStatic
        fun handleSecondaryClick(activity: EffectBrowserActivity, view: View) = ug(activity, view)

        @JvmStatic
        fun onDialogClick(activity: EffectBrowserActivity, dialog: DialogInterface, which: Int) = mwp(activity, dialog, which)

        @JvmStatic
        fun XO(effectId: String?, activity: EffectBrowserActivity): Intent = y(effectId, activity)

        /** The search button (its id sits among the search page's ids) opens the search page. */
        @JvmStatic
        private fun ZYg(activity: EffectBrowserActivity, view: View) {
            activity.pushFragment(EffectBrowserView())
        }

        @JvmStatic
        private fun e(dialog: DialogInterface) = Unit

        @JvmStatic
        fun handleBackStackChanged(activity: EffectBrowserActivity) = k6G(activity)

        /** Back goes to the page before; on the first page it leaves the browser. */
        @JvmStatic
        private fun j(activity: EffectBrowserActivity, view: View) {
            activity.onBackPressedDispatcher.onBackPressed()
        }

        /** The back button shows on inner pages; the first page shows the browser's title. */
        @JvmStatic
        private fun k6G(activity: EffectBrowserActivity) {
            val inner = activity.supportFragmentManager.backStackEntryCount > 0
            if (!inner) activity.oLZ(activity.getString(R.string.effect_add_name))
            activity.binding.secondButton.visibility = if (inner) View.VISIBLE else View.GONE
        }

        @JvmStatic
        fun handleOptionClick(activity: EffectBrowserActivity, view: View) = ZYg(activity, view)

        /** Confirming turns the experimental effects on; the pages listen for the setting. */
        @JvmStatic
        private fun mwp(activity: EffectBrowserActivity, dialog: DialogInterface, which: Int) {
            if (which == DialogInterface.BUTTON_POSITIVE) PersistSettings.experimentalEffects = !PersistSettings.experimentalEffects
            dialog.dismiss()
        }

        @JvmStatic
        fun onBrowserDialogDismissed(dialog: DialogInterface) = e(dialog)

        /** The close button leaves the browser with nothing picked. */
        @JvmStatic
        private fun ug(activity: EffectBrowserActivity, view: View) {
            activity.setResult(Activity.RESULT_CANCELED)
            activity.finish()
        }

        @JvmStatic
        fun handleDialogClick(dialog: DialogInterface, which: Int) = B(dialog, which)

        @JvmStatic
        private fun y(effectId: String?, activity: EffectBrowserActivity): Intent =
            Intent().putExtra(EXTRA_EFFECT_ID, effectId)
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
