/*
 * A bound service. Clients get it through LocalBinder, call startScan with a listener, and read
 * getAlbums once scanDone fires. The scan queries the image MediaStore on a background thread and
 * groups the rows by bucket id into Albums, in the order the buckets are first seen. The result is
 * stored in mAlbums on the main thread through mHandler, so it is only written and read there.
 * Once it is set, later startScan calls skip the query and post the callback with true.
 */
package com.brinedor.photoselector;

import android.app.Service;
import android.content.Intent;
import android.database.Cursor;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.provider.MediaStore.Images;

import com.brinedor.photoselector.uicomp.AbstractFileOperation;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Reads the device's photos from the media store, grouped into albums (their folders), for the
 * picker's fragments that bind it. The first scan runs on a thread of its own; later ones answer
 * from that result while the service lives.
 */
public class MediaStoreScannerService extends Service {

    public interface ScannerListner {
        /**
         * Called on the main thread; isScanRunOnce is true when the result comes from an earlier
         * scan.
         */
        void scanDone(boolean isScanRunOnce);
    }

    /**
     * Hands back the service object itself, so it works only for clients in the same process.
     */
    public class LocalBinder extends Binder {
        public MediaStoreScannerService getService() {
            return MediaStoreScannerService.this;
        }
    }

    /**
     * A photo of the media store.
     */
    public static class Photo extends AbstractFileOperation {
        /**
         * Package-private constructors mean only the scan in this service creates Photos and
         * Albums.
         */
        Photo(String path) {
            super(path);
        }
    }

    /**
     * The photos of one folder, newest first; its image is the newest photo.
     */
    public static class Album extends AbstractFileOperation {
        private final String mName;
        private final List<Photo> mPhotos = new ArrayList<Photo>();

        Album(String name, String coverPath) {
            super(coverPath);
            mName = name;
        }

        public String getName() {
            return mName;
        }

        public List<Photo> getPhotos() {
            return mPhotos;
        }
    }

    private final IBinder mBinder = new LocalBinder();
    /**
     * Bound to the main looper, so callbacks reach the main thread whichever thread called
     * startScan.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private List<Album> mAlbums;

    @Override
    public IBinder onBind(Intent intent) {
        return mBinder;
    }

    public void startScan(final ScannerListner listener) {
        // The callback is posted, not called directly, so the cached path is asynchronous just
        // like the fresh scan.
        if (mAlbums != null) {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    listener.scanDone(true);
                }
            });
            return;
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                final List<Album> albums = scan();
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // mAlbums is assigned before the callback so that getAlbums inside
                        // scanDone sees the new result.
                        mAlbums = albums;
                        listener.scanDone(false);
                    }
                });
            }
        }).start();
    }

    /**
     * The albums of the last scan; its listener is told once they are here.
     */
    public List<Album> getAlbums() {
        // Null until the first scan has been delivered.
        return mAlbums;
    }

    private List<Album> scan() {
        // LinkedHashMap keeps the buckets in the order they were first met.
        Map<String, Album> albums = new LinkedHashMap<String, Album>();
        Cursor c = getContentResolver().query(Images.Media.EXTERNAL_CONTENT_URI,
                new String[] { Images.Media._ID, Images.Media.DATA, Images.Media.BUCKET_ID,
                        Images.Media.BUCKET_DISPLAY_NAME }, null, null, Images.Media._ID + " DESC");
        // A null cursor gives an empty album list.
        if (c != null) {
            try {
                while (c.moveToNext()) {
                    String path = c.getString(1);
                    String bucket = c.getString(2);
                    // Grouping by bucket id, not by display name, keeps two folders with the same
                    // name apart.
                    Album album = albums.get(bucket);
                    if (album == null) {
                        album = new Album(c.getString(3), path);
                        albums.put(bucket, album);
                    }
                    album.getPhotos().add(new Photo(path));
                }
            } finally {
                c.close();
            }
        }
        return new ArrayList<Album>(albums.values());
    }
}
