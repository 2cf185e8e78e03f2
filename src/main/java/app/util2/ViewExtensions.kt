/*
 * Adds View, ViewGroup and RecyclerView.LayoutManager extensions for keyboard control, screen
 * position, view-tree traversal, inflation, touch blocking and anchored Balloon tooltips. The
 * traversal helpers recurse depth-first and visit the receiver before its children.
 * forEachRecyclerChild reuses that recursion for each child, while forEachDirectChild stays at one
 * level. The balloon helpers apply one fixed style and differ only in width, arrow position, an
 * optional custom layout, and whether the tooltip sits above or below the anchor.
 */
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
import com.skydoves.balloon.BalloonAnimation

fun View.hideKeyboard(): Boolean = ContextHelpers.inputMethodManager(this.context).hideSoftInputFromWindow(this.windowToken, 2)
fun View.showKeyboard(): Boolean = ContextHelpers.inputMethodManager(this.context).showSoftInput(this, 1)

/**
 * The screen x comes first in the pair and y second, as Android fills them into the array.
 */
fun View.getLocationOnScreen(): Pair<Int, Int> {
    val arr = IntArray(2)
    getLocationOnScreen(arr)
    return Pair(arr[0], arr[1])
}

/**
 * The listener removes itself before calling onComplete, so the callback runs once, on the next
 * global layout pass. A LayoutException thrown there is caught and dropped.
 */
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

/**
 * Both branches set the same style, and the second only adds customLayoutId as the balloon's
 * layout. The result is always shown above this view.
 */
fun View.showBalloon(context: Context, msg: String, customLayoutId: Int?, arrowPosition: Float , widthPx: Int) {
    val balloon = if(customLayoutId == null) {
        Balloon.Builder(context).apply {
            this.setArrowSize(10)
            this.setWidth(widthPx)
            this.setHeight(Int.MIN_VALUE)
            this.setPadding(8)
            this.setArrowPosition(arrowPosition)
            this.setCornerRadius(5f)
            this.setText(msg)
            this.setTextColorResource(2131099755)
            this.setDismissWhenTouchOutside(true)
            this.setBackgroundColorResource(2131099746)
            this.setBalloonAnimation(BalloonAnimation.FADE)
            this.setLifecycleOwner(this.lifecycleOwner)
        }.build()
    } else {
        Balloon.Builder(context).apply {
            this.setLayout(customLayoutId)
            this.setArrowSize(10)
            this.setWidth(widthPx)
            this.setHeight(Int.MIN_VALUE)
            this.setPadding(8)
            this.setArrowPosition(arrowPosition)
            this.setCornerRadius(5f)
            this.setText(msg)
            this.setTextColorResource(2131099755)
            this.setDismissWhenTouchOutside(true)
            this.setBackgroundColorResource(2131099746)
            this.setBalloonAnimation(BalloonAnimation.FADE)
            this.setLifecycleOwner(this.lifecycleOwner)
        }.build()
    }
    balloon.showAlignTop(this)
}

// Touch handler that consumes every event; used by consumeTouches
private fun consumeTouch(view: View, motionEvent: MotionEvent) = true

/**
 * Visits in pre-order: onChild sees the receiver first, then each child's whole subtree in child
 * index order.
 */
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

/**
 * With shouldAttached true, LayoutInflater adds the inflated view to this group and returns the
 * group itself rather than the new view. With false, the group only supplies layout params.
 */
fun ViewGroup.inflate(layoutResId: Int, shouldAttached: Boolean): View {
    val li = LayoutInflater.from(context)
    return li.inflate(layoutResId, this, shouldAttached)
}

/**
 * The listener returns true, which marks every event as handled, so the view's own onTouchEvent is
 * not reached.
 */
fun View.consumeTouches() {
    setOnTouchListener(::consumeTouch)
}

/**
 * Climbs while the parent is a View and stops at a non-View or null parent. A view with no parent
 * returns itself.
 */
fun View.getTopParentView(): View {
    var current = this
    var last: View? = current
    do {
        last = current.parent as? View
        if(last != null) { current = last }
    } while(last != null)
    return current
}

/**
 * Checks the receiver before its children and returns at the first match. It gives false only
 * after the whole subtree fails the predicate.
 */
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

/**
 * Uses a fixed width of 285 and a centred arrow at 0.5f, and shows the balloon below this view.
 */
fun View.showTextBalloon(context: Context, msg: String) {
    val builder = Balloon.Builder(context).apply {
        this.setArrowSize(10)
        this.setWidth(285)
        this.setHeight(Int.MIN_VALUE)
        this.setPadding(8)
        this.setArrowPosition(0.5f)
        this.setCornerRadius(5f)
        this.setText(msg)
        this.setTextColorResource(2131099755)
        this.setDismissWhenTouchOutside(true)
        this.setBackgroundColorResource(2131099746)
        this.setBalloonAnimation(BalloonAnimation.FADE)
        this.setLifecycleOwner(this.lifecycleOwner)
    }
    builder.build().showAlignBottom(this)
}

/**
 * Covers only the children the layout manager currently holds, each together with its full
 * subtree.
 */
fun RecyclerView.LayoutManager.forEachRecyclerChild(onChild: (View) -> Unit) {
    val size = childCount
    for(i in 0.until(size)) {
        getChildAt(i)?.forEachDescendant(onChild)
    }
}

/**
 * Works one level deep only, and a receiver that is not a ViewGroup calls nothing.
 */
fun View.forEachDirectChild(onChild: (View) -> Unit) {
    if(this is ViewGroup) {
        val cnt = this.childCount
        for(i in 0.until(cnt)) {
            this.getChildAt(i)?.let {onChild(it) }
        }
    }
}
