/*
 * Lets the user preview background music in two tabs, online search and local, and return a chosen
 * song to the caller. A ViewPager creates both fragments lazily and gives each a MusicListener. On
 * a play event the listener starts TMusicPlayManager, clears the playing state in both tabs and
 * records the song's fields. The use button returns a local song's uri at once with result code
 * 1026. For an online song it first downloads to Constants.AUDIO_NAME, saves the metadata through
 * MusicManager, and returns with code 1025. onDestroy releases the player and resets and shuts
 * down MusicManager.
 */
package com.brinedor.instavideo.music;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.brinedor.comlib.TCommUtil;
import com.brinedor.instavideo.R;
import com.brinedor.instavideo.activity.FullscreenActivity;
import com.brinedor.instavideo.application.Constants;
import com.brinedor.instavideo.common.AsyncHttpRequestCallBack;
import com.brinedor.instavideo.ui.CircleStyleDialog;
import com.viewpagerindicator.TabPageIndicator;

import java.io.File;
import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

public class MusicListActivity extends FullscreenActivity {
	public final static String SELECTED_MUSIC_URL = "SELECTED_MUSIC_URL";
	

	FragmentManager fragmentManager;
	/**
	 * Number of tabs. Pager indexes are reduced modulo this, so 0 is search and 1 is local.
	 */
	public static final int KPageCount = 2;
	/**
	 * These two strings identify the tabs in the whichFragment argument. LocalMusicListAdapter
	 * passes the literal "FragmentLocalMucic", which must stay equal to fragmentLocalMucic.
	 */
	String fragmentSearchOnlineMusic = "FragmentSearchOnlineMusic";
	String fragmentLocalMucic = "FragmentLocalMucic";
	/**
	 * URL of the song last started. Empty or null means nothing is selected, and
	 * onStopMusicClicked resets it to empty.
	 */
	private String curSelectMusicUrl;
	private TMusicPlayManager musicPlayManager;

	private CircleStyleDialog dialog;
	private FragmentSearchOnlineMusic searchFragment;
	private FragmentLocalMucic localFragment;

	private String curDownMusicUrl = "";
	private CircleStyleDialog.Builder builder;// 下载圆圈
	private LibraryTabPageIndicatorAdapter mAdapter;

	/**
	 * The fields mid through singerName copy the last played model and become the JSON record
	 * saved after a successful download.
	 */
	private String mid;
	private String songName;
	private String ablumName;
	private String dataSource;
	private String musicIcon;
	private String singerName;
	/**
	 * Written into each saved download record as historyMusic. Nothing in this class changes it.
	 */
	private boolean isHistoryMusic = true;

