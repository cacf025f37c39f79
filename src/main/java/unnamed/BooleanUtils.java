/*
 * Gathers static helpers of several kinds. Argument and state checks throw with messages built
 * only on failure, and trimStackTrace removes this class's frames so a trace starts at the caller.
 * Byte helpers read and write little-endian integers and compress or inflate zlib data, and
 * collection helpers wrap or extend Guava sets. Watch history lives in a Room table: saveRecord
 * calls findRecord, which also deletes duplicate title rows, and getVodInfo and getRecentRecords
 * turn the stored JSON back into VodInfo objects. Other helpers reach hidden platform members by
 * reflection, send timed subtitle segments to a consumer, check permissions and app ops, and
 * instances add abstract lifecycle hooks.
 */
package unnamed;

import android.app.AppOpsManager;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Binder;
import android.os.Build;
import android.os.Trace;
import android.text.TextUtils;
import android.util.Log;
import android.util.LongSparseArray;
import android.view.View;

import androidx.media3.common.C;
import androidx.media3.common.util.Consumer;
import androidx.media3.common.util.ParsableByteArray;
import androidx.media3.extractor.FlacStreamMetadata;
import androidx.media3.extractor.text.CuesWithTiming;
import androidx.media3.extractor.text.Subtitle;
import androidx.media3.extractor.text.SubtitleParser;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;

