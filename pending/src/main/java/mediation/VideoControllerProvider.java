/*
 * One-method interface that supplies a NegativeClickListener through getVideoController.
 */
package mediation;

import video.NegativeClickListener;

public interface VideoControllerProvider {
    NegativeClickListener getVideoController();
}
