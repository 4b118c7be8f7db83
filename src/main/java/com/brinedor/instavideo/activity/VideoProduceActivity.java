/*
 * Previews a cocos2d-x scene, either a picture-in-picture template ("PIP") or a photo album
 * ("MV"), with background music, and lets the user change the music and record the rendered scene.
 * The recording is then mixed with the music through an ffmpeg binary and opened in a player. The
 * start helpers put a StartType extra into the intent, and onCreate reads it, builds the overlay
 * views and loads the current template or album. onAppInit then registers the native listeners.
 * Native callbacks such as initComplete, videoEndPlay, mvCaptureTime and cocosEnd are static and
 * reach the activity through mInstance. Timer threads post to the static mHandler, so every view
 * change happens on the UI thread.
 */
package com.brinedor.instavideo.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.AssetManager;
import android.graphics.Rect;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.format.DateFormat;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.flurry.android.FlurryAgent;
import com.brinedor.instavideo.R;
import com.brinedor.instavideo.activity.videoCapture.gpuimage.sample.activity.ActivityMediaPlayerTest;
import com.brinedor.instavideo.application.Constants;
import com.brinedor.instavideo.audio.Processor;
import com.brinedor.instavideo.instaFFmpeg.FfmpegJob;
import com.brinedor.instavideo.instaFFmpeg.Utils;
import com.brinedor.instavideo.music.MusicListActivity;
import com.brinedor.instavideo.music.TProducePlayManager;
import com.brinedor.instavideo.template.TemplateBaseModel;
import com.brinedor.instavideo.template.mv.AlbumAdapter;
import com.brinedor.instavideo.template.mv.AlbumModel;
import com.brinedor.instavideo.template.pip.TemplateAdapter;
import com.brinedor.instavideo.template.pip.TemplateModel;
import com.brinedor.instavideo.ui.CaptureVideoDialog;
import com.brinedor.instavideo.utils.FileUtil;
import com.brinedor.instavideo.utils.TCommUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;
import java.util.Timer;
import java.util.TimerTask;

import org.cocos2dx.javascript.AppActivity;
import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxHelper;
import org.cocos2dx.lib.VideoPlayerMgr;

public class VideoProduceActivity extends AppActivity implements View.OnClickListener
{
	private static final String TAG = "VideoProduceActivity";

	/**
	 * Request code for MusicListActivity. Only the two public result codes below change the music
	 * in onActivityResult; any other result leaves it as it was.
	 */
	private static final int SELECT_MUSIC_REQUEST = 1024;
	public static final int SELECT_MUSIC_RESULT_ONLINE = 1025;
	public static final int SELECT_MUSIC_RESULT_LOCAL = 1026;

	/**
	 * Folder that receives the mixed videos; mixAudioVideo creates it when it does not exist.
	 */
	private static final String DES_FILE_DIR = Environment.getExternalStorageDirectory().getAbsolutePath() + "/DCIM/Camera/";

	/**
	 * Set at the end of onCreate. Every static callback dereferences it, so none of them may fire
	 * before onCreate has run.
	 */
	private static VideoProduceActivity mInstance = null;
	/**
	 * Playback ticker started by initComplete and cancelled in exitActivity; it is static, so
	 * every instance shares it.
	 */
	private static Timer mTimer = null;
	/**
	 * Created in initAdapter on the UI thread, so the messages that timer threads send to it are
	 * handled on the main thread.
	 */
	private static VideoProduceHandler mHandler = null;

	private ImageView mMask;
	private View mPlayView;
	private RecyclerView mRecyclerView = null;
	private RecyclerView.LayoutManager mLayoutManager = null;
	private View mCloseProduceVideo = null;
	private TextView mTitleTv = null;
	private View mProduceVideo = null;
	private View mSelectMuusic = null;
	private View mOriginMusic = null;
	private TextView mPlayTime = null;

	private CaptureVideoDialog mCaptureDialog = null;
	private Timer mCaptureTimer = null;

	/**
	 * Music source taken from the template or from MusicListActivity. Its meaning follows
	 * mCurType: an asset path for ASSET and a file path for LOCAL.
	 */
	private String mMusicUri = null;
	private String mTitle = null;
	private TProducePlayManager.MUSICTYPE mCurType = TProducePlayManager.MUSICTYPE.ASSET;

	private Processor mAudioProcessor = null;

	private String mSelectPictures = null;

	/**
	 * Seconds shown in mPlayTime. It is reset to 0 when a scene is replaced, when production
	 * starts and when playback ends.
	 */
	private int mCurrentPlayTime = 0;
	/**
	 * Flipped by each videoPlayControl call. isPlayingEnd marks that the native side reported the
	 * end of the video, and isRest forces notifyReplaceScene to reload even when the template id
	 * has not changed.
	 */
	private boolean isPlaying = true;
	private boolean isPlayingEnd = false;;
	private boolean isRest = false;

