package canvas.ops;

import android.text.StaticLayout;

/** StaticLayout.Builder.setJustificationMode(int). justified wrap setup. */
public final class TextLayoutJustification {
  /** Applies the given justification mode to the builder. */
  public static StaticLayout.Builder setJustification(
      StaticLayout.Builder builder, int justificationMode) {
    // Returns the same builder for chaining; mode takes Layout's JUSTIFICATION_MODE constants.
    return builder.setJustificationMode(justificationMode);
  }
}
