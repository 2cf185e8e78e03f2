package app.compose.host

import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import androidx.activity.ComponentActivity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionContext
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.findViewTreeViewModelStoreOwner
import androidx.lifecycle.setViewTreeLifecycleOwner
import androidx.lifecycle.setViewTreeViewModelStoreOwner
import androidx.savedstate.findViewTreeSavedStateRegistryOwner
import androidx.savedstate.setViewTreeSavedStateRegistryOwner

// Layout params shared by every newly created ComposeView.
private val layoutParams = ViewGroup.LayoutParams(WRAP_CONTENT, WRAP_CONTENT)

/**
 * Sets [content] on the activity. An existing ComposeView in the content view is reused;
 * otherwise a new ComposeView is created and set as the content view.
 */
fun ComponentActivity.setComposeContent(
    parent: CompositionContext? = null,
    content: @Composable () -> kotlin.Unit
) {
    val existingComposeView = window.decorView
        .findViewById<ViewGroup>(android.R.id.content)
        .getChildAt(0) as? ComposeView

    if (existingComposeView != null) {
        with(existingComposeView) {
            setParentCompositionContext(parent)
            setContent(content)
        }
    } else {
        ComposeView(this).apply {
            setParentCompositionContext(parent)
            setContent(content)
            // Set content and parent before setContentView
            ensureViewTreeOwners()
            setContentView(this, layoutParams)
        }
    }
}

private fun ComponentActivity.ensureViewTreeOwners() {
    // Set the view tree owners only where the decor view has none yet
    window.decorView.let { decorView ->
        if (decorView.findViewTreeLifecycleOwner() == null) {
            decorView.setViewTreeLifecycleOwner(this)
        }
        if (decorView.findViewTreeViewModelStoreOwner() == null) {
            decorView.setViewTreeViewModelStoreOwner(this)
        }
        if (decorView.findViewTreeSavedStateRegistryOwner() == null) {
            decorView.setViewTreeSavedStateRegistryOwner(this)
        }
    }
}
