package app.compose.host

import android.content.Context
import android.content.ContextWrapper
import androidx.activity.Ikr
import androidx.activity.co
import androidx.compose.runtime.Composable
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView

/**
 * CompositionLocal holding the current [co] owner, falling back to the view tree
 * and then to the context chain.
 */
internal object CurrentActivityProvider {

    private val localActivity = compositionLocalOf<co?> { null }

    val current: co?
        @Composable get() {
            val owner = localActivity.current
                ?: Ikr.XF(LocalView.current)
            if (owner != null) return owner
            // Walk the ContextWrapper chain until an owner is found
            var context: Context = LocalContext.current
            while (context is ContextWrapper) {
                if (context is co) return context
                context = context.baseContext
            }
            return null
        }
}
