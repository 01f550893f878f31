package unnamed;

import java.util.Objects;

public final class SingletonMarker {

    /**
     * Every SingletonMarker equals every other. null and other types never do.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (!(obj instanceof SingletonMarker))
            return false;
        Objects.requireNonNull((SingletonMarker) obj);
        return true;
    }

    // all instances are equal, so every instance shares one constant hash
    @Override
    public final int hashCode() {
        return (int) -9223372034707292160L * 29791;
    }
}
