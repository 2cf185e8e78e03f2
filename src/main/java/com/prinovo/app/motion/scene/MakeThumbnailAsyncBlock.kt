/*
 * Renders a thumbnail on whichever thread invokes the block and stores the bitmap in a shared
 * ObjectRef. It then posts delivery to the maker's uiThreadHandler and counts down a latch.
 * Because result, latch and ranCompletion are shared references, any other holder can wait, read
 * the bitmap and call runCompletion. The AtomicBoolean keeps the completion from running twice.
 */
package com.prinovo.app.motion.scene

import android.graphics.Bitmap
import java.util.concurrent.CountDownLatch
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.jvm.internal.Ref

internal class MakeThumbnailAsyncBlock(
  private val result: Ref.ObjectRef<Bitmap?>,
  private val maker: SceneThumbnailMaker,
  private val scene: Scene,
  private val elementId: Long?,
  private val time: Int?,
  private val latch: CountDownLatch,
  private val ranCompletion: AtomicBoolean,
  private val completion: (Bitmap) -> Unit,
) : () -> Unit {

  override fun invoke() {
    // May store null, in which case runCompletion never calls completion.
    this.result.element = this.maker.makeThumbnailInternal(this.scene, this.elementId, this.time)
    this.maker.uiThreadHandler
      .post {
        runCompletion(this.result, this.ranCompletion, this.completion)
      }
    // Counting down after the result is stored means a thread that returns from await on this
    // latch sees the bitmap.
    this.latch.countDown()
  }

  companion object {
    // Hands the bitmap to the completion at most once, and only if one was made.
    fun runCompletion(
      result: Ref.ObjectRef<Bitmap?>,
      ranCompletion: AtomicBoolean,
      completion: (Bitmap) -> Unit,
    ) {
      val element = result.element
      // getAndSet claims the run atomically, so only the first caller delivers. A null result
      // leaves the flag unset.
      if (element != null && !ranCompletion.getAndSet(true)) {
        completion(element)
      }
    }
  }
}
