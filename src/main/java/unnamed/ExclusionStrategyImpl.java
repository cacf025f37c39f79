package unnamed;

import com.github.tvbox.osc.bean.VodInfo;
import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;

/**
 * Leaves VodInfo's episode map out of the history JSON; the detail page loads it again.
 */
public final class ExclusionStrategyImpl implements ExclusionStrategy {
    @Override
    public boolean shouldSkipField(FieldAttributes f) {
        // Matches both the declaring class and the name, so a seriesMap field in another class is
        // still written.
        return f.getDeclaringClass() == VodInfo.class && f.getName().equals("seriesMap");
    }

    @Override
    public boolean shouldSkipClass(Class<?> clazz) {
        // Whole classes are never skipped.
        return false;
    }
}
