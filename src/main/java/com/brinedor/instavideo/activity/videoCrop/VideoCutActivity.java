/*
 * Lets the user trim a video. A background thread pulls frames spaced a tenth of the clip apart
 * into a thumbnail strip, and two sliders over the strip pick a start and an end. Tapping the
 * preview plays from the start slider until a polling thread sees the end slider's time. Slider
 * positions are pixels and become milliseconds through secondPxRate. Worker threads never touch
 * views: they post numbered messages to VideoHandler, which handles them on the main thread. The
 * complete button transcodes the chosen span with MediaComposer into Constants.VIDEO_NAME, shows a
 * progress dialog, and opens VideoProduceActivity when encoding is done.
 */
package com.brinedor.instavideo.activity.videoCrop;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaFormat;
import android.media.MediaMetadataRetriever;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.format.DateFormat;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.crashlytics.android.Crashlytics;
import com.brinedor.comlib.TCommUtil;
import com.brinedor.instavideo.R;
import com.brinedor.instavideo.activity.VideoProduceActivity;
import com.brinedor.instavideo.activity.videoCrop.video.CustomVideoView;
import com.brinedor.instavideo.activity.videoCrop.video.VideoSelectBean;
import com.brinedor.instavideo.application.Constants;
import com.brinedor.instavideo.ui.CircleStyleDialog;
import com.brinedor.instavideo.ui.SAutoBgButton;
import com.brinedor.instavideo.ui.VideoLinearLayout;
import com.intel.inde.mp.IProgressListener;
import com.intel.inde.mp.MediaComposer;
import com.intel.inde.mp.MediaFile;
import com.intel.inde.mp.android.AndroidMediaObjectFactory;
import com.intel.inde.mp.android.VideoFormatAndroid;
import com.intel.inde.mp.domain.Pair;

import java.io.File;
import java.io.IOException;
import java.util.Date;

/**
 * Also the click listener for the back button, the complete button and the preview view.
 */
public class VideoCutActivity extends Activity implements View.OnClickListener {

	private static final String TAG = VideoCutActivity.class.getSimpleName();

	private SAutoBgButton btnBack;

	private FrameLayout completeFrame;

	private CustomVideoView customVideoView;

	private VideoSelectBean videoSelectBean;

	private ImageView leftShade, rightShade;

	private TextView statrTimeTv, passTimeTv, endTimeTv;

	private CustomSilder leftSilderView, rightSilderView;

	private RelativeLayout videoSliderRelative;

	private int heightScreenPx, widthScreenPx;

	private VideoLinearLayout videoLinearLayout;

	/**
	 * 视频显示总长度
	 */
	private int videoLinearLayoutWidth;

	/**
	 * Longest selectable span in ms; a longer clip starts with the end slider at 15 s rather than
	 * at the strip's end.
	 */
	public static final int MAX_TIME = 15 * 1000;

	public static final int MIN_TIME = 5 * 1000;

	/**
	 * maxLength is the pixel width of the longest allowed selection.
	 */
	private int maxLength, countLength;

	/**
	 * Pixel width matching MIN_TIME, rounded to a whole pixel.
	 */
	private float minLength;

	private RelativeLayout.LayoutParams layoutParamsProgress;

	/**
	 * Milliseconds of video per pixel of the strip; every slider-to-time conversion multiplies by
	 * it.
	 */
	private float secondPxRate;

	/**
	 * Gap between thumbnails in seconds: a tenth of the clip's duration.
	 */
	private float second_Z;

	private VideoHandler videoHandler;

	/**
	 * Set in onDestroy so the thumbnail loop stops early.
	 */
	private boolean isStopThread = false;

	/**
	 * True while no transcode is running, or after one was cancelled or failed; onMediaDone reads
	 * it.
	 */
	private boolean isStopCrop = true;

	/**
	 * While false, stopPlayThread keeps polling playback; pausing playback, onPause and onDestroy
	 * set it true so the loop exits.
	 */
	private boolean isStopPlay = true;

	private View moveLine;

	/**
	 * Transcode output path, assigned in cropVideoThread and deleted if the dialog is cancelled.
	 */
	private String savePath = "";

	private CircleStyleDialog.Builder builder;

