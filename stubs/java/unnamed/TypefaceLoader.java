package unnamed;

import android.content.Context;

import androidx.core.provider.FontRequest;
import androidx.core.provider.FontsContractCompat;
import androidx.emoji2.text.EmojiCompat;
import androidx.emoji2.text.FontRequestEmojiCompatConfig;

/**
 * Stand-in for emoji2's FontRequestEmojiCompatConfig.FontRequestMetadataLoader (package-private):
 * fetches the emoji font through the provider helper; DispatchRunnable loads it.
 */
public class TypefaceLoader {
    public final Context context;
    public final FontRequest request;
    public final FontRequestEmojiCompatConfig.FontProviderHelper provider;
    public final Object lock = new Object();
    public EmojiCompat.MetadataRepoLoaderCallback callback;

    /**
     * A null request is kept here, whereas emoji2 rejects it in the constructor.
     */
    public TypefaceLoader(Context context, FontRequest request, FontRequestEmojiCompatConfig.FontProviderHelper provider) {
        this.context = context.getApplicationContext();
        this.request = request;
        this.provider = provider;
    }

    public FontsContractCompat.FontInfo fetchFonts() throws Exception {
        FontsContractCompat.FontFamilyResult result = this.provider.fetchFonts(this.context, this.request);
        if (result.getStatusCode() != FontsContractCompat.FontFamilyResult.STATUS_OK) {
            throw new RuntimeException("fetchFonts failed (" + result.getStatusCode() + ")");
        }
        FontsContractCompat.FontInfo[] fonts = result.getFonts();
        if (fonts == null || fonts.length == 0) {
            throw new RuntimeException("fetchFonts failed (empty result)");
        }
        return fonts[0];
    }

    /**
     * Only clears the callback, whereas emoji2 also unregisters its font observer and shuts down
     * its executor.
     */
    public void finish() {
        synchronized (this.lock) {
            this.callback = null;
        }
    }
}
