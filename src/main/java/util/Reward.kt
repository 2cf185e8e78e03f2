package util

/** A reward that creators can redeem tokens for: its group and what it costs in tokens. */
data class Reward(val groupKey: RewardGroupKey, val tokenCost: Long) {

    /** The reward groups, one card each in the reward list. */
    enum class RewardGroupKey {
        FREE,
        PRO,
        WATERMARK;

        /** The group as it is reported: its name in lower case. */
        val key: String get() = name.lowercase()

        /** The group as the redeem request names it. */
        fun value(): String = key
    }

    /** What the tokens are redeemed for: the reward's group. */
    fun token(): RewardGroupKey = groupKey
}
