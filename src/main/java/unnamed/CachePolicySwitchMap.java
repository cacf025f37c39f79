package unnamed;

public abstract class CachePolicySwitchMap
{
    // Maps each CachePolicy ordinal to its switch case label
    public static final int[] $SwitchMap$unnamed$CachePolicy = new int[CachePolicy.values().length];

    /**
     * Each slot is set in its own try, so a constant missing at runtime leaves its slot 0 without
     * skipping the rest; 0 matches no case label.
     */
    static
    {
        try
        {
            $SwitchMap$unnamed$CachePolicy[CachePolicy.DEFAULT.ordinal()] = 1;
        }
        catch (NoSuchFieldError e)
        {
        }
        try
        {
            $SwitchMap$unnamed$CachePolicy[CachePolicy.NO_CACHE.ordinal()] = 2;
        }
        catch (NoSuchFieldError e)
        {
        }
        try
        {
            $SwitchMap$unnamed$CachePolicy[CachePolicy.IF_NONE_CACHE_REQUEST.ordinal()] = 3;
        }
        catch (NoSuchFieldError e)
        {
        }
        try
        {
            $SwitchMap$unnamed$CachePolicy[CachePolicy.FIRST_CACHE_THEN_REQUEST.ordinal()] = 4;
        }
        catch (NoSuchFieldError e)
        {
        }
        try
        {
            $SwitchMap$unnamed$CachePolicy[CachePolicy.REQUEST_FAILED_READ_CACHE.ordinal()] = 5;
        }
        catch (NoSuchFieldError e)
        {
        }
    }
}
