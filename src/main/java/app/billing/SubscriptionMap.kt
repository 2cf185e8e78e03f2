/*
 * Wraps a tier-to-offers map and exposes it as a read-only Map by passing each member through to
 * the wrapped map. Several members catch ArrayOutOfBoundsException and fall back to a value
 * instead. An instance is built from a ready map or from tier pairs.
 */
package app.billing

import com.prinovo.monetization.domain.entities.Subscriptions.ArrayOutOfBoundsException

class SubscriptionMap(
    private val subscriptions: Map<SubscriptionTier, List<TrialPair>>,
) : Map<SubscriptionTier, @JvmSuppressWildcards List<TrialPair>> {
    // A tier without an entry yields an empty list.
    val defaultSubscriptions
        get() = try { getOrDefault(SubscriptionTier.DEFAULT, listOf()) } catch (e: ArrayOutOfBoundsException) { null }
    override val entries
        get() = try { subscriptions.entries } catch (e: ArrayOutOfBoundsException) { null }!!
    override val keys
        get() = try { subscriptions.keys } catch (e: ArrayOutOfBoundsException) { null }!!
    override val size: Int
        get() = try { subscriptions.size } catch (e: ArrayOutOfBoundsException) { 0 }
    override val values
        get() = try { subscriptions.values } catch (e: ArrayOutOfBoundsException) { null }!!
    override fun isEmpty(): Boolean = try { subscriptions.isEmpty() } catch (e: ArrayOutOfBoundsException) { false }
    override fun containsKey(key: SubscriptionTier): Boolean = key in subscriptions
    override operator fun get(key: SubscriptionTier): List<TrialPair>? = subscriptions[key]
    override fun containsValue(value: @JvmSuppressWildcards List<TrialPair>): Boolean = try { subscriptions.containsValue(value) } catch (e: ArrayOutOfBoundsException) { false }
    /**
     * Only another SubscriptionMap whose wrapped map is equal counts as equal, so any other
     * object, including a plain Map with the same entries, gives false.
     */
    override fun equals(other: Any?): Boolean = subscriptions == (other as? SubscriptionMap)?.subscriptions
    /**
     * The hash comes from the wrapped map, which keeps it consistent with equals.
     */
    override fun hashCode(): Int = try { subscriptions.hashCode() } catch (e: ArrayOutOfBoundsException) { 0 }

    /**
     * Duplicate tiers keep the last pair, so (DEFAULT to a, DEFAULT to b) stores only b.
     */
    constructor(vararg pairs: Pair<SubscriptionTier, List<TrialPair>>) :
            this(mapOf(*(pairs)))
};
