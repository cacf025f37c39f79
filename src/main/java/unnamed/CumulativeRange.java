/*
 * Maps each position of an index range onto an absolute span: entry start plus a shared base
 * offset gives the minimum, and adding the entry length gives the maximum.
 */
package unnamed;

import java.util.List;

public final class CumulativeRange extends LongIndexRange {
	public final long baseOffset;

	public final List items;

	@Override
	public final long getMax() {
		checkIndex();
		CumulativeEntry ce = (CumulativeEntry)items.get((int)position);
		long start = ce.start;
		// Example: baseOffset 100, start 20, length 5 gives max 125, while getMin returns 120.
		return baseOffset + start + ce.length;
	}

	@Override
	public final long getMin() {
		checkIndex();
		long start = ((CumulativeEntry)items.get((int)position)).start;
		return baseOffset + start;
	}

	public CumulativeRange(List items, long baseOffset) {
		// Positions run from 0 to size minus 1, so an empty list yields the range 0 to -1.
		super(0L, items.size() - 1);
		this.baseOffset = baseOffset;
		this.items = items;
	}
}
