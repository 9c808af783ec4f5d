// Stand-in for the Compressor image library (id.zelory.compressor, not served), which the build
// shipped under this name: only what the app calls.
package com.google.android.gms.internal.firebase_auth_api;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class h2_2 {
    /** Largest width of the result; the height limit stays at the library default. */
    public int a = 612;
    /** JPEG quality of the result. */
    public int b = 80;
    /** The image to compress. */
    public File f;
    private final int maxHeight = 816;
    private String destinationDirectoryPath;

    public h2_2(Context context) {
        destinationDirectoryPath = context.getCacheDir().getPath() + File.separator + "images";
    }

    /** Sets the directory the compressed file is written to. */
    public h2_2 b(String destinationDirectoryPath) {
        this.destinationDirectoryPath = destinationDirectoryPath;
        return this;
    }

    /** Scales the image down to fit the limits and writes it as JPEG under its own name. */
    public File a() throws IOException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(f.getAbsolutePath(), options);
        int sample = 1;
        while (options.outWidth / (sample * 2) >= a && options.outHeight / (sample * 2) >= maxHeight) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(f.getAbsolutePath(), options);
        if (bitmap == null) {
            throw new IOException("Cannot decode " + f);
        }
        File out = new File(destinationDirectoryPath + File.separator + f.getName());
        // A relative directory is relative to a device's read-only root, where the library's write fails.
        if (!out.isAbsolute()) {
            throw new IOException("Cannot write " + out);
        }
        File parent = out.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        try (FileOutputStream stream = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, b, stream);
        }
        return out;
    }
}