	private CircleStyleDialog dialog;

	/**
	 * Rebuilt by each transcode call; stopped and cleared in onDestroy.
	 */
	protected MediaComposer mediaComposer;
	protected AndroidMediaObjectFactory factory;
	protected final String videoMimeType = "video/avc";
	/**
	 * Encoder settings read by configureVideoEncoder: AVC, 5000 KB bitrate, 30 fps, a key frame
	 * every second.
	 */
	protected int videoBitRateInKBytes = 5000;
	protected final int videoFrameRate = 30;
	protected final int videoIFrameInterval = 1;
	/**
	 * Length of the selected span, held in whole seconds after the rounding in cropVideoThread.
	 */
	private long mVideoTime;

	/**
	 * Each callback wraps its work in runOnUiThread because it touches the dialog, a toast or the
	 * activity's lifecycle, all of which belong on the main thread.
	 */
	public IProgressListener progressListener = new IProgressListener() {

		@Override
		public void onMediaStart() {
			try {
				runOnUiThread(new Runnable() {

					@Override
					public void run() {
						if (builder != null) {
							builder.setProgress(0);
						}
					}
				});
			} catch (Exception e) {
			}
		}

		@Override
		public void onMediaDone() {
			try {
				runOnUiThread(new Runnable() {

					@Override
					public void run() {
						// Finishes only when the crop was neither cancelled nor failed;
						// startProduceActivity is called in both cases.
						if (!isStopCrop)
							finish();
						startProduceActivity();
					}
				});
			} catch (Exception e) {
			}
		}

		@Override
		public void onMediaProgress(float progress) {
			final float mediaProgress = progress;
			try {
				runOnUiThread(new Runnable() {

					@Override
					public void run() {
						if (builder != null) {
							// The progress fraction is scaled to the dialog's range, e.g. 0.4 with
							// a max of 100 gives 40.
							builder.setProgress((int) (builder.getProgressMax() * mediaProgress));
						}

					}
				});
			} catch (Exception e) {
			}
		}

		@Override
		public void onError(Exception exception) {
			final Exception e = exception;
			try {
				runOnUiThread(new Runnable() {

					@Override
					public void run() {
						Log.e(TAG, TAG + "::::onError:::::" + e);
						isStopCrop = true;
						if (dialog != null) {
							dialog.dismiss();
						}
						Toast.makeText(VideoCutActivity.this, R.string.video_produce_failed, Toast.LENGTH_SHORT).show();
					}
				});
			} catch (Exception ex) {
			}
		}

		@Override
		public void onMediaPause() {

		}

		@Override
		public void onMediaStop() {

		}
	};

