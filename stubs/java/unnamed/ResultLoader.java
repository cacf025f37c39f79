package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Typeface;

import androidx.core.provider.FontRequest;
import androidx.core.provider.FontsContractCompat;

/**
 * Stand-in for androidx.core's FontRequestWorker.getFontSync (package-private there): fetches a font through the
 * public FontsContractCompat; -1 when no provider is found, -2 on wrong certificates, -3 when loading fails.
 */
public final class ResultLoader {
    public static TypefaceResult load(String name, Context context, FontRequest request, int style) {
        FontsContractCompat.FontFamilyResult family;
        try {
            family = FontsContractCompat.fetchFonts(context, null, request);
        } catch (PackageManager.NameNotFoundException e) {
            return new TypefaceResult(-1);
        }
        if (family.getStatusCode() != FontsContractCompat.FontFamilyResult.STATUS_OK) {
            return new TypefaceResult(family.getStatusCode() == FontsContractCompat.FontFamilyResult.STATUS_WRONG_CERTIFICATES ? -2 : -3);
        }
        Typeface typeface = FontsContractCompat.buildTypeface(context, null, family.getFonts());
        return typeface != null ? new TypefaceResult(typeface) : new TypefaceResult(-3);
    }
}
