package unnamed;

public final class PlaybackStopAction implements Listener {
    public final Player player;

    public PlaybackStopAction(Player player2) {
        this.player = player2;
    }

    @Override
    public final void onStop() {
        // Does nothing when the player's getAds() returns null.
        if (this.player.getAds() != null) {
            this.player.getAds().stop();
        }
    }
}
