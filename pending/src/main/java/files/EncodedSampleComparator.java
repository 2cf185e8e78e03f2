/*
 * Plugs CancelClickListener.compareByOrder into any API that takes a Comparator, so EncodedSample
 * lists sort by that method's ordering.
 */
package files;

import java.util.Comparator;

/** Comparator delegating to CancelClickListener.compareByOrder(EncodedSample, EncodedSample). */
public final class EncodedSampleComparator implements Comparator<EncodedSample> {
  @Override
  public int compare(EncodedSample a, EncodedSample b) {
    return CancelClickListener.compareByOrder(a, b);
  }
}
