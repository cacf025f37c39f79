package unnamed;

import com.github.tvbox.osc.bean.AbsXml;
import com.github.tvbox.osc.bean.Movie;
import com.github.tvbox.osc.bean.Result;
import com.github.tvbox.osc.bean.SiteBean;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.Response;

/**
 * Each slot is told apart by reference identity in dispatchResult, so slots must stay
 * distinct instances.
 */
public final class SearchRunner extends ViewModel {

    public final MutableLiveData hostSlot = new MutableLiveData();
    public final MutableLiveData fetchSlot = new MutableLiveData();
    public final MutableLiveData searchSlot = new MutableLiveData();
    public final MutableLiveData detailSlot = new MutableLiveData();
    public final MutableLiveData playSlot = new MutableLiveData();
    public final MutableLiveData resultSlot = new MutableLiveData();
    public final MutableLiveData retrySlot = new MutableLiveData();
    public final MutableLiveData errorSlot = new MutableLiveData();
    public final MutableLiveData finishSlot = new MutableLiveData();

    /**
     * At most ten searches run at once; further tasks queue in the pool.
     */
    public final ExecutorService executor = Executors.newFixedThreadPool(10);

    public boolean cancelled = false;

    /**
     * Picks a video from the AbsXml result by matching the requested video name.
     * If a match is found, performs a sub-request for full details.
     */
    public static Result pickVideo(String siteKey, AbsXml absXml, String pendingName) {
        Result errResult = Result.err(siteKey);
        // A missing or empty video list gives the error result without any lookup.
        if (absXml.movie == null || absXml.movie.videoList == null || absXml.movie.videoList.isEmpty()) {
            return errResult;
        }
        Movie.Video matched = null;
        for (Movie.Video v : absXml.movie.videoList) {
            // Match is exact and case-sensitive, the first equal name wins, and a null name never
            // matches.
            if (pendingName != null && pendingName.equals(v.name)) {
                matched = v;
                break;
            }
        }
        if (matched != null) {
            return SiteRequestHelper.getMovieDetail(matched.sourceKey, matched.id, true);
        }
        return errResult;
    }

    /**
     * Dispatches a Result to the appropriate ParseController callback event
     * based on which dispatcher slot originated the call.
     */
    public final void dispatchResult(MutableLiveData slot, Result r) {
        // The result is stored on every slot, but only five slots also raise a controller event;
        // detailSlot and the others just hold the value.
        slot.postValue(r);
        if (resultSlot == slot) {
            ParseController.getInstance().submit(new OptionCode(30, r));
        } else if (retrySlot == slot) {
            ParseController.getInstance().submit(new OptionCode(45, r));
        } else if (errorSlot == slot) {
            ParseController.getInstance().submit(new OptionCode(27, r));
        } else if (playSlot == slot) {
            ParseController.getInstance().submit(new OptionCode(7, r));
        } else if (finishSlot == slot) {
            ParseController.getInstance().submit(new OptionCode(31, r));
        }
    }

    /**
     * Cancels ongoing search operations: sets the cancelled flag and shuts down
     * the thread pool.
     */
    @Override
    public final void onCleared() {
        cancelled = true;
        if (executor != null) {
            try {
                // shutdownNow interrupts running tasks, and any later searchAsync call is rejected
                // by the pool with a RejectedExecutionException.
                executor.shutdownNow();
            } catch (Throwable th) {}
        }
    }

