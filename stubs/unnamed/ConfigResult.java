package unnamed;

/**
 * Stand-in for the consent/config SDK's lookup result (not part of this build). The app reads no
 * values from it: its arrival alone lets the splash load the open ad.
 */
public final class ConfigResult {
}
