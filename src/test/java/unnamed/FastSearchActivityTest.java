/*
 * Drives the fast-search screen end to end under Robolectric against local sites served by the
 * Sites rule. Each test opens the screen from the home's search button, types a keyword, and polls
 * the main looper until the sites' results arrive. The first test follows result clicks to the
 * detail and grid screens. The second works the site-filter dialog and then checks, from the
 * rule's request log, which sites a search asks. setUp registers the routes before starting the
 * home and clears the log, so only requests made by a test are counted.
 */
package unnamed;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.github.tvbox.osc.R;
import com.github.tvbox.osc.ui.activity.DetailActivity;
import com.github.tvbox.osc.ui.activity.FastSearchActivity;
import com.github.tvbox.osc.ui.activity.GridActivity;
import com.github.tvbox.osc.ui.activity.HomeActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.Collections;
import java.util.TreeMap;

@RunWith(RobolectricTestRunner.class)
public class FastSearchActivityTest {

    @Rule
    public final Sites sites = new Sites();
    private ActivityController<FastSearchActivity> controller;
    private HomeActivity home;

    @Before
    public void setUp() throws Exception {
        // Routes go in before startHome, since the home is started against them. The site keyed
        // hidden reuses the /json1 route but carries an extra "searchable":0 field, and the filter
        // dialog below lists only two sites.
        sites.routes.put("/xml", Sites::xmlSite);
        sites.routes.put("/json1", Sites.jsonSite("1", "Hero"));
        home = sites.startHome(sites.site("json1", 1, sites.base + "/json1", null),
                sites.site("xml", 0, sites.base + "/xml", null),
                sites.site("hidden", 1, sites.base + "/json1", "\"searchable\":0"));
        sites.requests.clear();
    }

    @After
    public void tearDown() {
        // Queued main-thread events go first: EventBus's main poster outlives the test.
        ShadowLooper.idleMainLooper();
        if (controller != null) controller.pause().stop().destroy();
    }

    /** The home's search button opens the search screen. */
    private FastSearchActivity open() {
        home.findViewById(R.id.searchButton).performClick();
        // The intent the home started is replayed into a real activity; the controller is kept so
        // tearDown can take it down.
        controller = Robolectric.buildActivity(FastSearchActivity.class, shadowOf(home).getNextStartedActivity()).setup();
        return controller.get();
    }

    private static void search(FastSearchActivity activity, String keyword) {
        ((EditText) activity.findViewById(R.id.keyword)).setText(keyword);
        activity.findViewById(R.id.search).performClick();
    }

    private static void layout(View view) {
        // Without a measure and layout pass the RecyclerView creates no children, so
        // findViewHolderForAdapterPosition and getChildAt would return null.
        view.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1200, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 800, 1200);
    }

    @Test
    public void clickingAResultOpensItsDetail() throws Exception {
        FastSearchActivity activity = open();
        search(activity, "Hero");
        // Results reach the adapter through the main looper, so the loop idles it and sleeps until
        // both sites have answered or 20 seconds pass; a timeout then shows up as a wrong count in
        // the assertion below.
        long end = System.currentTimeMillis() + 20000;
        while (activity.searchAdapter.getData().size() < 2 && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
        assertEquals(2, activity.searchAdapter.getData().size());
        // The two sites answer in no fixed order, so the json1 result's position is looked up
        // rather than assumed; the other result sits at 1 - json1.
        int json1 = "json1".equals(activity.searchAdapter.getData().get(0).sourceKey) ? 0 : 1;
        RecyclerView list = activity.findViewById(R.id.result_list);
        layout(list);
        list.findViewHolderForAdapterPosition(json1).itemView.performClick();

        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(DetailActivity.class.getName(), detail.getComponent().getClassName());
        // The four extras are joined with spaces so a single comparison checks them all.
        assertEquals("10 json1 Hero http://127.0.0.1/10.jpg", detail.getStringExtra("id") + " " + detail.getStringExtra("sourceKey") + " " + detail.getStringExtra("title") + " " + detail.getStringExtra("pic"));
        DetailActivity screen = Robolectric.buildActivity(DetailActivity.class, detail).setup().get();
        assertEquals("Hero", ((TextView) screen.findViewById(R.id.title)).getText().toString());

        // A folder opens the grid screen, without a picture; an item with no id opens nothing.
        activity.searchAdapter.getData().get(json1).tag = "folder";
        activity.searchAdapter.getData().get(1 - json1).id = null;
        // The listener is called directly at the same position, so it sees the edited item data
        // without another layout pass.
        new FastSearchItemClickListener2(activity).onItemClick(activity.searchAdapter, list, json1);
        Intent grid = shadowOf(activity).getNextStartedActivity();
        assertEquals(GridActivity.class.getName(), grid.getComponent().getClassName());
        assertEquals("10", grid.getStringExtra("id"));
        assertFalse(grid.hasExtra("pic"));
        new FastSearchItemClickListener2(activity).onItemClick(activity.searchAdapter, list, 1 - json1);
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void siteFilterSelectAllAndClearSetEverySitesSearchFlag() throws Exception {
        FastSearchActivity activity = open();
        // an empty keyword searches nothing
        search(activity, " ");
        SiteFilterHolder dialog = activity.openFilter();
        ShadowLooper.idleMainLooper();
        RecyclerView list = dialog.findViewById(R.id.site_list);
        // Two rows: the site keyed hidden is left out of the filter list.
        assertEquals(2, dialog.adapter.getItemCount());

        dialog.findViewById(R.id.clear_all).performClick();
        assertEquals(Collections.emptyMap(), dialog.keyMap);
        // Identity, not equality: the adapter holds the dialog's own map, so the boxes reflect
        // every change made to it.
        assertTrue(dialog.adapter.filterMap == dialog.keyMap);
        layout(list);
        for (int i = 0; i < 2; i++) assertFalse(((CheckBox) list.getChildAt(i)).isChecked());

        dialog.findViewById(R.id.select_all).performClick();
        // Each site gets the flag "1"; copying into a TreeMap sorts the keys so the string
        // compares in a fixed order.
        assertEquals("{json1=1, xml=1}", new TreeMap<>(dialog.keyMap).toString());
        layout(list);
        for (int i = 0; i < 2; i++) assertTrue(((CheckBox) list.getChildAt(i)).isChecked());

        // Unchecking one site drops its flag; the search then asks only the checked sites.
        ((CheckBox) list.getChildAt(1)).performClick();
        dialog.dismiss();
        ShadowLooper.idleMainLooper();
        // Row 1 was the xml site, since only json1 is left checked after dismissing.
        assertEquals(Collections.singletonMap("json1", "1"), activity.checkedSites);
        search(activity, "Hero");
        long end = System.currentTimeMillis() + 20000;
        while (sites.requests.size() < 2 && System.currentTimeMillis() < end) Thread.sleep(50);
        // The extra wait lets any further request, such as one to the unchecked site, reach the
        // log before it is compared.
        Thread.sleep(300);
        // Expected: the keyword search on json1, then a detail request for the found id 10, and
        // nothing sent to /xml.
        assertEquals("[/json1?wd=Hero&ac=detail, /json1?ac=detail&ids=10]", sites.requests.toString());
    }
}