    /**
     * Searches a single site identified by siteKey with the given search text,
     * picks the video whose name equals the text, and dispatches the result.
     *
     * <p>Handles site types: CSP (3), API (0/1/4). Any exception leaves the
     * error result in place.</p>
     */
    public final void searchMovie(final String siteKey, final String text) {
        SiteBean site = ApiConfig.get().getSite(siteKey);
        // Starts as the error result so every exit dispatches exactly once, including unknown site
        // types and swallowed exceptions.
        Result resultToDispatch = Result.err(siteKey);
        if (site == null) {
            dispatchResult(errorSlot, resultToDispatch);
            return;
        }
        int type = site.getType();
        try {
            if (type == 3) {
                AbsXml absXml = AbsXml.fromJson(ApiConfig.get().getCSP(site).searchContent(text, false), siteKey);
                if (absXml != null) {
                    resultToDispatch = pickVideo(siteKey, absXml, text);
                }
            } else if (type == 0 || type == 1 || type == 4) {
                String api = site.getApi();
                GetRequestFactory request = new GetRequestFactory(api);
                request.params("wd", text);
                // Types 1 and 4 add ac=detail; type 4 also adds quick=false.
                if (type == 1 || type == 4) {
                    request.params("ac", "detail");
                }
                if (type == 4) {
                    request.params("quick", "false");
                }
                Response response = request.tag("searchContent_tag").execute();
                if (response.isSuccessful() && response.body() != null) {
                    String body = response.body().string();
                    AbsXml absXml;
                    // Type 0 answers in XML, the API types 1 and 4 in JSON.
                    if (type == 0) {
                        absXml = AbsXml.fromXml(body, siteKey);
                    } else {
                        absXml = AbsXml.fromJson(body, siteKey);
                    }
                    if (absXml != null) {
                        resultToDispatch = pickVideo(siteKey, absXml, text);
                    }
                }
                response.close();
            }
        } catch (Throwable th) {}
        // Success and failure both leave through errorSlot; callers read the result to tell them
        // apart.
        dispatchResult(errorSlot, resultToDispatch);
    }
    /**
     * Submits an asynchronous search task by wrapping the parameters in a SearchTask
     * and submitting it to the executor thread pool.
     */
    public final void searchAsync(final String siteKey, final String text) {
        SearchTask task = new SearchTask(this, siteKey, text, 1);
        executor.execute(task);
    }

    /**
     * Runs a search task of the given kind for the keyword on every searchable site.
     */
    public final void post(String keyword, int kind) {
        for (SiteBean site : ApiConfig.get().getSiteList()) {
            if (site.isSearchable()) executor.execute(new SearchTask(this, site.getKey(), keyword, kind));
        }
    }

    /**
     * Searches a single site identified by siteKey with the given text and
     * dispatches the whole movie list via the detail dispatcher slot. Uses the
     * CSP spider or API endpoint, depending on the site type.
     */
    public final void fetchDetail(String siteKey, String name) {
        SiteBean site = ApiConfig.get().getSite(siteKey);
        Result resultToDispatch = Result.err(siteKey);
        if (site == null) {
            dispatchResult(detailSlot, resultToDispatch);
            return;
        }
        int type = site.getType();
        // Unlike searchMovie, no name filter applies here: the whole movie list is sent on.
        if (type == 3) {
            try {
                AbsXml absXml = AbsXml.fromJson(ApiConfig.get().getCSP(site).searchContent(name, false), siteKey);
                if (absXml != null) {
                    resultToDispatch = Result.movie(siteKey, absXml.movie);
                }
            } catch (Throwable th) {}
        } else if (type == 0 || type == 1 || type == 4) {
            try {
                String api = site.getApi();
                GetRequestFactory request = new GetRequestFactory(api);
                request.params("wd", name);
                if (type == 1 || type == 4) {
                    request.params("ac", "detail");
                }
                if (type == 4) {
                    request.params("quick", "false");
                }
                Response response = request.tag("searchContent_tag").execute();
                if (response.isSuccessful() && response.body() != null) {
                    String body = response.body().string();
                    AbsXml absXml;
                    if (type == 0) {
                        absXml = AbsXml.fromXml(body, siteKey);
                    } else {
                        absXml = AbsXml.fromJson(body, siteKey);
                    }
                    if (absXml != null) {
                        resultToDispatch = Result.movie(siteKey, absXml.movie);
                    }
                }
                response.close();
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
        dispatchResult(detailSlot, resultToDispatch);
    }
}
