package com.prinovo.app.motion.activities

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import com.prinovo.account.LicenseManager
import com.prinovo.widget.PromptDialog
import com.google.android.gms.tasks.Task
import databinding.ActivityAgreeDeleteAccountBinding
import util.StringDecoder
import viewmodel.DeleteAccountViewModel

// The screen's logic is implemented in native code; the fields below are read and written from there.
class AgreeDeleteAccountActivity : BaseActivity() {
    lateinit var account: LicenseManager

    lateinit var viewModel: DeleteAccountViewModel

    private lateinit var binding: ActivityAgreeDeleteAccountBinding

    private var agreed: Boolean = false
    private var confirmed: Boolean = false

    override external fun onCreate(savedInstanceState: Bundle?)

    override external fun onBackPressed()

    private external fun j()

    private external fun k6G()

    external fun vhZ(): LicenseManager

    external fun y(): DeleteAccountViewModel

    private class CancelResultAction(
            private val activity: AgreeDeleteAccountActivity
    ) : (PromptDialog) -> Unit {
        override fun invoke(dialog: PromptDialog) {
            dialog.dismiss()
            activity.setResult(Activity.RESULT_CANCELED)
            activity.finish()
        }
    }

    private class OkResultAction(
            private val activity: AgreeDeleteAccountActivity
    ) : (PromptDialog) -> Unit {
        override fun invoke(dialog: PromptDialog) {
            dialog.dismiss()
            activity.setResult(Activity.RESULT_OK)
            activity.finish()
        }
    }

    private class OpenLinkAction(
            private val activity: AgreeDeleteAccountActivity
    ) : (PromptDialog) -> Unit {
        override fun invoke(dialog: PromptDialog) {
            activity.startActivity(Intent(
                    StringDecoder.decode("", -8),
                    Uri.parse(StringDecoder.decode("", 3))
            ))
        }
    }

    companion object {
        @JvmStatic
        private external fun Ajh(activity: AgreeDeleteAccountActivity, task: Task<*>)

        @JvmStatic
        private external fun B(activity: AgreeDeleteAccountActivity, exception: Exception)

        @JvmStatic
        private external fun BZ(activity: AgreeDeleteAccountActivity, view: View)

        @JvmStatic
        external fun KHL(activity: AgreeDeleteAccountActivity, task: Task<*>)

        @JvmStatic
        private external fun L(activity: AgreeDeleteAccountActivity, view: View)

        @JvmStatic
        external fun O(activity: AgreeDeleteAccountActivity, exception: Exception)

        @JvmStatic
        external fun Q(activity: AgreeDeleteAccountActivity, view: View)

        @JvmStatic
        private external fun RlU(activity: AgreeDeleteAccountActivity, view: View)

        @JvmStatic
        external fun XO(activity: AgreeDeleteAccountActivity, view: View)

        @JvmStatic
        private external fun ZYg(activity: AgreeDeleteAccountActivity, task: Task<*>)

        @JvmStatic
        private external fun aRj(activity: AgreeDeleteAccountActivity, view: View)

        @JvmStatic
        external fun e5m(activity: AgreeDeleteAccountActivity, view: View)

        @JvmStatic
        external fun l4(activity: AgreeDeleteAccountActivity)

        @JvmStatic
        private external fun mwp(activity: AgreeDeleteAccountActivity)

        @JvmStatic
        external fun qpK(activity: AgreeDeleteAccountActivity, task: Task<*>)

        @JvmStatic
        private external fun ug(activity: AgreeDeleteAccountActivity)

        @JvmStatic
        external fun uhm(activity: AgreeDeleteAccountActivity, view: View)
    }

}
