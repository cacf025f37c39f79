package unnamed;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.text.TextUtils;

import java.util.Locale;

public class AppLocale {

    /**
     * Applies a language tag to the app's resources; an empty tag follows the system's locale.
     */
    public static void setLocale(Context context, String language) {
        // An empty or null tag takes the system's first locale, not the app's, which an earlier
        // call may have changed.
        Locale locale = TextUtils.isEmpty(language) ? Resources.getSystem().getConfiguration().getLocales().get(0) : new Locale(language);
        // Also sets the JVM default, so formatting outside the app's resources follows the tag.
        Locale.setDefault(locale);
        Resources resources = context.getResources();
        Configuration config = resources.getConfiguration();
        config.setLocale(locale);
        resources.updateConfiguration(config, resources.getDisplayMetrics());
    }
}
