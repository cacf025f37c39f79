/*
 * Resolves a play request and hands the outcome to a SearchRunner. A plain play result goes to the
 * runner's finish slot. A push result has its address decoded and is fetched as detail through the
 * push_agent site. The resulting movie, or an error result, then goes to the retry slot.
 */
package unnamed;

import android.util.Base64;

import com.github.tvbox.osc.bean.AbsXml;
import com.github.tvbox.osc.bean.Movie;
import com.github.tvbox.osc.bean.Result;

import androidx.lifecycle.MutableLiveData;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.List;

public final class PushRunnable implements Runnable {
    public final SearchRunner runner;
    public final String flag;
    public final String progressKey;
    public final String id;
    public final String sourceKey;
    public final String subtitleKey;

    public PushRunnable(SearchRunner searchRunner, String sourceKey, String flag, String progressKey, String id, String subtitleKey) {
        this.runner = searchRunner;
        this.sourceKey = sourceKey;
        this.flag = flag;
        this.progressKey = progressKey;
        this.id = id;
        this.subtitleKey = subtitleKey;
    }

    @Override // java.lang.Runnable
    public final void run() {
        SearchRunner searchRunner = this.runner;
        searchRunner.getClass();
        Result playResult = SiteRequestHelper.getPlayResult(this.sourceKey, this.flag, this.progressKey, this.id, this.subtitleKey, true);
        if (!playResult.isPush()) {
            searchRunner.dispatchResult(searchRunner.finishSlot, playResult);
            return;
        }
        MutableLiveData dispatcher = searchRunner.retrySlot;
        String pushUrl = decode(playResult.pushUrl);
        AbsXml detailXml = SiteRequestHelper.getDetailXml("push_agent", pushUrl);
        // The error result stands unless the detail lookup returns something.
        Result err = Result.err("push_agent");
        if (detailXml != null) {
            ((PushHandler) AppConfig.registry.plugins.get(PushHandler.class.getName())).getClass();
            Movie movie = detailXml.movie;
            if (movie != null) {
                List list = movie.videoList;
                // Addresses are rewritten only when there is exactly one video entry. With none or
                // several, the movie is passed on unchanged.
                if (list != null && list.size() == 1) {
                    for (int i = 0; i < detailXml.movie.videoList.size(); i++) {
                        Movie.Video.UrlBean urlBean = ((Movie.Video) detailXml.movie.videoList.get(i)).urlBean;
                        if (urlBean != null && urlBean.infoList != null) {
                            for (Movie.Video.UrlBean.UrlInfo urlInfo : urlBean.infoList) {
                                if (urlInfo != null) {
                                    List list2 = urlInfo.beanList;
                                    if (list2 != null && !list2.isEmpty()) {
                                        for (Movie.Video.UrlBean.UrlInfo.InfoBean infoBean : urlInfo.beanList) {
                                            if (infoBean != null) {
                                                infoBean.url = "push_agent://" + infoBean.url;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            err = Result.movie("push_agent", detailXml.movie);
        }
        searchRunner.dispatchResult(dispatcher, err);
    }

    /**
     * The address a push carries: push:// then URL-encoded, or push://b64: then Base64; any other
     * text is the address itself.
     */
    public static String decode(String pushUrl) {
        if (pushUrl.startsWith("push://")) {
            pushUrl = pushUrl.substring(7);
            if (pushUrl.startsWith("b64:")) {
                try {
                    // Decoding uses the URL-safe alphabet without line wrapping and reads the
                    // bytes as UTF-8. If that charset is rejected, the address keeps its "b64:"
                    // form.
                    pushUrl = new String(Base64.decode(pushUrl.substring(4), Base64.URL_SAFE | Base64.NO_WRAP), "UTF-8");
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            } else {
                // Percent escapes are decoded, and "+" also becomes a space, so "a%2Fb+c" gives
                // "a/b c".
                pushUrl = URLDecoder.decode(pushUrl);
            }
        }
        return pushUrl;
    }
}
