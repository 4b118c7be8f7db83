/*
 * Online music picker that shows three modes on one pinned-header list. The first is the album
 * catalogue (defaultItems), fetched once from TMusicManager and cached for later returns. The
 * second is the play history loaded from MusicManager in onCreate, shown when the empty search box
 * is tapped. The third is the search results for text submitted with the keyboard's search key.
 * Clearing the box, or tapping the cancel control while the box is empty, brings the catalogue
 * back, and the cancel control slides in and fades together with the search frame. Row taps go to
 * the MusicListener, which must be set before onCreateView runs.
 */
package com.brinedor.instavideo.music;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.brinedor.comlib.TCommUtil;
import com.brinedor.instavideo.R;
import com.brinedor.instavideo.musicAblum.TAbluminfoList;
import com.brinedor.instavideo.ui.PinnedHeaderListView;
import com.brinedor.instavideo.utils.ReadNetClient;

import java.util.ArrayList;
import java.util.List;

public class FragmentSearchOnlineMusic extends Fragment {

    private final static String TAG = "FragmentSearchOnlineMusic_TAG";

    /**
     * One list view serves the catalogue, the history and the search results; only the adapter's
     * data is swapped.
     */
    private PinnedHeaderListView listView;

    /**
     * Created once in onCreateView and kept; it also serves as the list's scroll listener for the
     * pinned header.
     */
    private MusicListAdapter listAdapter;

    private RelativeLayout top;

    //音乐专辑数据源
    private ArrayList<TAbluminfoList> defaultItems;
    //历史记录数据源
    private ArrayList<BTMusicModel> allHistoryMusicInfo;


    private Activity mActivity;

    private ProgressBar progressBar;

    private LinearLayout title;

    private TextView titleText;

    private LinearLayout searchHintLinear;

    private RelativeLayout rlSearchFrame;

    /**
     * Declared as TextView but holds the etSearch EditText; only TextView methods are called on
     * it.
     */
    private TextView eSearch;

    //没有搜索结果提示
    private ImageView musicHint;

    /**
     * Cancel control, hidden and fully transparent until the empty search box is tapped.
     */
    private FrameLayout canelLayout;

    private ImageView ivDeleteText;

    public static FragmentSearchOnlineMusic getInstance(String key, String value) {
        FragmentSearchOnlineMusic fragDetail = new FragmentSearchOnlineMusic();
        Bundle args = new Bundle();
        args.putString(key, value);
        fragDetail.setArguments(args);
        return fragDetail;
    }

    public void setMusicListener(MusicListener musicListener) {
        this.musicListener = musicListener;
    }

    private MusicListener musicListener;

    private TMusicPlayManager musicPlayManager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The history list is fetched once here, before the views exist, and reused each time the
        // empty search box is tapped.
        allHistoryMusicInfo = MusicManager.getInstance().getAllLocalMusicInfo();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        mActivity = activity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ViewGroup containView = (ViewGroup) inflater.inflate(R.layout.fragment_music_search, container, false);
        title = (LinearLayout) containView.findViewById(R.id.ly_title);
        titleText = (TextView) containView.findViewById(R.id.title_text);
        top = (RelativeLayout) containView.findViewById(R.id.top);
        searchHintLinear = (LinearLayout) containView.findViewById(R.id.search_hint_linear);
        rlSearchFrame = (RelativeLayout) containView.findViewById(R.id.rlSearchFrame);
        eSearch = (EditText) containView.findViewById(R.id.etSearch);
        musicHint = (ImageView) containView.findViewById(R.id.music_hint);
        listView = (PinnedHeaderListView) containView.findViewById(R.id.listview);
        progressBar = (ProgressBar) containView.findViewById(R.id.progressbar);

        // setCellLisener runs here, so musicListener must already be set when the view is created.
        listAdapter = new MusicListAdapter(mActivity);
        listAdapter.setCellLisener(musicListener);
        listView.setAdapter(listAdapter);
        listView.setOnScrollListener(listAdapter);
        // Header view that the list pins at the top while scrolling, inflated against listView
        // without attaching it.
        listView.setPinnedHeaderView(LayoutInflater.from(mActivity).inflate(R.layout.view_ablumstyle_head, listView,
                false));

        canelLayout = (FrameLayout) containView.findViewById(R.id.canel_layout);
        // Starts at alpha 0 to match the value the first fade-in begins from.
        canelLayout.setAlpha(0.0f);
        canelLayout.setVisibility(View.GONE);
        canelLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Slides the search frame back from -30 dp to 0 over 1000 ms and fades the control
                // out; it is set to GONE at once because the tap handler on the box checks this
                // visibility.
                if (canelLayout.getVisibility() == View.VISIBLE) {
                    playMove(rlSearchFrame, -30, 0, 1000);
                    playAlpha(canelLayout, 1.0f, 0, 500);
                    canelLayout.setVisibility(View.GONE);
                }

