// Plain stand-in for media3's DataSource.Factory (a renamed library internal): only what the core calls.
package unnamed;

public interface DataSourceFactoryProvider {
    DataSourceFactory createDataSourceFactory();
}
