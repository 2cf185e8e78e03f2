/*
 * Converts a RankingProgram into a RankingEntry by collecting its non-blank TikTok, Instagram and
 * YouTube handles in that fixed order. The first handle collected becomes the profile name, so a
 * program with no usable handle maps to null. The acceptance and blacklist flags come from
 * comparing status with decoded text.
 */
package creator.profile

import com.prinovo.account.RankingProgram
import util.StringDecoder
import text.TextDecoder

fun RankingProgram.toRankingEntry(): RankingEntry? {
    val accounts = mutableListOf<SocialAccount>()

    socials?.tiktok?.takeIf { it.isNotBlank() }?.let {
        accounts.add(SocialAccount.TiktokAccount(it))
    }

    socials?.instagram?.takeIf { it.isNotBlank() }?.let {
        accounts.add(SocialAccount.InstagramAccount(it))
    }

    socials?.youtube?.takeIf { it.isNotBlank() }?.let {
        accounts.add(SocialAccount.YoutubeAccount(it))
    }

    // The order of the adds above decides which handle wins: a non-blank TikTok handle is always
    // chosen over Instagram or YouTube.
    val mainAccount = accounts.firstOrNull()?.username

    return if (mainAccount != null) {
        RankingEntry(
            isAccepted = status == TextDecoder.key().let { key ->
                TextDecoder.decode(627, if (key * 5 % key != 0) StringDecoder.decode("", 24) else "")
            },
            isBlacklisted = status == TextDecoder.key().let { key ->
                TextDecoder.decode(6, if (key * 5 % key != 0) StringDecoder.decode("", 57) else "")
            },
            CreatorProfile(
                profileName = mainAccount,
                importedProjects = downloads,
                socialMediaAccounts = accounts
            ),
            ranking = rank,
        )
    } else null
}
