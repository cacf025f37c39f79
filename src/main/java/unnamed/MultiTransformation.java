package unnamed;

import android.content.Context;

import java.security.MessageDigest;
import java.util.Arrays;
import java.util.List;

import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.Resource;

/** A {@link Transformation} that applies multiple {@link Transformation}s in order. */
public final class MultiTransformation implements Transformation {

  public final List<Transformation> transformations;

  /**
   * @param transformations The {@link Transformation Transformations} to apply (in order) in this
   *     transformation.
   */
  public MultiTransformation(Transformation... transformations) {
    // An empty chain has no output to return, so it is rejected up front.
    if (transformations.length == 0) {
      throw new IllegalArgumentException(
          "MultiTransformation must contain at least one Transformation");
    }

    // The list is backed by the caller's array and keeps its order.
    this.transformations = Arrays.asList(transformations);
  }

  @Override
  public boolean equals(Object o) {
    if (o instanceof MultiTransformation) {
      MultiTransformation other = (MultiTransformation) o;
      // The comparison depends on order, so the same transformations in another order are not equal.
      return transformations.equals(other.transformations);
    }
    return false;
  }

  @Override
  public int hashCode() {
    return transformations.hashCode();
  }

  @Override
  public void updateDiskCacheKey(MessageDigest messageDigest) {
    // Each transformation feeds the digest in turn, so a different order gives a different cache key.
    for (Transformation transformation : transformations) {
      transformation.updateDiskCacheKey(messageDigest);
    }
  }

  @Override
  public Resource transform(
      Context context, Resource resource, int outputWidth, int outputHeight) {
    Resource previous = resource;
    for (Transformation transformation : transformations) {
      Resource transformed = transformation.transform(context, previous, outputWidth, outputHeight);
      // Release intermediate results that are neither the input nor the new output.
      if (previous != null && !previous.equals(resource) && !previous.equals(transformed)) {
        previous.recycle();
      }
      // Each step's output becomes the next step's input, and the last output is returned.
      previous = transformed;
    }
    return previous;
  }
}
