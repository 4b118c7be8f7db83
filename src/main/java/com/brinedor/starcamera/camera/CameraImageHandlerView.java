/*
 * Shows a finished capture, either as a multi-cell collage photo or as a recorded video, with
 * buttons to change the collage border and corners, share, save or delete, and close. The host
 * calls setTemplateAndBmp or setVideoView, which switch the mode through EnableImageView
 * (isPlayPhoto), size the content to the screen and load it. In photo mode each share or save
 * renders the collage into a 1.5x bitmap with prepareTempBmp; in video mode it passes the movie
 * path instead. Results go out through ImageHandleListener, so setLisenter must be called first;
 * output clicks do nothing while it is null or while a save is running.
 */
package com.brinedor.starcamera.camera;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.Point;
import android.graphics.PointF;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.MediaController;

import com.brinedor.comlib.TCommUtil;
import com.brinedor.instavideo.R;
import com.brinedor.instavideo.activity.videoCapture.other.BeautyVideoView;
import com.brinedor.instavideo.application.InstaVideoApplication;
import com.brinedor.instavideo.utils.savePhotoTool;
import com.brinedor.starcamera.commonview.EnumState;
import com.brinedor.starcamera.commonview.SAutoBgFrameLayout;
import com.brinedor.starcamera.pintu.PTBaseItem;
import com.brinedor.starcamera.pintu.PTTemplate;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import calmedex.sephiroth.android.library.imagezoom.TRoundImageViewLayout;
import calmedex.sephiroth.android.library.imagezoom.TRoundImageViewLayoutInfo;

public class CameraImageHandlerView extends FrameLayout {

    private String TAG = "CameraImageHandlerView";

    TRoundImageViewLayout mTemplateView;
    public BeautyVideoView mVideoPlayer;

    SAutoBgFrameLayout mBtnShare;
    SAutoBgFrameLayout mBtnBack;
    SAutoBgFrameLayout mBtnRencent;
    SAutoBgFrameLayout mBtnSave;

    FrameLayout mSaveTipView;

    SAutoBgFrameLayout mBtnEdge;
    SAutoBgFrameLayout mBtnRadius;

    ImageView mBtnShare1;
    ImageView mBtnShare2;
    ImageView mBtnShare3;
    ImageView mBtnShare4;
    ImageView mBtnShareMore;
    LinearLayout mBtnShareBack;

    ImageView mBtnThreeResult;
    FrameLayout mShareContainer;
    FrameLayout mThreeContainer;

    /**
     * Picks which service each of the four share buttons maps to; init sets it to false right
     * after inflation, so the second choice in each branch applies unless this is changed later.
     */
    boolean isSimpleChinese = true;

    /**
     * Target of the recent-share button, read from shared preferences at init and again whenever
     * the share panel is closed.
     */
    private EnumState.ShareState mRencentState;
    private String tempImageurl;
    /**
     * Cleared by a manual save or by savePhotoWhenPause, so the automatic save on pause runs at
     * most once and not after the user already saved.
     */
    private boolean isFirstSavePhoto = true;
    private boolean isFirstRencentShare = true;

    /**
     * Created in setVideoView; stopPlayVideo sends its key event here, so it must follow
     * setVideoView.
     */
    private MediaController mediaco;
    /**
     * Path of the video file, used both as the share payload in video mode and as the file removed
     * by the delete dialog.
     */
    private String mStrMovieName;

    /**
     * Touching the video slides the share panel out when it is showing; passing false makes
     * setAnimation hide the panel once the animation ends.
     */
    private BeautyVideoView.TouchVideoViewListener videoTouchListener = new BeautyVideoView.TouchVideoViewListener() {

        @Override
        public void onVideoViewTouch() {
            if (mShareContainer.getVisibility() == View.VISIBLE) {
                setAnimation(mShareContainer, R.anim.slide_in_bottom, false);
            }

        }

    };

