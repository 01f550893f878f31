package unnamed;

/**
 * Stand-in for the consent/config service of the app-services SDK (not part of this build). Its
 * presence tells the splash that the config lookup (SingletonHolder's TaskRegistry) can be used.
 */
public final class ConsentService {
}
