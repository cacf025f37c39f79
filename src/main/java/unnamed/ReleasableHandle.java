package unnamed;

public final class ReleasableHandle extends Releasable {

  public final ResourcePool pool;

  public ReleasableHandle(ResourcePool pool) {
    this.pool = pool;
  }

  @Override
  public void release() {
    // The handle goes back to its pool instead of being freed.
    pool.returnToPool(this);
  }
}
