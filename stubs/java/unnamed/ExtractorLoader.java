// Plain stand-in for media3's DefaultExtractorsFactory.ExtensionLoader constructor supplier (a renamed library internal): only what the core calls.
package unnamed;

public interface ExtractorLoader {
    java.lang.reflect.Constructor getConstructor() throws ClassNotFoundException, NoSuchMethodException;
}
