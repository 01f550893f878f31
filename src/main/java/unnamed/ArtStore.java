package unnamed;

import java.io.File;

/** The picture saved last, which the share screen shows and shares. */
public final class ArtStore {
    public static File sharedImage;
}
