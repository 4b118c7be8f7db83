/*
 * Lists the scanned albums in a ListView built in code. The base class
 * BasicMediaStorePhotoFragment supplies mMedisScanService and calls onScannerDone. The adapter
 * starts empty and switches to the service's album list when the scan reports. Each row is
 * inflated from photo_album_item, and its cover is loaded asynchronously by the hosting activity's
 * image worker.
 */
package com.brinedor.photoselector.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.brinedor.instavideo.R;
import com.brinedor.instavideo.photoselector.PhotoSelectActivity;
import com.brinedor.photoselector.MediaStoreScannerService;
import com.brinedor.photoselector.uicomp.ImageThumbnailsActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * The picker's "collection": the albums that the media-store scan found, each with its newest
 * photo, name and photo count. Tapping one reports it to the activity.
 */
public class PhotoCollectionFragment extends BasicMediaStorePhotoFragment {

    /**
     * Created together with the fragment, so the loaded albums survive the view being recreated.
     */
    private final AlbumAdapter mAdapter = new AlbumAdapter();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ListView list = new ListView(getActivity());
        list.setAdapter(mAdapter);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ((PhotoSelectActivity) getActivity()).operationItemClicked(PhotoSelectActivity.COLLECTION,
                        mAdapter.getItem(position));
            }
        });
        return list;
    }

    @Override
    public void onScannerDone(boolean isScanRunOnce) {
        // The adapter shares the service's list without copying it; both values of isScanRunOnce
        // are handled the same way.
        mAdapter.mAlbums = mMedisScanService.getAlbums();
        mAdapter.notifyDataSetChanged();
    }

    private class AlbumAdapter extends BaseAdapter {
        List<MediaStoreScannerService.Album> mAlbums = new ArrayList<MediaStoreScannerService.Album>();

        @Override
        public int getCount() {
            return mAlbums.size();
        }

        @Override
        public MediaStoreScannerService.Album getItem(int position) {
            return mAlbums.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Only new rows are inflated; recycled rows are refilled below.
            if (convertView == null) {
                convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.photo_album_item, parent, false);
            }
            MediaStoreScannerService.Album album = getItem(position);
            ((TextView) convertView.findViewById(R.id.photo_album_name))
                    .setText(album.getName() + " (" + album.getPhotos().size() + ")");
            ((ImageThumbnailsActivity) getActivity()).getImageWorker(R.dimen.photo_album_thumb_size)
                    .loadImage(album.getPath(), (ImageView) convertView.findViewById(R.id.photo_album_cover));
            return convertView;
        }
    }
}
