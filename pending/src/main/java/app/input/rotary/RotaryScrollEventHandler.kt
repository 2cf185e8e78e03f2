package app.input.rotary

import GN.J_2

/** A node that receives rotary scroll events. */
public interface RotaryScrollEventHandler : J_2 {
    /**
     * Called to pass down the rotary scroll event.
     *
     * @param event The rotary scroll event that has been received.
     * @return true if this event has been consumed.
     */
    fun onRotaryScrollEvent(event: RotaryScrollEvent): Boolean

    /**
     * Called with the rotary scroll event before [onRotaryScrollEvent].
     *
     * @param event The rotary scroll event that was received.
     * @return true if this event should be consumed.
     */
    fun onPreRotaryScrollEvent(event: RotaryScrollEvent): Boolean
}
