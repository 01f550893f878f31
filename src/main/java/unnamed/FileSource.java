package unnamed;

import java.io.File;

/**
 * Supplies a single File from whatever implements it.
 */
public interface FileSource {
    File getFile();
}
