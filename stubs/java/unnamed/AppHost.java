package unnamed;

/**
 * Stand-in for the unused first argument of CodecHelper's androidx.fragment lambda constructor.
 */
public class AppHost {
}
