/*
 * Builds a label from a decoded prefix followed by the user object's toString.
 */
package com.prinovo.app.motion.activities

import com.google.firebase.auth.FirebaseUser
import util.StringDecoder

internal class AccountIdLabelProvider(private val user: FirebaseUser) : () -> String {
    override fun invoke(): String = StringDecoder.decode(4, "") + user
}
