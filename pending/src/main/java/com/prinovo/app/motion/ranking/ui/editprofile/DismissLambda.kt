package com.prinovo.app.motion.ranking.ui.editprofile

internal class DismissLambda(private val target: d4.S_2) : (Eie.rLs) -> Unit {
    override fun invoke(event: Eie.rLs) = onResult(event)
    fun onResult(event: Eie.rLs) {
        d4.h6W.XF(target, false, 1, null)
    }
}