	/**
	 * Computed once when the class loads; getFilePath is its only reader.
	 */
	private static final String DES_FILE_DIR = Environment.getExternalStorageDirectory().getAbsolutePath() + "/DCIM/InstaVideo/Video/";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_video_cut_view);

		// Order matters: initView reads the bean filled from the intent and the screen width set
		// by initScreenAttribute.
		initIntentData();
		initScreenAttribute();
		initView();
	}

	private void initIntentData() {
		Intent intent = getIntent();
		if (intent != null) {
			String videoTime = null;
			// The duration is held as text so it can be parsed below. Without the extra it stays
			// null, and parseLong throws NumberFormatException (an IllegalArgumentException),
			// caught by the first clause; the path was already set on the bean by then.
			if (intent.hasExtra("video_time")) {
				videoTime = intent.getLongExtra("video_time", 0) + "";
			}
			if (intent.hasExtra("video_path")) {
					try {
						String videoPath = intent.getStringExtra("video_path");
						videoSelectBean = new VideoSelectBean();
						videoSelectBean.setVideoPath(videoPath);
						videoSelectBean.setVideoDuration(Long.parseLong(videoTime));
					}
					catch (IllegalArgumentException e)
					{
						Crashlytics.logException(e);
					}
					catch (Exception e)
					{
						Crashlytics.logException(e);
					}
			}
		}
	}

	private void initScreenAttribute() {
		widthScreenPx = TCommUtil.screenWidth(this);
		heightScreenPx = TCommUtil.screenHeight(this);
	}

	private void initBaseData() {
		// Example: a 30000 ms clip on a 1000 px strip gives 30 ms per px; maxLength = round(15000
		// / 30) = 500 px and minLength = round(5000 / 30) = 167 px.
		secondPxRate = (float) videoSelectBean.getVideoDuration() / (float) videoLinearLayoutWidth;
		second_Z = ((float) videoSelectBean.getVideoDuration() / 1000f) / 10;
		if (videoSelectBean.getVideoDuration() > MAX_TIME)
			maxLength = Math.round(MAX_TIME / secondPxRate);
		else
			maxLength = videoLinearLayoutWidth;
		minLength = Math.round(MIN_TIME / secondPxRate);

	}

	private void initView() {
		btnBack = (SAutoBgButton) this.findViewById(R.id.btn_back);
		btnBack.setOnClickListener(this);

		completeFrame = (FrameLayout) this.findViewById(R.id.complete_frame);
		completeFrame.setOnClickListener(this);

		customVideoView = (CustomVideoView) this.findViewById(R.id.custom_video);
		customVideoView.setVideoPath(videoSelectBean.getVideoPath());
		customVideoView.setDuration(videoSelectBean.getVideoDuration());
		customVideoView.restVideoViewParentParam(widthScreenPx);
		customVideoView.restVideoParam(widthScreenPx);
		customVideoView.videoRequestFocus();
		customVideoView.setOnClickListener(this);

		// initBaseData must follow getThisWidth, since each ratio it computes divides by the strip
		// width.
		videoLinearLayout = (VideoLinearLayout) this.findViewById(R.id.video_linearlayout);
		videoLinearLayout.setScreenWidth(widthScreenPx);
		videoLinearLayoutWidth = videoLinearLayout.getThisWidth();

		initBaseData();

		statrTimeTv = (TextView) this.findViewById(R.id.start_time);
		passTimeTv = (TextView) this.findViewById(R.id.pass_time);
		endTimeTv = (TextView) this.findViewById(R.id.end_time);

		statrTimeTv.setText(VideoTimeUtils.duration(0));
		// Shows the initial selection's end: 500 px × 30 ms/px = 15000 ms.
		passTimeTv.setText(VideoTimeUtils.duration((int) (maxLength * secondPxRate)));
		endTimeTv.setText(VideoTimeUtils.duration(videoSelectBean.getVideoDuration()));

		videoSliderRelative = (RelativeLayout) this.findViewById(R.id.video_cut_relative);
		RelativeLayout.LayoutParams videoSliderLayoutParams = (RelativeLayout.LayoutParams) videoSliderRelative.getLayoutParams();
		videoSliderLayoutParams.width = videoLinearLayoutWidth;
		videoSliderRelative.setLayoutParams(videoSliderLayoutParams);

		leftSilderView = (CustomSilder) this.findViewById(R.id.left_silder);
		rightSilderView = (CustomSilder) this.findViewById(R.id.right_silder);

		// Static setters, so these pixel limits are shared by both sliders.
		CustomSilder.setCropMaxLength(maxLength);
		CustomSilder.setCropMinLength((int) minLength);
		CustomSilder.setMaxLength(videoLinearLayoutWidth);

		leftSilderView.setFirstLeftMargin(0);
		leftSilderView.setType(CustomSilder.SilderType.START);
		leftSilderView.onAttachedToActivity(this);

		rightSilderView.setFirstRightMargin(maxLength);
		rightSilderView.setType(CustomSilder.SilderType.END);
		rightSilderView.onAttachedToActivity(this);

		leftShade = (ImageView) this.findViewById(R.id.left_shade);
		leftShade.getBackground().setAlpha(150);
		this.setLeftShareWidth(0);

		rightShade = (ImageView) this.findViewById(R.id.right_shade);
		rightShade.getBackground().setAlpha(150);
		// The right shade covers the strip past the initial selection, e.g. 1000 − 500 = 500 px.
		this.setRightShareWidth(videoLinearLayoutWidth - maxLength);

		moveLine = this.findViewById(R.id.move_line);
		videoHandler = new VideoHandler();
		// Started last, because the thread posts to videoHandler, which must already exist.
		getBitmapsFromVideo(videoSelectBean.getVideoPath(), videoSelectBean.getVideoDuration());
	}

	/**
	 * Runs on its own thread and sends each frame to the handler as message 1, where it is added
	 * to the strip.
	 */
	private void getBitmapsFromVideo(final String videoPath, final long videoDuration) {
		new Thread(new Runnable() {

			@Override
			public void run() {
				MediaMetadataRetriever retriever = new MediaMetadataRetriever();
				try {
				retriever.setDataSource(videoPath);
				// Long division truncates: 20500 ms gives 20 s. With a step of 2.05 s, frames are
				// taken at 2.05, 4.1 … 18.45 s, nine in all; z starts one step in, so time 0 is
				// skipped.
				float videoSecond = videoDuration / 1000;
				float z = second_Z;
				while (z < videoSecond && !isStopThread) {
					// The time is given in microseconds; OPTION_CLOSEST_SYNC returns the nearest
					// sync frame rather than decoding an exact one.
					Bitmap bitmap = retriever.getFrameAtTime((long) (z * 1000 * 1000), MediaMetadataRetriever.OPTION_CLOSEST_SYNC);
					// message 1: add a thumbnail to the strip
					Message msg_cutBitmap = HandlerUtil.createMessage(1, bitmap);
					videoHandler.sendMessage(msg_cutBitmap);
					z += second_Z;
				}
				} finally {
					try {
						retriever.release();
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
			}
		}).start();
	}

	/**
	 * Used for the first thumbnail: makes the preview visible, pauses it and seeks to the time
	 * under the given strip x.
	 */
	private void sendVideo(float lenth) {
		if (!customVideoView.isShown()) {
			customVideoView.setVisibility(View.VISIBLE);
		}
		customVideoView.pausePlay();
		customVideoView.seekTo(lenth, secondPxRate);
	}

	private void browseCutContent(float length) {
		customVideoView.seekTo(length, secondPxRate);
	}

	/**
	 * Posts message 2 with a slider x from a new thread; the seek itself runs on the main thread
	 * in VideoHandler.
	 */
	public void updateVideoThread(final int sliderWidth) {
		new Thread(new Runnable() {

			@Override
			public void run() {
				// message 2: seek to the slider position
				Message msg_browseVideo = HandlerUtil.createMessage(2, sliderWidth);
				videoHandler.sendMessage(msg_browseVideo);
			}
		}).start();
	}

	protected void onStart() {
		super.onStart();
	}

	protected void onRestart() {
		super.onRestart();
	}

	protected void onResume() {
		super.onResume();
		if (!customVideoView.isShown()) {
			customVideoView.setVisibility(View.VISIBLE);
		}
		// The seek below runs at once; 300 ms later the preview is shown over a transparent
		// background and left paused.
		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {
				customVideoView.videoShown();
				customVideoView.setVideoBackground(VideoCutActivity.this.getResources().getColor(R.color.transparent));
				customVideoView.imageShown();
				customVideoView.pausePlay();
			}
		}, 300);
		customVideoView.seekTo(this.getLeftSilderLeftMargin(), secondPxRate);
	}

	protected void onPause() {
		super.onPause();
		// Ends any stopPlayThread loop; 100 ms later the preview gets a black background and is
		// paused.
		isStopPlay = true;
		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {
				customVideoView.setVideoBackground(VideoCutActivity.this.getResources().getColor(R.color.black));
				customVideoView.imageShown();
				customVideoView.pausePlay();
			}
		}, 100);

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// These flags let the thumbnail and playback loops exit before the view and bitmaps they
		// use are released.
		isStopThread = true;
		isStopPlay = true;
		customVideoView.browerStatusPause();
		customVideoView.releaseVideo();
		videoLinearLayout.releaseBitmap();
		// getDefaultPath creates DCIM/InstaVideo/imageVideo if it is missing, and deleteFile then
		// removes it with its contents.
		deleteFile(new File(getDefaultPath("imageVideo")));
		if (dialog != null) {
			dialog.dismiss();
		}
		if (mediaComposer != null) {
			mediaComposer.stop();
			mediaComposer = null;
		}

	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		this.finish();
		this.overridePendingTransition(R.anim.hold, R.anim.push_right_out);
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.btn_back:
			onBackPressed();
			break;
		case R.id.complete_frame:
			cropVideoThread();
			break;
		case R.id.custom_video:
			playAndStopControl();
		default:
			break;
		}
	}

	/**
	 * Runs on the main thread; the encoding work is done by the composer after start().
	 */
	public void cropVideoThread() {
		isStopCrop = false;
		customVideoView.pausePlay();
		customVideoView.imageShown();

			builder = new CircleStyleDialog.Builder(this);
			builder.setText(getResources().getString(R.string.crop_ing));
			dialog = builder.create();
			dialog.setCanceledOnTouchOutside(false);
			dialog.show();
			// Touch-outside is off, so this runs on other cancels such as the back key: it stops
			// the composer and deletes the partial output.
			dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
				@Override
				public void onCancel(DialogInterface dialog) {
					if (mediaComposer != null) {
						mediaComposer.stop();
					}
					isStopCrop = true;
					File file = new File(savePath);
					deleteFile(file);
					if (dialog != null) {
						dialog.dismiss();
					}
				}
			});
			savePath = Constants.VIDEO_NAME;

			// The target is created as an empty file when absent, before the composer is pointed
			// at it.
			if (!isExist(savePath)) {
				createFile();
			}
			// Pixels to ms to µs: a left x of 100 at 30 ms/px gives 3000 ms, then 3,000,000 µs.
			// The cast comes before the ×1000, so fractions of a millisecond are dropped.
			long startTime = (long) (this.getLeftSilderLeftMargin() * secondPxRate) * 1000L;
			long endTime = (long) (this.getRightSilderLeftMargin() * secondPxRate) * 1000L;
			mVideoTime = endTime - startTime;
			// Microseconds to whole seconds: 12,400,000 becomes 12.4, which rounds to 12.
			mVideoTime = Math.round(mVideoTime/1000000.0f);
			// transcode builds mediaComposer, so it must run before start(); if
			// setTranscodeParameters throws, the composer is cleared and is not started.
			transcode(startTime, endTime);
			if (mediaComposer != null)
				mediaComposer.start();
	}

	public void startProduceActivity(){
		VideoProduceActivity.startActivityForPIP(this);
        this.finish();
        this.overridePendingTransition(R.anim.push_right_in, R.anim.hold);
	}
	
	/**
	 * Builds a new factory and composer each call. On IOException the composer is nulled so
	 * cropVideoThread skips start(), and onError runs the failure UI on the main thread.
	 */
	public void transcode(long StartUs, long EndUs) {
		factory = new AndroidMediaObjectFactory(getApplicationContext());
		mediaComposer = new MediaComposer(factory, progressListener);
		try {
			setTranscodeParameters(mediaComposer, StartUs, EndUs);
		} catch (IOException e) {
			e.printStackTrace();
			mediaComposer = null;
			progressListener.onError(e);
		}
	}

	/**
	 * Only one source is added, so get(0) is that file; the µs segment limits the output to the
	 * chosen span. The screen width is passed for both sides, so the output frame is square.
	 */
	protected void setTranscodeParameters(MediaComposer mediaComposer, long segmentFrom, long segmentTo) throws IOException {

		mediaComposer.addSourceFile(videoSelectBean.getVideoPath());
		mediaComposer.setTargetFile(savePath);
		configureVideoEncoder(mediaComposer, widthScreenPx, widthScreenPx);
		MediaFile mediaFile = null;
		mediaFile = mediaComposer.getSourceFiles().get(0);
		mediaFile.addSegment(new Pair<Long, Long>(segmentFrom, segmentTo));
	}

	protected void configureVideoEncoder(MediaComposer mediaComposer, int width, int height) {
		VideoFormatAndroid videoFormat = new VideoFormatAndroid(videoMimeType, width, height);
		videoFormat.setVideoBitRateInKBytes(videoBitRateInKBytes);
		videoFormat.setVideoFrameRate(videoFrameRate);
		videoFormat.setVideoIFrameInterval(videoIFrameInterval);
		mediaComposer.setTargetVideoFormat(videoFormat);
	}

	/**
	 * The end time is read once at thread start, so moving the right slider during playback
	 * doesn't change it. The loop polls without sleeping and logs each pass; whether playback
	 * reaches that time or isStopPlay turns true, message 3 pauses the video.
	 */
	public void stopPlayThread() {
		new Thread(new Runnable() {

			@Override
			public void run() {
				int stopPlayTime = (int) (getRightSilderLeftMargin() * secondPxRate);
				while (!isStopPlay) {
					if (customVideoView.getCurrentPosition() >= stopPlayTime) {
						// message 3: stop playback
						Message msg_stopVideo = HandlerUtil.createMessage(3, 0);
						videoHandler.sendMessage(msg_stopVideo);
						return;
					}
					Log.d(TAG, TAG + "::::customVideoView.getCurrentPosition()::::" + customVideoView.getCurrentPosition());
				}
				Message msg_stopVideo = HandlerUtil.createMessage(3, 0);
				videoHandler.sendMessage(msg_stopVideo);
			}
		}).start();
	}

	/**
	 * Toggles playback. Starting always seeks to the left slider first, so each play begins at the
	 * selection's start.
	 */
	public void playAndStopControl() {
		if (customVideoView.isPlaying()) {
			customVideoView.pausePlay();
			customVideoView.imageShown();
			isStopPlay = true;
		} else {
			isStopPlay = false;
			customVideoView.seekTo(this.getLeftSilderLeftMargin(), secondPxRate);
			stopPlayThread();
			customVideoView.startPlay();
			customVideoView.imageHide();
		}
	}

	/**
	 * Sets a square frame of screen width with a key frame every second.
	 */
	public void setVideMediaFormat(MediaFormat format) {
		int I_FRAME_INTERVAL = 1;
		format.setInteger(MediaFormat.KEY_I_FRAME_INTERVAL, I_FRAME_INTERVAL);
		format.setInteger(MediaFormat.KEY_WIDTH, widthScreenPx);
		format.setInteger(MediaFormat.KEY_HEIGHT, widthScreenPx);
	}

	/**
	 * Deletes depth-first: children go before their directory, because File.delete fails on a
	 * non-empty directory.
	 */
	public void deleteFile(File file) {
		if (file.exists()) { //判断文件是否存在
			if (file.isFile()) { //判断是否是文件
				file.delete(); //删除文件
			} else if (file.isDirectory()) { //否则如果它是一个目录
				File[] files = file.listFiles(); //声明目录下所有的文件 files[];
				for (int i = 0; i < files.length; i++) { //遍历目录下所有的文件
					deleteFile(files[i]); //把每个文件用这个方法进行迭代
				}
			}
			file.delete(); //删除文件夹
		}
	}

	public static boolean hasSDCardMounted() {
		String state = Environment.getExternalStorageState();
		if (state != null && state.equals(Environment.MEDIA_MOUNTED)) {
			return true;
		}
		return false;
	}

	/**
	 * Returns DCIM/InstaVideo/<filename> and creates the directories; it returns an empty path
	 * when external storage isn't mounted.
	 */
	private static String getDefaultPath(String filename) {
		String path = "";
		if (hasSDCardMounted()) {
			path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).toString();
			path += "/InstaVideo/" + filename;
			File file = new File(path);
			if (!file.exists()) {
				file.mkdirs();
			}
		}
		return path;
	}

	public boolean isExist(String savePath) {
		File file = new File(savePath);
		return file.exists();
	}

	public void createFile() {

		try {
			File file = new File(savePath);
			file.createNewFile();
		} catch (IOException e) {
			e.printStackTrace();
		}

	}

	/**
	 * The right slider is placed by its right margin, so its x from the strip's left is width
	 * minus that margin, e.g. 1000 − 300 = 700. It returns -1 before the view is bound.
	 */
	public int getRightSilderLeftMargin() {
		if (rightSilderView == null)
			return -1;
		RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) rightSilderView.getLayoutParams();
		int rightMargin = layoutParams.rightMargin;
		int leftMargin = videoLinearLayoutWidth - rightMargin;
		return leftMargin;
	}

	/**
	 * Returns -1 before the view is bound; otherwise the left margin is the slider's x on the
	 * strip.
	 */
	public int getLeftSilderLeftMargin() {
		if (leftSilderView == null)
			return -1;
		RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) leftSilderView.getLayoutParams();
		return layoutParams.leftMargin;
	}

	public void setLeftSilderLeftMargin(int dis) {
		if (leftSilderView != null) {
			RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) leftSilderView.getLayoutParams();
			layoutParams.leftMargin = dis;
			leftSilderView.setLayoutParams(layoutParams);
		}
	}

	/**
	 * Takes a right margin, i.e. a distance from the strip's right edge, not an x position.
	 */
	public void setRightSilderRightMargin(int dis) {
		if (rightSilderView != null) {
			int rightMargin = dis;
			RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) rightSilderView.getLayoutParams();
			layoutParams.rightMargin = rightMargin;
			rightSilderView.setLayoutParams(layoutParams);
		}
	}

	/**
	 * Shade widths are in pixels and cover the parts of the strip outside the selection.
	 */
	public void setLeftShareWidth(int width) {
		if (leftShade != null) {
			RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) leftShade.getLayoutParams();
			layoutParams.width = width;
			leftShade.setLayoutParams(layoutParams);
		}
	}

	public void setRightShareWidth(int width) {
		if (rightShade != null) {
			RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) rightShade.getLayoutParams();
			layoutParams.width = width;
			rightShade.setLayoutParams(layoutParams);
		}
	}

	public void setStartTime() {
		// The rate is rounded to whole ms per pixel before multiplying: 100 px × round(29.6) = 100
		// × 30 = 3000 ms, not 2960.
		int time = this.getLeftSilderLeftMargin() * Math.round(secondPxRate);
		statrTimeTv.setText(VideoTimeUtils.duration(time));
	}

	public void setPassTime() {
		int time = this.getRightSilderLeftMargin() * Math.round(secondPxRate);
		passTimeTv.setText(VideoTimeUtils.duration(time));
	}

	/**
	 * Animates moveLine from the left slider's x to the right slider's x over 300 ms; the listener
	 * does nothing.
	 */
	public void playAnimation() {
		ObjectAnimator animator = ObjectAnimator.ofFloat(moveLine, "translateX", this.getLeftSilderLeftMargin(), this.getRightSilderLeftMargin());
		animator.setDuration(300);
		animator.addListener(new Animator.AnimatorListener() {

			@Override
			public void onAnimationStart(Animator animation) {
			}

			@Override
			public void onAnimationRepeat(Animator animation) {
			}

			@Override
			public void onAnimationEnd(Animator animation) {
			}

			@Override
			public void onAnimationCancel(Animator animation) {
			}
		});
		animator.start();
	}

	/**
	 * Builds a timestamped .mp4 path under DES_FILE_DIR and creates the folder first; "hh" is the
	 * 12-hour clock.
	 */
	private String getFilePath() {
		File file = new File(DES_FILE_DIR);
		if (!file.exists()) {
			file.mkdirs();
		}
		Date date = new Date();
		String desFileName = "insta_video_" + DateFormat.format("yyyyMMdd_hhmmss", date.getTime()).toString() + ".mp4";
		String desDir = DES_FILE_DIR + desFileName;
		return desDir;
	}

	/**
	 * Created in initView on the main thread with no looper argument, so it binds to the main
	 * looper and handles messages there.
	 */
	private class VideoHandler extends Handler {
		public VideoHandler() {
		}

		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 1:
				if (msg.obj != null && msg.obj instanceof Bitmap) {
					Bitmap bitmap = (Bitmap) msg.obj;
					videoLinearLayout.setChildItem(bitmap);
					// Once the strip holds its first thumbnail, the preview is shown and seeked to
					// the time under a strip x of 60 dp.
					if (videoLinearLayout.getChildCount() == 1) {
						VideoCutActivity.this.sendVideo(TCommUtil.dip2px(VideoCutActivity.this, 60));
					}
				}
				break;
			case 2:
				// arg1 carries the slider x posted by updateVideoThread.
				int widthYinProgress = msg.arg1;
				browseCutContent(widthYinProgress);
				break;
			case 3:
				if (customVideoView != null) {
					customVideoView.pausePlay();
				}
				break;
			default:
				break;
			}
		}
	}
}
