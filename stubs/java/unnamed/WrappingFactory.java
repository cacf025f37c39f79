// Stand-in for media3's DefaultDataSource.
package unnamed;

public class WrappingFactory extends DataSourceFactory {
    public final android.content.Context context;
    public final DataSourceFactory baseFactory;

    public WrappingFactory(android.content.Context context, DataSourceFactory baseFactory) {
        this.context = context;
        this.baseFactory = baseFactory;
        this.uri = baseFactory.uri;
        this.upstream = baseFactory.upstream;
    }
}
