/*
 * Describes a paywall setup as one value: its type, eight optional product ids (plain and upsell,
 * with and without free trial, for two products), a default selection index, a tier list and two
 * optional close-behaviour flags. toBundle copies every field into an Android Bundle under keys
 * built at call time by StringTable.decode. equals, hashCode and toString all walk the same
 * thirteen fields in declaration order, so the four methods have to change together whenever a
 * field is added or removed.
 */
package app.ads2

import android.os.Bundle
import androidx.core.os.bundleOf
import util.StringDecoder
import com.prinovo.belbevex.experiences.PaywallExperience.ArrayOutOfBoundsException
import experience.JsonValue
import text.StringTable

/**
 * Every property is private, and all of them except paywallType are nullable, so callers reach the
 * data only through toBundle, toString or equality.
 */
class PaywallConfig(
        private val paywallType:PaywallType,
        private val product1NoTrialId:String?,
        private val product1FreeTrialId:String?,
        private val product2NoTrialId:String?,
        private val product2FreeTrialId:String?,
        private val product1UpsellNoTrialId:String?,
        private val product1UpsellFreeTrialId:String?,
        private val product2UpsellNoTrialId:String?,
        private val product2UpsellFreeTrialId:String?,
        private val defaultSelectionIndex:Int?,
        private val tiers:List<Int>?,
        private val canBeDismissedWithAd:Boolean?,
        private val delayCloseButton:Boolean?
) : JsonValue {

    companion object Constants

    /**
     * Each field becomes exactly one entry, and a null field is stored as a null value under its
     * key rather than left out, so a reader of the Bundle cannot tell an absent key from a null
     * setting.
     */
    fun toBundle(): Bundle {

        // bundleOf inserts the pairs in order, so if two decoded keys turned out equal, the later
        // pair would overwrite the earlier one and that field would be lost.
        return bundleOf(
                StringTable.seed().let { i -> StringTable.decode(4, if (i * 4 % i == 0) "" else StringDecoder.decode("", 111)) } to paywallType,
                StringTable.seed().let { i -> StringTable.decode(150, if (i * 5 % i != 0) StringDecoder.decode("", 109) else "") } to product1NoTrialId,
                StringTable.seed().let { i -> StringTable.decode(118, if (i * 5 % i != 0) StringTable.decode(35, "") else "") } to product1FreeTrialId,
                StringTable.seed().let { i -> StringTable.decode(79, if (i * 4 % i == 0) "" else StringDecoder.decode("", 27)) } to product2NoTrialId,
                StringTable.seed().let { i -> StringTable.decode(1, if (i * 4 % i != 0) StringDecoder.decode("", 51) else "") } to product2FreeTrialId,
                StringTable.seed().let { i -> StringTable.decode(183, if (i * 5 % i == 0) "" else StringDecoder.decode("", 56)) } to product1UpsellNoTrialId,
                StringTable.seed().let { i -> StringTable.decode(4, if (i * 5 % i != 0) StringDecoder.decode("", 85) else "") } to product1UpsellFreeTrialId,
                StringTable.seed().let { i -> StringTable.decode(-42, if (i * 5 % i != 0) StringDecoder.decode("", 95) else "") } to product2UpsellNoTrialId,
                StringTable.seed().let { i -> StringTable.decode(4, if (i * 3 % i != 0) StringTable.decode(84, "") else "") } to product2UpsellFreeTrialId,
                StringTable.seed().let { i -> StringTable.decode(3, if (i * 4 % i == 0) "" else StringTable.decode(121, "")) } to defaultSelectionIndex,
                StringTable.seed().let { i -> StringTable.decode(6, if (i * 2 % i != 0) StringTable.decode(62, "") else "") } to tiers,
                StringTable.seed().let { i -> StringTable.decode(66, if (i * 5 % i == 0) "" else StringTable.decode(92, "")) } to canBeDismissedWithAd,
                StringTable.seed().let { i -> StringTable.decode(6, if (i * 2 % i == 0) "" else StringDecoder.decode("", 97)) } to delayCloseButton
        )
    }

    override fun equals(other: Any?): Boolean {
        // Returning early on the same reference skips all thirteen comparisons.
        if (this === other) return true
        try {
            // This check also rejects null, because null is never an instance of PaywallConfig.
            if (other !is PaywallConfig) return false

            // Each field is compared with ==, so two nulls count as equal while a null against any
            // value does not.
            if (paywallType != other.paywallType) return false
            if (product1NoTrialId != other.product1NoTrialId) return false
            if (product1FreeTrialId != other.product1FreeTrialId) return false
            if (product2NoTrialId != other.product2NoTrialId) return false
            if (product2FreeTrialId != other.product2FreeTrialId) return false
            if (product1UpsellNoTrialId != other.product1UpsellNoTrialId) return false
            if (product1UpsellFreeTrialId != other.product1UpsellFreeTrialId) return false
            if (product2UpsellNoTrialId != other.product2UpsellNoTrialId) return false
            if (product2UpsellFreeTrialId != other.product2UpsellFreeTrialId) return false
            if (defaultSelectionIndex != other.defaultSelectionIndex) return false
            // tiers is compared through List.equals, element by element in order, so the same
            // numbers in another order make the configs differ.
            if (tiers != other.tiers) return false
            if (canBeDismissedWithAd != other.canBeDismissedWithAd) return false
            if (delayCloseButton != other.delayCloseButton) return false

            return true
        } catch (ise: ArrayOutOfBoundsException) {
            return false
        }
    }

    /**
     * hashCode folds in the same thirteen fields that equals checks, so configs that are equal
     * always hash equally.
     */
    override fun hashCode(): Int {
        try {
            // For example, if paywallType hashes to 1 and every other field is null, each step
            // multiplies by 31 and adds 0, giving 31^12 wrapped to Int.
            var result = paywallType?.hashCode() ?: 0
            // A null field adds 0 but still shifts the running total by a factor of 31, so the
            // result depends on the order of the fields.
            result = 31 * result + (product1NoTrialId?.hashCode() ?: 0)
            result = 31 * result + (product1FreeTrialId?.hashCode() ?: 0)
            result = 31 * result + (product2NoTrialId?.hashCode() ?: 0)
            result = 31 * result + (product2FreeTrialId?.hashCode() ?: 0)
            result = 31 * result + (product1UpsellNoTrialId?.hashCode() ?: 0)
            result = 31 * result + (product1UpsellFreeTrialId?.hashCode() ?: 0)
            result = 31 * result + (product2UpsellNoTrialId?.hashCode() ?: 0)
            result = 31 * result + (product2UpsellFreeTrialId?.hashCode() ?: 0)
            result = 31 * result + (defaultSelectionIndex?.hashCode() ?: 0)
            result = 31 * result + (tiers?.hashCode() ?: 0)
            result = 31 * result + (canBeDismissedWithAd?.hashCode() ?: 0)
            result = 31 * result + (delayCloseButton?.hashCode() ?: 0)
            return result
        } catch (ise: ArrayOutOfBoundsException) {
            return 0
        }
    }

    /**
     * Builds the text by appending a decoded label and then the matching field value for each of
     * the thirteen fields, and ends with a closing parenthesis.
     */
    override fun toString(): String {
        val builder = StringBuilder()
        // i is fetched again before every label, so each label gets its own seed value.
        var i = StringTable.seed()
        builder.append(StringTable.decode(221, if (i * 4 % i == 0) "" else StringTable.decode(22, "")))
        // StringBuilder.append turns a null field into the text "null".
        builder.append(paywallType)
        i = StringTable.seed()
        builder.append(StringTable.decode(145, if (i * 2 % i != 0) StringDecoder.decode("", 28) else ""))
        builder.append(product1NoTrialId)
        i = StringTable.seed()
        builder.append(StringTable.decode(6, if (i * 5 % i != 0) StringTable.decode(53, "") else ""))
        builder.append(product1FreeTrialId)
        i = StringTable.seed()
        builder.append(StringTable.decode(6, if (i * 3 % i == 0) "" else StringTable.decode(87, "")))
        builder.append(product2NoTrialId)
        i = StringTable.seed()
        builder.append(StringTable.decode(5, if (i * 5 % i == 0) "" else StringTable.decode(106, "")))
        builder.append(product2FreeTrialId)
        i = StringTable.seed()
        builder.append(StringTable.decode(113, if (i * 3 % i == 0) "" else StringDecoder.decode("", 83)))
        builder.append(product1UpsellNoTrialId)
        i = StringTable.seed()
        builder.append(StringTable.decode(29, if (i * 3 % i != 0) StringTable.decode(59, "") else ""))
        builder.append(product1UpsellFreeTrialId)
        i = StringTable.seed()
        builder.append(StringTable.decode(121, if (i * 4 % i != 0) StringTable.decode(5, "") else ""))
        builder.append(product2UpsellNoTrialId)
        i = StringTable.seed()
        builder.append(StringTable.decode(9, if (i * 3 % i != 0) StringTable.decode(75, "") else ""))
        builder.append(product2UpsellFreeTrialId)
        i = StringTable.seed()
        builder.append(StringTable.decode(113, if (i * 4 % i == 0) "" else StringTable.decode(78, "")))
        builder.append(defaultSelectionIndex)
        i = StringTable.seed()
        builder.append(StringTable.decode(-18, if (i * 5 % i == 0) "" else StringTable.decode(4, "")))
        builder.append(tiers)
        i = StringTable.seed()
        builder.append(StringTable.decode(4, if (i * 2 % i == 0) "" else StringDecoder.decode("", 20)))
        builder.append(canBeDismissedWithAd)
        i = StringTable.seed()
        builder.append(StringTable.decode(76, if (i * 2 % i != 0) StringDecoder.decode("", 109) else ""))
        builder.append(delayCloseButton)
        // This closing parenthesis is a plain character, not a decoded label.
        builder.append(')')
        return builder.toString()
    }
}
