package com.prinovo.app.motion.activities.effectbrowser

import app.export2.EventListener
import android.content.Context
import android.graphics.Outline
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.view.ViewOutlineProvider
import android.view.ViewTreeObserver
import androidx.recyclerview.widget.RecyclerView
import androidx.renderscript.RenderScript

import app.di.AppHolder
import com.prinovo.account.LicenseManager
import com.prinovo.app.motion.persist.PersistSettings
import com.prinovo.app.motion.scene.visualeffect.VisualEffect
import app.ui.binding.EffectDetailFragBinding
import app.timeline2.EffectTag
import util.StringDecoder
import androidx.recyclerview.widget.LinearLayoutManager
import app.strings.StringResources
import app.timeline2.EFFECT_CATEGORIES
import com.prinovo.app.motion.scene.visualeffect.getVisualEffects
import com.prinovo.app.motion.scene.visualeffect.visualEffectById
import java.text.Collator
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlin.jvm.internal.Lambda
import kotlin.math.abs

class EffectDetailFragment : BaseEffectDetailFragment() {

    private lateinit var effect: VisualEffect
    private var adapter: EffectPresetListener? = null
    private var binding: EffectDetailFragBinding? = null
    @JvmField
    var viewModel: EventListener? = null
    @JvmField
    var accountManager: LicenseManager? = null
    private var callback: EffectToggleListener? = null
    private var effectId: String? = null
    private var favoriteEffects: Set<String> = PersistSettings.favoriteEffects
    private var visible: Boolean = true
    private val renderScript: RenderScript
    private val hideRunnable: Runnable

    init {
        renderScript = RenderScript.create(AppHolder.application.applicationContext)
        hideRunnable = object : Runnable {
            override fun run() {
                if (isAdded && view != null) {
                    BB(this@EffectDetailFragment).rootLayout.removeCallbacks(this)
                    if (BB(this@EffectDetailFragment).panelView != null) {
                        BB(this@EffectDetailFragment).panelView!!.visibility = View.GONE
                    }
                }
            }
        }
    }

    /** The screen the details were opened from, as the arguments name it. */
    private fun I9A(): String = arguments?.getString(StringDecoder.decode("", 81)) ?: ""

    /** Shows whether the effect is among the favourites. */
    private fun IU() {
        favoriteEffects = PersistSettings.favoriteEffects
        binding?.iconImage?.isSelected = effectId in favoriteEffects
        binding?.recyclerView?.adapter?.notifyDataSetChanged()
    }

    private fun Ohk(): EffectDetailFragBinding = binding!!

    /** Adds the effect (with the preset [presetCode], if any) through the browser. */
    private fun UO(effectId: String, presetCode: String?) {
        adapter?.onPresetSelected(effectId, presetCode, I9A())
    }

    /** Adds the effect to the favourites, or takes it out of them. */
    private fun fa(effectId: String?, presetCode: String?) {
        if (effectId == null) return
        val entry = if (presetCode != null) effectId + "" + presetCode else effectId
        val favorites = PersistSettings.favoriteEffects
        PersistSettings.favoriteEffects = if (entry in favorites) favorites - entry else favorites + entry
        IU()
    }

    /** The close button leaves the details for the page before. */
    private fun lPa(view: View) {
        parentFragmentManager.popBackStack()
    }

