/*
 * Top-level helpers wrap android.util.Log. Each message is tagged either with a tag the caller
 * gives or with a descriptor built from the receiver's class and the first four hex digits of its
 * hash code. Messages arrive as lambdas that run only after the enabled flag and the per-level
 * mute maps let the call through, so a skipped call builds no string. logToCrashlytics and
 * runAndReport send data to Firebase Crashlytics, and reportedSites keeps runAndReport from
 * recording the same non-fatal throwing site twice. The TaggedLog object offers the same functions
 * as @JvmStatic methods that take the receiver or tag as their first argument.
 */
package app.logging2

import android.util.Log
import com.prinovo.gl.OpenGLOutOfMemoryException
import com.google.firebase.crashlytics.FirebaseCrashlytics
import util.RandomUtils
import java.util.WeakHashMap
import java.util.concurrent.CancellationException

/**
 * While this is false, the verbose and debug functions return before the message lambda runs. The
 * info, warn and error functions do not check it.
 */
private val enabled = false

/**
 * The mute maps act as weak sets: only their keys are read, and a key held by nothing else can
 * drop out. mutedDebugTags and mutedWarnTags are consulted both for receiver objects and for
 * string tags.
 */
private val mutedVerboseObjects = WeakHashMap<Any, Unit>()

private val mutedDebugTags = WeakHashMap<Any, Unit>()

private val mutedInfoObjects = WeakHashMap<Any, Unit>()

private val mutedWarnTags = WeakHashMap<Any, Unit>()

private val mutedErrorTags = WeakHashMap<Any, Unit>()

/**
 * When true, verbose and debug messages are written at info level instead of their own level.
 */
private val useInfoLevel = false

fun Any.logVerboseObject(lazyMessage: () -> String) {
    if(!enabled) return;
    if(this in mutedVerboseObjects) return;

    // Example: a Foo whose hashCode is 0x12345678 gets the tag "Foo[1234]". A negative hash keeps
    // its minus sign, so -255 gives "Foo[-ff]".
    val objectDescriptor = "${describeClass(this::class.java)}[${hashCode().toString(16).take(4)}]"
    val message = lazyMessage()
    if (useInfoLevel) {
        Log.i(objectDescriptor, message)
    } else {
        Log.v(objectDescriptor, message)
    }
}

fun Any.logDebugObject(lazyMessage: () -> String) {
    if(!enabled) return;
    if(this in mutedDebugTags) return;

    val objectDescriptor = "${describeClass(this::class.java)}[${hashCode().toString(16).take(4)}]"
    val message = lazyMessage()
    if (useInfoLevel) {
        Log.i(objectDescriptor, message)
    } else {
        Log.d(objectDescriptor, message)
    }
}


/**
 * The message is passed eagerly, and no flag or mute map is checked, so this always writes.
 */
fun Any.logErrorObjectWithThrowable(message: String, throwable: Throwable) {
    val objectDescriptor = "${describeClass(this::class.java)}[${hashCode().toString(16).take(4)}]"
    Log.e(objectDescriptor, message, throwable)
}

/**
 * No enabled check here, so info messages are written whenever the receiver is not muted.
 */
fun Any.logInfoObject(lazyMessage: () -> String) {
    if(this in mutedInfoObjects) return;

    val objectDescriptor = "${describeClass(this::class.java)}[${hashCode().toString(16).take(4)}]"
    val message = lazyMessage()
    Log.i(objectDescriptor, message)
}

fun Any.logWarnObject(lazyMessage: () -> String) {
    if(this in mutedWarnTags) return;

    val objectDescriptor = "${describeClass(this::class.java)}[${hashCode().toString(16).take(4)}]"
    val message = lazyMessage()
    Log.w(objectDescriptor, message)
}

/**
 * Unlike logWarnObject, this does not consult mutedWarnTags.
 */
fun Any.logWarnObjectWithThrowable(message: String, throwable: Throwable) {
    val objectDescriptor = "${describeClass(this::class.java)}[${hashCode().toString(16).take(4)}]"
    Log.w(objectDescriptor, message, throwable)
}


fun logErrorTag(tag: String, lazyMessage: () -> String) {
    if(!mutedErrorTags.containsKey(tag)) {
        Log.e(tag, lazyMessage())
    }
}

