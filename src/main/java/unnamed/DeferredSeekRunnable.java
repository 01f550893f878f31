package unnamed;

/**
 * Keeps the play flag and position given at construction and passes them unchanged to owner.seeker when
 * run.
 */
public final class DeferredSeekRunnable implements Runnable {
    public final SeekablePlayer owner;
    public final boolean playWhenReady;
    public final long positionUs;

    public DeferredSeekRunnable(SeekablePlayer owner2, boolean playWhenReady2, long positionUs2) {
        this.owner = owner2;
        this.playWhenReady = playWhenReady2;
        this.positionUs = positionUs2;
    }

    @Override
    public final void run() {
        SeekablePlayer owner = this.owner;
        boolean playWhenReady = this.playWhenReady;
        long positionUs = this.positionUs;
        owner.seeker.seekTo(playWhenReady, positionUs);
    }
}
