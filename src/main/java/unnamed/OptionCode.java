/*
 * Pairs a fixed int code with an optional, mutable payload, null unless given.
 */
package unnamed;

public final class OptionCode {
   public final int code;
   public Object payload;

   public OptionCode(int code) {
      this.code = code;
   }

   public OptionCode(int code, Object payload) {
      this.code = code;
      this.payload = payload;
   }
}