    /**
     * Callbacks the host implements. Photo shares pass a bitmap that is null if the collage has
     * not been laid out yet, the "more" share passes a file Uri, and video shares pass the movie
     * path.
     */
    public interface ImageHandleListener {
        public void closeView();

        public void startShare(EnumState.ShareState sState, Bitmap picBitmp);

        public void startShare(EnumState.ShareState sState, Uri uri);

        public void startShareVideo(EnumState.ShareState sState, String uri);

        public void saveThreeBitmap(Bitmap bmp);
    }

    private ImageHandleListener mListener;

    public void setLisenter(ImageHandleListener lisenter) {
        this.mListener = lisenter;
    }

    public CameraImageHandlerView(Context context, AttributeSet attrs,
            int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    public CameraImageHandlerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    /**
     * Inflates the layout into this view, looks up the children and splits clicks between two
     * listeners: shareListener for actions that produce output, guarded by mListener and isSaving,
     * and clickLidtener for layout and panel actions.
     */
    private void init() {

        LayoutInflater inflater = (LayoutInflater) getContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.view_handle_camimage, this, true);

        mTemplateView = (TRoundImageViewLayout) findViewById(R.id.templateview);

        mBtnBack = (SAutoBgFrameLayout) findViewById(R.id.btn_back);
        mBtnRencent = (SAutoBgFrameLayout) findViewById(R.id.btn_rencent);
        mBtnShare = (SAutoBgFrameLayout) findViewById(R.id.btn_share);
        mBtnSave = (SAutoBgFrameLayout) findViewById(R.id.btn_save);
        mBtnEdge = (SAutoBgFrameLayout) findViewById(R.id.btn_flip);
        mBtnRadius = (SAutoBgFrameLayout) findViewById(R.id.btn_radius);

        mBtnShare1 = (ImageView) findViewById(R.id.camhandle_share_1);
        mBtnShare2 = (ImageView) findViewById(R.id.camhandle_share_2);
        mBtnShare3 = (ImageView) findViewById(R.id.camhandle_share_3);
        mBtnShare4 = (ImageView) findViewById(R.id.camhandle_share_4);
        mBtnShareMore = (ImageView) findViewById(R.id.camhandle_share_more);
        mBtnShareBack = (LinearLayout) findViewById(R.id.camhandle_share_back);
        mShareContainer = (FrameLayout) findViewById(R.id.continue_viewer_frame_bar_share);
        mVideoPlayer = (BeautyVideoView) findViewById(R.id.vvcameracapture);
        mSaveTipView = (FrameLayout) findViewById(R.id.savetip);
        mThreeContainer = (FrameLayout) findViewById(R.id.threecapContainer);
        mBtnThreeResult = (ImageView) findViewById(R.id.btn_result_ok);
        mBtnThreeResult.setOnClickListener(shareListener);

        mBtnShare1.setOnClickListener(shareListener);
        mBtnShare2.setOnClickListener(shareListener);
        mBtnShare3.setOnClickListener(shareListener);
        mBtnShare4.setOnClickListener(shareListener);
        mBtnShareMore.setOnClickListener(shareListener);
        mBtnShareBack.setOnClickListener(clickLidtener);

        mBtnBack.setOnClickListener(clickLidtener);
        mBtnRencent.setOnClickListener(shareListener);
        mBtnSave.setOnClickListener(shareListener);
        mBtnShare.setOnClickListener(clickLidtener);
        mBtnRadius.setOnClickListener(clickLidtener);
        mBtnEdge.setOnClickListener(clickLidtener);

        mVideoPlayer.setVideoViewTouchListener(videoTouchListener);

        // Starting at 1 makes the first tap on the edge or corner button apply one step (3dp or
        // 7dp) rather than zero.
        curEdgeState = 1;
        curRadiusState = 1;

        isSimpleChinese = false;

        // The share panel stays hidden until the share button slides it in.
        mShareContainer.setVisibility(View.INVISIBLE);
        setRecentBtnDrawable();
        initFlurry();
    }

