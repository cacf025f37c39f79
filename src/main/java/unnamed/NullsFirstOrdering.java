/*
 * Wraps another Ordering so null sorts before every non-null value, handing pairs of non-null
 * values to the wrapped ordering. Equality, hashing and the text form derive from the wrapped
 * ordering, and nullsFirst, nullsLast and reverse return orderings built on it rather than
 * stacking new wrappers.
 */
package unnamed;

import java.io.Serializable;

import javax.annotation.CheckForNull;

import com.google.common.collect.Ordering;

public final class NullsFirstOrdering extends Ordering<Object> implements Serializable {
    private static final long serialVersionUID = 0;
    final Ordering ordering;

    public NullsFirstOrdering(Ordering ordering) {
        this.ordering = ordering;
    }

    @Override // unnamed.Ordering
    public final int compare(@CheckForNull Object obj, @CheckForNull Object obj2) {
        // Same reference, including two nulls, is equal without consulting the wrapped ordering;
        // compare(null, "a") gives -1.
        if (obj == obj2) {
            return 0;
        }
        if (obj == null) {
            return -1;
        }
        if (obj2 == null) {
            return 1;
        }
        return this.ordering.compare(obj, obj2);
    }

    @Override // unnamed.Ordering
    public final boolean equals(@CheckForNull Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof NullsFirstOrdering) {
            NullsFirstOrdering nullsFirstOrdering = (NullsFirstOrdering) obj;
            return this.ordering.equals(nullsFirstOrdering.ordering);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Mixing a fixed constant into the wrapped hash keeps it consistent with equals while
        // differing from the bare wrapped ordering.
        return this.ordering.hashCode() ^ 957692532;
    }

    @Override // unnamed.Ordering
    public final <S> Ordering nullsFirst() {
        return this;
    }

    @Override // unnamed.Ordering
    public final <S> Ordering nullsLast() {
        return this.ordering.nullsLast();
    }

    @Override // unnamed.Ordering
    public final <S> Ordering reverse() {
        // Reversing sends nulls to the end, so the result is the reversed wrapped ordering with
        // nulls last.
        return this.ordering.reverse().nullsLast();
    }

    @Override
    public final String toString() {
        return this.ordering + ".nullsFirst()";
    }
}
