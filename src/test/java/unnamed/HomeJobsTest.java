/*
 * Exercises the home screen's loading jobs under Robolectric against JSON sites served by the
 * Sites rule. It covers the sort tabs built from a site's categories, each tab's first page, the
 * paged grid opened from a recommended folder, switching the config address through the API
 * history, and switching the home site through its chooser. serveSite installs a route that
 * answers both category and page queries, and startHome serves site a while giving b no route.
 * Most checks wait with Sites.await for a background load before reading adapters or the request
 * log.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.github.ralmelia.utils.Cache;
import com.github.tvbox.osc.R;
import com.github.tvbox.osc.ui.activity.DetailActivity;
import com.github.tvbox.osc.ui.activity.GridActivity;
import com.github.tvbox.osc.ui.activity.HomeActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.Arrays;
import java.util.Collections;


/**
 * The home screen's jobs, from the app's start against sites served on 127.0.0.1.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeJobsTest {

    @Rule
    public final Sites sites = new Sites();

    /** A JSON site: its categories and, per category, pages of one video each out of three. */
    private void serveSite(String path, String... sorts) {
        // A query with t is a category page: page pg of three, holding one video whose id is t-pg
        // and name Vpg, so t=1&pg=1 yields id 1-1 named V1. Any other query gets the class list
        // plus one recommended video r1 tagged as a folder.
        sites.routes.put(path, q -> {
            if (q.containsKey("t")) return "{\"page\":" + q.get("pg") + ",\"pagecount\":3,\"list\":[" + Sites.vod(q.get("t") + "-" + q.get("pg"), "V" + q.get("pg"), null, null) + "]}";
            StringBuilder classes = new StringBuilder();
            // Joins the class entries with commas, each named S plus its id; sorts 1, my0 and 2
            // give S1, Smy0 and S2.
            for (String sort : sorts) classes.append(classes.length() == 0 ? "" : ",").append("{\"type_id\":\"").append(sort).append("\",\"type_name\":\"S").append(sort).append("\"}");
            // The folder tag is spliced in by replacing each closing brace of the vod JSON.
            return "{\"class\":[" + classes + "],\"list\":[" + Sites.vod("r1", "R1", null, null).replace("}", ",\"vod_tag\":\"folder\"}") + "]}";
        });
    }

    private HomeActivity startHome() throws Exception {
        // Site a has the categories 1, my0 and 2; site b is listed with no route behind it.
        serveSite("/a", "1", "my0", "2");
        return sites.startHome(sites.site("a", 1, sites.base + "/a", null), sites.site("b", 1, sites.base + "/b", null));
    }

    @Test
    public void homeSortsBecomeTabsAndTheTabsLoadTheirFirstPage() throws Exception {
        HomeActivity home = startHome();
        assertEquals("A", home.title.getText().toString());
        // the my0 tab first, the site's own my0 dropped
        assertEquals(3, home.sortAdapter.getData().size());
        assertEquals("my0", home.sortAdapter.getData().get(0).id);
        // So index 1 is sort 1 and index 2 is sort 2, named S2.
        assertEquals("S2", home.sortAdapter.getData().get(2).name);
        // the three tabs sit side by side in the row
        Sites.item(home.sortList, 0);
        assertEquals(3, home.sortList.getChildCount());
        assertTrue(home.sortList.getChildAt(2).getRight() <= 800);
        // Fragments follow the tab order: 0 is a video list, and 1 is the sort-1 tab, whose first
        // page request is t=1&pg=1.
        assertTrue(home.fragments.get(0) instanceof VideoListFragment);
        SortFragment tab = (SortFragment) home.fragments.get(1);
        Sites.await(() -> tab.adapter != null && tab.adapter.getData().size() >= 1);
        assertEquals("V1", ((com.github.tvbox.osc.bean.Movie.Video) tab.adapter.getData().get(0)).name);
        assertTrue(sites.requests.contains("/a?ac=detail&t=1&pg=1"));
        // a video of the grid opens its detail screen
        Sites.item(tab.getView().findViewById(R.id.list), 0).performClick();
        Intent detail = Shadows.shadowOf(home).getNextStartedActivity();
        assertEquals(DetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("1-1", detail.getStringExtra("id"));
        assertEquals("a", detail.getStringExtra("sourceKey"));

        // down from the tabs is held while the current tab has not loaded; up reloads it from page 1
        home.currentIndex = 1;
        // With the tab loaded, down is not consumed (false). Once it is marked unloaded, down is
        // consumed (true). Up returns false but starts the reload that is awaited next.
        assertFalse(home.borderHandler.handleKey(View.FOCUS_DOWN));
        tab.loaded = false;
        assertTrue(home.borderHandler.handleKey(View.FOCUS_DOWN));
        assertFalse(home.borderHandler.handleKey(View.FOCUS_UP));
        Sites.await(() -> tab.loaded);
        // Two identical page-1 requests: the first load plus the reload.
        assertEquals(2, sites.requests.stream().filter("/a?ac=detail&t=1&pg=1"::equals).count());

        // a home site that answers nothing leaves no tabs
        ApiConfig.get().setHomeSite(ApiConfig.get().getSite("b"));
        HomeActivity.refreshHome(home, false);
        Sites.await(() -> home.dataLoaded);
        assertEquals("B", home.title.getText().toString());
        assertEquals(0, home.sortAdapter.getData().size());
    }

    @Test
    public void gridLoadsPageByPageUntilThePageCount() throws Exception {
        HomeActivity home = startHome();
        Sites.await(() -> home.dataLoaded && home.fragments != null);
        // the home's recommended folder opens the grid screen
        Sites.item((RecyclerView) home.fragments.get(0).getView(), 0).performClick();
        Intent intent = Shadows.shadowOf(home).getNextStartedActivity();
        assertEquals(GridActivity.class.getName(), intent.getComponent().getClassName());
        GridActivity grid = Robolectric.buildActivity(GridActivity.class, intent).setup().get();
        // the grid does not fill the screen, so each page asks for the next until the page count
        Sites.await(() -> grid.gridAdapter.getData().size() == 3 && !grid.gridAdapter.isLoadMoreEnable());
        // The pause and looper idle give any further page request time to appear before pg=4 is
        // checked absent.
        Thread.sleep(300);
        ShadowLooper.idleMainLooper();
        assertEquals("V1", grid.gridAdapter.getData().get(0).name);
        assertEquals("V3", grid.gridAdapter.getData().get(2).name);
        assertTrue(sites.requests.contains("/a?ac=detail&t=r1&pg=3"));
        assertFalse(sites.requests.contains("/a?ac=detail&t=r1&pg=4"));
        assertEquals(3, grid.gridAdapter.getData().size());
        // The page counter has moved one past the last fetched page, 3.
        assertEquals(4, grid.page);
    }

    @Test
    public void choosingAnApiFromTheHistoryRefreshesHomeAndDeletingRemovesIt() throws Exception {
        HomeActivity home = startHome();
        // Site c has the single category 9 at /c, and /config2 lists only c. /config is the
        // address the home started from, as the history below shows.
        serveSite("/c", "9");
        String api = sites.base + "/config";
        String other = sites.base + "/config2";
        sites.routes.put("/config2", q -> "{\"sites\":[" + sites.site("c", 1, sites.base + "/c", null) + "]}");

        // another address in the settings' source dialog: the home loads its config and the pager its site's pages
        Sites.enterApi(home, other);
        Sites.await(() -> "C".contentEquals(home.title.getText()) && home.dataLoaded);
        // Index 1 is S9, after the my0 tab, and the pager has already added that tab's fragment.
        assertEquals("S9", home.sortAdapter.getData().get(1).name);
        assertTrue(home.fragments.get(1).isAdded());
        Sites.await(() -> sites.requests.contains("/c?ac=detail&t=9&pg=1"));
        // No page of site a's category 1 was asked from /c.
        assertFalse(sites.requests.stream().anyMatch(r -> r.startsWith("/c?ac=detail&t=1")));

        // the API history (long press on the title), newest first: a long press deletes, a click chooses
        assertTrue(home.title.performLongClick());
        ApiHistoryDialog dialog = (ApiHistoryDialog) ShadowDialog.getLatestDialog();
        assertEquals(Arrays.asList(other, api), dialog.historyAdapter.getData());
        RecyclerView list = dialog.findViewById(R.id.list);
        // Long-pressing the newest entry, other, deletes it from the stored history and from the
        // list.
        assertTrue(Sites.item(list, 0).performLongClick());
        assertEquals(Collections.singletonList(api), ClickFeedback.getApiHistory());
        assertEquals(1, dialog.historyAdapter.getData().size());
        // Clicking the remaining entry makes api current, closes the dialog and reloads site a's
        // config with its two sites.
        Sites.item(list, 0).performClick();
        assertEquals(api, ClickFeedback.getCurrentApi());
        assertFalse(dialog.isShowing());
        Sites.await(() -> "A".contentEquals(home.title.getText()) && home.dataLoaded);
        assertEquals("S2", home.sortAdapter.getData().get(2).name);
        assertEquals(2, ApiConfig.get().getSiteList().size());
    }

    @Test
    public void choosingAHomeSiteRefreshesHome() throws Exception {
        HomeActivity home = startHome();
        serveSite("/b", "5");
        // A click on the title opens the home-site chooser, and row 1 is site b.
        home.title.performClick();
        TrackChooserDialog chooser = (TrackChooserDialog) ShadowDialog.getLatestDialog();
        Sites.item(chooser.findViewById(R.id.list), 1).performClick();
        assertEquals("b", ApiConfig.get().getHomeSite().getKey());
        // The choice is also persisted under the home_api cache key.
        assertEquals("b", Cache.get("home_api", ""));
        chooser.dismiss();
        // Focus returning to the home is driven by hand after the chooser closes. The test then
        // waits for b's two tabs, the second being S5.
        home.onWindowFocusChanged(true);
        Sites.await(() -> home.dataLoaded && home.sortAdapter.getData().size() == 2);
        assertEquals("S5", home.sortAdapter.getData().get(1).name);
        assertEquals("B", home.title.getText().toString());
    }
}
