package androidx.fragment.app;

/**
 * Stand-in for a renamed androidx.fragment internal handed, unused, to CodecHelper's fragment
 * lambda constructor.
 */
public class FragmentInternal {
}
