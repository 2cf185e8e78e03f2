package app.listeners;

public final class OwnerRunnable implements Runnable {
    public final AudioStreamProperties owner;

    public OwnerRunnable(AudioStreamProperties owner, SessionToken.TokenBuilder builder) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        // Every run completes the same owner, passing null as the second argument.
        AudioStreamProperties.complete(this.owner, null);
    }
}
