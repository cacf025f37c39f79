/*
 * Captures the generic VodInfo type for Gson to deserialize into.
 */
package unnamed;

import com.github.tvbox.osc.bean.VodInfo;
import com.google.gson.reflect.TypeToken;

class VodInfoTypeToken extends TypeToken<VodInfo> {
   public VodInfoTypeToken() {
   }
}
