// Stand-in for media3's DefaultAnalyticsCollector release-event lambda.
package unnamed;

public class TokenCallback {
    public final Token token;

    public TokenCallback(Token token) {
        this.token = token;
    }
}
