package com.prinovo.app.motion.activities

import com.google.firebase.auth.co
import util.StringDecoder

internal class AccountIdLabelProvider(private val user: co) : () -> String {
    override fun invoke(): String = StringDecoder.decode(4, "") + user
}
