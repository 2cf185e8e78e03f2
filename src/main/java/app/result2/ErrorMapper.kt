/*
 * Converts several kinds of failures into DebugEvent records: invalid main-function results,
 * unknown errors, V8 runtime exceptions and object reference counts. Every event gets two category
 * strings, a severity, and a description. Most events also get an error code and a PrimitiveMap of
 * details. All fixed texts and map keys are looked up through StringDecoder or StringTable rather
 * than written inline. The reference-count event is the only one marked WARNING; the others are
 * marked ERROR.
 */
package app.result2

import common.strings.ConstantHolder
import app.serialization2.PrimitiveMap
import com.dormevan.belbevex.internal.InvalidMainFunctionResultException
import com.eclipsesource.v8.V8ResultUndefined
import com.eclipsesource.v8.V8RuntimeException
import com.eclipsesource.v8.V8ScriptCompilationException
import com.eclipsesource.v8.V8ScriptException
import com.eclipsesource.v8.V8ScriptExecutionException
import events.DebugEvent
import text.StringTable
import util.StringDecoder

object ErrorMapper {
  /**
   * Records the offending result twice: once by its Kotlin class name and once by its string form.
   * The exception message becomes the description.
   */
  @JvmStatic
  fun fromInvalidResult(exception: InvalidMainFunctionResultException): DebugEvent {
    return DebugEvent(
      categories = listOf(
        StringDecoder.seed().let { seed ->
          StringDecoder.decode(-64, if (seed * 5 % seed == 0) "" else StringTable.decode("", 96))
        },
        StringDecoder.seed().let { seed ->
          StringDecoder.decode(190, if (seed * 4 % seed != 0) StringDecoder.decode(26, "") else "")
        },
      ),
      category = DebugEvent.ErrorCategory.ERROR,
      description = exception.message,
      errorCode = StringDecoder.seed().let { seed ->
        StringDecoder.decode(-32, if (seed * 4 % seed == 0) "" else StringTable.decode("", 101))
      },
      info = PrimitiveMap().apply {
        // simpleName is null for anonymous classes, and Kotlin's toString on null yields the text
        // "null", so this entry is always written.
        putString(
          StringDecoder.seed().let { seed ->
            StringDecoder.decode(-93, if (seed * 3 % seed != 0) StringTable.decode("", 64) else "")
          },
          exception.result::class.simpleName.toString(),
        )
        putString(
          StringDecoder.seed().let { seed ->
            StringDecoder.decode(4, if (seed * 3 % seed != 0) StringDecoder.decode(6, "") else "")
          },
          exception.result.toString(),
        )
      },
    )
  }

  /**
   * Takes no input, so every call produces an event with the same fixed categories and
   * description. No error code or info map is set.
   */
  @JvmStatic
  fun unknownError(): DebugEvent {
    return DebugEvent(
      categories = listOf(
        StringTable.seed().let { seed ->
          StringTable.decode(if (seed * 5 % seed != 0) StringTable.decode("", 113) else "", 53)
        },
        StringTable.seed().let { seed ->
          StringTable.decode(if (seed * 2 % seed == 0) "" else StringDecoder.decode(67, ""), -78)
        },
      ),
      category = DebugEvent.ErrorCategory.ERROR,
      description = StringTable.seed().let { seed ->
        StringTable.decode(if (seed * 5 % seed != 0) StringDecoder.decode(23, "") else "", 140)
      },
    )
  }

