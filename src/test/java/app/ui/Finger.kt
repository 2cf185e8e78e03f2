package app.ui

import android.app.Activity
import android.content.ContextWrapper
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.PixelCopy
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.widget.ImageView
import android.widget.Space
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.time.Duration

/**
 * A finger on the screen, shared by the screen tests: touches at a control's centre through its own
 * window (down, a short wait, up), the check that such a touch reaches each shown control, and a look
 * at a screen rendered as a PNG (under `@GraphicsMode(NATIVE)`), dialogs and popups drawn over it.
 */
object Finger {

    private val main get() = shadowOf(Looper.getMainLooper())

    /** Lets [millis] of the main looper's time pass. */
    fun idle(millis: Long = 50) = main.idleFor(Duration.ofMillis(millis))

    /** Waits (by the clock too: some work runs on its own threads) until [what] gives a value. */
    fun <T> waitFor(what: () -> T?): T {
        repeat(500) {
            idle(16)
            what()?.let { return it }
            Thread.sleep(10)
        }
        throw AssertionError("timed out")
    }

    /** [view]'s centre in its window. */
    fun centre(view: View): Pair<Float, Float> {
        val at = IntArray(2).also(view::getLocationInWindow)
        return at[0] + view.width / 2f to at[1] + view.height / 2f
    }

