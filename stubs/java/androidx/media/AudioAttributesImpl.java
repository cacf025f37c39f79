package androidx.media;

/**
 * Stand-in for androidx.media's AudioAttributesImpl (package-private in the library): the
 * attributes a compat wrapper holds.
 */
public interface AudioAttributesImpl {
}
