/*
 * Produces a string by decrypting an embedded value with seed 5 on each call.
 */
package app.timeline2

import codec.StringDecryptor

internal object TagStringSupplier : () -> String {
    override fun invoke(): String = StringDecryptor.decrypt("`~bk|~n,noc|ssp\u007f", seed = 5)
}
