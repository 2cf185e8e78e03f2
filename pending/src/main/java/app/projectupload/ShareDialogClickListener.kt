/*
 * Adapts a platform dialog click into one static call. The listener captures every value the share
 * flow needs when it is built, and on each click forwards them unchanged, plus the dialog and the
 * clicked index, to ShareDownloadDialogHandler.onDialogClick. The confirmed flag is a mutable Ref
 * box, so any other holder of the same reference sees writes made through it.
 */
package app.projectupload

import app.serialization.MoshiHolder
import app.util2.TypedCall
import androidx.activity.ComponentActivity
import com.prinovo.account.LicenseManager
import com.prinovo.app.motion.activities.projectlist.SharedProjectPackageInfo
import app.export2.EventListener
import com.google.firebase.storage.FirebaseStorage
import kotlin.jvm.internal.Ref

/**
 * Passes dialog clicks, together with the captured share state, to
 * [ShareDownloadDialogHandler].
 */
class ShareDialogClickListener(
    val confirmed: Ref.BooleanRef,
    val activity: ComponentActivity,
    val owner: TypedCall,
    val packageId: String,
    val projectName: String,
    val accountInfo: LicenseManager,
    val packageInfo: SharedProjectPackageInfo,
    val storageRef: FirebaseStorage,
    val publicOnly: Boolean,
    val resultCallback: EventListener,
    val callback: Function2<*, *, *>
) : android.content.DialogInterface.OnClickListener {
    /**
     * i is the index the dialog reports, such as a DialogInterface button constant, and it is
     * passed on without being inspected here.
     */
    override fun onClick(di: android.content.DialogInterface, i: Int) {
        ShareDownloadDialogHandler.onDialogClick(
            confirmed,
            activity,
            owner,
            packageId,
            projectName,
            accountInfo,
            packageInfo,
            storageRef,
            publicOnly,
            resultCallback,
            callback,
            di,
            i
        )
    }
}
