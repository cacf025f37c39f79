// Plain stand-in for target of an unidentified media3's Loader.Callback (never retries) (a renamed library internal): only what the core calls.
package unnamed;

public class RetryState {
    public boolean flag;
    public Object value;
}
