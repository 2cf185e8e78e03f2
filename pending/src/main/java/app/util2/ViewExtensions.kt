package app.util2

import android.content.Context
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.recyclerview.widget.RecyclerView
import com.prinovo.ext.LayoutException
import com.skydoves.balloon.Balloon

fun View.hideKeyboard(): Boolean = ContextHelpers.inputMethodManager(this.context).hideSoftInputFromWindow(this.windowToken, 2)
fun View.showKeyboard(): Boolean = ContextHelpers.inputMethodManager(this.context).showSoftInput(this, 1)

fun View.getLocationOnScreen(): Pair<Int, Int> {
    val arr = IntArray(2)
    getLocationOnScreen(arr)
    return Pair(arr[0], arr[1])
}

fun View.onLayoutComplete(onComplete: () -> Unit) {
    viewTreeObserver.addOnGlobalLayoutListener(object: ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            try {
                viewTreeObserver.removeOnGlobalLayoutListener(this)
                onComplete()
            } catch (e: LayoutException) {
            }
        }
    })
}

fun View.showBalloon(context: Context, msg: String, customLayoutId: Int?, arrowPosition: Float , widthPx: Int) {
    val balloon = if(customLayoutId == null) {
        Balloon.NS(context).apply {
            this.qu(10)
            this.t4x(widthPx)
            this.b(Int.MIN_VALUE)
            this.pdH(8)
            this.r5(arrowPosition)
            this.g(5f)
            this.Bq3(true)
            this.Z(2131099746)
            this.D3D(BalloonStyle.Animation.FADE)
            this.f(this.p3c)
        }.XF()
    } else {
        Balloon.NS(context).apply {
            this.J(customLayoutId)
            this.qu(10)
            this.t4x(widthPx)
            this.b(Int.MIN_VALUE)
            this.pdH(8)
            this.r5(arrowPosition)
            this.g(5f)
            this.Dmx(msg)
            this.I4t(2131099755)
            this.Bq3(true)
            this.Z(2131099746)
            this.D3D(BalloonStyle.Animation.FADE)
            this.f(this.p3c)
        }.XF()
    }
    Balloon.uhm(balloon, this, 0, 0, 6, null)
}

// Touch handler that consumes every event; used by consumeTouches
private fun consumeTouch(view: View, motionEvent: MotionEvent) = true

fun View.forEachDescendant(onChild: (View) -> Unit) {
    onChild(this)
    if(this is ViewGroup) {
        val view = this
        val cnt = view.childCount
        for(i in 0.until(cnt)) {
            view.getChildAt(i)?.forEachDescendant(onChild)
        }
    }
}

fun ViewGroup.inflate(layoutResId: Int, shouldAttached: Boolean): View {
    val li = LayoutInflater.from(context)
    return li.inflate(layoutResId, this, shouldAttached)
}

fun View.consumeTouches() {
    setOnTouchListener(::consumeTouch)
}

fun View.getTopParentView(): View {
    var current = this
    var last: View? = current
    do {
        last = current.parent as? View
        if(last != null) { current = last }
    } while(last != null)
    return current
}

fun View.anyDescendant(predicate: View.() -> Boolean): Boolean {
    if(predicate(this)) { return true }
    if(this is ViewGroup) {
        val cnt = this.childCount
        for(i in 0.until(cnt)) {
            if(this.getChildAt(i)?.anyDescendant(predicate) ?: false) {
                return true;
            }
        }
    }
    return false
}

fun View.setElevationDp(value: Float) {
    setElevation(ContextHelpers.contextDpToPx(context, value))
}

fun View.showTextBalloon(context: Context, msg: String) {
    val builder = Balloon.NS(context).apply {
        this.qu(10)
        this.t4x(285)
        this.b(Int.MIN_VALUE)
        this.pdH(8)
        this.r5(0.5f)
        this.g(5f)
        this.Dmx(msg)
        this.I4t(2131099755)
        this.Bq3(true)
        this.Z(2131099746)
        this.D3D(BalloonStyle.Animation.FADE)
        this.f(this.p3c)
    }
    Balloon.Q(builder.XF(), this, 0, 0, 6, null)
}

fun RecyclerView.vrp.forEachRecyclerChild(onChild: (View) -> Unit) {
    val size = paW()
    for(i in 0.until(size)) {
        LH(i)?.forEachDescendant(onChild)
    }
}

fun View.forEachDirectChild(onChild: (View) -> Unit) {
    if(this is ViewGroup) {
        val cnt = this.childCount
        for(i in 0.until(cnt)) {
            this.getChildAt(i)?.let {onChild(it) }
        }
    }
}
