/*
 * Stand-in for GPUImage for Android's GPUImage (jp.co.cyberagent.android.gpuimage, 1.x layout), which no
 * registry serves here. The offscreen GL renderer is not rebuilt: the image is saved as it was given, with
 * the filter held but not applied.
 */
package jp.co.cyberagent.android.gpuimage;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class GPUImage {
    public interface OnPictureSavedListener {
        void onPictureSaved(Uri uri);
    }

    private final Context mContext;
    private GPUImageFilter mFilter;
    private Bitmap mImage;

    public GPUImage(Context context) {
        mContext = context;
    }

    public void setFilter(GPUImageFilter filter) {
        mFilter = filter;
    }

    public void setImage(Bitmap bitmap) {
        mImage = bitmap;
    }

    /**
     * Writes the image as JPEG to Pictures/folderName/fileName on a worker thread, then calls the listener
     * on the main thread with the file's Uri (null if it could not be written).
     */
    public void saveToPictures(final String folderName, final String fileName, final OnPictureSavedListener listener) {
        final Bitmap image = mImage;
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), folderName);
                File file = new File(folder, fileName);
                Uri uri = null;
                try {
                    folder.mkdirs();
                    FileOutputStream out = new FileOutputStream(file);
                    try {
                        if (image != null && image.compress(Bitmap.CompressFormat.JPEG, 80, out)) {
                            // The listener gets a file Uri here, right after writing; GPUImage
                            // instead passes the Uri the media scanner reports once its scan
                            // completes.
                            uri = Uri.fromFile(file);
                        }
                    } finally {
                        out.close();
                    }
                    MediaScannerConnection.scanFile(mContext, new String[]{file.getPath()}, null, null);
                } catch (IOException e) {
                    uri = null;
                }
                final Uri saved = uri;
                if (listener != null) {
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onPictureSaved(saved);
                        }
                    });
                }
            }
        }).start();
    }
}
