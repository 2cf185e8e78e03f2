/*
 * Lets sorts and sorted collections order kotlin Pair values, with CapsVerifier.comparePairs
 * giving each result's sign.
 */
package canvas.ops;

import java.util.Comparator;

import kotlin.Pair;

/** Comparator delegating to CapsVerifier.comparePairs(Pair, Pair). */
public final class PairComparator implements Comparator<Pair> {
  @Override
  public int compare(Pair a, Pair b) {
    return CapsVerifier.comparePairs(a, b);
  }
}
