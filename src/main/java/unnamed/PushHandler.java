package unnamed;

import com.github.tvbox.osc.bean.Movie;

/**
 * The push plugin: takes push:// addresses, whose detail loads through the push_agent site. It
 * rewrites no video.
 */
public class PushHandler implements VideoFilter {

    public boolean handle(String url) {
        // Null and every other scheme are refused; the prefix check is case-sensitive.
        return url != null && url.startsWith("push://");
    }

    @Override
    public boolean matches(Movie.Video video) {
        // Matches no video, and apply does nothing either.
        return false;
    }

    @Override
    public void apply(Movie.Video.UrlBean urlBean) {
    }
}
