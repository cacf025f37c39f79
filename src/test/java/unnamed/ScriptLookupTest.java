package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Spider-script libraries read from the app's assets.
 */
@RunWith(RobolectricTestRunner.class)
public class ScriptLookupTest {

    @Test
    public void libScriptIsReadFromTheJsLibFolder() {
        // util.js is the listed name the script's text contains, so its asset's text comes back.
        String text = BooleanUtils.findLibScript("var x = require('util.js');", new String[]{"missing.js", "util.js"});
        assertTrue(text.contains("function isEmpty"));
        assertEquals(text, BooleanUtils.readAssetText("assets://js/lib/util.js"));
        assertEquals(text, BooleanUtils.readAssetText("js/lib/util.js"));
    }

    @Test
    public void unknownScriptsGiveEmptyText() {
        assertEquals("", BooleanUtils.findLibScript("no library here", new String[]{"util.js"}));
        // The first listed name the script contains wins, even when its file is missing.
        assertEquals("", BooleanUtils.findLibScript("uses missing.js and util.js", new String[]{"missing.js", "util.js"}));
        assertEquals("", BooleanUtils.readAssetText("assets://js/lib/missing.js"));
    }
}
