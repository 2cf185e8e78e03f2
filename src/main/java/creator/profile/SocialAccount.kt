/*
 * Models the three supported kinds of social account, each wrapping a username and building a
 * display name by putting decoded text in front of it.
 */
package creator.profile

import util.StringDecoder
import text.TextDecoder

/**
 * Because the interface is sealed, a when over these three classes needs no else branch.
 */
sealed interface SocialAccount {
    val username: String
    val displayName: String

    class TiktokAccount(
        override val username: String,
    ): SocialAccount {
        /**
         * Computed once at construction from the immutable username.
         */
        override val displayName: String = StringDecoder.key().let { key ->
            StringDecoder.decode(if (key * 2 % key == 0) "" else TextDecoder.decode(24, ""), -94)
        } + username
    }

    class InstagramAccount(
        override val username: String,
    ): SocialAccount {
        override val displayName: String = StringDecoder.key().let { key ->
            StringDecoder.decode(if (key * 2 % key == 0) "" else TextDecoder.decode(120, ""), 87)
        } + username
    }

    class YoutubeAccount(
        override val username: String,
    ): SocialAccount {
        override val displayName: String = TextDecoder.key().let { key ->
            TextDecoder.decode(106, if (key * 5 % key == 0) "" else TextDecoder.decode(48, ""))
        } + username
    }
}