                // With an empty box, leaving also restores the album catalogue and hides the
                // title; if the box holds text, the current results stay.
                String searched = eSearch.getText().toString();
                if (searched != null && searched.length() == 0) {
                    ivDeleteText.setVisibility(View.GONE);
                    title.setVisibility(View.GONE);
                    if (listAdapter != null) {
                        listAdapter.setItemInfos(defaultItems);
                        isSearchData(listAdapter.getCount());
                    }
                }
                closeKeyBoard();

            }
        });
        ivDeleteText = (ImageView) containView.findViewById(R.id.ivDeleteText);
        ivDeleteText.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                // setText fires afterTextChanged, which restores the catalogue and hides this
                // icon.
                eSearch.setText("");
                searchHintLinear.setVisibility(View.VISIBLE);
            }
        });
        top.setVisibility(View.VISIBLE);
        initSeachEditTextAction();

        initMusicDownListener();
        requestOnline();
        return containView;
    }

    public void initMusicDownListener() {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ReadNetClient.getClient().cancelAllRequests(true);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    /**
     * The spinner is shown before the network check and is hidden when there is no network, when
     * albums are already loaded, or in the completion callback.
     */
    private void requestOnline() {
        progressBar.setVisibility(View.VISIBLE);
        boolean isNetWorkConnect = TCommUtil.checkNetWorkConnection(mActivity);
        if (!isNetWorkConnect) {
            Toast.makeText(mActivity, R.string.network_error, Toast.LENGTH_SHORT).show();
            progressBar.setVisibility(View.GONE);
        } else {
            // Only the first call fetches the catalogue; later calls reuse the cached list without
            // a request.
            if (defaultItems == null) {
                TMusicManager.instance().requestOnlineData(new TMusicManager.requestOnlineDataCallback() {
                    @Override
                    public void requestCompleted(ArrayList<TAbluminfoList> items) {
                        // Caches the albums so that returning from history or search shows them
                        // without a new request.
                        defaultItems = items;
                        listAdapter.setItemInfos(defaultItems);
                        progressBar.setVisibility(View.GONE);
                    }
                });
            } else {
                listAdapter.setItemInfos(defaultItems);
                progressBar.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 历史记录容器平移
     *
     * @param view
     * @param fromDistance
     * @param toDistance
     * @param time
     */
    public void playMove(View view, int fromDistance, int toDistance, int time) {
        // Distances are in dp and converted to pixels for translationX; for example 0 to -30 moves
        // the view 30 dp to the left.
        ObjectAnimator anim = ObjectAnimator.ofFloat(view, "translationX", TCommUtil.dip2px(getActivity(), fromDistance), TCommUtil.dip2px(getActivity(), toDistance));
        anim.setDuration(time);
        anim.start();
    }

    /**
     * 历史记录容器透明度
     *
     * @param view
     * @param fromAlpha
     * @param toAlpha
     * @param time
     */
    public void playAlpha(View view, float fromAlpha, float toAlpha, int time) {
        // Animates alpha only and leaves visibility alone, so callers set visibility themselves.
        ObjectAnimator oa = ObjectAnimator.ofFloat(view, "alpha", fromAlpha, toAlpha);
        oa.setDuration(time);
        oa.start();

    }

    private void initSeachEditTextAction() {
        // Puts a search key on the soft keyboard; pressing it arrives in onEditorAction below.
        eSearch.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        eSearch.setOnEditorActionListener(new EditText.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Other editor actions are ignored.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    musicHint.setVisibility(View.GONE);
                    String search = eSearch.getText().toString();
                    // Removes leading and trailing spaces, so a box holding only spaces counts as
                    // empty.
                    search = search.trim();
                    // An empty query shows the catalogue again instead of starting a search.
                    if (search.equalsIgnoreCase("")) {
                        if (listAdapter != null) {
                            title.setVisibility(View.GONE);
                            listAdapter.setItemInfos(defaultItems);
                            isSearchData(listAdapter.getCount());
                        }
                    } else {
                        searchOnlineMusic(search);
                    }
                }
                // Returning false leaves the event unconsumed, so the default editor handling
                // still runs.
                return false;
            }
        });
        eSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Only a tap on an empty box opens the history view: it sets the history title,
                // slides the frame 30 dp left over 500 ms, fades the cancel control in over 1000
                // ms and lists allHistoryMusicInfo.
                String search = eSearch.getText().toString();
                if (search != null && search.length() == 0) {
                    ivDeleteText.setVisibility(View.GONE);
                    title.setVisibility(View.VISIBLE);
                    titleText.setText(mActivity.getResources().getText(R.string.history_record).toString());
                    // The visibility check keeps repeated taps from replaying the slide and the
                    // fade.
                    if (canelLayout.getVisibility() != View.VISIBLE) {
                        playMove(rlSearchFrame, 0, -30, 500);
                        playAlpha(canelLayout, 0, 1, 1000);
                        canelLayout.setVisibility(View.VISIBLE);
                    }
                    if (listAdapter != null) {
                        listAdapter.setHistoryAndSearchItemInfos(allHistoryMusicInfo);
                        isSearchData(listAdapter.getCount());
                    }
                }
            }
        });
        eSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int arg1, int arg2, int arg3) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int arg1, int arg2, int arg3) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs both for typing and for setText from code, so the delete icon and the hint
                // row follow whether the box holds any text.
                if (s.length() == 0) {
                    ivDeleteText.setVisibility(View.GONE);
                    title.setVisibility(View.GONE);
                    searchHintLinear.setVisibility(View.VISIBLE);
                    if (listAdapter != null) {
                        listAdapter.setItemInfos(defaultItems);
                        hideSoftKeyborad(eSearch); // 关闭软键盘
                        isSearchData(listAdapter.getCount());
                    }
                } else {
                    searchHintLinear.setVisibility(View.GONE);
                    ivDeleteText.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * 线上搜索音乐
     *
     * @param searchText
     */
    private void searchOnlineMusic(String searchText) {
        // Shows the spinner until the callback runs; the results replace whichever list is
        // currently shown.
        progressBar.setVisibility(View.VISIBLE);
        hideSoftKeyborad(eSearch);
        TMusicManager.instance().searchMusic(searchText, new TMusicManager.requestOnlineSearchDataCallBack() {
            @Override
            public void requestCompleted(ArrayList<BTMusicModel> items) {
                if (listAdapter != null) {
                    title.setVisibility(View.VISIBLE);
                    titleText.setText(mActivity.getResources().getText(R.string.search_record).toString());
                    listAdapter.setHistoryAndSearchItemInfos(items);
                    isSearchData(listAdapter.getCount());
                }
                // The spinner is hidden even if the adapter branch was skipped.
                progressBar.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Resets only the rows in the adapter's current list, whichever mode is shown, and does not
     * redraw.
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
     * Resets every track of every cached album, and every history track, to stopped whatever the
     * list is showing; albums with a null or empty track list are skipped.
     */
    public void clearHistoryAndDefaultMusicStatus() {
        if (defaultItems != null && defaultItems.size() > 0) {
            for (int i = 0; i < defaultItems.size(); i++) {
                TAbluminfoList infoList = defaultItems.get(i);
                if (infoList.musicItems != null && infoList.musicItems.size() > 0) {
                    for (int j = 0; j < infoList.musicItems.size(); j++) {
                        BTMusicModel btMusicModel = infoList.musicItems.get(j);
                        btMusicModel.playerStatus = BTMuiscPlayStatus.BTMuiscPlayStatusStop;
                    }
                }
            }
        }

        if (allHistoryMusicInfo != null && allHistoryMusicInfo.size() > 0) {
            for (int i = 0; i < allHistoryMusicInfo.size(); i++) {
                BTMusicModel btMusicModel = allHistoryMusicInfo.get(i);
                btMusicModel.playerStatus = BTMuiscPlayStatus.BTMuiscPlayStatusStop;
            }
        }
    }

    /**
     * 隐藏软件盘
     *
     * @param view
     */
    public void hideSoftKeyborad(View view) {
        // A null view is ignored; otherwise the keyboard is hidden for the window that the view
        // belongs to.
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) mActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Does nothing until onCreateView has found the search box.
     */
    public void closeKeyBoard() {
        //隐藏键盘
        if (eSearch != null) {
            hideSoftKeyborad(eSearch);
        }
    }

    /**
     * Call this after changing playerStatus on the shown rows so the list redraws.
     */
    public void notifyAdapterChanged() {
        if (listAdapter != null) {
            listAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 没有搜索到数据显示提示
     *
     * @param itemCount
     */
    private void isSearchData(int itemCount) {
        // Both Chinese locales share one image; any other locale gets the English one.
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
