package unnamed;

import com.google.common.collect.Multiset;

/**
 * Stand-in for Guava's Multisets.AbstractEntry (package-private there): a multiset entry, an element and its count.
 */
public abstract class MultisetEntry implements Multiset.Entry {
}
