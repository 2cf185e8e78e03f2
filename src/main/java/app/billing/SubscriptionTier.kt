package app.billing

/** The paywall's subscription tiers: the base tier and its upsell. */
enum class SubscriptionTier {
    LOW,
    HIGH;

    companion object {
        /** The tier offered first. */
        val DEFAULT = LOW
    }
}
