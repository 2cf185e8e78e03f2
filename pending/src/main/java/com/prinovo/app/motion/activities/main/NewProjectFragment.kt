package com.prinovo.app.motion.activities.main

import android.content.DialogInterface
import androidx.activity.ComponentActivity
import com.prinovo.account.AccountState
import app.logging2.TaggedLog
import com.prinovo.app.motion.activities.ChoiceItem
import app.wellafen.PaywallKind
import text.TextDecoder

class NewProjectFragment {
    class SuffixLabelFormatter(private val suffix: String) : (Int) -> String {
        override fun invoke(index: Int): String {
            // Index 0 gives the bare suffix and any other index appends a space and the number, so
            // 3 with "x" gives "x 3".
            return if (index == 0) suffix else "$suffix ${index}"
        }
    }

    class IndexLabelFormatter(private val prefix: String) : (Int) -> String {
        override fun invoke(index: Int): String {
            // Same rule as SuffixLabelFormatter: index 0 gives only the prefix.
            return if (index == 0) prefix else "$prefix ${index}"
        }
    }

    class MessageProvider private constructor() : () -> String {
        override fun invoke(): String {
            val seed = TextDecoder.seed()
            return TextDecoder.decode(
                141,
                if (seed * 4 % seed != 0) TextDecoder.decode(72, "\ud875\ude57")
                else "Kof|tv3`z6fm|hb<ivz qwqgmgtm)y\u007fmyk!"
            )
        }
        companion object {
            val instance = MessageProvider()
        }
    }

    class InvalidTitleDismissListener private constructor() : (DialogInterface) -> Unit {
        override fun invoke(dialog: DialogInterface) {
            dialog.dismiss()
        }

        companion object {
            val instance = InvalidTitleDismissListener()
        }
    }

    class CreateClickHandler(
        private val outer: NewProjectFragment,
        private val lockResolution: Boolean,
        private val width: Int,
        private val height: Int,
        private val title: String
    ) : (ComponentActivity) -> Unit {
        override fun invoke(activity: ComponentActivity) {
            // The flag is set before branching, so it holds whether the lock dialog opens or the
            // project launches.
            outer.creatingProject = true
            if (lockResolution)
                outer.openResolutionLockDialog(activity)
            else
                outer.launchNewProject(activity, width, height, title)
        }

    }

    class PurchaseStateListener(private val outer: NewProjectFragment) : wellafen.PurchaseStateListener {
        override fun onPurchaseStateChanged(state: AccountState) {
            // release() runs first for every state, including ones the else branch ignores.
            outer.accountManager.release()
            when(state.queryState){
                PaywallKind.LOADED->{
                    // If benefits and licenses both still match, nothing reloads and the views are
                    // not rebuilt.
                    if(outer.accountManager.benefits == outer.enabledItems && outer.accountManager.licenses == outer.licenses)
                        return
                    // Licenses load before initViews rebuilds the views.
                    outer.triggerLicenseLoad()
                    outer.initViews()
                }
                PaywallKind.ERROR->{
                    TaggedLog.logError(outer, MessageProvider.instance)
                }
                else->{}
            }
        }

    }

    class InvalidSizeDismissListener private constructor() : (DialogInterface) -> Unit {
        override fun invoke(dialog: DialogInterface) {
            dialog.dismiss()
        }

        companion object {
            val instance = InvalidSizeDismissListener()
        }
    }

    class ActivityOrderComparator : Comparator<ChoiceItem> {
        override fun compare(left: ChoiceItem, right: ChoiceItem): Int {
            // Arguments are swapped, so items sort by order descending, highest first.
            return compareValues(right.order, left.order)
        }
    }
}