fun logWarnTag(tag: String, lazyMessage: () -> String) {
    if(!mutedWarnTags.containsKey(tag)) {
        Log.w(tag, lazyMessage())
    }
}

fun logWarnTagWithThrowable(tag: String, throwable: Throwable, lazyMessage: () -> String) {
    if(!mutedWarnTags.containsKey(tag)) {
        Log.w(tag, lazyMessage(), throwable)
    }
}

fun logDebugTag(tag: String, lazyMessage: () -> String) {
    if(!enabled) return;
    if(!mutedDebugTags.containsKey(tag)) {
        if (useInfoLevel) {
            Log.i(tag, lazyMessage())
        } else {
            Log.d(tag, lazyMessage())
        }
    }
}


/**
 * This always writes, ignoring mutedErrorTags, which only logErrorTag checks.
 */
fun Any.logError(lazyMessage: () -> String) {
    val objectDescriptor = "${describeClass(this::class.java)}[${hashCode().toString(16).take(4)}]"
    Log.e(objectDescriptor, lazyMessage())
}

/**
 * Holds sites already sent by runAndReport. contains and add rely on StackFrameInfo equality, and
 * entries are never removed.
 */
private val reportedSites: MutableSet<StackFrameInfo> = mutableSetOf();

// Anonymous classes are described by their enclosing class and method.
private fun describeClass(cls: Class<*>) : String {
    // An anonymous class inside method run of Outer is described as "Outer:run". When
    // enclosingMethod is null, for example in an initializer, the result is "Outer:".
    if(cls.isAnonymousClass && cls.enclosingClass != null) {
        return describeClass(cls.enclosingClass) + ':' + (cls.enclosingMethod?.name ?: "");
    }
    // An anonymous class has an empty simpleName, so the binary name such as "Outer$1" is used
    // instead.
    return if(cls.simpleName.isBlank()) cls.name else cls.simpleName
}

/**
 * The specific types are listed before the Exception branch so they match first. Any Throwable
 * that is not an Exception, such as an Error, counts as fatal.
 */
private fun Throwable.isFatal() = when(this) {
    is OpenGLOutOfMemoryException -> true
    is CancellationException -> true
    is InterruptedException -> true
    is Exception -> false
    else -> true
}

/**
 * With an empty stack trace, the file and line are both null, so every such throwable of one class
 * maps to a single site.
 */
private fun Throwable.exceptionSite(): StackFrameInfo {
    val firstStackFrame = stackTrace.firstOrNull();
    return StackFrameInfo(this::class.java, firstStackFrame?.fileName, firstStackFrame?.lineNumber);
}

fun logToCrashlytics(message: String) {
    // This local copy is written only when enabled is true, because logDebugTag returns early
    // otherwise. The Crashlytics log call below always runs.
    logDebugTag(RandomUtils.xorChars(6, "")) {
        message
    }
    val crashlytics = FirebaseCrashlytics.getInstance()
    crashlytics.log(message);
}

/**
 * Runs [block] and returns its outcome. Fatal throwables are rethrown; other exceptions are
 * sent to Crashlytics as non-fatal reports, once per throwing site.
 */
fun <T> runAndReport(block: () -> T) : Result<T> {
    // runCatching catches every Throwable, so the fatal check below decides what escapes.
    val result = runCatching(block);
    result.exceptionOrNull()?.also { ex ->
        if(ex.isFatal()) {
            // The throwable is rethrown as-is, so the caller sees it and no Crashlytics report is
            // made.
            throw ex;
        }
        val exceptionSite = ex.exceptionSite();
        // Deduplication is by class, file and line of the top frame. Two different messages thrown
        // from the same line are recorded only once.
        if(!reportedSites.contains(exceptionSite)) {
            reportedSites.add(exceptionSite);

            val crashlytics = FirebaseCrashlytics.getInstance()
            crashlytics.recordException(ex);
        }
    }
    return result
}

/**
 * The logging functions above, called with their receiver or tag as the first argument. A [String]
 * source is taken as the tag itself; any other source is described by its class.
 */
