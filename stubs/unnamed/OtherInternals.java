// Stands in for the remaining outside types the library-like files use: a crash reporter, browser options and plain bases.
package unnamed;

import android.content.Context;
import android.util.Log;

class BrowserOptions {
}

/** The reporter settings of the process. */
final class Registry {
    static final Registry INSTANCE = new Registry();

    ReporterSettings reporterSettings = new ReporterSettings();
}

class ReporterSettings {
    Context context;
    Object options;
}

/** Reports a caught error with the place it was caught. */
final class ErrorReporter {
    final Context context;
    final Object options;

    private ErrorReporter(Context context, Object options) {
        this.context = context;
        this.options = options;
    }

    static ErrorReporter create(Context context, Object options) {
        return new ErrorReporter(context, options);
    }

    void report(Throwable throwable, String location) {
        Log.e("ErrorReporter", "Error in " + location, throwable);
    }
}

class RecordBase {
}

class ThrowableHolder {
    final Throwable throwable;

    ThrowableHolder(Throwable throwable) {
        this.throwable = throwable;
    }
}

interface RegistryListener {
}
