/*
 * Request callback that forwards each completed outcome, together with the captured
 * AudioStreamProperties delegate, to AudioStreamProperties.notifyDelegate.
 */
package app.listeners;

public final class DelegateListener implements ApiRequest.RequestCallback {
    public final AudioStreamProperties.Delegate delegate;

    public DelegateListener(AudioStreamProperties.Delegate delegate) {
        this.delegate = delegate;
    }

    @Override
    public final void onCompleted(Outcome outcome) {
        AudioStreamProperties.notifyDelegate(this.delegate, outcome);
    }
}
