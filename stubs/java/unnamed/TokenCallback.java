// Plain stand-in for media3's DefaultAnalyticsCollector release-event lambda (event 1028) (a renamed library internal): only what the core calls.
package unnamed;

public class TokenCallback {
    public final Token token;

    public TokenCallback(Token token) {
        this.token = token;
    }
}
