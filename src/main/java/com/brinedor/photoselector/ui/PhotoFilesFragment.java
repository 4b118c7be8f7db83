/*
 * Shows one album's photos as a grid of square thumbnails built in code. The hosting activity must
 * be an ImageThumbnailsActivity, for sizes and image loading, and a PhotoSelectActivity, for
 * reporting clicks. setAlbum points the adapter at the album's own photo list and refreshes; until
 * it is called the grid is empty.
 */
package com.brinedor.photoselector.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import com.brinedor.instavideo.R;
import com.brinedor.instavideo.photoselector.PhotoSelectActivity;
import com.brinedor.photoselector.MediaStoreScannerService;
import com.brinedor.photoselector.uicomp.ImageThumbnailsActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * The picker's "files": a grid of one album's photos. Tapping one reports it to the activity.
 */
public class PhotoFilesFragment extends Fragment {

    private final PhotoAdapter mAdapter = new PhotoAdapter();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        int size = ((ImageThumbnailsActivity) getActivity()).getDimensionPixelSize(R.dimen.photo_thumb_size);
        GridView grid = new GridView(getActivity());
        // AUTO_FIT fits as many columns of this width as the grid allows, and STRETCH_SPACING puts
        // the leftover width into the gaps, so cells stay exactly size wide; a 1080 px grid with
        // 320 px cells gets 3 columns and 120 px spread as spacing.
        grid.setColumnWidth(size);
        grid.setNumColumns(GridView.AUTO_FIT);
        grid.setStretchMode(GridView.STRETCH_SPACING);
        grid.setAdapter(mAdapter);
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ((PhotoSelectActivity) getActivity()).operationItemClicked(PhotoSelectActivity.FILES,
                        mAdapter.getItem(position));
            }
        });
        return grid;
    }

    /**
     * The adapter is a field, so this works even before onCreateView; the album's list is shared
     * with the adapter, not copied.
     */
    public void setAlbum(MediaStoreScannerService.Album album) {
        mAdapter.mPhotos = album.getPhotos();
        mAdapter.notifyDataSetChanged();
    }

    private class PhotoAdapter extends BaseAdapter {
        List<MediaStoreScannerService.Photo> mPhotos = new ArrayList<MediaStoreScannerService.Photo>();

        @Override
        public int getCount() {
            return mPhotos.size();
        }

        @Override
        public MediaStoreScannerService.Photo getItem(int position) {
            return mPhotos.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ImageThumbnailsActivity activity = (ImageThumbnailsActivity) getActivity();
            // A recycled convertView is always an ImageView created below.
            ImageView cell = (ImageView) convertView;
            if (cell == null) {
                int size = activity.getDimensionPixelSize(R.dimen.photo_thumb_size);
                cell = new ImageView(activity);
                cell.setScaleType(ImageView.ScaleType.CENTER_CROP);
                // Grid children need AbsListView.LayoutParams; size by size keeps each cell
                // square.
                cell.setLayoutParams(new AbsListView.LayoutParams(size, size));
            }
            // The load runs for recycled cells too, so a reused cell gets the current photo
            // instead of its old one.
            activity.getImageWorker(R.dimen.photo_thumb_size).loadImage(getItem(position).getPath(), cell);
            return cell;
        }
    }
}
