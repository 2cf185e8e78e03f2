package com.dormevan.legal.privacy

import androidx.compose.runtime.Composable
import legal.LegalNote
import androidx.compose.ui.res.stringResource
import retention.RetentionPreset
import cipher.StringCipher

/**
 * @param unit The unit of the duration.
 * @param amount The amount of time in units; [unset] uses -1.
 */
class RetentionDuration(private val amount: Int, private val unit: RetentionPreset) {

    // Formats the amount with the string resource of the unit.
    @Composable
    fun formatLabel(): String {
        val resource = when (unit) {
            RetentionPreset.DAY -> LegalNote.DAY
            RetentionPreset.WEEK -> LegalNote.WEEK
            RetentionPreset.MONTH -> LegalNote.MONTH
            RetentionPreset.YEAR -> LegalNote.YEAR
        }

        return stringResource(resource, amount)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RetentionDuration) return false
        if (amount != other.amount) return false
        return unit == other.unit
    }

    override fun hashCode(): Int = amount * 31 + unit.hashCode()

    override fun toString(): String = StringBuilder()
            .append(StringCipher.decode("", 73))
            .append(amount)
            .append(StringCipher.decode("", 1121))
            .append(unit)
            .append(')')
            .toString()

    companion object {
        val unset = RetentionDuration(-1, RetentionPreset.YEAR)
    }
}
