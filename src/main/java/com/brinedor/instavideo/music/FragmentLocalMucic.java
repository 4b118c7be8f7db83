/*
 * Lists the audio files found on the device: SongMetadataReader hands each track to a callback
 * that collects it in items, and when the read ends the list gets a fresh adapter, the spinner
 * hides and an empty-state image shows if nothing was found. The read starts from onCreateView, so
 * items (made in onCreate) and the views must exist first. Destroying the fragment stops the read
 * and recycles the tracks' bitmaps. Taps on rows go to the MusicListener that was set before the
 * read finished.
 */
package com.brinedor.instavideo.music;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;

import com.brinedor.comlib.TCommUtil;
import com.brinedor.instavideo.R;
import com.brinedor.instavideo.utils.SongMetadataReader;

import java.util.ArrayList;
import java.util.List;

public class FragmentLocalMucic extends Fragment {
    private final static String TAG = "FragmentLocalMucic_TAG";

    /**
     * Packs one key/value pair into the fragment arguments, which the framework keeps when it
     * recreates the fragment.
     */
    public static FragmentLocalMucic getInstance(String key, String value) {
        FragmentLocalMucic fragDetail = new FragmentLocalMucic();
        Bundle args = new Bundle();
        args.putString(key, value);
        fragDetail.setArguments(args);
        return fragDetail;
    }

    /**
     * Must be set before the read finishes, since the listener is handed to the adapter only when
     * that adapter is created.
     */
    public void setMusicListener(MusicListener musicListener) {
        this.musicListener = musicListener;
    }

    private MusicListener musicListener;

    private ListView mListView;
    private LocalMusicListAdapter listAdapter;
    private ArrayList<BTMusicModel> items;

    private Activity mActivity;

    private ProgressBar progressBar;
    private SongMetadataReader songMetadataReader;
    //没有本地音频提示
    private ImageView musicHint;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        mActivity = activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        items = new ArrayList<>();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ViewGroup containView = (ViewGroup) inflater.inflate(R.layout.fragment_local_music, container, false);
        mListView = (ListView) containView.findViewById(R.id.listview);
        progressBar = (ProgressBar) containView.findViewById(R.id.progressbar);
        musicHint = (ImageView) containView.findViewById(R.id.music_hint);
        requestLocalMusic();
        return containView;
    }

    /**
     * Calling this again stops any earlier read and empties the items list before reading anew.
     */
    public void requestLocalMusic() {
        if (songMetadataReader != null) {
            songMetadataReader.stopTask();
        }
        items.clear();
        notifyAdapterChanged();
        progressBar.setVisibility(View.VISIBLE);
        songMetadataReader = new SongMetadataReader(mActivity);
        songMetadataReader.readLocalMusicListener(new SongMetadataReader.ReadLocalMusic() {
            @Override
            public void readLocalMusic(BTMusicModel musicInfo) {
                // Null results are skipped, so only real tracks reach the adapter.
                if (musicInfo != null) {
                    items.add(musicInfo);
                }
            }

            @Override
            public void readLocalMusicEnd() {
                progressBar.setVisibility(View.GONE);
                // Builds a new adapter for each finished read rather than reusing the one from an
                // earlier read.
                listAdapter = new LocalMusicListAdapter(mActivity);
                mListView.setAdapter(listAdapter);
                listAdapter.setCellLisener(musicListener);
                listAdapter.setItems(items);
                noLocalMusicHint(listAdapter.getCount());
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the read before clearLocalData recycles the bitmaps.
        if (songMetadataReader != null) {
            songMetadataReader.stopTask();
        }
        clearLocalData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    /**
     * Recycles each collected track's cover bitmap; a recycled bitmap can no longer be drawn, and
     * in this class it is called from onDestroy.
     */
    public void clearLocalData() {
        if (items != null && items.size() > 0) {
            for (int i = 0; i < items.size(); i++) {
                BTMusicModel musicInfo = items.get(i);
                if (musicInfo.bitmap != null) {
                    musicInfo.bitmap.recycle();
                }
            }
        }
    }

    /**
     * Marks every row of the adapter's current list as stopped without redrawing; call
     * notifyAdapterChanged afterwards to show the change.
     */
    public void clearPlayingState() {
        if (listAdapter != null) {
            List<BTMusicModel> items = listAdapter.getDataList();
            if (items != null && items.size() > 0) {
                for (int i = 0; i < items.size(); i++) {
                    BTMusicModel model = items.get(i);
                    model.playerStatus = BTMuiscPlayStatus.BTMuiscPlayStatusStop;
                }
            }
        }
    }

    /**
     * Does nothing until the first read has finished, because the adapter is created only then.
     */
    public void notifyAdapterChanged() {
        if (listAdapter != null) {
            listAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 没有本地音频显示提示
     *
     * @param itemCount
     */
    private void noLocalMusicHint(int itemCount) {
        // Both Chinese locales use the same image; any other locale gets the English one.
        if (itemCount == 0) {
            if (TCommUtil.WTIsSimpleChinese()) {
                musicHint.setImageResource(R.drawable.nocontents_friendslistcn);
            } else if (TCommUtil.WTIsTraditionalChinese()) {
                musicHint.setImageResource(R.drawable.nocontents_friendslistcn);
            } else {
                musicHint.setImageResource(R.drawable.nocontents_friendslisten);
            }
            musicHint.setVisibility(View.VISIBLE);
        } else {
            musicHint.setVisibility(View.GONE);
        }
    }
}
