/*
 * Request callback that pairs a captured ApiRequest delegate with each completed outcome and
 * passes both to ApiRequest.Helpers.forwardToDelegate.
 */
package app.listeners;

public final class DelegateListenerHolder implements ApiRequest.RequestCallback {
    public final ApiRequest.Delegate delegate;

    public DelegateListenerHolder(ApiRequest.Delegate delegate) {
        this.delegate = delegate;
    }

    @Override
    public final void onCompleted(Outcome outcome) {
        ApiRequest.Helpers.forwardToDelegate(this.delegate, outcome);
    }
}