    /** A tap on the preview shows or hides the details around it. */
    private fun os(view: View) {
        visible = !visible
        Ohk().infoLayout.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /** The tag search page is not in the sources: a tag picked on the details leads back to the list. */
    private fun uQd(tag: EffectTag, source: ProgressListener) {
        parentFragmentManager.popBackStack()
    }

    fun Jv(): EventListener = viewModel!!

    fun kf(): LicenseManager = accountManager!!

    override fun onAttach(context: Context) {
        super.onAttach(context)
        adapter = context as? EffectPresetListener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val args = requireArguments()
        effectId = args.getString(ARG_EFFECT_ID) ?: args.getString(StringDecoder.decode("", 5))
        visualEffectById(effectId ?: "")?.let { effect = it }
    }

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        binding = EffectDetailFragBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroy() {
        renderScript.destroy()
        super.onDestroy()
    }

    override fun onDestroyView() {
        binding?.root?.removeCallbacks(hideRunnable)
        binding = null
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
        IU()
    }

    override fun onStop() {
        binding?.root?.removeCallbacks(hideRunnable)
        super.onStop()
    }

    /**
     * The effect's name, preview and description, one row that adds it (and one a preset), with
     * its favourite mark, then the other effects of its category.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val effect = jc(this) ?: return
        val binding = Ohk()
        val context = requireContext()
        val name = StringResources.resolveLocalizedString(effect.localizedStrings, context, effect.name)
        binding.titleText.text = name
        binding.labelText.text = name
        effect.thumbnail?.let { binding.previewImage.setImageURI(effect.uri.buildUpon().appendPath(it).build(), null) }
        val locked = !kf().hasActiveLicense()
        binding.overlayText.visibility = if (locked) View.VISIBLE else View.GONE
        binding.actionButton.setOnClickListener { lPa(it) }
        binding.previewImage.setOnClickListener { os(it) }
        binding.iconImage.setOnClickListener { CW(this, effect.id, null) }
        val presets = listOf(EffectPreset2(effect.id, name, null))
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.adapter = EffectAdapter(presets,
                { id, code -> PresetFunction(this).invoke(id, code) },
                { id, code -> FavoriteFunction(this).invoke(id, code) })
        binding.recyclerView.addOnItemTouchListener(SwipeTouchListener(this))
        val category = EFFECT_CATEGORIES.filter { it.id != 1 && it.id != 0 }.firstOrNull { it.predicate(effect, null, true) }
        val related = if (category == null) emptyList() else getVisualEffects().filter {
            it.id != effect.id && !it.internal && !it.deprecated && category.predicate(it, null, true)
        }
        binding.secondaryList.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        val browser = activity as? EffectBrowserActivity
        if (browser != null) binding.secondaryList.adapter = EffectDetailAdapter(related, browser.Ajh(), { effects, position, _ ->
            val next = newInstance(effects[position].id, position, position, I9A())
            next.requireArguments().putString(ARG_EFFECT_ID, effects[position].id)
            browser.pushFragment(next)
        }, kf())
        binding.footerLayout.visibility = if (related.isEmpty()) View.GONE else View.VISIBLE
        IU()
    }

    fun setCallback(listener: EffectToggleListener?) {
        callback = listener
    }

    fun xOU(): EffectToggleListener? = callback

    class RoundedOutlineProvider(val round: Int) : ViewOutlineProvider() {
        override fun getOutline(view: View, outline: Outline) {
            val w = view.width
            val h = view.height
            outline.setRoundRect(0, 0, w, h + round, round.toFloat())
        }
    }

    class FavoriteFunction(boundReceiver: Any?) : FunctionReferenceImpl(
            2, boundReceiver, EffectDetailFragment::class.java,
            StringDecoder.decode("", 3), StringDecoder.decode("", -14), 0
    ), Function2<String?, String?, Any?> {
        fun forward(effectId: String?, presetCode: String?) {
            CW(receiver as EffectDetailFragment, effectId, presetCode)
        }

        override fun invoke(effectId: String?, presetCode: String?) {
            forward(effectId, presetCode)
        }
    }

    class PresetFunction(boundReceiver: Any?) : FunctionReferenceImpl(
            2, boundReceiver, EffectDetailFragment::class.java,
            StringDecoder.decode("", 6), StringDecoder.decode("", 20), 0
    ), Function2<String, String?, Any?> {
        fun forward(effectId: String, presetCode: String?) {
            PO(receiver as EffectDetailFragment, effectId, presetCode)
        }

        override fun invoke(effectId: String, presetCode: String?) {
            forward(effectId, presetCode)
        }
    }

    class RevealLayoutListener(
            private val view: View,
            private val fragment: EffectDetailFragment,
            private val height: Int,
            private val containerHeight: Int) : ViewTreeObserver.OnGlobalLayoutListener {

        override fun onGlobalLayout() {
            if (view.measuredWidth <= 0 || view.measuredHeight <= 0) return
            view.viewTreeObserver.removeOnGlobalLayoutListener(this)
            if (fragment.isAdded) {
                if (height == containerHeight) {
                    BB(fragment).contentView.animate()
                            .alpha(1.0f)
                            .setDuration(200L)
                            .withEndAction(AlphaResetRunnable(fragment))
                            .start()
                    mV(fragment, BB(fragment).presetContainer)
                } else {
                    BB(fragment).contentView.alpha = 1.0f
                }
            }
        }
    }

    class ThumbnailKeyLambda(private val mFragment: EffectDetailFragment, private val uri: Uri) : Lambda<String>(0), Function0<String> {
        override fun invoke(): String {
            val effect = jc(mFragment)
                    ?: throw UninitializedPropertyAccessException(
                            "lateinit property " + StringDecoder.decode("", -74) + " has not been initialized")
            return StringDecoder.decode("", 23) + effect.thumbnail + StringDecoder.decode("", 116) + uri
        }
    }

    class TagSelectFunction(boundReceiver: Any?) : FunctionReferenceImpl(
            2, boundReceiver, EffectDetailFragment::class.java,
            StringDecoder.decode("", 1845), StringDecoder.decode("", 3), 0
    ), Function2<EffectTag, ProgressListener, Any?> {
        fun forward(tag: EffectTag, source: ProgressListener) {
            At(receiver as EffectDetailFragment, tag, source)
        }

        override fun invoke(tag: EffectTag, source: ProgressListener) {
            forward(tag, source)
        }
    }

    class SwipeTouchListener(private val fragment: EffectDetailFragment) : RecyclerView.OnItemTouchListener {
        private var touchStartX = 0.0f
        private val touchSlop = ViewConfiguration.get(fragment.requireContext()).scaledTouchSlop

        /**
         * @return true to intercept touch event from the child [View]s, false to dispatch
         * touch event to them
         */
        override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
                when(e.action) {
                    MotionEvent.ACTION_DOWN -> touchStartX = e.rawX
                    MotionEvent.ACTION_UP,
                    MotionEvent.ACTION_CANCEL ->
                            fragment.xOU()?.onEnabledChanged(true)
                    MotionEvent.ACTION_MOVE -> {
                        val dX = abs(e.rawX - touchStartX)
                        if (dX > touchSlop) {
                            fragment.xOU()?.onEnabledChanged(false)
                            return false
                        }
                        fragment.xOU()?.onEnabledChanged(true)
                    }
                }

            return false
        }