	private static final String TAG = "MusicListActivity";
	private FrameLayout btnUseMusic;
	private int curPageIndex;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_music_list);
		 
		fragmentManager = getSupportFragmentManager();
		
		Button btnBack = (Button)findViewById(R.id.btn_cancel);
		btnBack.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onBackPressed();
			}
		});
		btnUseMusic = (FrameLayout)findViewById(R.id.btn_use);
		btnUseMusic.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				
				// With no song selected, the activity shows a hint and sets RESULT_CANCELED but
				// does not finish, so the user can still pick.
				if (TextUtils.isEmpty(curSelectMusicUrl)) {
					Toast.makeText(MusicListActivity.this.getApplicationContext(), 
							MusicListActivity.this.getResources().
							getString(R.string.please_select_one_music),
							Toast.LENGTH_SHORT).show();
					
					setResult(RESULT_CANCELED);
				} 
				else if ("local".equals(dataSource)) {
				
					// A song from the local source is already a playable uri, so it is returned
					// unchanged without downloading.
					Intent intent = new Intent();
					intent.putExtra("music_uri", curSelectMusicUrl);
					intent.putExtra("music_name", songName);
					
					setResult(1026, intent);
					finish();
				} 
				else {
					// Any other dataSource, null included, is downloaded first. The result is then
					// set from the download callback.
					downMusic(curSelectMusicUrl, dataSource);
				}
			}
		});
		
		// Shared player instance, released in onDestroy by TMusicPlayManager.destory.
		musicPlayManager = TMusicPlayManager.getInstance(getApplicationContext());
		loadUIListData();
		Log.e(TAG, "onCreate");
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		closeKeyBoard();
		setResult(RESULT_CANCELED);
		finish();
		overridePendingTransition(com.brinedor.instavideo.R.anim.hold, com.brinedor.instavideo.R.anim.push_right_out);
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		TMusicPlayManager.destory();
		MusicManager.getInstance().restAllMusicStatus();
		MusicManager.getInstance().saveAblumStylesToDataFile();
		MusicManager.getInstance().onDistory();
		Log.e(TAG, "onDestroy");
	}
	@Override
	protected void onStart() {
		super.onStart();
		Log.e(TAG, "onStart");
	}
	@Override
	protected void onResume() {
		super.onResume();
		Log.e(TAG, "onResume");
	}
	@Override
	protected void onPause() {
		super.onPause();
		Log.e(TAG, "onPause");
	}
	@Override
	protected void onStop() {
		super.onStop();
		Log.e(TAG, "onStop");
	}
	
	private void loadUIListData() {
		mAdapter = new LibraryTabPageIndicatorAdapter(
								getSupportFragmentManager());
		ViewPager pager = (ViewPager) findViewById(R.id.pager);
		pager.setAdapter(mAdapter);
		this.curPageIndex = 0;
		TabPageIndicator indicator = (TabPageIndicator) findViewById(R.id.indicator);
		indicator.setViewPager(pager);

		indicator.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageSelected(int arg0) {
				// Keeps the tab index in 0..1, for example page 1 gives 1, the local tab.
				curPageIndex = arg0%KPageCount;
			}
			
			@Override
			public void onPageScrolled(int arg0, float arg1, int arg2) {
				
			}
			
			@Override
			public void onPageScrollStateChanged(int arg0) {
				
			}
		});
	}
	/*/添加音乐回调接口*/
	private MusicListener initAdapterLisener(){
		// Each call builds a new listener. Both tabs' listeners write the same activity fields, so
		// the last play in either tab sets the selection.
		MusicListener lisener  = new MusicListener(){
			@Override
			public void onStopMusicClicked(BTMusicModel model,String whichFragment) {
				if(model == null){
					return ;
				}
				// Stopping clears the selection, so the use button then asks the user to pick a
				// song.
				curSelectMusicUrl = "";
				dataSource = "";
				model.playerStatus = BTMuiscPlayStatus.BTMuiscPlayStatusStop ;
				musicPlayManager.musicCurrentState(model.playerStatus);
				musicPlayManager.pauseBackgroundMusic();
				// On stop, only the tab that raised the event is refreshed.
				if(whichFragment.equals(fragmentSearchOnlineMusic)){
					if(searchFragment != null){
						searchFragment.notifyAdapterChanged();		
					}
				}else if(whichFragment.equals(fragmentLocalMucic)){
					if(localFragment != null){
						localFragment.notifyAdapterChanged();	
					}
				}
			}

			@Override
			public void onPlayMusicClicked(BTMusicModel model,String whichFragment) {
				if(model == null){
					return ;
				}
				String musicUrl = model.musicUrl ;
				Log.v(TAG, "MusicListActivity onPlayMusicClicked :"+musicUrl);
				// Online play clears the search tab's history/default and playing states before
				// marking this model as playing. It then clears and refreshes the local tab too.
				if(whichFragment.equals(fragmentSearchOnlineMusic)){
					if(searchFragment != null){
						searchFragment.clearHistoryAndDefaultMusicStatus();
						searchFragment.clearPlayingState();
						model.playerStatus = BTMuiscPlayStatus.BTMuiscPlayStatusPlaying ;
						musicPlayManager.musicCurrentState(model.playerStatus);
						musicPlayManager.playBackgroundMusic(musicUrl,true,TMusicPlayManager.MUSICTYPE.ONLINE);
						searchFragment.notifyAdapterChanged();
						if(localFragment!=null){
							localFragment.clearPlayingState();
							localFragment.notifyAdapterChanged();	
						}
					}
				}else if(whichFragment.equals(fragmentLocalMucic)){
					// Local play mirrors the online branch, with the two tabs swapped and
					// MUSICTYPE.LOCAL passed to the player.
					if(localFragment != null){
						localFragment.clearPlayingState();
						model.playerStatus = BTMuiscPlayStatus.BTMuiscPlayStatusPlaying ;
						musicPlayManager.musicCurrentState(model.playerStatus);
						musicPlayManager.playBackgroundMusic(musicUrl,true,TMusicPlayManager.MUSICTYPE.LOCAL);
						localFragment.notifyAdapterChanged();
						if(searchFragment!=null){
							searchFragment.clearPlayingState();
							searchFragment.notifyAdapterChanged();
						}
					}
				}
				// The selection is recorded even when the matching fragment is null and nothing
				// was played.
				curSelectMusicUrl = model.musicUrl;           // 播放
				mid = model.musicId ;
				songName = model.songName ;
				ablumName = model.ablumName ;
				dataSource = model.dataSource ;
				musicIcon  = model.iconUrl ;
				singerName = model.singerName ;  
			}
		};
		return lisener ;
	}
	/**
	 * 收起软键盘
	 */
	public void closeKeyBoard() {
		if(searchFragment!=null){
			searchFragment.closeKeyBoard();
		}
	}
	public void hideDialog(){
		if(dialog != null && dialog.isShowing()){
			dialog.dismiss();
		}
	}
	/*用户所有下载的歌曲保存*/
	public void  saveUserMusic(JSONObject jsonObject){
		if(jsonObject != null){
			// Builds a model from the JSON and hands it to MusicManager. A null object is ignored.
			BTMusicModel btMusicModel = BTMusicModel.initWithDict(jsonObject);
			MusicManager.getInstance().saveUserMusic(btMusicModel);
		}
	}
	/**
	 * 下载音乐
	 */
	public void downMusic(String musicUrl, final String dataSource) {
		// A null or empty URL returns before playback is stopped or a dialog is shown.
		if(musicUrl == null||"".equals(musicUrl)){
			return ;
		}
		musicPlayManager.stopBackgroundMusic();
		builder = new CircleStyleDialog.Builder(this);
		builder.setText(getResources().getString(R.string.download));
		dialog = builder.create();
		// Touches outside the dialog do not close it. A cancel, such as the back key, aborts the
		// request through MusicManager.cancelClientRequest.
		dialog.setCanceledOnTouchOutside(false);
		dialog.show();
		
		dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
			@Override
			public void onCancel(DialogInterface dialog) {
				MusicManager.getInstance().cancelClientRequest();
			}
		});
		
		// Every download targets the same fixed path. createNewFile returns false if the file
		// already exists, and an IOException is only printed.
		File musicFile = new File(Constants.AUDIO_NAME);
		try {
			musicFile.createNewFile();
		} catch (IOException e1) {
			e1.printStackTrace();
		}
		MusicManager.getInstance().downMusic(musicUrl, musicFile, new AsyncHttpRequestCallBack.DownMusicBack() {

			@Override
			public void requestCompleted(boolean isSuccess) {
				if (dialog != null) {
					dialog.dismiss();
				}
				if(isSuccess){
					Toast.makeText(MusicListActivity.this, R.string.download_success, Toast.LENGTH_SHORT).show();
					// The metadata comes from the fields set by the last onPlayMusicClicked, not
					// from downMusic's musicUrl argument. Only dataSource comes from the
					// parameter.
					JSONObject dic = new JSONObject();
					try {
						dic.put("id", mid);
						dic.put("title", songName);
						dic.put("url", curSelectMusicUrl);
						dic.put("ablumName", ablumName);
						dic.put("dataSource", dataSource);
						dic.put("icon", musicIcon);
						dic.put("singer", singerName);
						dic.put("historyMusic", isHistoryMusic);
					} catch (JSONException e) {
						e.printStackTrace();
					} catch (Exception e) {
						e.printStackTrace();
					}

					// Runs even if a put threw partway, saving whatever keys were added before the
					// failure.
					saveUserMusic(dic);

					Intent intent = new Intent();
					// The caller receives the fixed local download path, not the online URL.
					intent.putExtra("music_uri", Constants.AUDIO_NAME);
					intent.putExtra("music_name", songName);

					setResult(1025, intent);
					finish();
				}else{
					// On failure the dialog is already dismissed, and the activity stays open so
					// the user can retry.
					Toast.makeText(MusicListActivity.this, R.string.download_failure, Toast.LENGTH_SHORT).show();
				}
			}

			@Override
			public void requestProgress(int progress) {

				// Progress values are passed to the dialog's builder. Before the first download
				// the builder is null and updates are skipped.
				if (builder != null) {
					builder.setProgress(progress);
				}
			}
		});
	}
	@Override
	public boolean deleteFile(String filePath) {
		// Returns true whether or not the file existed or the delete succeeded.
		File file = new File(filePath);
		if (file.exists()) {
			file.delete();
		}
		return true;
	}
	
	/**
	 * getItem creates each fragment once, caches it in the activity's fields and attaches a new
	 * listener. Even positions get the search fragment ("online", "search") and odd ones the local
	 * fragment ("local", "local_music").
	 */
	class LibraryTabPageIndicatorAdapter extends FragmentPagerAdapter {
		public LibraryTabPageIndicatorAdapter(FragmentManager fm) {
			super(fm);
		}

		@Override
		public Fragment getItem(int i) {
			Fragment fragment = null;
			
			Log.v(TAG, "MusicListActivityTabPageIndicatorAdapter getItem position:"+i);
			
			if (i%KPageCount == 0) {
				if(searchFragment == null){
					searchFragment = FragmentSearchOnlineMusic.getInstance("online", "search");
					searchFragment.setMusicListener(initAdapterLisener());
				}
				fragment = (Fragment) searchFragment;
			}else if (i%KPageCount == 1) {
				if(localFragment == null){
					localFragment = FragmentLocalMucic.getInstance("local", "local_music");
					localFragment.setMusicListener(initAdapterLisener());
				}
				fragment = (Fragment) localFragment;
			}
			
			return fragment;
		}

		@Override
		public int getCount() {
			// Fixed at two pages, matching KPageCount.
			return 2;
		}
		@Override
		public CharSequence getPageTitle(int position) {
			String title = "";
			// Even positions are titled "Recommand" and odd ones "Local", matching the split in
			// getItem.
			if(position%KPageCount == 0){  //推荐
				title = "Recommand";
				if (TCommUtil.WTIsSimpleChinese()) {
					title = "Recommand";
				}
				else if (TCommUtil.WTIsTraditionalChinese()) {
					title = "Recommand";
				}
			}else if(position%KPageCount == 1){  //本地
				title = "Local";
				if (TCommUtil.WTIsSimpleChinese()) {
					title = "Local";
				}
				else if (TCommUtil.WTIsTraditionalChinese()) {
					title = "Local";
				}
			}else if(position%KPageCount == 2){  //本地
				title = "Local";
				if (TCommUtil.WTIsSimpleChinese()) {
					title = "Local";
				}
				else if (TCommUtil.WTIsTraditionalChinese()) {
					title = "Local";
				}
			}
			return title;
		}
	}
	private static final long UP_LOAD_MAX = 10* 1024 * 1024;;

}
