package unnamed;

import com.github.tvbox.osc.bean.Movie;

/**
 * A plugin that may rewrite the play addresses of a video it matches.
 */
public interface VideoFilter {

    boolean matches(Movie.Video video);

    /**
     * Changes urlBean in place, since the method returns nothing.
     */
    void apply(Movie.Video.UrlBean urlBean);
}
