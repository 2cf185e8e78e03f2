/*
 * Wraps a tier-to-offers map and presents it as a read-only Map by forwarding each query to the
 * wrapped map. defaultItems is a shortcut to the offers for the DEFAULT tier. The vararg
 * constructor builds the wrapped map from pairs, so a later pair with a repeated tier replaces an
 * earlier one.
 */
package billing

import com.prinovo.monetization.ui.entities.SubscriptionItems.ArrayOutOfBoundsException
import app.billing.SubscriptionTier

class SubscriptionItemsMap(private val items: Map<SubscriptionTier, List<PriceOffer>>)
    : Map<SubscriptionTier, List<PriceOffer>> {

    constructor(vararg args: Pair<SubscriptionTier, List<PriceOffer>>)
            : this(mapOf(*args))

    /**
     * Yields an empty list rather than null when DEFAULT has no entry, because getItems falls back
     * to emptyList.
     */
    val defaultItems: List<PriceOffer>?
        get(){
            try{return getItems(SubscriptionTier.DEFAULT)}catch(e:ArrayOutOfBoundsException){return null}
        }

    override val size: Int get() = try{items.size} catch(e:ArrayOutOfBoundsException){0}


    override fun containsKey(key: SubscriptionTier): Boolean = items.containsKey(key)

    override fun containsValue(value: List<PriceOffer>): Boolean = items.containsValue(value)

    /**
     * Unlike getItems, a missing tier gives null here.
     */
    override fun get(key: SubscriptionTier): List<PriceOffer>? = items.get(key)

    // Falls back to an empty list when the tier has no items.
    private fun getItems(key: SubscriptionTier): List<PriceOffer>? =
            try{getOrDefault(key, emptyList())} catch(e:ArrayOutOfBoundsException){null}

    override val keys: Set<SubscriptionTier>
            get() = items.keys

    override val values: Collection<List<PriceOffer>>
            get() = items.values

    override val entries: Set<Map.Entry<SubscriptionTier, List<PriceOffer>>>
            get() = items.entries

    /**
     * The wrapped maps are compared only when other is also a SubscriptionItemsMap; any other
     * argument makes the right side null, and since items is non-null the result is false.
     */
    override fun equals(other: Any?): Boolean {
        return items == (other as? SubscriptionItemsMap)?.items
    }

    override fun hashCode(): Int {
        try{return items.hashCode()} catch(e:ArrayOutOfBoundsException){return 0}
    }

    override fun isEmpty(): Boolean {
        try{return items.isEmpty()} catch(e:ArrayOutOfBoundsException){ return false}
    }
}
