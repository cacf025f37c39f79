/*
 * Unit checks for two image-pipeline pieces. ByteSizeCache is bounded by the byte size of its
 * resources, evicts least recently used entries and trims on memory-pressure callbacks.
 * MultiTransformation feeds each step's output into the next. TextResource and Append are small
 * fakes: a string resource that records whether it was recycled, and a step that appends a suffix,
 * logs its call and keeps its last output for inspection.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.test.core.app.ApplicationProvider;

import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.bytes.BytesResource;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The image cache evicts by size and the multi-transformation applies its steps in order.
 */
@RunWith(RobolectricTestRunner.class)
public class ImageCacheTest {

    @Test
    public void byteSizeCacheEvictsByByteSizeAndTrimsOnMemoryPressure() {
        // Capacity is 10 bytes. BytesResource sizes by array length, so 6 + 4 fills the cache
        // exactly without an eviction.
        ByteSizeCache cache = new ByteSizeCache(10);
        cache.put("first", new BytesResource(new byte[6]));
        cache.put("second", new BytesResource(new byte[4]));
        assertEquals(10, cache.getCurrentSize());
        // A third entry pushes the least recently used one out.
        cache.put("third", new BytesResource(new byte[3]));
        // 13 bytes exceed 10, so first (6 bytes) goes, leaving 4 + 3 = 7.
        assertFalse(cache.contains("first"));
        assertEquals(7, cache.getCurrentSize());

        // UI hidden halves the cache to 5 bytes, background clears it.
        cache.onTrimMemory(20);
        // 7 bytes is over the 5-byte half, so second (4) is evicted, leaving third's 3.
        assertEquals(3, cache.getCurrentSize());
        assertTrue(cache.contains("third"));
        cache.onTrimMemory(40);
        assertEquals(0, cache.getCurrentSize());
    }

    @Test
    public void byteSizeCacheTrimsOnlyAtTheLevelsItNames() {
        ByteSizeCache cache = new ByteSizeCache(10);
        cache.put("a", new BytesResource(new byte[4]));
        cache.put("b", new BytesResource(new byte[4]));
        // Level 10 (running low) keeps both entries at 8 bytes. Level 15 (running critical) trims,
        // and dropping one 4-byte entry leaves 4.
        cache.onTrimMemory(10);
        assertEquals(8, cache.getCurrentSize());
        cache.onTrimMemory(15);
        assertEquals(4, cache.getCurrentSize());
    }

    @Test
    public void multiTransformationAppliesEachStepInOrderAndRecyclesIntermediates() {
        List<String> calls = new ArrayList<>();
        TextResource input = new TextResource("in");
        MultiTransformation transformation = new MultiTransformation(new Append("A", calls), new Append("B", calls));

        // Each step sees the previous step's output: in becomes inA, then inAB.
        Resource result = transformation.transform(ApplicationProvider.getApplicationContext(), input, 10, 10);

        assertEquals("inAB", result.get());
        assertEquals(Arrays.asList("A", "B"), calls);
        // The output of A was neither the input nor the final output, so it was released.
        assertFalse(input.recycled);
        assertTrue(((Append) transformation.transformations.get(0)).made.recycled);
        assertFalse(((TextResource) result).recycled);
    }

    @Test
    public void multiTransformationCacheKeyFollowsTheOrder() throws Exception {
        Append a = new Append("A", new ArrayList<>());
        Append b = new Append("B", new ArrayList<>());
        // Both equals and the disk-cache digest depend on step order, and the same order gives the
        // same digest.
        assertNotEquals(new MultiTransformation(a, b), new MultiTransformation(b, a));
        assertFalse(Arrays.equals(digest(new MultiTransformation(a, b)), digest(new MultiTransformation(b, a))));
        assertArrayEquals(digest(new MultiTransformation(a, b)), digest(new MultiTransformation(a, b)));
    }

    @Test(expected = IllegalArgumentException.class)
    public void multiTransformationRejectsAnEmptyChain() {
        // A chain with no steps is rejected by the constructor.
        new MultiTransformation();
    }

    /**
     * The transformation writes its key bytes into a fresh SHA-256 digest, and the results are
     * compared byte for byte.
     */
    private static byte[] digest(MultiTransformation transformation) throws Exception {
        MessageDigest digest = MessageDigest.getInstance("SHA-256");
        transformation.updateDiskCacheKey(digest);
        return digest.digest();
    }

    private static final class TextResource implements Resource<String> {
        final String text;
        boolean recycled;

        TextResource(String text) {
            this.text = text;
        }

        @NonNull
        @Override
        public Class<String> getResourceClass() {
            return String.class;
        }

        @NonNull
        @Override
        public String get() {
            return this.text;
        }

        @Override
        public int getSize() {
            // Size is the character count, which is what a cache sizing by getSize would use.
            return this.text.length();
        }

        @Override
        public void recycle() {
            // Records the release so tests can tell which resources the chain let go.
            this.recycled = true;
        }
    }

    private static final class Append implements Transformation {
        final String suffix;
        final List<String> calls;
        TextResource made;

        Append(String suffix, List<String> calls) {
            this.suffix = suffix;
            this.calls = calls;
        }

        @Override
        public Resource transform(Context context, Resource options, int width, int height) {
            this.calls.add(this.suffix);
            // The latest output is kept so a test can check whether the chain recycled it.
            this.made = new TextResource(options.get() + this.suffix);
            return this.made;
        }

        @Override
        public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
            // The key is the suffix bytes, so A and B contribute different keys.
            messageDigest.update(this.suffix.getBytes());
        }
    }
}
