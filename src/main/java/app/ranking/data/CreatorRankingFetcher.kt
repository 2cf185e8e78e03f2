/*
 * Fetches the creator ranking by calling a Firebase callable function with the current campaign's
 * id and turns the reply into CreatorProfile values. The callback-based task is bridged into a
 * suspend function with suspendCoroutine and resumed once on completion. parse wraps parseResult
 * so that any exception becomes Either.Left. A failed call and a parse failure are both wrapped in
 * Result2 with CREATOR_RANKING and REMOTE, reported to the event logger, and returned as Left.
 */
package app.ranking.data


import app.export2.EventListener
import com.google.firebase.functions.FirebaseFunctions
import creator.profile.CreatorProfile
import creator.profile.SocialAccount
import errors.Result2
import functional.Either
import functional.runCatching
import reporting.reportFailure
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import text.StringTable
import util.Campaign
import util.StringDecoder

class CreatorRankingFetcher(private val eventLogger: EventListener) {
    companion object {}

    /**
     * Remote and parsing errors are returned as Left values rather than thrown.
     */
    suspend fun fetchRanking(): Either<Result2, List<CreatorProfile>> = suspendCoroutine { continuation ->
        FirebaseFunctions.getInstance()
            .getHttpsCallable(StringTable.xorChars("", 5))
            .call(mapOf((StringTable.xorChars("", 5)) to Campaign.CURRENT.id))
            .addOnCompleteListener { task ->
                if (task.isSuccessful) {
                    when (val result = parse(task.result.data)) {
                        is Either.Left -> continuation.resume(Either.Left(Result2(result.value, Result2.Code.CREATOR_RANKING, Result2.Category.REMOTE).also { it.reportFailure(eventLogger) }))
                        is Either.Right -> continuation.resume(Either.Right(result.value))
                    }
                } else {
                    continuation.resume(Either.Left(Result2(IllegalStateException((StringTable.xorChars("", -25)), task.exception), Result2.Code.CREATOR_RANKING, Result2.Category.REMOTE).also { it.reportFailure(eventLogger) }))
                }
            }
    }

    private fun parse(data: Any?): Either<Throwable, List<CreatorProfile>> = functional.runCatching { parseResult(data) }
    private fun parseResult(data: Any?): List<CreatorProfile> {
        val map = data as? Map<String, *>
        val status = map?.get((StringDecoder.xorChars(5, "")))?.let { it as? String }
        val message = map?.get((StringDecoder.xorChars(6, "")))?.let { it as? String }
        val profiles = map?.get((StringDecoder.xorChars(2, "")))?.let { it as? List<*> }
        // One status yields the parsed profiles, or an empty list when the list field is missing
        // or is not a list. A second status throws, with the text chosen by the message field. Any
        // other status, including a missing one or a reply that is not a map, also throws.
        return when (status) {
            (StringDecoder.xorChars(-87, "")) -> profiles?.let(::parseProfiles).orEmpty()
            (StringDecoder.xorChars(122, "")) -> when (message) {
                (StringDecoder.xorChars(6, "")) ->  { throw IllegalStateException(((StringDecoder.xorChars(7, ""))) + Campaign.CURRENT + '.') }
                else -> throw IllegalStateException((StringDecoder.xorChars(221, "")))
            }
            else -> throw IllegalStateException((StringDecoder.xorChars(2, "")))
        }
    }
    /**
     * Items with no nonblank account name are dropped by mapNotNull. An item that is not a map, or
     * a count that is not an Int, throws a ClassCastException, which parse turns into Left. A
     * missing count defaults to 0.
     */
    private fun parseProfiles(items: List<*>): List<CreatorProfile> = items.mapNotNull { item ->
        val entry = item as Map<String, Any?>
        val importedCount = entry.getOrDefault((StringDecoder.xorChars(5, "")), 0) as Int
        // Accounts are added in a fixed order: TikTok, then Instagram, then YouTube.
        val socialAccounts = buildList<SocialAccount> {
            entry.nonBlankString((StringDecoder.xorChars(179, "")))?.let { SocialAccount.TiktokAccount(username = it) }?.let(::add)
            entry.nonBlankString((StringDecoder.xorChars(1219, "")))?.let { SocialAccount.InstagramAccount(username = it) }?.let(::add)
            entry.nonBlankString((StringDecoder.xorChars(5, "")))?.let { SocialAccount.YoutubeAccount(username = it) }?.let(::add)
        }
        // The profile is named after the first account found
        val mainUserName = socialAccounts.firstOrNull()?.username
        mainUserName?.let { username -> CreatorProfile(username, importedCount, socialAccounts) }
    }
    /**
     * Returns null for a missing key, a value that is not a String, or a blank string such as
     * three spaces.
     */
    private fun Map<String, *>.nonBlankString(key: String): String? = (this[key])?.let { value -> (value as? String)?.takeIf { it.isNotBlank() } }
}
