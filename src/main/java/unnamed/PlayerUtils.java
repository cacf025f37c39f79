/*
 * Static holder for a concurrent cache map and cached time values, plus one flag check.
 */
package unnamed;

import java.util.concurrent.ConcurrentHashMap;

public abstract class PlayerUtils {
    public static final ConcurrentHashMap cache = new ConcurrentHashMap();
    public static Long cachedTime;
    public static long updateTime;


    public static boolean isFreeUnlocked() {
        PlaybackState playbackState = PlayerConfig.state;
        // Non-null current becomes TRUE and null stays null, so the nullable comparison with TRUE
        // follows whether a current config exists.
        return BooleanUtils.equalsNullable(ConfigHolder2.getInstance().current != null ? Boolean.TRUE : null, Boolean.TRUE);
    }

}
