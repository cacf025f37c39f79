package unnamed;

/**
 * Stand-in for Glide's FactoryPools.Factory of DecodeJobs (renamed internal); ObjectWrapper's role
 * of it also hands out the activity-result registry it wraps.
 */
public interface ObjectFactory {

    Object buildRendererFactory();

    androidx.activity.result.ActivityResultRegistry getResultRegistry();
}
