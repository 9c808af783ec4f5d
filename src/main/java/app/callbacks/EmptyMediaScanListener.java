/*
 * Media-scan completion callback that ignores both the scanned path and the resulting URI.
 */
package app.callbacks;

import android.media.MediaScannerConnection;
import android.net.Uri;

public final class EmptyMediaScanListener
implements MediaScannerConnection.OnScanCompletedListener {
    @Override
    public final void onScanCompleted(String path, Uri uri) {
    }
}
