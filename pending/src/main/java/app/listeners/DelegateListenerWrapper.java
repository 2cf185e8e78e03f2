/*
 * Wraps a request callback: on completion the inner callback and the outcome go to
 * ApiRequest.invokeCallback instead of being invoked here directly.
 */
package app.listeners;

public final class DelegateListenerWrapper implements ApiRequest.RequestCallback {
    public final ApiRequest.RequestCallback callback;

    public DelegateListenerWrapper(ApiRequest.RequestCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onCompleted(Outcome outcome) {
        ApiRequest.invokeCallback(this.callback, outcome);
    }
}
