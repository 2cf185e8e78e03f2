/*
 * Models the experiment dialog as either dismissed or showing one experiment, where a Loaded value
 * is compared and hashed by that experiment alone.
 */
package app.brimedex.experiments

import util.StringDecoder

public sealed class ExperimentDialogState {
  public object Dismissed : app.brimedex.experiments.ExperimentDialogState()

  public class Loaded(
    public val experiment: app.brimedex.experiments.ExperimentItemState,
  ) : app.brimedex.experiments.ExperimentDialogState() {
    override fun toString(): String = buildString {
      append(StringDecoder.decode("", -88))
      append(experiment)
      append(')')
    }

    override fun hashCode(): Int = experiment.hashCode()

    /**
     * Two Loaded values are equal exactly when their experiments are equal, which keeps equality
     * consistent with hashCode.
     */
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is app.brimedex.experiments.ExperimentDialogState.Loaded) return false

      if (experiment != other.experiment) return false

      return true
    }
  }
}
