/*
 * Builds via ContentInfoCompat.Builder, with target as the clip and argument as the source.
 */
package unnamed;

import android.content.ClipData;
import android.net.Uri;
import android.os.Bundle;

import androidx.core.view.ContentInfoCompat;

/**
 * Stand-in for androidx.core's ContentInfoCompat.BuilderCompatImpl (package-private), the builder
 * before API 31: builds through the public ContentInfoCompat.Builder.
 */
public class BasicClipHolder implements ClipHolder {
    public Object target;
    public int argument;
    public Uri uri;
    public Bundle extras;
    public int flags;

    @Override
    public void setUri(Uri uri) {
        this.uri = uri;
    }

    @Override
    public void setExtras(Bundle extras) {
        this.extras = extras;
    }

    @Override
    public void setFlags(int flags) {
        this.flags = flags;
    }

    @Override
    public ContentInfoCompat buildInfo() {
        return new ContentInfoCompat.Builder((ClipData) this.target, this.argument).setFlags(this.flags).setLinkUri(this.uri).setExtras(this.extras).build();
    }
}
