package app.listeners;

public final class OwnerRunnable implements Runnable {
    public final AudioStreamProperties owner;
    private final SessionToken.TokenBuilder builder;

    public OwnerRunnable(AudioStreamProperties owner, SessionToken.TokenBuilder builder) {
        this.owner = owner;
        this.builder = builder;
    }

    @Override
    public final void run() {
        // Every run completes the same owner, passing the constructor's builder as the second argument.
        AudioStreamProperties.complete(this.owner, this.builder);
    }
}
