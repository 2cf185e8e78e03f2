/*
 * Wraps DialogInterface.dismiss as a function value; the caught exception type is swallowed both
 * in invoke and in dismissDialog, so a dismiss failing with it returns normally.
 */
package app.feed

import android.content.DialogInterface
import com.prinovo.app.motion.activities.main.maintabs.`MainTabHomeFeedFragment$onInAppNavigationError$1$IOException`

internal object DismissDialogLambda : (DialogInterface) -> Unit {
    override fun invoke(di: DialogInterface) {
        try {
            dismissDialog(di)
        } catch (e: `MainTabHomeFeedFragment$onInAppNavigationError$1$IOException`) {
        }
    }

    private fun dismissDialog(di: DialogInterface) {
        try {
            di.dismiss()
        } catch (e: `MainTabHomeFeedFragment$onInAppNavigationError$1$IOException`) {
        }
    }
}