    /**
     * A finger down and up at ([x], [y]) of the window whose root is [root], held [hold] milliseconds; held
     * longer (a long press), that time passes on the clock too, as Compose times a long press by it.
     */
    fun tapAt(root: View, x: Float, y: Float, hold: Long = 50) {
        val down = SystemClock.uptimeMillis()
        root.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0))
        if (hold <= 50) idle(hold) else repeat((hold / 10).toInt()) { Thread.sleep(10); idle(10) }
        root.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0))
        idle()
    }

    /** A finger at [view]'s centre. */
    fun tap(view: View) = centre(view).let { (x, y) -> tapAt(view.rootView, x, y) }

    /**
     * A finger put down at ([fromX], [fromY]), held there [holdMillis] (a long press), and moved in [steps]
     * to ([toX], [toY]) before it lifts.
     */
    fun drag(root: View, fromX: Float, fromY: Float, toX: Float, toY: Float, steps: Int = 10, holdMillis: Long = 0) {
        val down = SystemClock.uptimeMillis()
        root.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, fromX, fromY, 0))
        if (holdMillis > 0) idle(holdMillis)
        for (i in 1..steps) {
            idle(16)
            val x = fromX + (toX - fromX) * i / steps
            val y = fromY + (toY - fromY) * i / steps
            root.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE, x, y, 0))
        }
        root.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, toX, toY, 0))
        idle()
    }

    /** The composition inside [view], if any. */
    fun composeRoot(view: View): ViewRootForTest? = when (view) {
        is ViewRootForTest -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { composeRoot(view.getChildAt(it)) }
        else -> null
    }

    private fun texts(node: SemanticsNode): List<String> =
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + node.children.flatMap(::texts)

    private fun clickable(node: SemanticsNode, text: String): SemanticsNode? =
        node.children.firstNotNullOfOrNull { clickable(it, text) }
            ?: node.takeIf { SemanticsActions.OnClick in it.config && text in texts(it) }

    /** A finger on the element of [view]'s composition that takes a click and shows [text], held [hold] milliseconds. */
    @OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)
    fun tapText(view: View, text: String, hold: Long = 50) {
        val root = composeRoot(view) ?: throw AssertionError("no composition")
        repeat(100) {
            root.measureAndLayoutForTest()
            clickable(root.semanticsOwner.unmergedRootSemanticsNode, text)?.let {
                val at = IntArray(2).also(root.view::getLocationInWindow)
                val box = it.boundsInRoot
                return tapAt(root.view.rootView, at[0] + box.center.x, at[1] + box.center.y, hold)
            }
            idle(16)
        }
        throw AssertionError("nothing shows $text")
    }

    private val listenerInfo = View::class.java.getDeclaredMethod("getListenerInfo").apply { isAccessible = true }

    private fun listenerField(view: View, name: String) =
        listenerInfo.invoke(view).let { info -> info to info.javaClass.getDeclaredField(name).apply { isAccessible = true } }

    /** The view's click and touch listeners, as they are set. */
    private fun listeners(view: View) =
        listOf("mOnClickListener", "mOnTouchListener").map { name -> listenerField(view, name).let { (info, field) -> field.get(info) } }

    /** The shown, enabled controls under [root] (a click or touch listener set) whose centre is in sight. */
    fun controls(root: View): List<View> {
        val found = mutableListOf<View>()
        fun walk(view: View) {
            if (!view.isShown) return
            val box = Rect()
            val (x, y) = centre(view)
            if (view.isEnabled && listeners(view).any { it != null } && view.getGlobalVisibleRect(box) &&
                box.contains(x.toInt(), y.toInt())
            ) found += view
            if (view is ViewGroup) (0 until view.childCount).forEach { walk(view.getChildAt(it)) }
        }
        walk(root)
        return found
    }

    /**
     * Whether a finger at [view]'s centre reaches it: for the touch, a recorder stands in for its click
     * (or touch) listener, so that the control acts on nothing; its own listener is put back after.
     */
    fun reaches(view: View): Boolean {
        val (info, click) = listenerField(view, "mOnClickListener")
        val touch = listenerField(view, "mOnTouchListener").second
        val ownClick = click.get(info)
        val ownTouch = touch.get(info)
        var reached = false
        if (ownTouch != null) touch.set(info, View.OnTouchListener { _, _ -> reached = true; true })
        else click.set(info, View.OnClickListener { reached = true })
        try {
            tap(view)
        } finally {
            click.set(info, ownClick)
            touch.set(info, ownTouch)
        }
        return reached
    }

    /** Whether [view] draws anything of its own (a group or plain view without a background draws nothing). */
    private fun drawsSomething(view: View): Boolean = view.background != null || view.foreground != null || when (view) {
        is TextView -> view.text.isNotEmpty() || view.compoundDrawables.any { it != null }
        is ImageView -> view.drawable != null
        is ViewGroup, is Space, is ViewStub -> false
        else -> view.javaClass != View::class.java
    }

    /** The children of [group] in the order they are drawn (by their z, then their index). */
    private fun drawingOrder(group: ViewGroup) = (0 until group.childCount).map(group::getChildAt).sortedBy { it.z }

    /** The first view drawn after [view] (not inside it) that shows something over its centre, if any. */
    fun coveredBy(view: View): View? {
        val (x, y) = centre(view)
        var after = false
        var cover: View? = null
        fun walk(v: View) {
            if (cover != null || v.visibility != View.VISIBLE) return
            if (v === view) { after = true; return }
            val box = Rect()
            if (after && drawsSomething(v) && v.getGlobalVisibleRect(box) && box.contains(x.toInt(), y.toInt())) { cover = v; return }
            if (v is ViewGroup) drawingOrder(v).forEach(::walk)
        }
        walk(view.rootView)
        return cover
    }

    /**
     * The controls under [root] that are covered at their centre by a view drawn later, or that a finger
     * at their centre doesn't reach, each named by id (and what covers it).
     */
    fun unreached(root: View): List<String> = controls(root).mapNotNull { control ->
        coveredBy(control)?.let { "${name(control)} under ${name(it)}" }
            ?: name(control).takeUnless { reaches(control) }
    }

    /** Whether one of [view]'s parents scrolls or is a list (a timeline pans its rows itself), so that a finger can bring it into sight. */
    private fun scrolls(view: View): Boolean = generateSequence(view.parent as? View) { it.parent as? View }
        .any { p -> p is androidx.recyclerview.widget.RecyclerView || listOf(-1, 1).any { p.canScrollVertically(it) || p.canScrollHorizontally(it) } }

    /**
     * The shown controls (a click or touch listener set) and texts under [root] that are 0 px, or that lie
     * off the window or are cut away by their parents where no parent scrolls, each named by id and why.
     */
    fun misplaced(root: View): List<String> {
        val found = mutableListOf<String>()
        fun walk(view: View) {
            if (!view.isShown) return
            val shows = listeners(view).any { it != null } || (view is TextView && view.text.isNotBlank())
            if (shows) {
                val at = IntArray(2).also(view::getLocationInWindow)
                val box = Rect()
                when {
                    view.width == 0 || view.height == 0 -> found += "${name(view)} is 0 px"
                    scrolls(view) -> Unit
                    at[0] < 0 || at[1] < 0 || at[0] + view.width > view.rootView.width || at[1] + view.height > view.rootView.height ->
                        found += "${name(view)} off the screen"
                    !view.getGlobalVisibleRect(box) || box.width() < view.width || box.height() < view.height ->
                        found += "${name(view)} cut by its parent"
                }
            }
            if (view is ViewGroup) (0 until view.childCount).forEach { walk(view.getChildAt(it)) }
        }
        walk(root)
        return found
    }

    /** [view]'s id name, or its class where it has none. */
    fun name(view: View): String =
        if (view.id != View.NO_ID) runCatching { view.resources.getResourceEntryName(view.id) }.getOrElse { "#${view.id}" }
        else view.javaClass.simpleName

    /** The roots of every window on the screen, bottom first (activities, dialogs, popups). */
    @Suppress("UNCHECKED_CAST")
    fun windows(): List<View> {
        val global = Class.forName("android.view.WindowManagerGlobal")
        val instance = global.getMethod("getInstance").invoke(null)
        return (global.getDeclaredField("mViews").apply { isAccessible = true }.get(instance) as List<View>).toList()
    }

    /** Whether [window] is [activity]'s own (a dialog or popup that it showed, maybe before its window was added). */
    private fun ownedBy(window: View, activity: Activity) =
        generateSequence(window.context) { (it as? ContextWrapper)?.baseContext }.any { it === activity }

    /**
     * Renders [activity]'s window, with the windows over it drawn at their places, into
     * target/looks/[name].png, and returns the picture.
     */
    fun look(activity: Activity, name: String): Bitmap {
        idle(100)
        val decor = activity.window.decorView
        val bitmap = Bitmap.createBitmap(decor.width, decor.height, Bitmap.Config.ARGB_8888)
        PixelCopy.request(activity.window, bitmap, {}, Handler(Looper.getMainLooper()))
        main.idle()
        val canvas = Canvas(bitmap)
        val all = windows()
        for (window in all.filter { it !== decor && (all.indexOf(it) > all.indexOf(decor) || ownedBy(it, activity)) }) {
            if (!window.isShown) continue
            val at = IntArray(2).also(window::getLocationOnScreen)
            canvas.save()
            canvas.translate(at[0].toFloat(), at[1].toFloat())
            window.draw(canvas)
            canvas.restore()
        }
        File("target/looks").mkdirs()
        File("target/looks/$name.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return bitmap
    }
}
