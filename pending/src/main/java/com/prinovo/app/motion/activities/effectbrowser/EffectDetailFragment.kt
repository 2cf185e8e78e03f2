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
        renderScript = RenderScript.create(AppHolder.getApplication().applicationContext)
        hideRunnable = object : Runnable {
            override fun run() {
                if (isAdded && view != null) {
                    BB(this@EffectDetailFragment).rootLayout.removeCallbacks(this)
                    if (BB(this@EffectDetailFragment).panelView != null) {
                        androidx.core.view.q_2.UO(BB(this@EffectDetailFragment).panelView)
                    }
                }
            }
        }
    }

    private external fun I9A(): String

    private external fun IU()

    private external fun Ohk(): EffectDetailFragBinding

    private external fun UO(effectId: String, presetCode: String?)

    private external fun fa(effectId: String?, presetCode: String?)

    private external fun lPa(view: View)

    private external fun os(view: View)

    private external fun uQd(tag: EffectTag, source: ProgressListener)

    external fun Jv(): EventListener

    external fun kf(): LicenseManager

    override external fun onAttach(context: Context)

    override external fun onCreate(savedInstanceState: Bundle?)

    override external fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View?

    override external fun onDestroy()

    override external fun onDestroyView()

    override external fun onStart()

    override external fun onStop()

    override external fun onViewCreated(view: View, savedInstanceState: Bundle?)

    external fun qw0(listener: EffectToggleListener?)

    external fun xOU(): EffectToggleListener?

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
    ), Function2<String?, String?, Unit> {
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
    ), Function2<String, String?, Unit> {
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
    ), Function2<EffectTag, ProgressListener, Unit> {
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

        @JvmStatic
        external fun At(fragment: EffectDetailFragment, tag: EffectTag, source: ProgressListener)

        @JvmStatic
        external fun BB(fragment: EffectDetailFragment): EffectDetailFragBinding

        @JvmStatic
        private external fun C1d(fragment: EffectDetailFragment, view: View)

        @JvmStatic
        external fun CW(fragment: EffectDetailFragment, effectId: String?, presetCode: String?)

        @JvmStatic
        external fun E(fragment: EffectDetailFragment, collator: Collator, first: EffectTag, second: EffectTag): Int

        @JvmStatic
        private external fun LH(fragment: EffectDetailFragment, view: View)

        @JvmStatic
        external fun PL(fragment: EffectDetailFragment, view: View)

        @JvmStatic
        external fun PO(fragment: EffectDetailFragment, effectId: String, presetCode: String?)

        @JvmStatic
        external fun d(fragment: EffectDetailFragment, first: EffectTag, second: EffectTag): Int

        @JvmStatic
        external fun jc(fragment: EffectDetailFragment): VisualEffect?

        @JvmStatic
        external fun jk(fragment: EffectDetailFragment): EffectDetailFragBinding?

        @JvmStatic
        external fun mV(fragment: EffectDetailFragment, view: View)

        @JvmStatic
        private external fun pC8(fragment: EffectDetailFragment, first: EffectTag, second: EffectTag): Int

        @JvmStatic
        private external fun paW(fragment: EffectDetailFragment, view: View)

        @JvmStatic
        external fun qr(fragment: EffectDetailFragment)

        @JvmStatic
        private external fun t1(fragment: EffectDetailFragment, collator: Collator, first: EffectTag, second: EffectTag): Int

        @JvmStatic
        external fun x(fragment: EffectDetailFragment, view: View)

        @JvmStatic
        external fun zq7(fragment: EffectDetailFragment, view: View)
    }
}
