package unnamed;

import org.greenrobot.eventbus.EventBus;

/**
 * The app's event bus (EventBus's default bus); its events are OptionCode.
 */
public final class ParseController {

    /**
     * One shared instance, which holds no state of its own.
     */
    private static final ParseController instance = new ParseController();

    public static ParseController getInstance() {
        return instance;
    }

    public void submit(OptionCode event) {
        // Posts on the default bus; subscribers receive it according to their thread mode.
        EventBus.getDefault().post(event);
    }
}
