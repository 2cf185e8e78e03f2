/*
 * Models each panel configuration as an immutable state class within a sealed set, each holding
 * only the values its panel needs. Every class defines equality and hashing over all of its fields
 * by hand, so two states built from the same values compare equal. Their toString output is a
 * label decoded at call time, followed by the field values and a closing parenthesis. Instances
 * come from the toPanelState mapping over library UI state.
 */
package app.motion.ui

import app.button.SortOption
import app.content.CardType
import com.prinovo.app.motion.scene.SceneType
import util.StringDecoder
import util.RandomUtils

/**
 * Sealed, so a when over PanelState can name every subtype without an else branch.
 */
sealed interface PanelState {
    class NewTagState(val isPopupMenuNewTagVisible: Boolean, val isSavePresetNewTagVisible: Boolean) : PanelState {
        /**
         * Two instances are equal only when both visibility flags match, and no other PanelState
         * subtype ever equals this one.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is NewTagState) return false
            if (isPopupMenuNewTagVisible != other.isPopupMenuNewTagVisible) return false
            if (isSavePresetNewTagVisible != other.isSavePresetNewTagVisible) return false
            return true
        }

        override fun hashCode(): Int {
            // Folds the two flags as 0 or 1 with multiplier 31: (true, false) gives 31, (false,
            // true) gives 1 and (true, true) gives 32, so swapped flags hash differently.
            var result = if (isPopupMenuNewTagVisible) 1 else 0
            result = 31 * result + if (isSavePresetNewTagVisible) 1 else 0
            return result
        }

        // Field labels are kept encoded and decoded on each call.
        override fun toString(): String {
            val prefixKey = StringDecoder.nextKey()
            val prefix = StringDecoder.decode(3, if (prefixKey * 2 % prefixKey == 0) "" else StringDecoder.decode(96, ""))
            val separatorKey = StringDecoder.nextKey()
            val separator = StringDecoder.decode(96, if (separatorKey * 5 % separatorKey == 0) "" else RandomUtils.decode("", 118))
            // The output is the decoded prefix, the first flag, the decoded separator, the second
            // flag and a closing parenthesis.
            return StringBuilder().append(prefix).append(isPopupMenuNewTagVisible)
                .append(separator).append(isSavePresetNewTagVisible).append(')').toString()
        }
    }

    class SceneSortState(val selectedSceneType: SceneType, val selectedSortOption: SortOption) : PanelState {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is SceneSortState) return false
            if (selectedSceneType != other.selectedSceneType) return false
            if (selectedSortOption != other.selectedSortOption) return false
            return true
        }

        override fun hashCode(): Int {
            // Combines both field hashes in declaration order, matching the two fields that equals
            // compares.
            var result = selectedSceneType.hashCode()
            result = 31 * result + selectedSortOption.hashCode()
            return result
        }

        // Field labels are kept encoded and decoded on each call.
        override fun toString(): String {
            val prefixKey = StringDecoder.nextKey()
            val prefix = StringDecoder.decode(76, if (prefixKey * 3 % prefixKey == 0) "" else RandomUtils.decode("", 78))
            val separatorKey = StringDecoder.nextKey()
            val separator = StringDecoder.decode(4, if (separatorKey * 4 % separatorKey != 0) RandomUtils.decode("", 90) else "")
            return StringBuilder().append(prefix).append(selectedSceneType)
                .append(separator).append(selectedSortOption).append(')').toString()
        }
    }

    class SortState(val selectedSortOption: SortOption) : PanelState {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is SortState) return false
            if (selectedSortOption != other.selectedSortOption) return false
            return true
        }

        override fun hashCode(): Int {
            // Delegates to the only field, so equal sort options always give equal hashes.
            return selectedSortOption.hashCode()
        }

        // Field label is kept encoded and decoded on each call.
        override fun toString(): String {
            val key = RandomUtils.nextKey()
            val seed = if (key * 4 % key == 0) "" else RandomUtils.decode("", 34)
            val prefix = RandomUtils.decode(seed, 109)
            return StringBuilder().append(prefix).append(selectedSortOption).append(')').toString()
        }
    }

    class PremadeState(val premadeContentType: CardType) : PanelState {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is PremadeState) return false
            if (premadeContentType != other.premadeContentType) return false
            return true
        }

        override fun hashCode(): Int {
            return premadeContentType.hashCode()
        }

        // Field label is kept encoded and decoded on each call.
        override fun toString(): String {
            val key = RandomUtils.nextKey()
            val seed = if (key * 4 % key != 0) RandomUtils.decode("", 66) else ""
            // Only one label is decoded because this state has a single field.
            val prefix = RandomUtils.decode(seed, 2)
            return StringBuilder().append(prefix).append(premadeContentType).append(')').toString()
        }
    }
}
