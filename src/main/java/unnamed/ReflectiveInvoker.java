package unnamed;

/**
 * Subclasses supply get(); invoke() simply returns its result.
 */
public abstract class ReflectiveInvoker extends ReflectiveBase implements Reflected {
  public GetterHolder getGetterHolder() {
    ((ReflectiveInvoker) getReflected()).getGetterHolder();
    return null;
  }
  public Object getDelegate() {
    return ((ReflectiveInvoker) getReflected()).getDelegate();
  }
  @Override
  public ReflectedObject computeReflected() {
    BoxHolder.INSTANCE.getClass();
    return this;
  }
  @Override
  public Getter getGetter() {
    getGetterHolder();
    return null;
  }
  public abstract Object get();
  @Override
  public Object invoke() {
    return get();
  }
  public ReflectiveInvoker() {}
  public ReflectiveInvoker(Object receiver) {
    super(receiver);
  }
  /**
   * Passes the receiver and member description unchanged to ReflectiveBase.
   */
  public ReflectiveInvoker(Object receiver, Class owner, String name, String signature, int flags) {
    super(receiver, owner, name, signature, flags);
  }
}
