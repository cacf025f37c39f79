package unnamed;

import com.github.ralmelia.utils.Cache;
import com.google.common.base.Strings;

public class Iterators {

    /**
     * The stored "language" choice: 0 is Chinese, any other the system's language.
     */
    public static int getLocaleFlag() {
        // Defaults to 0, Chinese, when no choice has been saved.
        return Cache.get("language", 0);
    }

    public static String format(String template, Object... args) {
        // Only %s is filled; extra arguments are appended instead of throwing.
        return Strings.lenientFormat(template, args);
    }
}
