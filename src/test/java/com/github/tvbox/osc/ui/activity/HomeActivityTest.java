package com.github.tvbox.osc.ui.activity;

import static org.junit.Assert.assertEquals;

import com.github.ralmelia.utils.Cache;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.Sites;

/**
 * The home screen loads the config from the user's API address and shows the home site's name.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    @Rule
    public final Sites sites = new Sites();

    @Test
    public void homeShowsTheHomeSiteOfTheUsersConfig() throws Exception {
        sites.loadConfig(sites.site("a", 1, sites.base + "/a", null), sites.site("b", 1, sites.base + "/b", null));
        Cache.put("home_api", "b");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        Sites.await(() -> "B".contentEquals(home.title.getText()));
        assertEquals("B", home.title.getText().toString());
        assertEquals("/config?", sites.requests.get(0));
    }
}
