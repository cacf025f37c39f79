package com.github.ralmelia.crawler;

import android.content.Context;

import java.util.List;

/**
 * A type-3 site's crawler: each call answers with the JSON a type-1 site would serve.
 */
public interface Spider {

    /**
     * Optional: does nothing unless a spider overrides it. The same holds for destroy.
     */
    default void init(Context context, String extend) throws Exception {
    }

    String searchContent(String key, boolean quick) throws Exception;

    String detailContent(List<String> ids) throws Exception;

    String playerContent(String flag, String id, List<String> vipFlags) throws Exception;

    default void destroy() {
    }
}
