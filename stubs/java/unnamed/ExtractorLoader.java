// Stand-in for media3's DefaultExtractorsFactory.ExtensionLoader constructor supplier.
package unnamed;

public interface ExtractorLoader {
    java.lang.reflect.Constructor getConstructor() throws ClassNotFoundException, NoSuchMethodException;
}
