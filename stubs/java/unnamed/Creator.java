package unnamed;

/**
 * Stand-in for Glide's FactoryPools.Factory (renamed internal): makes a new pooled object.
 */
public interface Creator {

    Object createState();
}
