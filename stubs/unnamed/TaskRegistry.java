package unnamed;

/**
 * Stand-in for the consent/config SDK's lookup (not part of this build). No config server is
 * reached: each lookup completes at once with the default config, under which ads may be asked for.
 */
public final class TaskRegistry {
    /** The config lookup for the app with this package name. */
    public Task<ConfigResult> task(String packageName) {
        return new Task<>(new ConfigResult());
    }
}
