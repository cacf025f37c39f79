// Plain stand-in for media3's DataSource (product of DataSource.Factory in MultiTypeHolder) (a renamed library internal): only what the core calls.
package unnamed;

public class DataSourceFactory {
    public android.net.Uri uri;
    public Object upstream;
}
