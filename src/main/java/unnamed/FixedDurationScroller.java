/*
 * A Scroller whose scroll animations all run for defaultDuration, which callers must set on the
 * public field. Left unset, it stays 0 and scrolls take no animation time.
 */
package unnamed;

import android.content.Context;
import android.view.animation.Interpolator;
import android.widget.Scroller;

public final class FixedDurationScroller extends Scroller {
	public int defaultDuration;

	@Override
	public final void startScroll(int startX, int startY, int dx, int dy) {
		// The three-argument form is routed through the duration overload so it also gets
		// defaultDuration.
		super.startScroll(startX, startY, dx, dy, defaultDuration);
	}

	// The requested duration is ignored; defaultDuration is always used
	@Override
	public final void startScroll(int startX, int startY, int dx, int dy, int duration) {
		super.startScroll(startX, startY, dx, dy, defaultDuration);
	}

	public FixedDurationScroller(Context context, Interpolator interpolator) {
		super(context, interpolator);
	}
}
