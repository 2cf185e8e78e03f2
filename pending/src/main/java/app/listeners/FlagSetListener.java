/*
 * Request callback that keeps one AtomicBoolean and three sets by reference and, on each
 * completion, hands them with the outcome to AudioStreamProperties.collectFromOutcome in flag,
 * first, second, third order. The caller that built it sees the same objects.
 */
package app.listeners;

import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

public final class FlagSetListener implements ApiRequest.RequestCallback {
    public final AtomicBoolean flag;
    public final Set firstSet;
    public final Set secondSet;
    public final Set thirdSet;

    public FlagSetListener(AtomicBoolean flag, Set firstSet, Set secondSet, Set thirdSet) {
        this.flag = flag;
        this.firstSet = firstSet;
        this.secondSet = secondSet;
        this.thirdSet = thirdSet;
    }

    @Override
    public final void onCompleted(Outcome outcome) {
        AudioStreamProperties.collectFromOutcome(this.flag, this.firstSet, this.secondSet, this.thirdSet, outcome);
    }
}
