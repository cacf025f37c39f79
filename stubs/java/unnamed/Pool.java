package unnamed;

/**
 * Stand-in for media3's DataSource.Factory: makes a data source (ConfigHolder's HTTP one).
 */
public interface Pool {

    StateSnapshot snapshot();
}