	/**
	 * True from startRecordVideo until the next scene replacement; it decides whether videoEndPlay
	 * stops recording or only resets playback.
	 */
	private boolean mIsRecordMode = false;
	private boolean mIsMusicChanged = false;

	/**
	 * Volatile because the Runnables that notifyReplaceScene queues read and clear it on the GL
	 * thread.
	 */
	private volatile boolean mIsPauseMode = false; // 存储是否点过暂停或者录制

	/**
	 * Expected capture length in seconds, used as the denominator of the dialog progress. PIP sets
	 * it to the template time plus 5; MV receives it from mvCaptureTime.
	 */
	private int mAllCaptureTime = 0;

	/**
	 * Id of the template whose scene is on screen; notifyReplaceScene compares against it so it
	 * can skip reloading the same one.
	 */
	private int currentId = 0;

	/**
	 * Launches with StartType "PIP" and no photo paths. parseIntent needs the StartType extra, and
	 * each start helper sets it.
	 */
	public static void startActivityForPIP(Activity callActivity)
	{
		Intent intent = new Intent(callActivity, VideoProduceActivity.class);
		intent.putExtra("StartType", "PIP");
		callActivity.startActivity(intent);
	}

	/**
	 * The paths string goes unchanged to nativeSetImagePaths in initAdapter.
	 */
	public static void startActivityForPicture(Activity callActivity, String paths)
	{
		Intent intent = new Intent(callActivity, VideoProduceActivity.class);
		intent.putExtra("allPathArray", paths);
		intent.putExtra("StartType", "MV");
		callActivity.startActivity(intent);
	}

	public static VideoProduceActivity getInstance()
	{
		return mInstance;
	}

