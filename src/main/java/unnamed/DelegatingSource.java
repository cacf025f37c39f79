package unnamed;

import androidx.media3.extractor.SeekMap;

/**
 * Every SeekMap call is forwarded to delegate; isSeekable is final, so subclasses cannot
 * override it.
 */
public abstract class DelegatingSource implements SeekMap {
	public final SeekMap delegate;

	public DelegatingSource(SeekMap delegate) {
		this.delegate = delegate;
	}

	@Override
	public final boolean isSeekable() {
		return this.delegate.isSeekable();
	}

	@Override
	public long getDurationUs() {
		return this.delegate.getDurationUs();
	}

	@Override
	public SeekPoints getSeekPoints(long timeUs) {
		return this.delegate.getSeekPoints(timeUs);
	}
}
