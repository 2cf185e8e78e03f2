/*
 * Result callback that defers AudioStreamProperties.handleResult until a result arrives. It then
 * passes nine values in a fixed order: delegate, token, builder, flag, the three sets, owner and
 * finally the result. The flag and sets are held by reference.
 */
package app.listeners;

import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Captures the delegate, token, builder, flag, sets and owner, so handleResult later sees exactly these
 * values.
 */
public final class OwnerCallback implements Result.Callback {
    public final AudioStreamProperties.Delegate delegate;
    public final SessionToken token;
    public final SessionToken.TokenBuilder builder;
    public final AtomicBoolean flag;
    /**
     * This field is declared before firstSet, but the constructor and handleResult both use first,
     * second, third order, so the declaration order has no effect on which set goes where.
     */
    public final Set secondSet;
    public final Set firstSet;
    public final Set thirdSet;
    public final AudioStreamProperties owner;

    public OwnerCallback(AudioStreamProperties.Delegate delegate, SessionToken token, SessionToken.TokenBuilder builder, AtomicBoolean flag, Set firstSet, Set secondSet, Set thirdSet, AudioStreamProperties owner) {
        this.delegate = delegate;
        this.token = token;
        this.builder = builder;
        this.flag = flag;
        this.firstSet = firstSet;
        this.secondSet = secondSet;
        this.thirdSet = thirdSet;
        this.owner = owner;
    }

    @Override
    public final void onResult(Result result) {
        AudioStreamProperties.handleResult(this.delegate, this.token, this.builder, this.flag, this.firstSet, this.secondSet, this.thirdSet, this.owner, result);
    }
}
