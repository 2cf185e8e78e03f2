package app.motion.playback

import com.prinovo.app.motion.player.FelliniScenePlayerKt.ParseException
import com.prinovo.app.motion.scene.SceneHolder
import com.prinovo.app.motion.scene.SceneHolderState
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import player.Player
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

/**
 * Like [snapshot], but returns null when taking the snapshot fails with a
 * [ParseException].
 */
public fun SceneHolder.snapshotOrNull(generationId: Int): SceneSnapshot? {
    return try {
        snapshot(generationId)
    } catch (e: ParseException) {
        null
    }
}

/**
 * Snapshot [this] [SceneHolder] into a [SceneSnapshot]: scene, selection,
 * edit mode, user preview mode and edit category, plus edit env and
 * editing serial.
 *
 * Returns null on [ParseException].
 */
private fun SceneHolder.snapshot(generationId: Int = 0): SceneSnapshot? = try {
    SceneSnapshot(
        state = SceneHolderState(
            scene = scene,
            selection = selection,
            editMode = editMode,
            userPreviewMode = userPreviewMode,
            editCategory = editCategory,
        ),
        generationId = generationId,
        editEnv = editEnv,
        editingSerial = editingSerial,
    )
} catch (e: ParseException) {
    null
}

/**
 * Block the current thread until [block] completes (or [timeoutMillis]
 * elapses). [block] is launched in this scope with [context] and [start].
 */
internal fun CoroutineScope.launchAndJoinBlocking(
    timeoutMillis: Long,
    context: CoroutineContext = Dispatchers.Default,
    start: CoroutineStart = CoroutineStart.UNDISPATCHED,
    block: suspend CoroutineScope.() -> Unit,
) {
    try {
        val latch = CountDownLatch(1)
        launch(context, start) {
            try {
                block()
            } finally {
                latch.countDown()
            }
        }
        latch.await(timeoutMillis, TimeUnit.MILLISECONDS)
    } catch (e: ParseException) {
        // no-op
    }
}

/**
 * Emits each upstream value paired with the value before it. The first
 * value produces no pair.
 */
public fun <T> Flow<T>.pairwise(): Flow<Pair<T, T>> {
    return zipWithNext()
}

/**
 * Returns this frame state's playback state when it is
 * [Player.FrameState.Created] with a [Player.PlaybackState.Active] state,
 * else null.
 */
public fun Player.FrameState<*>.playbackStateOf(): Player.PlaybackState.Active? {
    return (this as? Player.FrameState.Created<*>)
        ?.playbackState as? Player.PlaybackState.Active
}

/**
 * `true` if the [Player.PlaybackState] is active and playing; idle counts as
 * not playing.
 */
public fun Player.PlaybackState.isPlaying(): Boolean = try {
    when (this) {
        is Player.PlaybackState.Active -> isPlaying
        Player.PlaybackState.Idle -> false
    }
} catch (e: ParseException) {
    false
}

// The sentinel stands for "nothing collected yet", so the first value is only remembered.
private fun <T> Flow<T>.zipWithNext(): Flow<Pair<T, T>> = flow {
    val sentinel = SentinelHolder()
    val previous = Ref.ObjectRef<Any?>()
    previous.element = sentinel
    this@zipWithNext.collect(PairingCollector(previous, sentinel, this))
}