	/**
	 * The order of steps matters. parseIntent must come before initView because
	 * changeGLSurfaceView reads mStartType. initView must come before initAdapter because
	 * initAdapter fills mRecyclerView and mTitleTv.
	 */
	@SuppressLint("InflateParams")
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setProjectName();
		parseIntent();
		initView();
		initAdapter();
		Cocos2dxActivity.setRecordVideoName(Constants.RECORD_VIDEO_NAME);
		registerReceiver(finishReceiver, new IntentFilter("NOTICE_HOME_EXIT"));
		mInstance = this;
		Log.e(TAG, "onCreate");
	}

	@Override
	protected void onStart()
	{
		super.onStart();
		Log.e(TAG, "onStart");
	}

	/**
	 * When new music was chosen, isRest forces the current scene to reload so that the new track
	 * starts with it. In record mode the play button is shown as paused.
	 */
	@Override
	protected void onResume()
	{
		super.onResume();

		if (mIsMusicChanged)
		{
			isRest = true;
			AlbumModel currentAlbum = AlbumAdapter.getInstance(this).getCurrentAlbum();
			TemplateModel currentTemplate = TemplateAdapter.getInstance(this).getCurrentModel();

			if (mStartType.equals("PIP"))
			{
				notifyReplaceScene(currentTemplate);
			}
			else
			{
				notifyReplaceScene(currentAlbum);
			}

			mIsMusicChanged = false;
		}

		if (mIsRecordMode)
		{
			isPlaying = false;
			mPlayView.setVisibility(View.VISIBLE);
			playScaleAnimation();
		}
		Log.e(TAG, "onResume");
	}

	/**
	 * Pauses only while the engine runs and playback is not already paused. Because
	 * videoPlayControl toggles, calling it in pause mode would resume playback instead.
	 */
	@Override
	protected void onPause()
	{
		super.onPause();
		Log.e(TAG, "onPause");
		if (isRunning() && !mIsPauseMode)
		{
			videoPlayControl();
		}
	}

	@Override
	protected void onStop()
	{
		super.onStop();
		Log.e(TAG, "onStop");
	}

	@Override
	protected void onDestroy()
	{
		super.onDestroy();
		VideoPlayerMgr.cleanInstance();
		unregisterReceiver(finishReceiver);
		// The album adapter singleton is destroyed only in MV mode; the template adapter is left
		// alone.
		if (mStartType.equals("MV"))
			AlbumAdapter.getInstance(this).destroy();
		Log.e(TAG, "onDestroy");
	}

	@Override
	public void onClick(View v)
	{
		switch (v.getId())
		{
		case R.id.close_produce_video:
			exitActivity();
			break;
		case R.id.produce_video:
			if (mStartType.equals("MV"))
				FlurryAgent.logEvent("onClick_mv_doProduceVideo");
			else if (mStartType.equals("PIP"))
				FlurryAgent.logEvent("onClick_pip_doProduceVideo");
			doProduceVideo();
			break;
		case R.id.select_music:
			Intent intent = new Intent(this, MusicListActivity.class);
			startActivityForResult(intent, SELECT_MUSIC_REQUEST);
			break;
		case R.id.origin_music:
			mOriginMusic.setSelected(!mOriginMusic.isSelected());
			break;
		default:
			break;
		}
	}

	/**
	 * Adds right-hand spacing after every item except the last. For example, with three items and
	 * the 10 px passed in initView, positions 0 and 1 get 10 px and position 2 gets none.
	 */
	private class DividerItemDecoration extends RecyclerView.ItemDecoration
	{
		private int mHorizontalSpace = 0;

		public DividerItemDecoration(int space)
		{
			mHorizontalSpace = space;
		}

		@Override
		public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state)
		{
			int curPosition = parent.getChildPosition(view);
			int itemCount = parent.getAdapter().getItemCount();
			if (curPosition < itemCount - 1)
			{
				outRect.right = mHorizontalSpace;
			}
		}

	}

	/**
	 * A "NOTICE_HOME_EXIT" broadcast ends this screen through directEnd. The receiver is
	 * registered in onCreate and unregistered in onDestroy.
	 */
	private BroadcastReceiver finishReceiver = new BroadcastReceiver()
	{
		@Override
		public void onReceive(Context context, Intent intent)
		{
			directEnd();
		}
	};

	/**
	 * The native listener registrations are queued on the GL thread, where the engine's calls run.
	 * The muxer is then set to the same record file name that onCreate passed to
	 * setRecordVideoName.
	 */
	@Override
	protected void onAppInit()
	{
		Log.v(TAG, "onAppInit");
		super.onAppInit();
		runOnGLThread(new Runnable()
		{
			@Override
			public void run()
			{
				nativeInitCompleteListener();
				nativeVideoEndPlayListener();
				nativeSetupCaptureListener();
				nativeMVCaptureTimeListener();
			}
		});

		run();

		initMuxer(Constants.RECORD_VIDEO_NAME);
	}

	/**
	 * Cancels the playback ticker before ending, so no further ticks post messages, and releases
	 * the music manager.
	 */
	private void exitActivity()
	{
		Log.e(TAG, "VideoProduceActivity::::::::exitActivity::::::::");
		if (mTimer != null)
		{
			mTimer.cancel();
			mTimer = null;
		}
		TProducePlayManager.destory();
		end();
	}

	/**
	 * Called from the native side on an arbitrary thread. It hops to the UI thread so that finish
	 * and the exit transition run there.
	 */
	public static void cocosEnd()
	{
		mInstance.runOnUiThread(new Runnable()
		{

			@Override
			public void run()
			{
				mInstance.finish();
				mInstance.overridePendingTransition(R.anim.hold, R.anim.push_right_out);

				Log.d(TAG, "devuser VideoPlayerMgr set NULL");
			}
		});
	}

	/**
	 * Resets the play clock and sets pause mode, so play ticks stop counting during capture, then
	 * shows a non-cancelable progress dialog. If startRecordVideo throws, the dialog is closed and
	 * all capture timer state is cleared.
	 */
	private void doProduceVideo()
	{
		// Hides the play button, which is visible after a pause or after playback ended.
		if (mIsPauseMode || isPlayingEnd)
			mPlayView.setVisibility(View.GONE);
		mCurrentPlayTime = 0;
		mPlayTime.setText("00:00");
		mIsPauseMode = true;

		mCaptureDialog = new CaptureVideoDialog(this, R.style.CaptureVideoDialog);
		mCaptureDialog.setCancelable(false);
		mCaptureDialog.show();
		try
		{
			mInstance.startRecordVideo();
		}
		catch (IOException e)
		{
			e.printStackTrace();
			Log.e(TAG, "record video error");
			mCaptureDialog.cancel();
			if (mCaptureTimer != null)
			{
				mCaptureTimer.cancel();
			}
			mCaptureTimer = null;
			mCaptureTime = 0;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		// The music type is set before processResult, so the type and the new URI always change
		// together.
		if ((requestCode == SELECT_MUSIC_REQUEST) && (resultCode == SELECT_MUSIC_RESULT_ONLINE))
		{
			replaceCurType(TProducePlayManager.MUSICTYPE.ONLINE);
			processResult(data);
		}
		else if ((requestCode == SELECT_MUSIC_REQUEST) && (resultCode == SELECT_MUSIC_RESULT_LOCAL))
		{
			replaceCurType(TProducePlayManager.MUSICTYPE.LOCAL);
			processResult(data);
		}
	}

	/**
	 * Stores the new title and URI. The flag makes onResume reload the scene with this music. Any
	 * download dialog still open in either adapter is cancelled.
	 */
	private void processResult(Intent data)
	{
		String title = data.getStringExtra("music_name");
		replaceTitle(title);
		mMusicUri = data.getStringExtra("music_uri");
		mIsMusicChanged = true;
		
		if(TemplateAdapter.getInstance(this).mDownloadDialog != null){
			TemplateAdapter.getInstance(this).mDownloadDialog.cancel();
		}
		
		if(AlbumAdapter.getInstance(this).mDownloadDialog != null){
			AlbumAdapter.getInstance(this).mDownloadDialog.cancel();
		}
	}

	/**
	 * Native callback for when the engine is ready. The timer fires at once and then every second,
	 * and each tick advances the play clock. Each tick also sends MSG_HIDE_MASK, so the mask is
	 * hidden 700 ms after the first tick and later ticks set it to GONE again.
	 */
	public static void initComplete()
	{
		Log.d(TAG, "cocos2dx init complete");
		mTimer = new Timer();
		mTimer.schedule(new TimerTask()
		{
			@Override
			public void run()
			{
				mHandler.sendEmptyMessage(VideoProduceHandler.MSG_PLAY_TIME_INCREASE);
				mHandler.sendEmptyMessage(VideoProduceHandler.MSG_HIDE_MASK);
			}
		}, 0, 1000);
	}

	/**
	 * Length reported by the native side for MV capture. It is compared against one-second ticks
	 * in updateCaptureProgresss, so it counts seconds.
	 */
	public static void mvCaptureTime(int time)
	{
		mInstance.mAllCaptureTime = time;
	}

	/**
	 * Runs on the UI thread. In record mode it stops the recording. Otherwise it resets the clock,
	 * shows the pulsing play button and stops the music. Both paths set isPlayingEnd, so the next
	 * tap in videoPlayControl reloads the scene instead of resuming it.
	 */
	public static void videoEndPlay()
	{
		mInstance.runOnUiThread(new Runnable()
		{
			@Override
			public void run()
			{

				if (mInstance.mIsRecordMode)
				{
					mInstance.mPlayView.setVisibility(View.GONE);
					mInstance.isPlayingEnd = true;
					mInstance.isPlaying = false;
					Cocos2dxActivity.getContext().stopRecording();
				}
				else
				{
					mInstance.mCurrentPlayTime = 0;
					mInstance.mPlayTime.setText("00:00");
					mInstance.mIsPauseMode = true;
					mInstance.mPlayView.setVisibility(View.VISIBLE);
					mInstance.playScaleAnimation();
					mInstance.isPlayingEnd = true;
					mInstance.isPlaying = false;
					TProducePlayManager.getInstance(mInstance).stopBackgroundMusic();
				}
			}
		});
	}

	public void changePlayViewMargin()
	{
	}

	/**
	 * MV uses the full width and a height of 1.5 times the width, e.g. 1080 becomes 1620. PIP uses
	 * a square of screen width, centred vertically in the space above a 112 dp band. With a 1920
	 * px height, 112 dp equal to 336 px and a width of 1080, topMargin is (1920 - 336 - 1080) / 2
	 * = 252.
	 */
	public void changeGLSurfaceView()
	{
		if (mGLSurfaceView != null)
		{
			mFrameLayout.setBackgroundResource(R.color.produce_video_bg);
			if (mStartType.equals("MV"))
			{
				int height = (int) (screenWidth * 1.5);
				int width = screenWidth;
				android.widget.FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(width, height);
				mGLSurfaceView.setLayoutParams(params);
			}
			else if (mStartType.equals("PIP"))
			{
				android.widget.FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(screenWidth, screenWidth);
				params.topMargin = (screenHeight - TCommUtil.dip2px(this, 112) - screenWidth) / 2;
				mGLSurfaceView.setLayoutParams(params);
			}
		}
	}

	/**
	 * Pulses the play button with the scale_animation resource; the listener callbacks do nothing.
	 */
	public void playScaleAnimation()
	{
		Animation anim = AnimationUtils.loadAnimation(this, R.anim.scale_animation);
		anim.setAnimationListener(new Animation.AnimationListener()
		{

			@Override
			public void onAnimationStart(Animation animation)
			{
			}

			@Override
			public void onAnimationRepeat(Animation animation)
			{
			}

			@Override
			public void onAnimationEnd(Animation animation)
			{
			}
		});
		mPlayView.startAnimation(anim);
	}

	/**
	 * Only ACTION_DOWN toggles playback, so one tap toggles once. Returning true consumes every
	 * touch event on the surface.
	 */
	public void bindGLSurfaceViewListener()
	{
		mGLSurfaceView.setOnTouchListener(new View.OnTouchListener()
		{
			@Override
			public boolean onTouch(View v, MotionEvent event)
			{
				if (event.getAction() == MotionEvent.ACTION_DOWN)
				{
					videoPlayControl();
				}
				return true;
			}

		});
	}

	/**
	 * There are three outcomes. From paused after the end, it reloads the scene through
	 * notifyReplaceScene with isRest set. From an ordinary pause, it resumes the music and the
	 * video. From playing, it pauses both and shows the play button.
	 */
	public void videoPlayControl()
	{
		isPlaying = !isPlaying;
		if (isPlaying)
		{
			if (isPlayingEnd)
			{
				isPlayingEnd = false;
				isRest = true;
				mPlayView.setVisibility(View.GONE);
				mIsPauseMode = true;

				AlbumModel currentAlbum = AlbumAdapter.getInstance(this).getCurrentAlbum();
				TemplateModel currentTemplate = TemplateAdapter.getInstance(this).getCurrentModel();

				if (mStartType.equals("PIP"))
				{
					notifyReplaceScene(currentTemplate);
				}
				else
				{
					notifyReplaceScene(currentAlbum);
				}
			}
			else
			{
				TProducePlayManager.getInstance(mInstance).resumeBackgroundMusic();
				mPlayView.setVisibility(View.GONE);
				resumeVideo();
				mIsPauseMode = false;
			}
		}
		else
		{
			TProducePlayManager.getInstance(mInstance).pauseBackgroundMusic();
			mPlayView.setVisibility(View.VISIBLE);
			playScaleAnimation();
			pauseVideo();
			mIsPauseMode = true;
		}
	}

	/**
	 * The native engine and VideoPlayerMgr are paused together so that they stay in step;
	 * resumeVideo mirrors this.
	 */
	private void pauseVideo()
	{
		Cocos2dxActivity.nativePauseVideo();
		VideoPlayerMgr.getInstance().pauseVideo();
	}

	private void resumeVideo()
	{
		Cocos2dxActivity.nativeResumeVideo();
		VideoPlayerMgr.getInstance().resumeVideo();
	}

	/**
	 * A null URI plays nothing. Otherwise the track loops, because true is passed.
	 */
	private void playModelMusic(final String uri, final TProducePlayManager.MUSICTYPE type)
	{
		if (uri != null)
		{
			TProducePlayManager.getInstance(this).playBackgroundMusic(uri, true, type);
		}
	}

	/**
	 * Null is ignored and the previous title is kept; the two setters below follow the same rule.
	 */
	public void replaceTitle(String title)
	{
		if (title != null)
		{
			mTitle = title;
		}
	}

	public void replaceCurMusicUrl(String url)
	{
		if (url != null)
		{
			mMusicUri = url;
		}
	}

	public void replaceCurType(TProducePlayManager.MUSICTYPE type)
	{
		if (type != null)
		{
			mCurType = type;
		}
	}

	/**
	 * Reloads only when the template id differs from currentId or isRest is set; templateId must
	 * parse as an int. The final false asks for a playback scene, while startRecordVideo passes
	 * true. In PIP mode the model must be a TemplateModel because of the cast.
	 */
	public void notifyReplaceScene(final TemplateBaseModel model)
	{

		if (currentId != Integer.parseInt(model.templateId) || isRest)
		{
			isRest = false;
			isPlaying = true;
			isPlayingEnd = false;

			if (mIsPauseMode)
				mPlayView.setVisibility(View.GONE);
			playModelMusic(mMusicUri, mCurType);
			notifyChangeTitle(mTitle);
			if (mStartType.equals("MV"))
			{
				runOnGLThread(new Runnable()
				{
					@Override
					public void run()
					{
						// A paused engine is resumed before the new scene is loaded, so the new
						// scene plays.
						if (mIsPauseMode)
						{
							resumeVideo();
							mIsPauseMode = false;
						}

						final String photoArray = Cocos2dxActivity.nativeGetPhotoPath();
						Cocos2dxActivity.nativeReplaceScene(model.effectType, photoArray, false);
					}
				});
			}
			else
			{
				runOnGLThread(new Runnable()
				{
					@Override
					public void run()
					{
						if (mIsPauseMode)
						{
							resumeVideo();
							mIsPauseMode = false;
						}
						Cocos2dxActivity.nativeReplaceScene(model.effectType, ((TemplateModel) model).templateContent, false);
					}
				});
			}

			// Any scene replacement leaves record mode, so a later videoEndPlay resets playback
			// instead of stopping a recording.
			mIsRecordMode = false;
			currentId = Integer.parseInt(model.templateId);
			mCurrentPlayTime = 0;
			mPlayTime.setText("00:00");

		}
	}

	public void notifyChangeTitle(String title)
	{
		mTitleTv.setText(title);
	}

	/**
	 * Recording starts first, and then the current scene is reloaded in record mode on the GL
	 * thread. The capture timer first ticks after 1 s. Background music stops because audio is
	 * mixed in afterwards from mMusicUri.
	 */
	private void startRecordVideo() throws IOException
	{
		Cocos2dxActivity.getContext().startRecording();
		final TemplateModel currentModel = TemplateAdapter.getInstance(this).getCurrentModel();
		final AlbumModel currentAlbumModel = AlbumAdapter.getInstance(this).getCurrentAlbum();

		if (mStartType.equals("MV"))
		{
			runOnGLThread(new Runnable()
			{

				@Override
				public void run()
				{
					final String photoArray = Cocos2dxActivity.nativeGetPhotoPath();
					Cocos2dxActivity.nativeReplaceScene(currentAlbumModel.effectType, photoArray, true);

				}
			});
		}
		else
		{
			// The template time plus 5 seconds; e.g. 10 gives 15 ticks before the timer stops
			// itself.
			mAllCaptureTime = currentModel.templateTime + 5;
			runOnGLThread(new Runnable()
			{

				@Override
				public void run()
				{
					Cocos2dxActivity.nativeReplaceScene(currentModel.effectType, currentModel.templateContent, true);
				}
			});
		}

		mCaptureTimer = new Timer();
		mCaptureTimer.schedule(new TimerTask()
		{
			@Override
			public void run()
			{
				mHandler.sendEmptyMessage(VideoProduceHandler.MSG_CAPTURE_TIME_INCREASE);
			}
		}, 1000, 1000);

		mIsRecordMode = true;
		TProducePlayManager.getInstance(this).stopBackgroundMusic();
	}

	/**
	 * Called when the recorder finishes. It stops the capture timer and, when music exists, copies
	 * it into Constants.AUDIO_NAME before mixing. Only ASSET and LOCAL sources are copied here.
	 * With no music, a toast is shown, the dialog closes and nothing is mixed.
	 */
	@Override
	protected void recordVideoCompleted()
	{
		// 录制视频结束回调，开始合成音频
		if (mCaptureTimer != null)
		{
			mCaptureTimer.cancel();
			mCaptureTimer = null;
			mCaptureTime = 0;
		}
		// 这里进行音视频合成,先进行音频合成

		if (mMusicUri == null)
		{
			Toast.makeText(this, R.string.no_music_error, Toast.LENGTH_SHORT).show();
			mCaptureDialog.cancel();
		}
		else
		{
			if (mCurType == TProducePlayManager.MUSICTYPE.ASSET)
			{
				try
				{
					AssetManager am = getAssets();
					InputStream inputStream = am.open(mMusicUri);
					createFileFromInputStream(inputStream);
				} catch (IOException e)
				{
					e.printStackTrace();
				}
			}
			else if (mCurType == TProducePlayManager.MUSICTYPE.LOCAL)
			{
				FileInputStream fis;
				try
				{
					fis = new FileInputStream(new File(mMusicUri));
					createFileFromInputStream(fis);
				}
				catch (FileNotFoundException e)
				{
					e.printStackTrace();
				}
			}

			mixAudioVideo();
		}
	}

	/**
	 * Copies the stream in 1 KB chunks into Constants.AUDIO_NAME, replacing any earlier contents,
	 * until read returns -1. On IOException it returns null.
	 */
	private File createFileFromInputStream(InputStream inputStream)
	{

		try
		{
			File file = new File(Constants.AUDIO_NAME);
			OutputStream outputStream = new FileOutputStream(file);
			byte buffer[] = new byte[1024];
			int length = 0;

			while ((length = inputStream.read(buffer)) > 0)
			{
				outputStream.write(buffer, 0, length);
			}

			outputStream.close();
			inputStream.close();

			return file;
		}
		catch (IOException e)
		{
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * The StartType extra must be present, since equals is called on it; only MV reads the photo
	 * paths.
	 */
	private void parseIntent()
	{
		Intent intent = getIntent();
		mStartType = intent.getStringExtra("StartType");
		if (mStartType.equals("MV"))
		{
			mSelectPictures = intent.getStringExtra("allPathArray");
		}
	}

	/**
	 * The four overlay layouts are added in order (mask, controls, music, play button), so each
	 * later one is drawn above the earlier ones.
	 */
	@SuppressLint("InflateParams")
	private void initView()
	{
		changeGLSurfaceView();
		bindGLSurfaceViewListener();

		View view;
		LinearLayout.LayoutParams params;
		LayoutInflater li = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View maskView = li.inflate(R.layout.activity_video_produce_mask, null);
		LinearLayout.LayoutParams maskParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
		this.addContentView(maskView, maskParams);

		view = li.inflate(R.layout.activity_video_produce, null);
		params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
		this.addContentView(view, params);

		View musicView = li.inflate(R.layout.activity_video_produce_music, null);
		FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
		this.addContentView(musicView, layoutParams);

		View playView = li.inflate(R.layout.activity_video_produce_play, null);
		FrameLayout.LayoutParams playParams = new FrameLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
		this.addContentView(playView, playParams);

		mCloseProduceVideo = findViewById(R.id.close_produce_video);
		mCloseProduceVideo.setOnClickListener(this);

		mTitleTv = (TextView) findViewById(R.id.title_tv);

		mProduceVideo = findViewById(R.id.produce_video);
		mProduceVideo.setOnClickListener(this);

		mSelectMuusic = findViewById(R.id.select_music);
		mSelectMuusic.setOnClickListener(this);

		mOriginMusic = findViewById(R.id.origin_music);
		mOriginMusic.setOnClickListener(this);
		// The original-music switch starts selected but is disabled and shown at half opacity.
		mOriginMusic.setSelected(true);
		mOriginMusic.setEnabled(false);
		mOriginMusic.setAlpha(0.5f);

		mPlayTime = (TextView) findViewById(R.id.play_back_time);
		mPlayView = findViewById(R.id.play);
		changePlayViewMargin();

		mMask = (ImageView) findViewById(R.id.mask_image);

		mRecyclerView = (RecyclerView) findViewById(R.id.template);
		mRecyclerView.setHasFixedSize(true);
		mRecyclerView.addItemDecoration(new DividerItemDecoration(10));
		mLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
		mRecyclerView.setLayoutManager(mLayoutManager);
	}

	/**
	 * Created on the UI thread in initAdapter, so every message is handled there, including the
	 * delayed hide of the mask.
	 */
	@SuppressLint("HandlerLeak")
	private class VideoProduceHandler extends Handler
	{
		public static final int MSG_PLAY_TIME_INCREASE = 1; // 增加播放时间
		public static final int MSG_CAPTURE_TIME_INCREASE = 2; // 录制视频时间的递增
		public static final int MSG_HIDE_MASK = 3; // 隐藏遮罩

		@Override
		public void handleMessage(Message msg)
		{
			switch (msg.what)
			{
			case MSG_PLAY_TIME_INCREASE:
				processVideoPlayTime();
				break;
			case MSG_CAPTURE_TIME_INCREASE:
				updateCaptureProgresss();
				break;
			case MSG_HIDE_MASK:
				// The delay is posted on a new Handler of the same UI looper; the mask disappears
				// 700 ms after the message.
				new Handler().postDelayed(new Runnable()
				{

					@Override
					public void run()
					{
						mMask.setVisibility(View.GONE);
					}
				}, 700);
				break;
			}

		}
	}

	@SuppressLint("SimpleDateFormat")
	private void processVideoPlayTime()
	{
		// Ticks are ignored while paused or capturing, so the displayed time freezes.
		if (!mIsPauseMode)
		{
			// The counter is pre-incremented, so the first tick shows 00:01. "mm:ss" wraps after
			// 59:59; the seconds since the epoch are formatted in UTC, so no zone offset shifts them.
			Date date = new Date(++mCurrentPlayTime * 1000L);
			SimpleDateFormat dateFormat = new SimpleDateFormat("mm:ss");
			dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
			mPlayTime.setText(dateFormat.format(date));
		}
	}

	/**
	 * Progress is scaled to at most 95, so the timer alone never fills the dialog. For example,
	 * with 15 s expected, tick 3 shows 3 * 95 / 15 = 19, tick 15 shows 95 and tick 16 cancels the
	 * timer. If mAllCaptureTime is still 0, the first tick cancels and no division happens.
	 */
	private void updateCaptureProgresss()
	{
		if (mCaptureTimer != null)
		{
			if (++mCaptureTime > mAllCaptureTime)
			{
				mCaptureTimer.cancel();
				mCaptureTimer = null;
				mCaptureTime = 0;
			}
			else
			{
				mCaptureDialog.setProgress(mCaptureTime * 95 / mAllCaptureTime);
			}
		}
	}

	/**
	 * Capture seconds elapsed; every place that cancels mCaptureTimer resets it to 0.
	 */
	private int mCaptureTime = 0;

	/**
	 * The handler is created first so that the timers have a target. PIP stores the current
	 * template's settings under Cocos2dxHelper keys. MV hands the photo paths to the engine on the
	 * GL thread. Both modes then load the model's music and title and start the music.
	 */
	private void initAdapter()
	{
		mHandler = new VideoProduceHandler();
		if (mStartType.equals("PIP"))
		{
			mRecyclerView.setAdapter(TemplateAdapter.getInstance(this));
			TemplateAdapter.getInstance(this).setContext(this);

			TemplateModel currentModel = TemplateAdapter.getInstance(this).getCurrentModel();
			currentId = Integer.parseInt(currentModel.templateId);
			Cocos2dxHelper.setStringForKey("recordVideoPath", Constants.VIDEO_NAME);
			Cocos2dxHelper.setStringForKey("layer_type", "video");
			Cocos2dxHelper.setIntegerForKey("effect_type", currentModel.effectType);
			Cocos2dxHelper.setStringForKey("effect_json", currentModel.templateContent);

			replaceCurMusicUrl(currentModel.musicUrl);
			replaceCurType(currentModel.musicType);
			replaceTitle(currentModel.musicName);

			playModelMusic(mMusicUri, mCurType);

			mTitleTv.setText(currentModel.musicName);
		}
		else if (mStartType.equals("MV"))
		{
			mRecyclerView.setAdapter(AlbumAdapter.getInstance(this));
			AlbumAdapter.getInstance(this).setContext(this);

			AlbumModel currentModel = AlbumAdapter.getInstance(this).getCurrentAlbum();
			currentId = Integer.parseInt(currentModel.templateId);
			Cocos2dxHelper.setStringForKey("layer_type", "picture");
			Cocos2dxHelper.setIntegerForKey("effect_type", currentModel.effectType);

			runOnGLThread(new Runnable()
			{
				@Override
				public void run()
				{
					Cocos2dxActivity.nativeSetImagePaths(mSelectPictures);
				}
			});

			replaceCurMusicUrl(currentModel.musicUrl);
			replaceCurType(currentModel.musicType);
			replaceTitle(currentModel.templateName);

			playModelMusic(mMusicUri, mCurType);

			mTitleTv.setText(currentModel.templateName);
		}
	}

	/**
	 * Names the output after the current time and reads both durations, which come back as
	 * millisecond strings. ffmpeg runs off the UI thread, and the temporary joined audio is
	 * deleted even on failure. Success is judged only by whether the output file exists; on
	 * success the file is sent to the media scanner and the player opens.
	 */
	@SuppressLint("SimpleDateFormat")
	private void mixAudioVideo()
	{
		File file = new File(DES_FILE_DIR);
		if (!file.exists())
		{
			file.mkdirs();
		}

		Date date = new Date();
		String desFileName = "kuvi_" + DateFormat.format("yyyyMMdd_hhmmss", date.getTime()).toString() + ".mp4";

		final String outPutPath = DES_FILE_DIR + desFileName;

		MediaMetadataRetriever retriever = new MediaMetadataRetriever();
		retriever.setDataSource(Constants.RECORD_VIDEO_NAME);
		String videoTime = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);

		retriever.setDataSource(Constants.AUDIO_NAME);
		String audioTime = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);

		final FfmpegJob job = new FfmpegJob(installFfmpeg(), Constants.RECORD_VIDEO_NAME, outPutPath, videoTime, audioTime);
		new AsyncTask<Void, Void, Void>()
		{

			@Override
			protected void onPostExecute(Void result)
			{
				mCaptureDialog.cancel();
				File file = new File(outPutPath);
				if (!file.exists())
				{
					Toast.makeText(VideoProduceActivity.this, R.string.video_produce_failed, Toast.LENGTH_LONG).show();
				}
				else
				{
					sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
					Intent intent = new Intent(VideoProduceActivity.this, ActivityMediaPlayerTest.class);
					Bundle bundle = new Bundle();
					bundle.putString("movie_name", outPutPath);
					if ("MV".equals(mStartType))
					{
						bundle.putString("VideoSource", "MV");
					}
					else
					{
						FlurryAgent.logEvent("");
						bundle.putString("VideoSource", "pip");
					}
					intent.putExtras(bundle);
					startActivity(intent);
					overridePendingTransition(R.anim.hold, R.anim.push_right_out);
				}

			}

			@Override
			protected Void doInBackground(Void... arg0)
			{
				try
				{
					job.doMixJod();
				}
				catch (FileNotFoundException e)
				{
					e.printStackTrace();
				} finally
				{
					FileUtil.deleteFile(Constants.CONNECT_AUDIO_NAME);
				}

				return null;
			}
		}.execute();
	}

	/**
	 * The binary is copied from the raw resource into the cache only when the file is absent; it
	 * is marked executable on every call. If createNewFile fails, the install is still attempted.
	 */
	private String installFfmpeg()
	{
		File ffmpegFile = new File(getCacheDir(), "ffmpeg");
		String ffmpegInstallPath = ffmpegFile.toString();
		Log.d(TAG, "ffmpeg install path: " + ffmpegInstallPath);

		if (!ffmpegFile.exists())
		{
			try
			{
				ffmpegFile.createNewFile();
			}
			catch (IOException e)
			{
				Log.e(TAG, "Failed to create new file!", e);
			}

			Utils.installBinaryFromRaw(this, R.raw.ffmpeg, ffmpegFile);
		}

		ffmpegFile.setExecutable(true);
		return ffmpegInstallPath;
	}

	/**
	 * Back leaves the same way as the close button.
	 */
	@Override
	public void onBackPressed()
	{
		Log.e(TAG, "VideoProduceActivity:::::onBackPressed::::");
		exitActivity();
	}
}
