package unnamed;

import android.app.Application;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the app-services component registry that hands out the consent/config service
 * (not part of this build). It holds the one ConsentService stand-in, looked up by class.
 */
public final class ServiceLocator {
    public static ServiceLocator instance;

    private final Map<Class<?>, Object> services = new HashMap<>();

    public ServiceLocator(Application application) {
        services.put(ConsentService.class, new ConsentService());
    }

    /** The service registered under this class, or null when there is none. */
    public Object get(Class<?> type) {
        return services.get(type);
    }
}
