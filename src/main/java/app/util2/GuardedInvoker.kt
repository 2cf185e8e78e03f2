/*
 * Wraps a block as a callable that logs any failure against the completer and rethrows it. A
 * failure of the chosen exception type is instead thrown as a HandlerException, which wraps a call
 * to onError.
 */
package app.util2

import common.strings.ConstantHolder
import app.logging2.TaggedLog
import codec.StringCodec
import kotlin.reflect.KClass

class GuardedInvoker<T>(
	private val block: () -> T,
	private val exceptionType: KClass<out Throwable>,
	private val completer: BackgroundTask<T>,
	private val onError: (Throwable) -> Unit
) : () -> T {

	override fun invoke(): T = try {
		block()
	} catch (t: Throwable) {
		// isInstance also matches subclasses of exceptionType.
		if (exceptionType.isInstance(t)) {
			TaggedLog.logError(completer, TextLookup.StringTable.decode(4, ""), t)
			// The wrapped handler logs and forwards the original error to onError when run.
			val handlerException = HandlerException {
				TaggedLog.logDebug(completer) { StringCodec.decode(ConstantHolder.ENCODED_TEXT, -5) }
				onError(t)
			}
			TaggedLog.logError(completer, TextLookup.StringTable.decode(20, ""), handlerException)
			throw handlerException
		} else {
			TaggedLog.logError(completer, TextLookup.StringTable.decode(49, ""), t)
			// Other throwables propagate unchanged after logging.
			throw t
		}
	}
}
