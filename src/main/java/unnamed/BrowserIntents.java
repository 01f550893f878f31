/*
 * Builds and targets browser view intents. createViewIntent makes a VIEW intent for a URI.
 * findDefaultBrowser adds every activity that can handle an intent to the caller's list and picks
 * the system's preferred one. withResolvedComponent returns a copy of an intent pinned to a chosen
 * activity.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public final class BrowserIntents {
    public static final ResolveInfo findDefaultBrowser(Intent viewIntent, ArrayList<ResolveInfo> resolveInfos, Context context, BrowserOptions config, View view) {
        ResolveInfo defaultInfo = null;
        try {
            PackageManager packageManager = context.getPackageManager();
            if (packageManager == null) {
                return null;
            }
            // 65536 restricts the lookup to activities matching the default category
            List<ResolveInfo> queryIntentActivities = packageManager.queryIntentActivities(viewIntent, 65536);
            ResolveInfo resolveActivity = packageManager.resolveActivity(viewIntent, 65536);
            // The preferred activity is returned only if it also appears in the query list,
            // matched by activity class name. Otherwise the result stays null.
            if (!(queryIntentActivities == null || resolveActivity == null)) {
                int i = 0;
                while (true) {
                    if (i >= queryIntentActivities.size()) {
                        break;
                    }
                    ResolveInfo candidate = queryIntentActivities.get(i);
                    if (resolveActivity.activityInfo.name.equals(candidate.activityInfo.name)) {
                        defaultInfo = resolveActivity;
                        break;
                    }
                    i++;
                }
            }
            // Every queried activity is appended to the caller's list, even when no default was
            // found.
            resolveInfos.addAll(queryIntentActivities);
        } catch (Throwable th) {
            ReporterSettings settings = Registry.INSTANCE.reporterSettings;
            ErrorReporter.create(settings.context, settings.options).report(th, "OpenSystemBrowserHandler.getDefaultBrowserResolverForIntent");
        }
        return defaultInfo;
    }

    public static final Intent createViewIntent(Uri uri, Context context) {
        if (uri == null) {
            return null;
        }
        Intent intent = new Intent("android.intent.action.VIEW");
        intent.addFlags(268435456);
        intent.setData(uri);
        intent.setAction("android.intent.action.VIEW");
        return intent;
    }

    public static final Intent withResolvedComponent(Intent intent, ResolveInfo resolveInfo, Context context) {
        // Copies the intent so the caller's original stays unchanged, then pins the copy to the
        // chosen activity's package and class.
        Intent resolvedIntent = new Intent(intent);
        resolvedIntent.setClassName(resolveInfo.activityInfo.packageName, resolveInfo.activityInfo.name);
        return resolvedIntent;
    }
}