    /**
     * Only converts the stored preference string into mRencentState; it touches no drawable.
     */
    private void setRecentBtnDrawable() {
        mRencentState = EnumState.ShareState.toEnum(
                CameraSharePref.getStrSharedPref(CameraSharePref.RECENT_SHARE, null));
    }

    /**
     * In video mode the save button shows a delete icon, which matches btn_save opening the delete
     * dialog. With isSimpleChinese false all four share icons are set; otherwise, only in video
     * mode, the fourth icon is changed, matching its switch to FACEBOOK in shareListener.
     */
    private void setShareItemState() {
        if (!isPlayPhoto) {
            mBtnSave.setBackgroundResource(R.drawable.btn_player_delete);
        }

        if (!isSimpleChinese) {
            mBtnShare1.setImageResource(R.drawable.btn_share_fb);
            mBtnShare2.setImageResource(R.drawable.btn_share_insta);
            mBtnShare3.setImageResource(R.drawable.btn_share_twitter);
            mBtnShare4.setImageResource(R.drawable.btn_share_line);

        } else {
            if (!isPlayPhoto) {
                mBtnShare4.setImageResource(R.drawable.btn_share_insta);
            }

        }

    }

    private void initFlurry() {
    }

    public void closeView() {
        if (mListener != null) {
            mListener.closeView();
        }
    }

    /**
     * Renders the collage and writes it to a temporary file, returning its file Uri or null when
     * saveBitmpToTemp returns no file.
     */
    private Uri prepareTempBmpPath() {
        Bitmap sharebmp = prepareTempBmp();
        File file = savePhotoTool.saveBitmpToTemp(sharebmp);
        if (file != null) {
            return Uri.fromFile(file);
        } else {
            return null;
        }
    }

