// Stand-in for media3's DataSource.
package unnamed;

public class DataSourceFactory {
    public android.net.Uri uri;
    public Object upstream;
}
