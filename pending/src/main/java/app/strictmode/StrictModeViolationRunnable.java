/*
 * Holds a tag and a fragment strict-mode violation from construction, and each run hands both
 * unchanged to ViolationReporter.report.
 */
package app.strictmode;

import androidx.fragment.app.strictmode.Violation;

public final class StrictModeViolationRunnable implements Runnable {
  public final String tag;

  public final Violation violation;

  public StrictModeViolationRunnable(final String tag, final Violation violation) {
    this.tag = tag;
    this.violation = violation;
  }

  @Override
  public final void run() {
    ViolationReporter.report(tag, violation);
  }
}