import com.github.ralmelia.Init;
import com.github.ralmelia.utils.Cache;
import com.github.ralmelia.utils.Io;
import com.github.tvbox.osc.bean.StorageDrive;
import com.github.tvbox.osc.bean.VodInfo;
import com.github.tvbox.osc.bean.VodRecord;
import com.google.gson.GsonBuilder;
import com.google.common.base.Predicate;
import com.google.common.collect.ImmutableSortedSet;
import com.google.common.collect.Multiset;
import com.google.common.collect.Sets;
import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.security.KeyStore;
import java.security.cert.CertificateFactory;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.NavigableSet;
import java.util.NoSuchElementException;
import java.util.Objects;
import java.util.Set;
import java.util.SortedSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import kotlin.text.StringsKt;
import java.util.zip.DataFormatException;
import java.util.zip.Deflater;
import java.util.zip.DeflaterOutputStream;
import java.util.zip.Inflater;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public abstract class BooleanUtils {
    public static boolean lookupFlag;
    public static Field lookupField;
    public static boolean auxiliaryFlag;
    public static Field auxiliaryField;

    /**
     * Each array lists framework attribute ids. A TypedArray obtained with one of them is indexed
     * by position in the array, so index 0 of VECTOR_DRAWABLE_ATTRS reads name and index 7 reads
     * viewportWidth. Reordering entries shifts every index read against that array.
     */
    public static final int[] VECTOR_DRAWABLE_ATTRS = {android.R.attr.name, android.R.attr.tint, android.R.attr.height,
            android.R.attr.width, android.R.attr.alpha, android.R.attr.autoMirrored, android.R.attr.tintMode,
            android.R.attr.viewportWidth, android.R.attr.viewportHeight};
    public static final int[] GROUP_ATTRS = {android.R.attr.name, android.R.attr.pivotX, android.R.attr.pivotY,
            android.R.attr.scaleX, android.R.attr.scaleY, android.R.attr.rotation, android.R.attr.translateX,
            android.R.attr.translateY};
    public static final int[] PATH_ATTRS = {android.R.attr.name, android.R.attr.fillColor, android.R.attr.pathData,
            android.R.attr.strokeColor, android.R.attr.strokeWidth, android.R.attr.trimPathStart,
            android.R.attr.trimPathEnd, android.R.attr.trimPathOffset, android.R.attr.strokeLineCap,
            android.R.attr.strokeLineJoin, android.R.attr.strokeMiterLimit, android.R.attr.strokeAlpha,
            android.R.attr.fillAlpha, android.R.attr.fillType};
    public static final int[] CLIP_PATH_ATTRS = {android.R.attr.name, android.R.attr.pathData,
            android.R.attr.fillType};
    public static final int[] ANIMATED_VECTOR_DRAWABLE_ATTRS = {android.R.attr.drawable};
    public static final int[] TARGET_ATTRS = {android.R.attr.name, android.R.attr.animation};
    public static final int[] ANIMATOR_ATTRS = {android.R.attr.interpolator, android.R.attr.duration,
            android.R.attr.startOffset, android.R.attr.repeatCount, android.R.attr.repeatMode, android.R.attr.valueFrom,
            android.R.attr.valueTo, android.R.attr.valueType};
    public static final int[] ANIMATOR_SET_ATTRS = {android.R.attr.ordering};
    public static final int[] PROPERTY_VALUES_HOLDER_ATTRS = {android.R.attr.valueFrom, android.R.attr.valueTo,
            android.R.attr.valueType, android.R.attr.propertyName};
    public static final int[] KEYFRAME_ATTRS = {android.R.attr.value, android.R.attr.interpolator, android.R.attr.valueType,
            android.R.attr.fraction};
    public static final int[] PROPERTY_ANIMATOR_ATTRS = {android.R.attr.propertyName, android.R.attr.pathData,
            android.R.attr.propertyXName, android.R.attr.propertyYName};
    /**
     * volatile makes a replaced SharedState object visible to other threads at once; it gives no
     * such guarantee for writes to the object's own fields.
     */
    public static volatile SharedState sharedState = new SharedState();
    public static final DefaultEntry DEFAULT_ENTRY = new DefaultEntry();
    public static final DefaultProvider DEFAULT_PROVIDER = new DefaultProvider();
    public static final String[] STORAGE_PERMISSIONS = {"android.permission.READ_EXTERNAL_STORAGE",
            "android.permission.WRITE_EXTERNAL_STORAGE"};

    /**
     * The message is formatted through Iterators.format with userPayload only when isValid is
     * false, so a passing check builds no string.
     */
    public static void requireState(Object userPayload, String message, boolean isValid) {
        if (!isValid)
            throw new IllegalStateException(Iterators.format(message, userPayload));
    }

    /**
     * read may return fewer bytes than asked, so the loop runs until exactly length bytes
     * are in the array. Reaching end of stream first (a negative count) throws. A length of 0
     * returns an empty array without touching the stream.
     */
    public static byte[] readFully(InputStream stream, int length) throws IOException {
        // A negative length makes this allocation throw NegativeArraySizeException before the
        // stream is read.
        byte[] output = new byte[length];
        int count;
        for (int bytesRead = 0; bytesRead < length; bytesRead += count) {
            count = stream.read(output, bytesRead, length - bytesRead);
            if (count < 0)
                throw new IllegalStateException(StringConcat.joinValue(length, "Not enough bytes to read: "));
        }

        return output;
    }

    /**
     * Compresses data as a zlib stream at the fastest level. The try-with-resources closes the
     * DeflaterOutputStream before the finally block runs, so the remaining compressed bytes and
     * the trailer reach output before end releases the Deflater's native memory and before
     * toByteArray copies the result.
     */
    public static byte[] deflate(byte[] data) throws IOException {
        final Deflater deflater = new Deflater(Deflater.BEST_SPEED);
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        try (DeflaterOutputStream defl = new DeflaterOutputStream(output, deflater)) {
            defl.write(data);
        } finally {
            deflater.end();
        }
        return output.toByteArray();
    }

    /**
     * Reads paramInt bytes with readFully and builds the value least significant byte first. Each
     * byte is masked with 0xFF so a byte 0xFF adds 255 instead of sign-extending to -1. Example:
     * bytes 0x34, 0x12 with paramInt 2 give 0x1234, which is 4660.
     */
    public static long readLittleEndianLong(InputStream paramInputStream, int paramInt) throws IOException {
        byte[] arrayOfByte = readFully(paramInputStream, paramInt);
        long l = 0L;
        for (int i = 0; ; i++) {
            if (i >= paramInt)
                return l;
            int j = arrayOfByte[i];
            l += ((long) (j & 0xFF) << i * 8);
        }
    }

    /**
     * Inverse of readLittleEndianLong: byte i holds bits i*8 to i*8+7 of paramLong, so 4660 with
     * paramInt 2 writes 0x34 and then 0x12. Bits above the first paramInt bytes are dropped.
     */
    public static void writeLittleEndianLong(ByteArrayOutputStream paramByteArrayOutputStream, long paramLong, int paramInt) throws IOException {
        byte[] arrayOfByte = new byte[paramInt];
        for (int i = 0; i < paramInt; i++)
            arrayOfByte[i] = ((byte) (int) (255L & paramLong >> i * 8));
        paramByteArrayOutputStream.write(arrayOfByte);
    }

    /**
     * Cached reflection results for flushResourcesCache. The two flags record that a lookup was
     * tried, so a failed lookup is not retried and leaves its field null.
     */
    public static Class themedResourceCacheClass = null;
    public static Field themedCacheField = null;
    public static boolean fieldLookedUp = false;
    public static boolean classLookedUp = false;

    /**
     * Clears the unthemed entries of the ThemedResourceCache instance passed as r1, reaching the
     * hidden class and its mUnthemedEntries field by reflection. Each lookup runs at most once; if
     * the class or the field is missing, later calls return at once. An IllegalAccessException is
     * only logged and the map is left as it was.
     */
    public static void flushResourcesCache(Object r1) {
        if (!BooleanUtils.classLookedUp)
            try {
                BooleanUtils.themedResourceCacheClass = Class.forName("android.content.res.ThemedResourceCache");
            } catch (ClassNotFoundException e) {
                Log.e("ResourcesFlusher", "Could not find ThemedResourceCache class", e);
            }

        // Set after the attempt whether or not it succeeded, so a missing class is logged only on
        // the first call.
        BooleanUtils.classLookedUp = true;
        if (BooleanUtils.themedResourceCacheClass == null)
            return;

        if (!BooleanUtils.fieldLookedUp)
            try {
                (BooleanUtils.themedCacheField = BooleanUtils.themedResourceCacheClass.getDeclaredField("mUnthemedEntries")).setAccessible(true);
            } catch (NoSuchFieldException e) {
                Log.e("ResourcesFlusher", "Could not retrieve ThemedResourceCache#mUnthemedEntries field", e);
            }

        BooleanUtils.fieldLookedUp = true;
        if (BooleanUtils.themedCacheField == null)
            return;

        LongSparseArray r = null;
        try {
            r = (LongSparseArray) BooleanUtils.themedCacheField.get(r1);
        } catch (IllegalAccessException e) {
            Log.e("ResourcesFlusher", "Could not retrieve value from ThemedResourceCache#mUnthemedEntries", e);
        }

        if (r != null)
            r.clear();
    }

    /**
     * Throws IllegalStateException with the text "<parameterName> must not be null".
     * trimStackTrace removes this class's frames, so the top frame of the trace is the caller that
     * passed null.
     */
    public static void checkStateNotNull(Object obj, String parameterName) {
        if (obj != null)
            return;

        IllegalStateException e = new IllegalStateException(parameterName.concat(" must not be null"));
        trimStackTrace(e, BooleanUtils.class.getName());
        throw e;
    }

    /**
     * The event type is tested first because getName returns null for events other than start and
     * end tags; the short-circuit keeps equals from being called on null.
     */
    public static boolean isStartTagNamed(XmlPullParser parser, String name) throws XmlPullParserException {
        return isStartTag(parser) && parser.getName().equals(name);
    }

    public static boolean isEndTagNamed(XmlPullParser parser, String name) throws XmlPullParserException {
        return parser.getEventType() == XmlPullParser.END_TAG && parser.getName().equals(name);
    }

    public static boolean isStartTag(XmlPullParser parser) throws XmlPullParserException {
        return parser.getEventType() == XmlPullParser.START_TAG;
    }

    public static void requireNonNull(Object Obj, String message) {
        if (Obj == null)
            throw new NullPointerException(message);
    }

    /**
     * Puts the second argument first; a null paramObject is appended as the text null by Java
     * string concatenation. Example: concat(5, "n=") gives "n=5".
     */
    public static String concat(Object paramObject, String emptyString) {
        return emptyString + paramObject;
    }

    public static void checkStateMsg(String message, boolean isValid) {
        if(!isValid)
            throw new IllegalStateException(message);
    }

    /**
     * Finds the last frame whose class name equals str and keeps only the frames after it.
     * Example: an exception created in checkStateNotNull has frame 0 in BooleanUtils and frame 1
     * in the caller, so i ends at 0 and the copy starts at frame 1. If no frame matches, i stays
     * -1 and the whole trace is kept.
     */
    public static void trimStackTrace(RuntimeException throwable, String str) {
        int i = -1;
        StackTraceElement[] stackTrace = throwable.getStackTrace();
        int j = stackTrace.length;
        for (int k = 0; ; k++) {
            if (k >= j) {
                throwable.setStackTrace(Arrays.copyOfRange(stackTrace, i + 1, j));
                return;
            }
            if (str.equals(stackTrace[k].getClassName()))
                i = k;
        }
    }

    /**
     * Returns the registry held by the owner's scope when both exist, otherwise builds a Registry
     * over a new DefaultRegistrySource. This method does not store the new registry, so each call
     * made without a scope registry yields a separate instance.
     */
    public static Registry registryFor(ScopeOwner owner) {
        Scope scope = owner.getScope();
        Registry registry;
        if (scope != null) {
            registry = scope.registry;
            if (registry != null)
                return registry;
        }
        registry = new Registry(new DefaultRegistrySource());
        return registry;
    }

    /**
     * Same as checkStateNotNull, but the failure is a NullPointerException.
     */
    public static void checkNotNullNpe(Object obj, String name) {
        if (obj != null)
            return;

        NullPointerException e = new NullPointerException(name.concat(" must not be null"));
        trimStackTrace(e, BooleanUtils.class.getName());
        throw e;
    }

    /**
     * Uses message as given, without the " must not be null" suffix the other checks add.
     */
    public static void requireNonNullTrimmed(Object obj, String message) {
        if (obj != null)
            return;

        NullPointerException e = new NullPointerException(message);
        trimStackTrace(e, BooleanUtils.class.getName());
        throw e;
    }

    /**
     * No message is attached; only the trimmed trace identifies the caller.
     */
    public static void requireNonNullSimple(Object paramObject) {
        if (paramObject != null)
            return;

        NullPointerException nullPointerException = new NullPointerException();
        trimStackTrace(nullPointerException, BooleanUtils.class.getName());
        throw nullPointerException;
    }

    /**
     * Returns a hash table capacity that holds paramInt entries under a 0.75 load factor. Below 3,
     * the size plus one is returned after the non-negative check, so 2 gives 3. Otherwise 6 gives
     * ceil(6 / 0.75) = 8 and 12 gives 16. From 2^30 upward the result is Integer.MAX_VALUE,
     * because dividing by 0.75 would leave the int range.
     */
    public static int capacityForSize(int paramInt) {
        if (paramInt < 3) {
            Assertions.checkNonNegative(paramInt, "expectedSize");
            return paramInt + 1;
        }

        return (paramInt < 1073741824) ? (int) Math.ceil(paramInt / 0.75D) : Integer.MAX_VALUE;
    }

    /**
     * The message names the calling method and the parameter, taken by paramNullMessage from the
     * current stack.
     */
    public static void requireNonNullParam(Object obj, String param) {
        if (obj != null)
            return;

        NullPointerException e = new NullPointerException(paramNullMessage(param));
        trimStackTrace(e, BooleanUtils.class.getName());
        throw e;
    }

    /**
     * Equality as the Set contract defines it: same size and paramSet contains every element of
     * the other set. A NullPointerException or ClassCastException from containsAll, which some
     * sets throw for elements they cannot hold, counts as unequal instead of propagating.
     */
    public static boolean setEquals(Set<?> paramSet, Object paramObject) {
        if (paramSet == paramObject)
            return true;

        if (paramObject instanceof Set) {
            Set<?> set = (Set<?>) paramObject;
            try {
                return (paramSet.size() == set.size() && paramSet.containsAll(set));
            } catch (NullPointerException nullPointerException) {
                return false;
            } catch (ClassCastException classCastException) {
                return false;
            }
        }
        return false;
    }

    /**
     * Parses text of the form major.minor.patch with an optional -suffix. Example: "1.2.3-beta"
     * gives 1, 2, 3 and description "beta", and "1.2.3" gives an empty description. "1.2" fails
     * the match and returns null, as do null and blank input. A numeric part too large for int
     * makes Integer.parseInt throw NumberFormatException, which is not caught.
     */
    public static Version parseVersion(String versionName) {
        String description;
        if (versionName == null || StringsKt.isBlank(versionName))
            return null;

        // matches requires the whole string to fit the pattern, so "1.2.3 " with a trailing space
        // is rejected.
        Matcher match = Pattern.compile("(\\d+)(?:\\.(\\d+))(?:\\.(\\d+))(?:-(.+))?").matcher(versionName);

        if (!match.matches())
            return null;

        String majorStr = match.group(1);
        Integer major = (majorStr == null ? null : Integer.parseInt(majorStr));
        if (major == null)
            return null;

        int versionMajor = major;
        String minorStr = match.group(2);
        Integer minor = (minorStr == null ? null : Integer.parseInt(minorStr));
        if (minor == null)
            return null;

        int versionMinor = minor;
        String patchStr = match.group(3);
        Integer patch = (patchStr == null ? null : Integer.parseInt(patchStr));

        if (patch == null)
            return null;

        int versionPatch = patch;
        if (match.group(4) != null)
            description = match.group(4);
        else
            description = "";

        checkNotNullNpe(description, "description");

        // The Version constructor takes description second, between major and minor.
        return new Version(versionMajor, description, versionMinor, versionPatch);
    }

    /**
     * An empty elements collection gives true; the loop stops at the first element missing from
     * collection.
     */
    public static boolean containsAll(Collection<?> collection, Collection<?> elements) {
        for (Object next : elements) {
            if (!collection.contains(next))
                return false;
        }
        return true;
    }

    /**
     * Already-wrapped sets and immutable sorted sets are returned as they are, so repeated calls do
     * not stack wrappers.
     */
    public static NavigableSet asNavigable(NavigableSet navigableSet) {
        return ((navigableSet instanceof ImmutableSortedSet) ? navigableSet : Sets.unmodifiableNavigableSet(navigableSet));
    }

    /**
     * The drive type is stored by ordinal, so reordering DriveType constants changes the meaning
     * of rows already saved. A null config is stored as a null configJson.
     */
    public static void insertDrive(String name, DriveType type, JsonObject config) {
        StorageDrive storageDrive = new StorageDrive();
        storageDrive.name = name;
        storageDrive.type = type.ordinal();
        storageDrive.configJson = (config == null ? null : config.toString());
        AppDatabase.getDatabase().storageDriveDao().insert(storageDrive);
    }

    // Clamps the value to 0..255 without branching.
    public static int clampColor(int value) {
        // Example: 300 gives 300 - 255 = 45, which is non-negative, so the mask zeroes it and the
        // result is 255. -5 is first masked to 0, giving -255 and then 0. 100 gives -155, kept by
        // the mask, and -155 + 255 = 100.
        int shifted = (value & ~(value >> 31)) - 255;
        return (shifted & shifted >> 31) + 255;
    }

    /**
     * The template is formatted only when the check fails.
     */
    public static void checkArgumentLong(boolean expression, String template, long p1) {
        if (expression)
            return;

        throw new IllegalArgumentException(Iterators.format(template, p1));
    }

    // Sums the element hash codes, null counting as 0.
    public static int setHashCode(Set set) {
        // Matches the Set.hashCode contract, so the result agrees with other Set implementations
        // holding the same elements; int overflow wraps. The double bitwise not leaves the sum
        // unchanged. Example: {"a", null} gives 97 + 0 = 97.
        int i = 0;
        for (Object o : set) {
            i = ~~(i + (o != null ? o.hashCode() : 0));
        }
        return i;
    }

    public static Object keyOrNull(Map.Entry entry) {
        return entry == null ? null : entry.getKey();
    }

    /**
     * Removes every element of paramCollection from paramSet and reports whether anything was
     * removed. A Multiset is first reduced to its distinct elements.
     */
    public static boolean removeAllFromSet(Set<?> paramSet, Collection<?> paramCollection) {
        // Multiset.elementSet holds each distinct element once, so removal does not repeat per
        // count, and as a Set it can take the branch below.
        Objects.requireNonNull(paramCollection);
        if ((paramCollection instanceof Multiset))
            paramCollection = ((Multiset) paramCollection).elementSet();

        // 判断该集合是否是Set类型的集合
        if ((paramCollection instanceof Set) && paramCollection.size() > paramSet.size()) {
            // When the other collection is a Set larger than paramSet, walking paramSet and
            // testing membership takes fewer lookups. Example: paramSet of 3 and a Set of 1000
            // means 3 contains calls instead of 1000 removes. Removing through the iterator keeps
            // the walk valid.
            Iterator<?> itr = paramSet.iterator();
            Objects.requireNonNull(paramCollection);
            boolean bool = false;
            while (itr.hasNext()) {
                if (paramCollection.contains(itr.next())) {
                    itr.remove();
                    bool = true;
                }
            }
            return bool;
        }

        // Otherwise each element is removed by value; |= keeps bool true once any remove has
        // succeeded.
        boolean bool = false;
        for (Object element : paramCollection)
            bool |= paramSet.remove(element);
        return bool;
    }

    /**
     * Guava's Sets.intersection returns a live, unmodifiable view that reflects later changes to
     * either set and iterates in paramSet's order. Both arguments are checked first so a null
     * gives a NullPointerException naming it.
     */
    public static Sets.SetView intersection(Set<?> paramSet, Set<?> paramSetLike) {
        requireNonNull(paramSet, "set1");
        requireNonNull(paramSetLike, "set2");
        return Sets.intersection(paramSet, paramSetLike);
    }

    @SuppressWarnings("ManualMinMaxCalculation")
    public static int compareInts(int x, int y) {
        return (x < y) ? -1 : ((x == y) ? 0 : 1);
    }

    /**
     * Like requireNonNullParam, but the failure is an IllegalArgumentException.
     */
    public static void requireArgNonNull(Object objectRef, String paramName) {
        if (objectRef != null)
            return;

        IllegalArgumentException localIllegalArgumentException = new IllegalArgumentException(paramNullMessage(paramName));
        trimStackTrace(localIllegalArgumentException, BooleanUtils.class.getName());
        throw localIllegalArgumentException;
    }

    /**
     * Builds trust managers backed only by the given certificates. Each stream is parsed as one
     * X.509 certificate, stored under alias "0", "1" and so on, and then closed. No streams gives
     * null, and any exception during parsing or setup is logged and also gives null, so callers
     * must handle a null result.
     */
    public static TrustManager[] createTrustManagers(InputStream... paramArrayOfInputStream) {
        if (paramArrayOfInputStream.length <= 0)
            return null;

        try {
            CertificateFactory certificateFactory = CertificateFactory.getInstance("X.509");
            KeyStore keyStore = KeyStore.getInstance(KeyStore.getDefaultType());
            // load(null) initializes an empty in-memory key store; a KeyStore rejects entries
            // until it has been loaded.
            keyStore.load(null);
            int i = 0;
            for (InputStream stream : paramArrayOfInputStream) {
                int j = i + 1;
                keyStore.setCertificateEntry(Integer.toString(i), certificateFactory.generateCertificate(stream));
                if (stream != null) {
                    try {
                        stream.close();
                    } catch (IOException iOException) {
                        DebugUtils.logError(iOException);
                    }
                }
                i = j;
            }
            TrustManagerFactory managerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            managerFactory.init(keyStore);
            return managerFactory.getTrustManagers();
        } catch (Exception exception) {
            DebugUtils.logError(exception);
            return null;
        }
    }

    /**
     * Formats like {a=1, b=2}, or {} for an empty map. The builder starts with 8 characters per
     * entry, computed in long and capped at 2^30 so a huge size cannot overflow the capacity.
     */
    public static String mapToString(Map<?, ?> map) {
        int size = map.size();
        Assertions.checkNonNegative(size, "size");
        StringBuilder stringBuilder = new StringBuilder((int) Math.min(size * 8L, 1073741824L));
        stringBuilder.append('{');
        boolean bool = true;
        for (Map.Entry<?, ?> entry : map.entrySet()) {
            if (!bool)
                stringBuilder.append(", ");
            stringBuilder.append(entry.getKey()).append('=').append(entry.getValue());
            bool = false;
        }
        return stringBuilder.append('}').toString();
    }

    public static void checkArgument(boolean expression) {
        if (expression)
            return;

        throw new IllegalArgumentException();
    }

    public static long traceTag;
    public static Method isTagEnabledMethod;

    /**
     * Reports whether app tracing is on. The first try calls Trace.isEnabled directly; where that
     * method is missing, NoSuchMethodError or NoClassDefFoundError is swallowed and the hidden
     * TRACE_TAG_APP field and isTagEnabled method are looked up by reflection. Once
     * isTagEnabledMethod is cached, the direct call is skipped and the cached method is invoked
     * each time.
     */
    public static boolean isTracingEnabled() {
        boolean bool = false;
        try {
            if (isTagEnabledMethod == null)
                return android.os.Trace.isEnabled();
        } catch (NoSuchMethodError e) {
        } catch (NoClassDefFoundError e) {
        }
        try {
            if (isTagEnabledMethod == null) {
                traceTag = Trace.class.getField("TRACE_TAG_APP").getLong(null);
                isTagEnabledMethod = Trace.class.getMethod("isTagEnabled", Long.TYPE);
            }
            bool = ((Boolean) isTagEnabledMethod.invoke(null, Long.valueOf(traceTag))).booleanValue();
        } catch (Exception e) {
            // An exception thrown inside isTagEnabled arrives wrapped in
            // InvocationTargetException; its cause is rethrown, wrapped in RuntimeException when
            // checked. Any other reflection failure is only logged, and the result stays false.
            if (!(e instanceof InvocationTargetException)) {
                Log.v("Trace", "Unable to call isTagEnabled via reflection", e);
            } else {
                Throwable cause = e.getCause();
                if (cause instanceof RuntimeException) {
                    throw ((RuntimeException) cause);
                } else {
                    throw new RuntimeException(cause);
                }
            }
        }
        return bool;
    }

    /**
     * Throws DataException with a message such as "lateinit property view has not been
     * initialized", its trace trimmed so it starts at the caller.
     */
    public static void throwUninitialized(String variableName) {
        DataException dataException = new DataException(StringConcat.join("lateinit property ", variableName, " has not been initialized"));
        trimStackTrace(dataException, BooleanUtils.class.getName());
        throw dataException;
    }

    /**
     * Opens a vendor security screen for this package with request code 199, so the result returns
     * to the fragment's onActivityResult under that code. If starting it throws, for example with
     * ActivityNotFoundException, PermissionRouter.openPage is tried; if that throws too, the
     * failure is only logged. The log text refers to the floating window permission.
     */
    public static void openAppSecPermission(Fragment paramFragment) {
        try {
            Intent localIntent = new Intent("com.meizu.safe.security.SHOW_APPSEC");
            localIntent.putExtra("packageName", paramFragment.getActivity().getPackageName());
            paramFragment.startActivityForResult(localIntent, 199);
            return;
        } catch (Exception e) {
            try {
                Log.e("MeizuUtils", "获取悬浮窗权限, 打开AppSecActivity失败, " + Log.getStackTraceString(e));
                PermissionRouter.openPage(paramFragment);
                return;
            } catch (Exception e1) {
                Log.e("MeizuUtils", "获取悬浮窗权限失败, 通用获取方法失败, " + Log.getStackTraceString(e1));
            }
        }
    }

    /**
     * The first loop skips frames before this class, such as the getStackTrace frame itself; the
     * second skips every consecutive BooleanUtils frame, landing on the method that called into
     * this class. It depends on being called from inside this class, since the first loop needs a
     * matching frame to stop.
     */
    public static String paramNullMessage(String str) {
        StackTraceElement[] arrayOfStackTraceElement = Thread.currentThread().getStackTrace();
        String str1 = BooleanUtils.class.getName();
        int i = 0;
        while (!arrayOfStackTraceElement[i].getClassName().equals(str1))
            i++;

        while (arrayOfStackTraceElement[i].getClassName().equals(str1))
            i++;

        StackTraceElement localStackTraceElement = arrayOfStackTraceElement[i];

        // Example: "Parameter specified as non-null is null: method com.example.Foo.bar, parameter
        // name".
        return "Parameter specified as non-null is null: " + "method " + localStackTraceElement.getClassName() + "." + localStackTraceElement.getMethodName() + ", parameter " + str;
    }

    public static void checkArgumentFormat(String template, int count, boolean argument) {
        if (argument)
            return;

        throw new IllegalArgumentException(Iterators.format(template, count));
    }

    public static void checkArgumentMsg(String message, boolean isValid) {
        if (isValid)
            return;

        throw new IllegalArgumentException(message);
    }

    /**
     * A position index may equal size, so index 5 with size 5 passes while 6 or -1 throws.
     */
    public static void checkPositionIndex(int i, int j) {
        if (i < 0 || i > j)
            throw new IndexOutOfBoundsException(badPositionIndex(i, j, "index"));
    }

    /**
     * Saves vodInfo as a history row. findRecord returns the row for this source and id, or the
     * newest row with the same title, deleting other rows that share the title; that row is then
     * overwritten field by field, keeping its id for the insert.
     */
    public static void saveRecord(String sourceKey, String vodName, VodInfo vodInfo) {
        VodRecord vodRecord = findRecord(sourceKey, vodInfo.id, vodInfo.name);
        if (vodRecord == null)
            vodRecord = new VodRecord();

        vodRecord.sourceKey = sourceKey;
        vodRecord.vodId = vodInfo.id;
        vodRecord.vodTitle = vodInfo.name;
        // Milliseconds since the epoch; both readers order rows by this column, newest first.
        vodRecord.updateTime = System.currentTimeMillis();
        vodRecord.dataJson = new GsonBuilder().addSerializationExclusionStrategy(exclusionStrategy).create().toJson(vodInfo);
        // The marker "[密]" is looked for in vodName, while the stored title comes from
        // vodInfo.name. A row with i99 set to 1 is left out by getRecentRecords when
        // includePrivate is false.
        vodRecord.i99 = (vodName.contains("[密]") ? 1 : 0);

        VodRecordDao recordDao = AppDatabase.getDatabase().recordDao();
        RoomDatabase database = (RoomDatabase) recordDao.database;
        // Room's guard against running this blocking code inside a suspending transaction.
        database.assertNotSuspendingTransaction();
        // If the insert throws, setTransactionSuccessful is skipped and endTransaction in the
        // finally block rolls the insert back.
        database.beginTransaction();
        try {
            ((EntityInsertionAdapter) recordDao.insertAdapter).insert(vodRecord);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Resolves the single history row for a title and removes its duplicates. The row matching
     * sourceKey and vodId is preferred when both are non-null and findFirst finds one; otherwise
     * the newest row titled vodName is kept. Every other row with that title is deleted, so this
     * lookup also writes to the database.
     */
    public static VodRecord findRecord(String sourceKey, String vodId, String vodName) {
        VodRecord kept = null;
        if (vodId != null && sourceKey != null)
            kept = AppDatabase.getDatabase().recordDao().findFirst(sourceKey, vodId);

        VodRecordDao recordDao = AppDatabase.getDatabase().recordDao();
        // A null vodName binds NULL, and in SQL vodTitle = NULL never matches, so the title list
        // is then empty and nothing is deleted.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("select * from vodRecord where `vodTitle`=? ORDER BY updateTime desc", 1);
        if (vodName == null)
            query.bindNull(1);
        else
            query.bindString(1, vodName);

        RoomDatabase database = (RoomDatabase) recordDao.database;
        database.assertNotSuspendingTransaction();
        Cursor cursor = database.query(query, null);
        List<VodRecord> getTitleRecords;
        try {
            // Column indexes are resolved once by name before the loop; a missing column makes
            // getColumnIndexOrThrow throw. Text columns are read through isNull so stored nulls
            // stay null.
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int vodIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "vodId");
            int vodTitleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "vodTitle");
            int updateTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "updateTime");
            int sourceKeyIndex = CursorUtil.getColumnIndexOrThrow(cursor, "sourceKey");
            int i99Index = CursorUtil.getColumnIndexOrThrow(cursor, "i99");
            int dataJsonIndex = CursorUtil.getColumnIndexOrThrow(cursor, "dataJson");
            getTitleRecords = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                VodRecord record = new VodRecord();
                record.setId(cursor.getInt(idIndex));
                if (cursor.isNull(vodIdIndex))
                    record.vodId = null;
                else
                    record.vodId = cursor.getString(vodIdIndex);
                if (cursor.isNull(vodTitleIndex))
                    record.vodTitle = null;
                else
                    record.vodTitle = cursor.getString(vodTitleIndex);
                record.updateTime = cursor.getLong(updateTimeIndex);
                if (cursor.isNull(sourceKeyIndex))
                    record.sourceKey = null;
                else
                    record.sourceKey = cursor.getString(sourceKeyIndex);
                record.i99 = cursor.getInt(i99Index);
                if (cursor.isNull(dataJsonIndex))
                    record.dataJson = null;
                else
                    record.dataJson = cursor.getString(dataJsonIndex);
                getTitleRecords.add(record);
            }
        } finally {
            // Closing the cursor and releasing the pooled query in finally happens even when
            // mapping a row throws.
            cursor.close();
            query.release();
        }

        // Example: title rows with ids 9, 4, 7 in newest-first order and findFirst returning id 4
        // delete 9 and 7 and return 4. Without an id match, 9 is kept and 4 and 7 are deleted. If
        // the id match has another title, none of the title rows equals it, so all of them are
        // deleted.
        if (getTitleRecords.size() > 0) {
            if (kept == null)
                kept = getTitleRecords.get(0);

            for (int i = 0; i < getTitleRecords.size(); i++) {
                if (kept.getId() != getTitleRecords.get(i).getId())
                    AppDatabase.getDatabase().recordDao().delete(getTitleRecords.get(i));
            }
        }
        return kept;
    }

    /**
     * Registered with addSerializationExclusionStrategy, which Gson consults when writing JSON, as
     * saveRecord does.
     */
    public static final ExclusionStrategyImpl exclusionStrategy = new ExclusionStrategyImpl();

    /**
     * Returns the stored VodInfo for a history entry, or null when there is no row, dataJson is
     * null or empty, parsing throws, or the parsed name is null. It goes through findRecord, so
     * duplicate title rows are deleted as a side effect.
     */
    public static VodInfo getVodInfo(String sourceKey, String vodId, String vodName) {
        VodRecord vodRecord = BooleanUtils.findRecord(sourceKey, vodId, vodName);
        if (vodRecord == null)
            return null;

        try {
            if (vodRecord.dataJson != null && !TextUtils.isEmpty(vodRecord.dataJson)) {
                VodInfo vodInfo = new GsonBuilder().addSerializationExclusionStrategy(exclusionStrategy).create().fromJson(vodRecord.dataJson, new VodInfoTypeToken().getType());
                if (vodInfo.name == null)
                    return null;
                return vodInfo;
            }
        } catch (Exception e) {
        }
        return null;
    }

    /**
     * Returns up to limit most recent entries, newest first. includePrivate keeps every row;
     * when false, rows whose i99 is 1 are skipped. Before reading, the table is trimmed to the
     * "history_size" setting (default 20) if it holds more.
     */
    public static ArrayList<VodInfo> getRecentRecords(int limit, boolean includePrivate) {
        VodRecordDao recordDao = AppDatabase.getDatabase().recordDao();
        RoomSQLiteQuery countQuery = RoomSQLiteQuery.acquire("select count(*) from vodRecord", 0);
        RoomDatabase database = (RoomDatabase) recordDao.database;
        database.assertNotSuspendingTransaction();
        Cursor countCursor = database.query(countQuery, null);
        int recordCount;
        try {
            // count(*) yields one row; a cursor without a first row counts as 0.
            recordCount = countCursor.moveToFirst() ? countCursor.getInt(0) : 0;
        } finally {
            countCursor.close();
            countQuery.release();
        }

        List historyList = HistoryState.records;
        // The history_size setting caps the table; when the count exceeds it, the DAO's trimTo
        // does the cut. Example: 25 rows with the default of 20 lead to trimTo(20).
        int historySize = Cache.get("history_size", Integer.valueOf(20)).intValue();
        // Trimming happens before the select, so the limit applies to what remains.
        if (recordCount > historySize)
            AppDatabase.getDatabase().recordDao().trimTo(historySize);

        ArrayList<VodRecord> all;
        // The two branches differ only in their SQL: the second adds i99 != 1. Both bind limit as
        // the LIMIT parameter, read newest first and map rows the same way findRecord does.
        if (includePrivate) {
            VodRecordDao allDao = AppDatabase.getDatabase().recordDao();
            RoomSQLiteQuery query = RoomSQLiteQuery.acquire("select * from vodRecord order by updateTime desc limit ?", 1);
            query.bindLong(1, limit);
            RoomDatabase allDatabase = (RoomDatabase) allDao.database;
            allDatabase.assertNotSuspendingTransaction();
            Cursor cursor = allDatabase.query(query, null);
            try {
                int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                int vodIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "vodId");
                int vodTitleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "vodTitle");
                int updateTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "updateTime");
                int sourceKeyIndex = CursorUtil.getColumnIndexOrThrow(cursor, "sourceKey");
                int i99Index = CursorUtil.getColumnIndexOrThrow(cursor, "i99");
                int dataJsonIndex = CursorUtil.getColumnIndexOrThrow(cursor, "dataJson");
                all = new ArrayList<>(cursor.getCount());
                while (cursor.moveToNext()) {
                    VodRecord record = new VodRecord();
                    record.setId(cursor.getInt(idIndex));
                    if (cursor.isNull(vodIdIndex))
                        record.vodId = null;
                    else
                        record.vodId = cursor.getString(vodIdIndex);
                    if (cursor.isNull(vodTitleIndex))
                        record.vodTitle = null;
                    else
                        record.vodTitle = cursor.getString(vodTitleIndex);
                    record.updateTime = cursor.getLong(updateTimeIndex);
                    if (cursor.isNull(sourceKeyIndex))
                        record.sourceKey = null;
                    else
                        record.sourceKey = cursor.getString(sourceKeyIndex);
                    record.i99 = cursor.getInt(i99Index);
                    if (cursor.isNull(dataJsonIndex))
                        record.dataJson = null;
                    else
                        record.dataJson = cursor.getString(dataJsonIndex);
                    all.add(record);
                }
            } finally {
                cursor.close();
                query.release();
            }
        } else {
            VodRecordDao visibleDao = AppDatabase.getDatabase().recordDao();
            RoomSQLiteQuery query = RoomSQLiteQuery.acquire("select * from vodRecord where `i99`!=1  order by updateTime desc limit ?", 1);
            query.bindLong(1, limit);
            RoomDatabase visibleDatabase = (RoomDatabase) visibleDao.database;
            visibleDatabase.assertNotSuspendingTransaction();
            Cursor cursor = visibleDatabase.query(query, null);
            try {
                int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                int vodIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "vodId");
                int vodTitleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "vodTitle");
                int updateTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "updateTime");
                int sourceKeyIndex = CursorUtil.getColumnIndexOrThrow(cursor, "sourceKey");
                int i99Index = CursorUtil.getColumnIndexOrThrow(cursor, "i99");
                int dataJsonIndex = CursorUtil.getColumnIndexOrThrow(cursor, "dataJson");
                all = new ArrayList<>(cursor.getCount());
                while (cursor.moveToNext()) {
                    VodRecord record = new VodRecord();
                    record.setId(cursor.getInt(idIndex));
                    if (cursor.isNull(vodIdIndex))
                        record.vodId = null;
                    else
                        record.vodId = cursor.getString(vodIdIndex);
                    if (cursor.isNull(vodTitleIndex))
                        record.vodTitle = null;
                    else
                        record.vodTitle = cursor.getString(vodTitleIndex);
                    record.updateTime = cursor.getLong(updateTimeIndex);
                    if (cursor.isNull(sourceKeyIndex))
                        record.sourceKey = null;
                    else
                        record.sourceKey = cursor.getString(sourceKeyIndex);
                    record.i99 = cursor.getInt(i99Index);
                    if (cursor.isNull(dataJsonIndex))
                        record.dataJson = null;
                    else
                        record.dataJson = cursor.getString(dataJsonIndex);
                    all.add(record);
                }
            } finally {
                cursor.close();
                query.release();
            }
        }
        ArrayList<VodInfo> arrayList = new ArrayList<>();
        // Rows with empty dataJson or JSON that fails to parse are dropped, so the list can be
        // shorter than limit. The row's sourceKey replaces whatever the JSON held.
        for (VodRecord record : all) {
            VodInfo info = null;
            try {
                if (!(record.dataJson == null || TextUtils.isEmpty(record.dataJson))) {
                    VodInfo vodInfo = (VodInfo) new GsonBuilder().addSerializationExclusionStrategy(exclusionStrategy).create().fromJson(record.dataJson, new VodInfoTypeToken().getType());
                    vodInfo.sourceKey = record.sourceKey;
                    info = vodInfo;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (info != null)
                arrayList.add(info);
        }
        return arrayList;
    }

    /**
     * Sets one attribute on view through its public setter named "set" + attribute.name, looked up
     * by reflection with the parameter type that attribute.type implies. Color types read four
     * entries of values, red, green and blue in linear light plus alpha; the other types read only
     * values[0].
     */
    public static void setInterpolatedValue(ViewAttribute attribute, View view, float[] values) {
        Class<?> viewClass = view.getClass();
        String methodName = "set" + attribute.name;
        String prefix = "cannot access method ";
        Throwable error;
        try {
            switch (attribute.type) {
                case INT_TYPE:
                    viewClass.getMethod(methodName, int.class).invoke(view, (int) values[0]);
                    return;
                case FLOAT_TYPE:
                    viewClass.getMethod(methodName, float.class).invoke(view, values[0]);
                    return;
                case COLOR_DRAWABLE_TYPE: {
                    Method method = viewClass.getMethod(methodName, Drawable.class);
                    // gamma-encode the linear components back to 0..255
                    int r = clampColor((int) ((float) Math.pow(values[0], 0.45454545454545453) * 255.0F));
                    int g = clampColor((int) ((float) Math.pow(values[1], 0.45454545454545453) * 255.0F));
                    int b = clampColor((int) ((float) Math.pow(values[2], 0.45454545454545453) * 255.0F));
                    // Packs ARGB with alpha in bits 24 to 31; alpha is scaled linearly without
                    // gamma. Example: linear 0.5 gives 0.5^(1/2.2) ≈ 0.73, times 255 is 186, so
                    // mid gray at alpha 1 becomes 0xFFBABABA.
                    int color = r << 16 | clampColor((int) (values[3] * 255.0F)) << 24 | g << 8 | b;
                    // The setter receives a new ColorDrawable on each call.
                    ColorDrawable drawable = new ColorDrawable();
                    drawable.setColor(color);
                    method.invoke(view, drawable);
                    return;
                }
                case COLOR_TYPE: {
                    Method method = viewClass.getMethod(methodName, int.class);
                    int r = clampColor((int) ((float) Math.pow(values[0], 0.45454545454545453) * 255.0F));
                    int g = clampColor((int) ((float) Math.pow(values[1], 0.45454545454545453) * 255.0F));
                    int b = clampColor((int) ((float) Math.pow(values[2], 0.45454545454545453) * 255.0F));
                    // Same packing as the drawable case, passed to an int setter.
                    method.invoke(view, g << 8 | (r << 16 | clampColor((int) (values[3] * 255.0F)) << 24) | b);
                    return;
                }
                case STRING_TYPE:
                    // RuntimeException is outside the caught exception types, so it reaches the
                    // caller.
                    throw new RuntimeException("unable to interpolate strings " + attribute.name);
                case BOOLEAN_TYPE:
                    // Values above 0.5 map to true, so 0.5 itself gives false.
                    viewClass.getMethod(methodName, boolean.class).invoke(view, values[0] > 0.5F);
                    return;
                case DIMENSION_TYPE:
                    viewClass.getMethod(methodName, float.class).invoke(view, values[0]);
                    return;
                default:
                    return;
            }
        } catch (NoSuchMethodException e) {
            // A missing setter changes the log prefix to "no method", while an inaccessible one
            // keeps "cannot access method"; both then log and print the trace. A setter that
            // itself throws only has its trace printed.
            error = e;
            prefix = "no method ";
        } catch (IllegalAccessException e) {
            error = e;
        } catch (InvocationTargetException e) {
            e.printStackTrace();
            return;
        }
        Log.e("CustomSupport", StringConcat.joinToBuilder(prefix, methodName, " on View \"")
                .append(DebugUtils.viewName(view)).append("\"").toString());
        error.printStackTrace();
    }

    /**
     * Walks backwards so removals do not shift indexes not yet visited. Elements after index to
     * are removed when filter matches, elements from index from up to to - 1 are removed
     * unconditionally, and index to is kept. Example: [a, b, c, d, e], from 1, to 3, filter
     * matching e: e is removed, then c and b, leaving [a, d].
     */
    public static void removeMatchingTail(List list, Predicate filter, int from, int to) {
        for (int i = list.size() - 1; i > to; i--) {
            if (filter.apply(list.get(i)))
                list.remove(i);
        }
        for (int i = to - 1; i >= from; i--)
            list.remove(i);
    }

    /**
     * Sends sink the timed segments of buffer, starting at context.startTimeUs. C.TIME_UNSET
     * marks no start time, so sending begins at index 0. When the time falls inside a segment, the
     * part from that time to the next boundary is sent first. If outputAllCues is set, the output
     * wraps around: the segments before the start follow, and the first part of the split segment
     * comes last.
     */
    public static void dispatchRange(Subtitle buffer, SubtitleParser.OutputOptions context, Consumer<CuesWithTiming> sink) {
        long l = context.startTimeUs;
        int k = 0;
        int i;

        if (l == C.TIME_UNSET) {
            i = 0;
        } else {
            // getNextEventTimeIndex gives the first event strictly after l, or -1 when none, which
            // maps to the event count. Stepping back when the previous event equals l makes i the
            // first event at or after l. Example: events 0, 10, 20, 30 and l = 10 give 2 and then
            // 1; l = 15 gives 2.
            i = buffer.getNextEventTimeIndex(l);
            if (i == -1)
                i = buffer.getEventTimeCount();

            if (i > 0 && buffer.getEventTime(i - 1) == l)
                i--;
        }
        int j;
        // j records whether a partial segment from l to event i was sent. With l = 15, cues active
        // at 15 and event 2 at 20, the part 15 to 20 is sent with duration 5 and j is 1. With l =
        // 10, m equals l, so nothing is sent and j is 0.
        if (l != C.TIME_UNSET && i < buffer.getEventTimeCount()) {
            List localList = buffer.getCues(l);
            long m = buffer.getEventTime(i);
            if (!localList.isEmpty()) {
                long start = context.startTimeUs;
                if (start < m) {
                    sink.accept(new CuesWithTiming(localList, start, m - start));
                    j = 1;
                } else {
                    j = 0;
                }
            } else {
                j = 0;
            }
        } else {
            j = 0;
        }
        // Whole segments from event i to the end; emitSegment skips empty ones.
        for (int n = i; n < buffer.getEventTimeCount(); n++)
            emitSegment(buffer, n, sink);

        // With outputAllCues, segments from event 0 up to the one holding l follow. If j is 1, i
        // steps back to the split segment so its first part, from its event time up to l, is sent
        // last. For l = 15 that means 0 to 10, then 10 to 15 with duration 5.
        if (context.outputAllCues) {
            if (j != 0)
                i--;
            for (; k < i; k++)
                emitSegment(buffer, k, sink);
            if (j != 0)
                sink.accept(new CuesWithTiming(buffer.getCues(l), buffer.getEventTime(i), l - buffer.getEventTime(i)));
        }
    }

    /**
     * Guava's Sets.filter returns a live view of the matching elements; adding an element the
     * predicate rejects throws IllegalArgumentException.
     */
    public static Set filterSet(Set set, Predicate param) {
        return Sets.filter(set, param);
    }

    /**
     * Sends the cues active from event paramInt up to event paramInt + 1. Nothing is sent when no
     * cues are active or the gap is zero. Active cues at the last event have no end time, and that
     * case throws IllegalStateException.
     */
    public static void emitSegment(Subtitle buffer, int paramInt, Consumer<CuesWithTiming> paramSink) {
        long time = buffer.getEventTime(paramInt);
        List items = buffer.getCues(time);
        if (items.isEmpty())
            return;

        if (paramInt == buffer.getEventTimeCount() - 1)
            throw new IllegalStateException();

        long l = buffer.getEventTime(paramInt + 1) - buffer.getEventTime(paramInt);
        if (l > 0L)
            paramSink.accept(new CuesWithTiming(items, time, l));
    }

    /**
     * Returns 0 when the permission is granted, -1 when checkPermission denies it or no package is
     * found for the uid, and -2 when it is granted but its app op is not allowed. A permission
     * with no app op, and any call below API 23, is decided by checkPermission alone.
     */
    public static int checkPermissionOp(Context context, String str) {
        String op;
        int pid = android.os.Process.myPid();
        int uid = android.os.Process.myUid();
        String packageName = context.getPackageName();
        int checkPermission = context.checkPermission(str, pid, uid);
        if (checkPermission != -1) {
            int i = android.os.Build.VERSION.SDK_INT;
            if (i >= Build.VERSION_CODES.M) {
                op = AppOpsManager.permissionToOp(str);
            } else {
                op = null;
            }
            if (op == null)
                return 0;

            // A null package name is replaced by the first package registered for this uid.
            if (packageName == null) {
                String[] packagesForUid = context.getPackageManager().getPackagesForUid(uid);
                if (packagesForUid == null || packagesForUid.length <= 0)
                    return -1;

                packageName = packagesForUid[0];
            }
            int myUid = android.os.Process.myUid();
            // uid is this process's uid, so z turns on the package name; it is false when
            // packageName was taken from the uid's package list.
            boolean z = myUid == uid && Objects.equals(context.getPackageName(), packageName);
            int checkOp = 1;

            if (z) {
                // On API 29 and up the op is checked, not noted: first for Binder.getCallingUid,
                // then, if allowed, for this uid under getOpPackageName. On API 23 to 28
                // noteProxyOpNoThrow both checks and records the op.
                if (i >= Build.VERSION_CODES.Q) {
                    AppOpsManager appOpsManager = context.getSystemService(AppOpsManager.class);
                    checkOp = appOpsManager.checkOpNoThrow(op, Binder.getCallingUid(), packageName);
                    if (checkOp == 0)
                        checkOp = appOpsManager.checkOpNoThrow(op, uid, context.getOpPackageName());
                } else if (i >= Build.VERSION_CODES.M) {
                    checkOp = context.getSystemService(AppOpsManager.class).noteProxyOpNoThrow(op, packageName);
                }
            } else if (i >= Build.VERSION_CODES.M) {
                checkOp = context.getSystemService(AppOpsManager.class).noteProxyOpNoThrow(op, packageName);
            }
            // AppOpsManager.MODE_ALLOWED is 0; any other mode maps to -2.
            checkOp = (checkOp == 0 ? 0 : -2);
            return checkOp;
        } else {
            return -1;
        }
    }

    public static void writeShort(ByteArrayOutputStream paramByteArrayOutputStream, int paramInt) throws IOException {
        // Keeps the low 16 bits, least significant byte first: 0x1234 writes 0x34 and then 0x12.
        writeLittleEndianLong(paramByteArrayOutputStream, paramInt, 2);
    }

    @SuppressWarnings("UnnecessaryLocalVariable")
    public static String readAssetText(String paramString) {
        InputStream assets;
        String str2;
        String str1 = paramString;

        try {
            assets = Init.context().getAssets().open(str1.replace("assets://", ""));
        } catch (Exception e) {
            assets = null;
        }

        try {
            str2 = Io.read(assets);
        } catch (Exception e) {
            str2 = "";
        }

        return str2;
    }

    /**
     * Parses a FLAC SEEKTABLE metadata block with data positioned at its header: one header byte
     * is skipped, a 24-bit length follows, and each 18-byte seek point holds an 8-byte sample
     * number, an 8-byte offset and 2 skipped bytes. Example: length 54 gives 3 points.
     */
    public static FlacStreamMetadata.SeekTable readSeekTable(ParsableByteArray data) {
        data.skipBytes(1);
        int i = data.readUnsignedInt24();
        long l = data.getPosition() + i;
        long[] sampleNumbers = new long[i / 18];
        long[] offsets = new long[i / 18];
        for (int j = 0; j < sampleNumbers.length; j++) {
            long l1 = data.readLong();
            // A sample number with all bits set, read as -1, is a placeholder point in FLAC; the
            // arrays are cut to the points read so far.
            if (l1 == -1L) {
                sampleNumbers = Arrays.copyOf(sampleNumbers, j);
                offsets = Arrays.copyOf(offsets, j);
                break;
            }
            sampleNumbers[j] = l1;
            offsets[j] = data.readLong();
            data.skipBytes(2);
        }
        // Skips from wherever reading stopped to the block end computed before the loop, consuming
        // placeholders and any trailing bytes that do not form a whole point.
        data.skipBytes((int) (l - data.getPosition()));
        return new FlacStreamMetadata.SeekTable(sampleNumbers, offsets);
    }

    /**
     * Returns the asset js/lib/<name> for the first name in paramArrayOfString found in
     * paramString, so earlier names win; "" when none is found.
     */
    public static String findLibScript(String paramString, String[] paramArrayOfString) {
        for (String str : paramArrayOfString) {
            if (paramString.contains(str))
                return readAssetText("js/lib/" + str);
        }
        return "";
    }

    public static void checkPositionIndexes(int start, int end, int size) {
        String badPositionIndex;
        // Example: start 2, end 1, size 5 passes both bound checks and throws "end index (1) must
        // not be less than start index (2)".
        if (start < 0 || end < start || end > size) {
            if (start < 0 || start > size) {
                badPositionIndex = badPositionIndex(start, size, "start index");
            } else if (end < 0 || end > size) {
                badPositionIndex = badPositionIndex(end, size, "end index");
            } else {
                badPositionIndex = Iterators.format("end index (%s) must not be less than start index (%s)", Integer.valueOf(end), Integer.valueOf(start));
            }
            throw new IndexOutOfBoundsException(badPositionIndex);
        }
    }

    /**
     * An empty iterable makes next throw NoSuchElementException. With more than one element the
     * message shows at most five, then ", ..." if more remain: seven elements give <e1, e2, e3,
     * e4, e5, ...>.
     */
    public static Object getOnlyElement(Iterable<?> iterable) {
        Iterator iterator2 = iterable.iterator();
        Object next = iterator2.next();
        if (!iterator2.hasNext()) {
            return next;
        }
        StringBuilder sb = new StringBuilder("expected one element but was: <").append(next);
        for (int i = 0; i < 4 && iterator2.hasNext(); i++) {
            sb.append(", ").append(iterator2.next());
        }
        if (iterator2.hasNext()) {
            sb.append(", ...");
        }
        sb.append('>');
        throw new IllegalArgumentException(sb.toString());
    }

    /**
     * Matches attribute names only, ignoring namespace, and returns the value of the first match;
     * null when no attribute matches.
     */
    public static String getAttributeValue(XmlPullParser parser, String name) {
        int attributeCount = parser.getAttributeCount();
        for (int i = 0; i < attributeCount; i++) {
            if (parser.getAttributeName(i).equals(name))
                return parser.getAttributeValue(i);
        }
        return null;
    }

    /**
     * Two nulls are equal; otherwise a's equals decides.
     */
    public static boolean equalsNullable(Object a, Object b) {
        if (a == null) {
            return b == null;
        }
        return a.equals(b);
    }

    /**
     * Example: a list of 1 and 2 gives "[1, 2]"; an empty iterable gives "[]".
     */
    public static String iterableToString(Iterable<?> iterable) {
        Iterator<?> iterator = iterable.iterator();
        StringBuilder builder = new StringBuilder("[");
        boolean isFirst = true;
        while (iterator.hasNext()) {
            if (!isFirst) {
                builder.append(", ");
            }
            builder.append(iterator.next());
            isFirst = false;
        }
        builder.append(']');
        return builder.toString();
    }

    /**
     * Only builds the message, so callers call it after a check has failed. A negative index is
     * reported first; otherwise a negative size throws IllegalArgumentException and a valid size
     * gives the too-large message.
     */
    public static String badPositionIndex(int i, int i2, String str) {
        if (i < 0) {
            return Iterators.format("%s (%s) must not be negative", str, Integer.valueOf(i));
        }
        if (i2 >= 0) {
            return Iterators.format("%s (%s) must not be greater than size (%s)", str, Integer.valueOf(i), Integer.valueOf(i2));
        }
        throw new IllegalArgumentException(StringConcat.joinValue(i2, "negative size: "));
    }

    public static Object getLast(Iterable<?> i) {
        Object next2;
        // Lists read the last index directly; other iterables are walked to the end, and an empty
        // one throws NoSuchElementException from next.
        if (i instanceof List) {
            List list = (List) i;
            if (list.isEmpty()) {
                throw new NoSuchElementException();
            }
            return list.get(list.size() - 1);
        }
        Iterator<?> it = i.iterator();
        do {
            next2 = it.next();
        } while (it.hasNext());
        return next2;
    }

    public static void checkArgumentObjects(boolean expression, String template, Object p1, Object p2) {
        if (!expression) {
            throw new IllegalArgumentException(Iterators.format(template, p1, p2));
        }
    }

    /**
     * Inflates exactly compressedSize bytes from the stream into a buffer of uncompressedSize
     * bytes. It fails when the stream ends early, when the count consumed differs from compressedSize,
     * or when the inflater has not finished. Malformed data becomes an IllegalStateException, and
     * end in finally frees the inflater's native memory.
     */
    public static byte[] inflateFully(FileInputStream input, int compressedSize, int uncompressedSize) throws IOException {
        Inflater inflater = new Inflater();
        try {
            byte[] arrayOfByte2 = new byte[uncompressedSize];
            byte[] arrayOfByte1 = new byte[2048];
            int i = 0;
            int j = 0;
            int k;
            while (true) {
                // The loop ends when the inflater finishes, asks for a preset dictionary, which is
                // never supplied here, or compressedSize bytes were read. Example: compressedSize
                // 5000 reads 2048, 2048 and then 904 bytes.
                if (inflater.finished() || inflater.needsDictionary() || i >= compressedSize) {
                    if (i != compressedSize) {
                        throw new IllegalStateException("Didn't read enough bytes during decompression. expected=" + compressedSize + " actual=" + i);
                    }
                    if (!inflater.finished())
                        throw new IllegalStateException("Inflater did not finish");
                    return arrayOfByte2;
                }

                k = input.read(arrayOfByte1, 0, Math.min(arrayOfByte1.length, compressedSize - i));
                if (k < 0)
                    break;

                inflater.setInput(arrayOfByte1, 0, k);

                // m is the room left in the output; inflate writes at offset j, so the output
                // fills in order.
                int m = uncompressedSize - j;
                try
                {
                    j += inflater.inflate(arrayOfByte2, j, m);
                    // i counts every byte read from the stream and handed to the inflater; reads
                    // stop at compressedSize, so the stream is left just past the entry.
                    i += k;
                }
                catch (DataFormatException dataFormatException)
                {
                    throw new IllegalStateException(dataFormatException.getMessage());
                }
            }
            throw new IllegalStateException("Invalid zip data. Stream ended after " + i + " bytes. Expected " + compressedSize + " bytes");
        }
        finally
        {
            inflater.end();
        }
    }

    public static void checkElementIndex(int index, int size) {
        String str;

        // 检查参数合法性
        if (index < 0 || index >= size) {
            // Unlike checkPositionIndex, index must be strictly below size: index 5 with size 5
            // throws "index (5) must be less than size (5)".
            if (index >= 0) {
                if (size < 0) {
                    // 抛出异常：大小为负数
                    throw new IllegalArgumentException(StringConcat.joinValue(size, "negative size: "));
                }
                else {
                    // 格式化字符串，并赋值给变量 str
                    str = Iterators.format("%s (%s) must be less than size (%s)", "index", index, size);
                }
            }
            else {
                // 格式化字符串，并赋值给变量 str
                str = Iterators.format("%s (%s) must not be negative", "index", index);
            }

            // 抛出索引越界异常
            throw new IndexOutOfBoundsException(str);
        }
    }

    /**
     * Each subclass supplies read; nothing in this class calls it.
     */
    abstract public int read(Input paramInput);

    /**
     * The default hooks do nothing and isReady reports false; subclasses override the hooks they
     * need and must implement onResume and onPause.
     */
    public void onOpen(){

    }

    public boolean isReady(){
        return false;
    }

    @SuppressWarnings("EmptyMethod")
    public void onError(){

    }

    @SuppressWarnings("EmptyMethod")
    abstract public void onResume();

    @SuppressWarnings("EmptyMethod")
    abstract public void onPause();

    @SuppressWarnings("EmptyMethod")
    public void onClose(){

    }
}
