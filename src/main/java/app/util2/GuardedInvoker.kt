package app.util2

import common.strings.ConstantHolder
import app.logging2.Log2
import codec.StringCodec
import kotlin.reflect.KClass

class GuardedInvoker<T>(
	private val block: () -> T,
	private val exceptionType: KClass<out Throwable>,
	private val completer: BackgroundTaskClass<T>,
	private val onError: (Throwable) -> Unit
) : () -> T {

	override fun invoke(): T = try {
		block()
	} catch (t: Throwable) {
		if (exceptionType.isInstance(t)) {
			Log2.logError(completer, TextLookup.StringTable.decode(4, ""), t)
			// The wrapped handler logs and forwards the original error to onError when run.
			val handlerException = HandlerException {
				Log2.logDebug(completer) { StringCodec.decode(ConstantHolder.ENCODED_TEXT, -5) }
				onError(t)
			}
			Log2.logError(completer, TextLookup.StringTable.decode(20, ""), handlerException)
			throw handlerException
		} else {
			Log2.logError(completer, TextLookup.StringTable.decode(49, ""), t)
			throw t
		}
	}
}
