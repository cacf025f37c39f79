package unnamed;

/**
 * Stand-in for Glide's SourceGenerator (renamed internal): the load it started and the callback
 * that takes the fetched data.
 */
public class Binding {

    public HolderRef holderRef;
    public Requester requester;
    public Object params;
    public MatcherHolder matcherHolder;
    public Object result;

    public interface Requester {
        void notifyError(Object key, Exception error, Object fetcher, Object dataSource);

        void load(Object key, Object data, Object fetcher, Object dataSource, Object attemptedKey);

        void finish();
    }

    public static class MatcherHolder {
        public Matcher matcher;
    }

    public interface Matcher {
        boolean matches(Object dataSource);
    }
}
