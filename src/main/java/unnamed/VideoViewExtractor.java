/*
 * Async step that checks that a player exists and has a video view, then returns the future it was
 * built with. A missing player or view fails with AdException code 1.
 */
package unnamed;

public final class VideoViewExtractor
    implements AsyncTransform {
    public final FutureValue videoView;

    public VideoViewExtractor(FutureValue videoView) {
        this.videoView = videoView;
    }

    @Override
    public final FutureValue apply(Object o)
            throws AdException {
        Player player = (Player) o;
        if (player == null || player.getVideoView() == null) {
            throw new AdException(1, "Retrieve video view in html5 ad response failed.");
        }
        return videoView;
    }
}
