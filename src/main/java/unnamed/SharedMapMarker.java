/*
 * Declares an empty interface that only extends Kotlin's KMappedMarker type marker.
 */
package unnamed;

import kotlin.jvm.internal.markers.KMappedMarker;

public abstract interface SharedMapMarker extends KMappedMarker
{
    
}
