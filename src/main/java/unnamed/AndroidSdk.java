/*
 * Reads the Android API level once, by reflection on android.os.Build$VERSION.SDK_INT, so the
 * class still loads off Android; sdkInt is null there or when the value isn't positive.
 */
package unnamed;

import java.lang.reflect.Field;

public abstract class AndroidSdk {

    public static final Integer sdkInt = getSdkInt();

    private static Integer getSdkInt() {
        try {
            Class<?> version = Class.forName("android.os.Build$VERSION");
            Field sdkIntField = version.getField("SDK_INT");
            Object sdkVersion = sdkIntField.get(null);
            if (sdkVersion instanceof Integer) {
                Integer sdk = (Integer) sdkVersion;
                return sdk > 0 ? sdk : null;
            }
        } catch (Throwable ignore) {
        }
        return null;
    }
}
