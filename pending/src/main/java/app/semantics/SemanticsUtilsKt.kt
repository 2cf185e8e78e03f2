/*
 * Searches a semantics node's modifier chain for the first semantics modifier, optionally one that
 * merges its descendants, and gathers those modifiers across the child subtrees. It also searches
 * the parent chain for a matching node and offsets layout ranks by fixed amounts.
 */
package app.semantics

import node.NodeChain
import node.NodeKind
import node.SemanticsModifierNode
import node.SemanticsNode

/**
 * Skips the walk unless the chain's aggregate mask carries the semantics kind, then returns the
 * first semantics modifier from the head whose configuration merges descendants, or null.
 */
internal fun SemanticsNode.findOuterMergingModifier(): SemanticsModifierNode? {
    val nodeChain = nodeChain
    // Mask of the semantics node kind
    val mask = NodeKind.typeMask(8)
    if ((NodeChain.aggregateMask(nodeChain) and mask) != 0) {
        var node = nodeChain.head
        while (node != null) {
            if ((node.kindMask and mask) != 0 &&
                node is SemanticsModifierNode &&
                node.configuration.isMergingSemanticsOfDescendants
            ) {
                return node
            }
            // A zero child mask means no later node in the chain has the semantics kind, so the
            // walk can stop early.
            if ((node.aggregateChildMask and mask) == 0) {
                break
            }
            node = node.next
        }
    }
    return null
}

/**
 * Depth-first: each child adds its outermost semantics modifier, and only children without one are
 * searched further. Results go into the passed list, which is also returned.
 */
internal fun SemanticsNode.collectModifiers(
    modifiers: MutableList<SemanticsModifierNode> = mutableListOf()
): MutableList<SemanticsModifierNode> {
    val children = children
    val size = children.size
    if (size > 0) {
        val content = children.content
        var i = 0
        // The do-while only runs after size > 0 is checked, so content[0] exists.
        do {
            val child = content[i] as SemanticsNode
            val outerModifier = child.findOuterModifier()
            if (outerModifier != null) {
                modifiers += outerModifier
            } else {
                child.collectModifiers(modifiers)
            }
        } while (++i < size)
    }
    return modifiers
}

/**
 * Starts at the parent, so the node itself is never tested, and returns the nearest matching
 * ancestor or null at the root.
 */
internal fun SemanticsNode.findAncestor(selector: (SemanticsNode) -> Boolean): SemanticsNode? {
    var parent = parent
    while (parent != null) {
        if (selector(parent)) return parent
        parent = parent.parent
    }
    return null
}

internal fun SemanticsNode.findOuterModifier(): SemanticsModifierNode? {
    val nodeChain = nodeChain
    // Mask of the semantics node kind
    val mask = NodeKind.typeMask(8)
    if ((NodeChain.aggregateMask(nodeChain) and mask) != 0) {
        var node = nodeChain.head
        while (node != null) {
            if ((node.kindMask and mask) != 0 && node is SemanticsModifierNode) {
                return node
            }
            if ((node.aggregateChildMask and mask) == 0) {
                break
            }
            node = node.next
        }
    }
    return null
}

/**
 * Rank 5 gives 1000000005; Int addition wraps for a rank above 1147483647.
 */
private fun LayoutCoordinates.offsetRank(): Int = rank + 1000000000

/**
 * Rank 5 gives 2000000005; Int addition wraps for a rank above 147483647.
 */
private fun LayoutCoordinates.offsetRank2(): Int = rank + 2000000000

internal fun LayoutCoordinates.rankAt(): Int = offsetRank2()

internal fun LayoutCoordinates.rankOf(): Int = offsetRank()

private fun LayoutCoordinates.rangeFor(): Constraints = size.getOrNull(Dimension.Default.size())

internal fun LayoutCoordinates.rangeOf(): Constraints = rangeFor()