  /**
   * The error code depends on the exception subtype through describeV8Error. The info map stays
   * empty unless the exception is a V8ScriptException.
   */
  @JvmStatic
  fun fromV8Error(exception: V8RuntimeException): DebugEvent {
    return DebugEvent(
      categories = listOf(
        StringTable.seed().let { seed ->
          StringTable.decode(if (seed * 4 % seed != 0) StringDecoder.decode(120, "") else "", 2205)
        },
        StringTable.seed().let { seed ->
          StringTable.decode(if (seed * 5 % seed == 0) "" else StringDecoder.decode(93, ""), 6)
        },
      ),
      category = DebugEvent.ErrorCategory.ERROR,
      description = exception.message,
      errorCode = describeV8Error(exception),
      info = PrimitiveMap().apply {
        // Only V8ScriptException carries file, source and position data. Other runtime exceptions,
        // such as V8ResultUndefined, produce an event with an empty info map.
        if (exception is V8ScriptException) {
          // Nullable script fields are added only when present, so a missing key means the value
          // was unknown rather than stored as null.
          exception.fileName?.let {
            putString(
              StringTable.seed().let { seed ->
                StringTable.decode(if (seed * 2 % seed == 0) "" else StringTable.decode("", 113), 53)
              },
              it,
            )
          }
          exception.jsMessage?.let {
            putString(
              StringTable.seed().let { seed ->
                StringTable.decode(if (seed * 3 % seed == 0) "" else StringTable.decode("", 41), 1)
              },
              it,
            )
          }
          exception.jsStackTrace?.let {
            putString(
              StringTable.seed().let { seed ->
                StringTable.decode(if (seed * 5 % seed == 0) "" else StringTable.decode("", 101), 4)
              },
              it,
            )
          }
          exception.sourceLine?.let {
            putString(
              StringTable.seed().let { seed ->
                StringTable.decode(if (seed * 5 % seed == 0) "" else StringDecoder.decode(36, ""), -75)
              },
              it,
            )
          }
          // The three numeric positions are written for every script exception, even when the text
          // fields above were skipped.
          putNumber(
            StringTable.seed().let { seed ->
              StringTable.decode(if (seed * 5 % seed != 0) StringTable.decode("", 77) else "", 14)
            },
            exception.lineNumber,
          )
          putNumber(
            StringTable.seed().let { seed ->
              StringTable.decode(if (seed * 3 % seed != 0) StringTable.decode("", 42) else "", 62)
            },
            exception.startColumn,
          )
          putNumber(
            StringTable.seed().let { seed ->
              StringTable.decode(if (seed * 5 % seed == 0) "" else StringDecoder.decode(53, ""), 39)
            },
            exception.endColumn,
          )
        }
      },
    )
  }

  /**
   * The count is appended to the description text followed by a period. For example, 42 gives a
   * description ending in "42.". The count is also stored as a number in the info map, so readers
   * need not parse the text.
   */
  @JvmStatic
  fun fromReferenceCount(objectReferenceCount: Long): DebugEvent {
    return DebugEvent(
      categories = listOf(
        StringDecoder.seed().let { seed ->
          StringDecoder.decode(11, if (seed * 3 % seed != 0) StringDecoder.decode(88, "") else "")
        },
        StringDecoder.seed().let { seed ->
          StringDecoder.decode(559, if (seed * 3 % seed != 0) StringTable.decode(ConstantHolder.TEXT, 56) else "")
        },
      ),
      category = DebugEvent.ErrorCategory.WARNING,
      description = StringDecoder.seed().let { seed ->
        StringDecoder.decode(130, if (seed * 4 % seed != 0) StringTable.decode("", 84) else "")
      } + "${objectReferenceCount}.",
      errorCode = StringDecoder.seed().let { seed ->
        StringDecoder.decode(649, if (seed * 5 % seed != 0) StringTable.decode("", 31) else "")
      },
      info = PrimitiveMap().apply {
        putNumber(
          StringDecoder.seed().let { seed ->
            StringDecoder.decode(3, if (seed * 4 % seed == 0) "" else StringDecoder.decode(80, ""))
          },
          objectReferenceCount,
        )
      },
    )
  }

  private fun describeV8Error(exception: V8RuntimeException): String {
    // Kotlin takes the first matching branch. In J2V8, the execution and compilation exceptions
    // both extend V8ScriptException, so they must be tested before the general V8ScriptException
    // branch or they would fall into it. Any other V8RuntimeException falls through to else.
    return when (exception) {
      is V8ScriptExecutionException -> StringTable.seed().let { seed ->
        StringTable.decode(if (seed * 3 % seed != 0) StringTable.decode("", 119) else "", 4)
      }
      is V8ScriptCompilationException -> StringTable.seed().let { seed ->
        StringTable.decode(if (seed * 4 % seed != 0) StringTable.decode("", 123) else "", 3)
      }
      is V8ScriptException -> StringTable.seed().let { seed ->
        StringTable.decode(if (seed * 3 % seed == 0) "" else StringDecoder.decode(67, ""), 6)
      }
      is V8ResultUndefined -> StringTable.seed().let { seed ->
        StringTable.decode(if (seed * 5 % seed != 0) StringDecoder.decode(37, "") else "", 178)
      }
      else -> StringTable.seed().let { seed ->
        StringTable.decode(if (seed * 4 % seed != 0) StringTable.decode("", 33) else "", 4)
      }
    }
  }
}
