package unnamed;

/**
 * Keeps the play flag and position given at construction and passes them unchanged to owner.k when
 * run.
 */
public final class DeferredSeekRunnable implements Runnable {
    public final fj2 owner;
    public final boolean playWhenReady;
    public final long positionUs;

    public DeferredSeekRunnable(fj2 owner2, boolean playWhenReady2, long positionUs2) {
        this.owner = owner2;
        this.playWhenReady = playWhenReady2;
        this.positionUs = positionUs2;
    }

    @Override
    public final void run() {
        fj2 owner = this.owner;
        boolean playWhenReady = this.playWhenReady;
        long positionUs = this.positionUs;
        owner.k.P0(playWhenReady, positionUs);
    }
}