object TaggedLog {
    /**
     * Verbose, info and warn calls do not route String sources. A String source there is described
     * by its class, giving a tag like "String[1a2b]".
     */
    @JvmStatic fun logVerboseObject(source: Any, lazyMessage: () -> String) = source.logVerboseObject(lazyMessage)
    @JvmStatic fun logVerbose(source: Any, lazyMessage: () -> String) = source.logVerboseObject(lazyMessage)
    @JvmStatic fun v(source: Any, lazyMessage: () -> String) = source.logVerboseObject(lazyMessage)

    /**
     * A String source becomes the tag itself. Any other source gets the class-and-hash descriptor.
     * Both paths are gated by enabled.
     */
    @JvmStatic fun logDebugObject(source: Any, lazyMessage: () -> String) =
        if (source is String) app.logging2.logDebugTag(source, lazyMessage) else source.logDebugObject(lazyMessage)
    @JvmStatic fun logDebugTag(source: Any, lazyMessage: () -> String) = logDebugObject(source, lazyMessage)
    @JvmStatic fun logDebug(source: Any, lazyMessage: () -> String) = logDebugObject(source, lazyMessage)
    @JvmStatic fun debug(source: Any, lazyMessage: () -> String) = logDebugObject(source, lazyMessage)
    @JvmStatic fun log(source: Any, lazyMessage: () -> String) = logDebugObject(source, lazyMessage)
    @JvmStatic fun logFor(source: Any, lazyMessage: () -> String) = logDebugObject(source, lazyMessage)
    @JvmStatic fun on(source: Any, lazyMessage: () -> String) = logDebugObject(source, lazyMessage)
    @JvmStatic fun d(source: Any, lazyMessage: () -> String) = logDebugObject(source, lazyMessage)
    @JvmStatic fun dWithTag(tag: String, lazyMessage: () -> String) = app.logging2.logDebugTag(tag, lazyMessage)
    /**
     * The tag is always "TaggedLog".
     */
    @JvmStatic fun l(message: String) = app.logging2.logDebugTag(TaggedLog::class.java.simpleName) { message }

    @JvmStatic fun logInfoObject(source: Any, lazyMessage: () -> String) = source.logInfoObject(lazyMessage)
    @JvmStatic fun i(source: Any, lazyMessage: () -> String) = source.logInfoObject(lazyMessage)

    @JvmStatic fun logWarnObject(source: Any, lazyMessage: () -> String) = source.logWarnObject(lazyMessage)
    @JvmStatic fun w(source: Any, lazyMessage: () -> String) = source.logWarnObject(lazyMessage)
    @JvmStatic fun logWarnObjectWithThrowable(source: Any, message: String, throwable: Throwable) =
        source.logWarnObjectWithThrowable(message, throwable)

    @JvmStatic fun logError(source: Any, lazyMessage: () -> String) =
        if (source is String) logErrorTag(source, lazyMessage) else source.logError(lazyMessage)
    @JvmStatic fun logErrorObject(source: Any, lazyMessage: () -> String) = logError(source, lazyMessage)
    @JvmStatic fun logErrorTag(tag: String, lazyMessage: () -> String) = app.logging2.logErrorTag(tag, lazyMessage)
    /**
     * This throwable overload does not route String sources to a tag. It always uses the class
     * descriptor.
     */
    @JvmStatic fun logError(source: Any, message: String, throwable: Throwable) =
        source.logErrorObjectWithThrowable(message, throwable)
    @JvmStatic fun error(source: Any, message: String, throwable: Throwable) = logError(source, message, throwable)
    @JvmStatic fun e(source: Any, message: String, throwable: Throwable) = logError(source, message, throwable)

    /** Records a step that the user took in the Crashlytics log. */
    @JvmStatic fun logAction(action: String) = app.logging2.logToCrashlytics(action)
    /**
     * This always reaches Crashlytics, whatever the value of enabled.
     */
    @JvmStatic fun logToCrashlytics(message: String) = app.logging2.logToCrashlytics(message)

    /** Runs [block]; a non-fatal exception is reported once per site and the run goes on. */
    @JvmStatic fun <T> runLogged(block: () -> T): T? = runAndReport(block).getOrNull()
}

/** Logs [lazyMessage] at debug level under the receiver's description. */
fun Any.logDebug(lazyMessage: () -> String) = logDebugObject(lazyMessage)

/** [logDebugTag] with the tag as receiver. */
@JvmName("logDebugWithTag")
fun String.logDebugTag(lazyMessage: () -> String) = logDebugTag(this, lazyMessage)
