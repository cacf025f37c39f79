/*
 * Kotlin zero-argument property reference whose value comes from the abstract get(); invoke() and
 * the getter forward to it, while the getter-holder and delegate lookups forward to whatever
 * getReflected() returns, cast back to this type.
 */
package unnamed;

import kotlin.jvm.internal.PropertyReference;
import kotlin.reflect.KCallable;
import kotlin.reflect.KProperty0;

public abstract class ReflectiveInvoker extends PropertyReference implements KProperty0 {
  public KProperty0.Getter getGetterHolder() {
    return ((ReflectiveInvoker) getReflected()).getGetterHolder();
  }
  public Object getDelegate() {
    return ((ReflectiveInvoker) getReflected()).getDelegate();
  }
  @Override
  public KCallable computeReflected() {
    // Reading BoxHolder.INSTANCE makes the JVM initialize that class before this instance is
    // returned as its own reflected form.
    BoxHolder.INSTANCE.getClass();
    return this;
  }
  @Override
  public KProperty0.Getter getGetter() {
    return getGetterHolder();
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
   * Passes the receiver and member description unchanged to PropertyReference.
   */
  public ReflectiveInvoker(Object receiver, Class owner, String name, String signature, int flags) {
    super(receiver, owner, name, signature, flags);
  }
}
