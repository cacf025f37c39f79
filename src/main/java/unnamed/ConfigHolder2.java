package unnamed;

/**
 * The unlock state that PlayerUtils.isFreeUnlocked reads; nothing in the app sets it.
 */
public class ConfigHolder2 {

    private static final ConfigHolder2 instance = new ConfigHolder2();

    /**
     * Null by default, since nothing in the app sets it.
     */
    public Object current;

    public static ConfigHolder2 getInstance() {
        return instance;
    }
}
