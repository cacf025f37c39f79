// Stand-in for media3's DefaultAnalyticsCollector.
package unnamed;

public class Session {
    public final java.util.List<Object> events = new java.util.ArrayList<>();
    public Holder holder = new Holder();

    public Token flush() {
        return new Token();
    }

    public void dispatch(Token token, int eventFlag, TokenCallback callback) {
        this.events.add(callback);
    }

    public static class Holder {
        public boolean finished;

        public void finish() {
            this.finished = true;
        }
    }
}
