package unnamed;

/**
 * Every ItemSource call is forwarded to delegate; isEnabled is final, so subclasses cannot
 * override it.
 */
public abstract class DelegatingSource implements ItemSource {
	public final ItemSource delegate;

	public DelegatingSource(ItemSource delegate) {
		this.delegate = delegate;
	}

	@Override
	public final boolean isEnabled() {
		return this.delegate.isEnabled();
	}

	@Override
	public long getTimestamp() {
		return this.delegate.getTimestamp();
	}

	@Override
	public DataItem getItemAt(long j) {
		return this.delegate.getItemAt(j);
	}
}
