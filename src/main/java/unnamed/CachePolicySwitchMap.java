/*
 * Holds a lookup table, filled once by the static initializer, that turns a CacheMode ordinal into
 * a fixed case number from 1 to 5 for switch statements.
 */
package unnamed;

public abstract class CachePolicySwitchMap
{
    // Maps each CacheMode ordinal to its switch case label
    public static final int[] $SwitchMap$unnamed$CachePolicy = new int[CacheMode.values().length];

    /**
     * Each assignment has its own try, so a constant missing at run time leaves its slot at 0,
     * which matches no case, while the other slots still fill.
     */
    static
    {
        try
        {
            $SwitchMap$unnamed$CachePolicy[CacheMode.DEFAULT.ordinal()] = 1;
        }
        catch (NoSuchFieldError e)
        {
        }
        try
        {
            $SwitchMap$unnamed$CachePolicy[CacheMode.NO_CACHE.ordinal()] = 2;
        }
        catch (NoSuchFieldError e)
        {
        }
        try
        {
            $SwitchMap$unnamed$CachePolicy[CacheMode.IF_NONE_CACHE_REQUEST.ordinal()] = 3;
        }
        catch (NoSuchFieldError e)
        {
        }
        try
        {
            $SwitchMap$unnamed$CachePolicy[CacheMode.FIRST_CACHE_THEN_REQUEST.ordinal()] = 4;
        }
        catch (NoSuchFieldError e)
        {
        }
        try
        {
            $SwitchMap$unnamed$CachePolicy[CacheMode.REQUEST_FAILED_READ_CACHE.ordinal()] = 5;
        }
        catch (NoSuchFieldError e)
        {
        }
    }
}
