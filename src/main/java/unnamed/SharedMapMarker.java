package unnamed;

/**
 * Marker type that adds nothing to ExtendedMap.
 */
public abstract interface SharedMapMarker extends ExtendedMap
{
    
}
