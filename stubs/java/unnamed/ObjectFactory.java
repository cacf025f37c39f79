package unnamed;

/**
 * Stand-in for Glide's FactoryPools.Factory of DecodeJobs (renamed internal).
 */
public interface ObjectFactory {

    Object buildRendererFactory();
}
