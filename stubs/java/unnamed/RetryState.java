// Stand-in for target of an unidentified media3's Loader.Callback.
package unnamed;

public class RetryState {
    public boolean flag;
    public Object value;
}