        override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {
        }

        override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {
        }
    }

    class AlphaResetRunnable(private val mFragment: EffectDetailFragment): Runnable{
        override fun run() {
            if (mFragment.isAdded) {
                jk(mFragment)?.contentView?.alpha = 1f
            }
        }
    }

    companion object {
        fun newInstance(
                effectId: String,
                position: Int,
                animatePosition: Int,
                source: String,
                hideAddList: Boolean = false
        ): EffectDetailFragment {
            val fragment = EffectDetailFragment()
            val bundle = Bundle()
            bundle.putString(StringDecoder.decode("", 5), effectId)
            bundle.putInt(StringDecoder.decode("", 60), position)
            bundle.putInt(StringDecoder.decode("", 55), animatePosition)
            bundle.putBoolean(StringDecoder.decode("", 3), hideAddList)
            bundle.putString(StringDecoder.decode("", 81), source)
            fragment.arguments = bundle
            return fragment
        }

        /** The key under which the effect's id is handed to the details besides its hidden-text key. */
        const val ARG_EFFECT_ID = "effectId"

        @JvmStatic
        fun At(fragment: EffectDetailFragment, tag: EffectTag, source: ProgressListener) = fragment.uQd(tag, source)

        @JvmStatic
        fun BB(fragment: EffectDetailFragment): EffectDetailFragBinding = fragment.Ohk()

        /** Shows the details' info again and hides it after a while. */
        @JvmStatic
        private fun C1d(fragment: EffectDetailFragment, view: View) {
            val binding = fragment.binding ?: return
            binding.infoLayout.visibility = View.VISIBLE
            binding.root.removeCallbacks(fragment.hideRunnable)
            binding.root.postDelayed(fragment.hideRunnable, 3000L)
        }

        @JvmStatic
        fun CW(fragment: EffectDetailFragment, effectId: String?, presetCode: String?) = fragment.fa(effectId, presetCode)

        /** Tags in the order of their names, as [collator] orders them in the app's language. */
        @JvmStatic
        fun compareByName(fragment: EffectDetailFragment, collator: Collator, first: EffectTag, second: EffectTag): Int =
            t1(fragment, collator, first, second)

        @JvmStatic
        private fun LH(fragment: EffectDetailFragment, view: View) = fragment.lPa(view)

        @JvmStatic
        fun handleClick(fragment: EffectDetailFragment, view: View) = LH(fragment, view)

        @JvmStatic
        fun PO(fragment: EffectDetailFragment, effectId: String, presetCode: String?) = fragment.UO(effectId, presetCode)

        @JvmStatic
        fun compareByDate(fragment: EffectDetailFragment, first: EffectTag, second: EffectTag): Int = pC8(fragment, first, second)

        @JvmStatic
        fun jc(fragment: EffectDetailFragment): VisualEffect? = if (fragment::effect.isInitialized) fragment.effect else null

        @JvmStatic
        fun jk(fragment: EffectDetailFragment): EffectDetailFragBinding? = fragment.binding

        /** Fades [view] (the presets) in. */
        @JvmStatic
        fun mV(fragment: EffectDetailFragment, view: View) {
            view.alpha = 0f
            view.animate().alpha(1f).setDuration(200L).start()
        }

        /** Tags in the order they were given (by id). */
        @JvmStatic
        private fun pC8(fragment: EffectDetailFragment, first: EffectTag, second: EffectTag): Int = first.id.compareTo(second.id)

        @JvmStatic
        private fun paW(fragment: EffectDetailFragment, view: View) {
            fragment.binding?.root?.removeCallbacks(fragment.hideRunnable)
            fragment.hideRunnable.run()
        }

        @JvmStatic
        fun runPostedAction(fragment: EffectDetailFragment) = fragment.IU()

        @JvmStatic
        private fun t1(fragment: EffectDetailFragment, collator: Collator, first: EffectTag, second: EffectTag): Int =
            collator.compare(fragment.getString(first.labelRes), fragment.getString(second.labelRes))

        @JvmStatic
        fun hideCardView(fragment: EffectDetailFragment, view: View) = paW(fragment, view)

        @JvmStatic
        fun showCardView(fragment: EffectDetailFragment, view: View) = C1d(fragment, view)
    }
}

// The views the details name by their role, in the layout's binding.
private val EffectDetailFragBinding.rootLayout: View get() = root
private val EffectDetailFragBinding.panelView: View? get() = infoLayout
private val EffectDetailFragBinding.contentView: View get() = mainLayout
private val EffectDetailFragBinding.presetContainer: View get() = recyclerView
