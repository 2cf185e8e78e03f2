/*
 * Represents view-model events as either idle or an error carrying a message string, where an
 * Error value is compared and hashed by that string alone.
 */
package app.brimedex.experiments

import util.StringDecoder

public sealed interface ExperimentsViewModelEvent {
  public object Idle : app.brimedex.experiments.ExperimentsViewModelEvent

  public class Error(
    public val error: String,
  ) : app.brimedex.experiments.ExperimentsViewModelEvent {
    /**
     * Renders as a decoded prefix, then the message, then a closing parenthesis.
     */
    override fun toString(): String = buildString {
      append(StringDecoder.decode("", 25))
      append(error)
      append(')')
    }

    override fun hashCode(): Int = error.hashCode()

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is app.brimedex.experiments.ExperimentsViewModelEvent.Error) return false

      if (error != other.error) return false

      return true
    }
  }
}
