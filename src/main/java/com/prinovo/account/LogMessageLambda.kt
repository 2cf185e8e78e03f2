/*
 * Builds a message from the event, name, callback, offer and the manager's current state. Each of
 * the first five parts is preceded by a string from StringTableHelper.decode, and the message ends
 * with a single space. The text is built only when invoke runs.
 */
package com.prinovo.account

import app.wellafen.SkuOffer
import strings.StringTableHelper
import util.RandomUtils

internal class LogMessageLambda(
    private val event: IapEvent,
    private val name: String,
    private val callback: (IapEvent, SkuOffer) -> kotlin.Unit,
    private val offer: SkuOffer,
    private val manager: BillingAccountManager
) : () -> String {
    override fun invoke(): String = run {
        with(StringBuilder()) {
            run { val size = StringTableHelper.tableSize()
                    append(StringTableHelper.decode((( if((size*4)%size != 0) { RandomUtils.xorChars(68, "") } else { "" })), -15))
            }
            append(event)
            run { val size = StringTableHelper.tableSize()
                    append(StringTableHelper.decode((( if((size*5)%size == 0) { "" } else { RandomUtils.xorChars(60, "") })), 43))
            }
            append(name)
            run { val size = StringTableHelper.tableSize()
                    append(StringTableHelper.decode((( if((size*4)%size == 0) { "" } else { RandomUtils.xorChars(84, "") })), 4))
            }
            // The callback is appended through its toString, so the message shows the function
            // object, not anything it returns.
            append(callback)
            run { val size = StringTableHelper.tableSize()
                    append(StringTableHelper.decode((( if((size*4)%size != 0) { StringTableHelper.decode("", 38) } else { "" })), -4))
            }
            append(offer)
            run { val size = StringTableHelper.tableSize()
                    append(StringTableHelper.decode((( if((size*4)%size == 0) { "" } else { RandomUtils.xorChars(72, "") })), 3))
            }
            // The manager's state is read when the message is built, not when this object is
            // constructed.
            append(BillingAccountManager.describeState(manager))
            append(' ')
        }.toString()
    }
}
