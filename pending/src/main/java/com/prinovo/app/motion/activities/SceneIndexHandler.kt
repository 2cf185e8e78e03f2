/*
 * A function reference with one argument, bound to an EditActivity. Its name and signature come
 * from StringDecoder. Calling it forwards the index to EditActivity.applySceneIndex, and a
 * SceneIndexException is caught at both levels.
 */
package com.prinovo.app.motion.activities

import kotlin.jvm.internal.FunctionReferenceImpl
import util.StringDecoder

internal class SceneIndexHandler(receiver: Any?) :
    FunctionReferenceImpl(1, receiver,
        EditActivity::class.java,
        StringDecoder.decode(1927, ""),
        StringDecoder.decode(52, ""), 0), Function1<Int, Unit> {
    override fun invoke(index: Int) {
        try {
            this.applyIndex(index)
        } catch (e: SceneIndexException) {
        }
    }

    fun applyIndex(index: Int) = try {
        // The receiver is cast to EditActivity. Any other receiver type throws, and that exception
        // is not caught here.
        EditActivity.applySceneIndex(receiver as EditActivity, index)
    } catch (e: SceneIndexException) {
    }
}
