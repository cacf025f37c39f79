// Stand-in for media3's DefaultAnalyticsCollector.
package unnamed;

// The same media3 class as AnalyticsDispatcher, under the name DispatchRunnable uses.
public class Session extends AnalyticsDispatcher {
    public Holder holder = new Holder();

    public Token flush() {
        return new Token();
    }

    public void dispatch(Token token, int eventFlag, TokenCallback callback) {
        this.sent.add(callback);
    }

    public static class Holder {
        public boolean finished;

        public void finish() {
            this.finished = true;
        }
    }
}
