package com.github.tvbox.osc.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.github.tvbox.osc.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import unnamed.Sites;

/**
 * The home screen loads the config from the address the user enters in the settings and shows the
 * home site's name; an address that gives no config leaves no site on the home.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    @Rule
    public final Sites sites = new Sites();

    @Test
    public void homeShowsTheHomeSiteOfTheConfigAtTheEnteredAddress() throws Exception {
        // Two sites, each with its own list route. The title must show "A".
        HomeActivity home = sites.startHome(sites.site("a", 1, sites.base + "/a", null), sites.site("b", 1, sites.base + "/b", null));
        assertEquals("A", home.title.getText().toString());
        // The first request is the config, with an empty query.
        assertEquals("/config?", sites.requests.get(0));

        // an empty address gets a message
        Sites.enterApi(home, " ");
        // Lets the toast be posted before it is read.
        ShadowLooper.idleMainLooper();
        assertEquals("请输入配置地址", ShadowToast.getTextOfLatestToast());

        // a config that is not JSON, and one that is not there, get the load message; the home shows no site
        sites.routes.put("/bad", q -> "not json");
        Sites.enterApi(home, sites.base + "/bad");
        // The title falls back to the app name when the config cannot be parsed.
        Sites.await(() -> home.getString(R.string.app_name).contentEquals(home.title.getText()));
        assertEquals("配置加载失败", ShadowToast.getTextOfLatestToast());
        // The good config is loaded again in between, so the next failure shows as a change of
        // title.
        Sites.enterApi(home, sites.base + "/config");
        Sites.await(() -> "A".contentEquals(home.title.getText()) && home.dataLoaded);
        Sites.enterApi(home, sites.base + "/none");
        Sites.await(() -> home.getString(R.string.app_name).contentEquals(home.title.getText()));
        assertEquals("配置加载失败", ShadowToast.getTextOfLatestToast());
        // After a failed load there are no sort entries and no pager adapter.
        assertEquals(0, home.sortAdapter.getData().size());
        assertNull(home.viewPager.getAdapter());
    }
}