    /**
     * Returns null until the template view has a non-zero size. Otherwise it draws the view at
     * 1.5x: a 400x600 view gives a 600x900 bitmap, and the canvas scale lets the view draw in its
     * own coordinates while filling it. Sizes are truncated, so a 401-wide view gives 601.
     */
    private Bitmap prepareTempBmp() {
        Bitmap tempBitmap = null;
        if (mTemplateView != null && mTemplateView.getWidth() > 0
                && mTemplateView.getHeight() > 0) {
            int height = (int) (mTemplateView.getHeight() * 1.5);
            int width = (int) (mTemplateView.getWidth() * 1.5);
            tempBitmap = Bitmap.createBitmap(width, height,
                    Bitmap.Config.ARGB_8888);
            Canvas c = new Canvas(tempBitmap);
            c.scale(1.5f, 1.5f);
            // Adds anti-aliasing and bitmap filtering to every paint, so the upscaled drawing is
            // smoothed.
            PaintFlagsDrawFilter pfd = new PaintFlagsDrawFilter(0,
                    Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
            c.setDrawFilter(pfd);
            mTemplateView.draw(c);
        }
        return tempBitmap;
    }

    private OnClickListener clickLidtener = new OnClickListener() {

        @Override
        public void onClick(View v) {
            int id = v.getId();
            switch (id) {
            case R.id.btn_flip:
                // Each tap applies the current step and then advances it through 1, 2, 3, 0,
                // giving borders of 3, 6, 9 and then 0dp before the cycle repeats.
                int edgesize = curEdgeState
                        * TCommUtil.dip2px(getContext(), 3);
                mTemplateView.changeViewEdge(edgesize);
                curEdgeState++;
                curEdgeState = curEdgeState % 4;
                break;
            case R.id.btn_radius:
                // Same cycle for the corners: 7, 14, 21 and then 0dp.
                int radiussize = curRadiusState
                        * TCommUtil.dip2px(getContext(), 7);
                mTemplateView.changeViewCorner(radiussize);
                curRadiusState++;
                curRadiusState = curRadiusState % 4;
                break;
            case R.id.btn_share:
                // Passing true keeps the panel visible after it has slid in.
                setAnimation(mShareContainer, R.anim.slider_out_bottom_2, true);
                break;
            case R.id.btn_back:
                closeView();
                break;
            case R.id.camhandle_share_back:

                // Slides the panel away and hides it, then rereads the recent target in case a
                // share changed it.
                setAnimation(mShareContainer, R.anim.slide_in_bottom_2, false);
                setRecentBtnDrawable();
                break;
            default:
                break;
            }

        }
    };

    // blocks share and save clicks while a photo is being written
    private boolean isSaving = false;

    /**
     * Every branch needs a listener, and clicks arriving while a save is in progress are dropped.
     * Each platform button builds a fresh bitmap in photo mode, or sends mStrMovieName in video
     * mode.
     */
    private OnClickListener shareListener = new OnClickListener() {

        @Override
        public void onClick(View v) {

            if (mListener != null && !isSaving) {
                int id = v.getId();
                switch (id) {
                case R.id.camhandle_share_1:
                    EnumState.ShareState curstate;
                    if (isSimpleChinese) {
                        curstate = EnumState.ShareState.WECHAT;
                    } else {
                        curstate = EnumState.ShareState.FACEBOOK;
                    }
                    if (isPlayPhoto) {
                        Bitmap bmp1 = prepareTempBmp();
                        mListener.startShare(curstate, bmp1);

                    } else {
                        mListener
                                .startShareVideo(curstate, mStrMovieName);
                    }

                    break;
                case R.id.camhandle_share_2:
                    EnumState.ShareState state2;
                    if (isSimpleChinese) {
                        state2 = EnumState.ShareState.SINA;
                    } else {
                        state2 = EnumState.ShareState.INSTAGRAM;
                    }
                    if (isPlayPhoto) {
                        Bitmap bmp2 = prepareTempBmp();
                        mListener.startShare(state2, bmp2);
                    } else {

                        mListener.startShareVideo(state2, mStrMovieName);
                    }
                    break;
                case R.id.camhandle_share_3:

                    EnumState.ShareState state3;
                    if (isSimpleChinese) {
                        state3 = EnumState.ShareState.QQ;
                    } else {
                        state3 = EnumState.ShareState.TWITTER;
                    }

                    if (isPlayPhoto) {
                        Bitmap bmp3 = prepareTempBmp();
                        mListener.startShare(state3, bmp3);
                    } else {
                        mListener.startShareVideo(state3, mStrMovieName);
                    }

                    break;
                case R.id.camhandle_share_4:
                    EnumState.ShareState state4;
                    // With isSimpleChinese set, the fourth button targets a different service in
                    // video mode than in photo mode.
                    if (isSimpleChinese) {
                        if (isPlayPhoto) {
                            state4 = EnumState.ShareState.MOMENT;
                        } else {
                            state4 = EnumState.ShareState.FACEBOOK;
                        }

                    } else {
                        state4 = EnumState.ShareState.LINE;
                    }
                    if (isPlayPhoto) {
                        state4.toString();
                        Bitmap bmp4 = prepareTempBmp();
                        mListener.startShare(state4, bmp4);
                    } else {
                        mListener.startShareVideo(state4, mStrMovieName);
                    }
                    break;
                // Unlike the other buttons, "more" hands over a temporary file Uri, which is null
                // if writing the temp file failed.
                case R.id.camhandle_share_more: {
                    if (isPlayPhoto) {
                        Uri url = prepareTempBmpPath();
                        mListener.startShare(EnumState.ShareState.MORE, url);
                    } else {
                        mListener.startShareVideo(EnumState.ShareState.MORE,
                                mStrMovieName);
                    }
                    break;
                }
                // Uses whatever target was last loaded from preferences into mRencentState.
                case R.id.btn_rencent: {
                    if (isPlayPhoto) {
                        if (isFirstRencentShare) {
                            isFirstRencentShare = false;
                        }
                        Bitmap bmpre = prepareTempBmp();
                        mListener.startShare(mRencentState, bmpre);
                    } else {
                        mListener.startShareVideo(mRencentState,
                                mStrMovieName);
                    }

                    break;
                }
                // In photo mode isSaving is set before the worker starts, so share and save clicks
                // are ignored until the file is written. The bitmap is rendered here, on the
                // click's thread, and only the file writing runs on the worker. In video mode the
                // button deletes instead.
                case R.id.btn_save:
                    if (isPlayPhoto) {
                        if (isFirstSavePhoto) {
                            isFirstSavePhoto = false;
                        }
                        isSaving = true;
                        saveTipAnim();
                        final Bitmap bmpsave = prepareTempBmp();

                        new Thread(new Runnable() {
                            @Override
                            public void run() {

                                // After writing the file, a media scan of the new path lets the
                                // gallery list the photo.
                                File file = savePhotoTool.savePhoto(bmpsave);
                                savePhotoTool.scanPhotos(file.getAbsolutePath(),
                                        InstaVideoApplication.context);
                                isSaving = false;
                            }
                        }).start();

                    } else {
                        onClickDelMovie();
                    }
                    break;
                // Renders the current collage and passes it to saveThreeBitmap, whatever the
                // current mode.
                case R.id.btn_result_ok:
                    Bitmap threebmp = prepareTempBmp();
                    mListener.saveThreeBitmap(threebmp);
                    break;
                default:
                    break;
                }
            }

        }
    };

    /**
     * Step counters for the border and corner buttons; they stay in 0..3 because each step wraps
     * with % 4.
     */
    int curEdgeState;
    int curRadiusState;

    /**
     * Deletes recursively: a directory's children are removed first, then the directory itself; a
     * path that does not exist is ignored.
     */
    public void deleteFile(File file) {
        if (file.exists()) {
            if (file.isFile()) {
                file.delete();
            } else if (file.isDirectory()) {
                File files[] = file.listFiles();
                for (int i = 0; i < files.length; i++) {
                    deleteFile(files[i]);
                }
            }
            file.delete();

        }
    }

    /**
     * Asks for confirmation first. "Yes" deletes the movie, rescans its path so the media store
     * drops the entry, and then closes the view through the listener; "no" only dismisses the
     * dialog.
     */
    private void onClickDelMovie() {
        Dialog alertDialog = new AlertDialog.Builder(getContext())
                .setMessage(R.string.delete_video)
                .setPositiveButton(R.string.yes,
                        new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                                File file = new File(mStrMovieName);
                                deleteFile(file);
                                savePhotoTool.scanPhotos(mStrMovieName,
                                        getContext());
                                if (mListener != null) {
                                    mListener.closeView();
                                }

                            }

                        })
                .setNegativeButton(R.string.no,
                        new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                            }

                        }).create();
        alertDialog.show();
    }

    /**
     * Only stored here; setIsThreeCapture also shows or hides the container holding the result
     * button.
     */
    private boolean isThreeCapture = false;

    /**
     * Makes the view visible before animating so the animation can be seen. When flag is false the
     * view is hidden once the animation ends, which turns the same helper into slide-in (true) or
     * slide-out (false).
     */
    private void setAnimation(final View view, int anim, final boolean flag) {
        view.setVisibility(View.VISIBLE);
        Animation framecloseanim = AnimationUtils.loadAnimation(InstaVideoApplication.context, anim);
        framecloseanim.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                if (!flag) {
                    view.setVisibility(View.INVISIBLE);
                }
            }
        });
        view.startAnimation(framecloseanim);
    }

    /**
     * True for collage mode. It decides the share payload, whether save writes a photo or deletes
     * the video, and whether start and stop playback do anything.
     */
    private boolean isPlayPhoto = true;

    /**
     * Swaps which of the template and the player is visible, hides the border and corner buttons
     * in video mode, and then refreshes the share icons for the new mode.
     */
    private void EnableImageView(boolean enable) {

        isPlayPhoto = enable;
        if (!enable) {
            mVideoPlayer.setVisibility(View.VISIBLE);
            mTemplateView.setVisibility(View.GONE);
            mBtnEdge.setVisibility(View.GONE);
            mBtnRadius.setVisibility(View.GONE);
        } else {
            mTemplateView.setVisibility(View.VISIBLE);
            mVideoPlayer.setVisibility(View.GONE);
            mBtnEdge.setVisibility(View.VISIBLE);
            mBtnRadius.setVisibility(View.VISIBLE);

        }

        setShareItemState();
    }

    public void setIsThreeCapture(boolean flag) {
        isThreeCapture = flag;
        if (isThreeCapture) {
            mThreeContainer.setVisibility(View.VISIBLE);
        } else {
            mThreeContainer.setVisibility(View.GONE);
        }
    }

    /**
     * Switches to photo mode, fits the template's aspect ratio into the screen minus 20dp of width
     * and 174dp of height, converts each cell outline to pixels, and hands everything to the
     * template view.
     */
    public void setTemplateAndBmp(ArrayList<Bitmap> bmpList, PTTemplate pTemplate) {
        EnableImageView(true);

        FrameLayout.LayoutParams params = null;

        float scale = pTemplate.ratio;
        int viewW;
        int viewH;
        float tempConW = getResources().getDisplayMetrics().widthPixels - TCommUtil.dip2px(getContext(), 20);
        float tempConH = getResources().getDisplayMetrics().heightPixels - TCommUtil.dip2px(getContext(), 174);

        // When the template is wider than the space, width is the limit; otherwise height is. For
        // a 1060x1600 space, ratio 1.0 exceeds 0.6625 and gives 1060x1060, while ratio 0.5 keeps
        // height and gives 800x1600.
        float tempScale = tempConW / tempConH;

        viewH = (int) tempConH;
        viewW = (int) (tempConH * scale);
        if (scale > tempScale) {
            viewW = (int) tempConW;
            viewH = (int) (tempConW / scale);
        }

        
        params = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        params.gravity = Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL;
        params.width = viewW;
        params.height = viewH;
        mTemplateView.setLayoutParams(params);

        List<List<Point>> pointtotalArray = new ArrayList<List<Point>>();
        List<List<PointF>> tracktotalArray = new ArrayList<List<PointF>>();

        // Cell points are fractions of the view, so (0.5, 0.25) in an 800x1600 view becomes (400,
        // 400), truncated to whole pixels. Track points are passed through unscaled.
        for (int i = 0; i < pTemplate.items.size(); i++) {
            PTBaseItem it = (PTBaseItem) pTemplate.items.get(i);
            List<PointF> pointArray = it.pointArray;

            List<Point> tempArray = new ArrayList<Point>();

            for (int j = 0; j < pointArray.size(); j++) {
                float x = pointArray.get(j).x * viewW;
                float y = pointArray.get(j).y * viewH;
                Point point = new Point((int) x, (int) y);
                tempArray.add(point);
            }
            pointtotalArray.add(tempArray);

            tracktotalArray.add(it.trackpointArray);
        }

        // A single-cell template gets no border or rounding; templates with more cells start at
        // 3dp for both. The edge and corner counters are not reset here.
        int edgesize = 0;
        if (pTemplate.items.size() == 1) {
            edgesize = 0;
        } else {
            edgesize = TCommUtil.dip2px(getContext(), 3);
        }

        TRoundImageViewLayoutInfo layoutInfo = new TRoundImageViewLayoutInfo(pointtotalArray, tracktotalArray, bmpList,
                2, false, true, 0f);
        layoutInfo.setDefaultEdge(edgesize);
        layoutInfo.setRadius(edgesize);

        mTemplateView.configByInfo(layoutInfo);
    }

    /**
     * Switches to video mode and sizes the player to a 3:4 portrait box inside the screen minus
     * 154dp reserved for the controls, then loads the file when it exists.
     */
    public void setVideoView(String strVideoPath) {

        if (mVideoPlayer != null) {
            mVideoPlayer.setZOrderOnTop(true);
        }

        mStrMovieName = strVideoPath;
        EnableImageView(false);
        FrameLayout.LayoutParams params = null;
        int srcH = getResources().getDisplayMetrics().heightPixels;
        int srcW = getResources().getDisplayMetrics().widthPixels;

        int viewW;
        int viewH;

        int titleH = 0;
        int minTakingBarH = TCommUtil.dip2px(getContext(), 100+54);
        int maxSurfaceH = srcH - minTakingBarH - titleH;

        // Narrow screens use the full width: 1080x1920 at density 3 reserves 462px, leaves 1458,
        // ratio 0.74 gives 1080x1440. Wider ones use the full height: 1536x2048 at density 2
        // leaves 1740, ratio 0.88 gives 1305x1740.
        float screenRatio = ((float) srcW) / ((float) maxSurfaceH);
        if (screenRatio < 0.75) {
            viewW = srcW;
            viewH = (int) (viewW * 4.0 / 3.0);
            titleH = srcH - viewH - titleH;
        } else {
            viewH = maxSurfaceH;
            viewW = (int) (viewH * 3.0 / 4.0);
        }
        params = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        params.gravity = Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL;
        params.height = viewH;
        params.width = viewW;

        mVideoPlayer.setLayoutParams(params);

        // The controller is created even when the path is null or the file is missing; the player
        // is only given a source and the controller when the file exists, and any exception is
        // printed.
        mediaco = new MediaController(getContext());
        if (mStrMovieName != null) {
            try {
                File file = new File(mStrMovieName);
                if (file.exists()) {
                    mVideoPlayer.setVideoPath(file.getAbsolutePath());
                    mVideoPlayer.setMediaController(mediaco);
                    mediaco.setMediaPlayer(mVideoPlayer);
                    mVideoPlayer.requestFocus();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Does nothing in photo mode.
     */
    public void startPlayVideo() {

        if (mVideoPlayer != null && !isPlayPhoto) {
            mVideoPlayer.start();
        }
    }

    /**
     * Acts through the media controller by sending it a play/pause key-down event rather than
     * calling the player directly, and only in video mode.
     */
    public void stopPlayVideo() {
        if (mVideoPlayer != null && !isPlayPhoto) {
            KeyEvent key = new KeyEvent(KeyEvent.ACTION_DOWN,
                    KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE);
            mediaco.dispatchKeyEvent(key);
        }
    }

    /**
     * Shows the save tip, plays its animation at once, and hides the tip when the animation ends.
     */
    private void saveTipAnim() {

        mSaveTipView.setVisibility(View.VISIBLE);
        Animation anim = AnimationUtils.loadAnimation(getContext(),
                R.anim.anim_savephoto_tip);
        anim.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                mSaveTipView.setVisibility(View.INVISIBLE);

            }
        });

        mSaveTipView.setAnimation(anim);
        anim.startNow();

    }

    /**
     * save edit image to sdcard when view was pause
     */
    public void savePhotoWhenPause() {

        // Runs at most once, only in photo mode, and writes synchronously on the caller's thread.
        // The flag is cleared before the attempt, so a failure is only printed and never retried;
        // a missing layout or file ends up in the catch.
        if (isFirstSavePhoto && isPlayPhoto) {
            isFirstSavePhoto = false;
            try {
                final Bitmap bmpsave = prepareTempBmp();
                final File file = savePhotoTool.savePhoto(bmpsave);
                savePhotoTool.scanPhotos(file.getAbsolutePath(),
                        InstaVideoApplication.context);

            } catch (Exception e) {
                e.printStackTrace();
            }

        }

    }
}
