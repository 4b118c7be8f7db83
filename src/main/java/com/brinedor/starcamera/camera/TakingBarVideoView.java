/*
 * Bottom bar for video capture that inflates its own layout and wires a record button, an
 * aspect-ratio toggle, and delete and OK buttons. A press on the record button flips
 * currentRecoredState through updateRecoredState, which swaps the button image, tells the
 * RecordVideoListener, and disables delete and OK while recording, re-enabling them on stop.
 * Clicks on the other buttons go through one shared handler to the TakingBarListener, and that
 * handler does nothing while no TakingBarListener is set. A second, boolean-based path
 * (onClickVideoRecord, setRecordState) starts and stops recording through the TakingBarListener
 * and hides the ratio toggle during recording. The ratio toggle's selected state is read from
 * shared preferences at startup and again after each toggle.
 */
package com.brinedor.starcamera.camera;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import com.brinedor.instavideo.R;
import com.brinedor.starcamera.commonview.SAutoBgFrameLayout;

import java.util.Locale;

import jp.co.cyberagent.android.gpuimage.camera.CameraGLSurfaceView;

public class TakingBarVideoView extends FrameLayout {
    private Button mBtnRecord;
    public SAutoBgFrameLayout mBtnSqure;
    private TakingBarListener mListener;
    private boolean isWillDel = false;
    private boolean mIsRecording = false;
    private String videoCurCropRate = "videoCurCropRate";
    public enum RecordState {
        START_RECORED,
        STOP_RESCORED
    }
    public enum DeleteState {
        WILLDEL,
        DELETE,
    }
    /**
     * Starts as stopped, so the first press on the record button begins recording.
     */
    private RecordState currentRecoredState = RecordState.STOP_RESCORED;
    private RecordVideoListener mRecordVideoListener;
    private SAutoBgFrameLayout deleteBtn;
    private SAutoBgFrameLayout okBtn;
    private Context mContext;

    public interface RecordVideoListener
    {
        void startRecord(RecordState recordState);
        boolean finishRecord(RecordState recordState);
    }
    public TakingBarVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        init();
    }

    public TakingBarVideoView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mContext = context;
        init();
    }

    public void setListener(TakingBarListener listener) {
        mListener = listener;
    }

    public void setRecordListener(RecordVideoListener recordVideoListener)
    {
        mRecordVideoListener = recordVideoListener;
    }

    /**
     * Stores the new state, then updates the image, the listener and the buttons for it. For
     * example, STOP to START shows the pause image, calls startRecord and disables delete and OK.
     * The boolean returned by finishRecord is not used, and setRecordListener must be called
     * before the first press.
     */
    public void updateRecoredState(RecordState recordState)
    {
        currentRecoredState = recordState;

        if(currentRecoredState == RecordState.START_RECORED)
        {
            mBtnRecord.setBackgroundResource(R.drawable.btn_record_pause);
            mRecordVideoListener.startRecord(currentRecoredState);
            closeClick();
        }
        else
        {
            mBtnRecord.setBackgroundResource(R.drawable.btn_record);
            mRecordVideoListener.finishRecord(currentRecoredState);
            openClick();
        }
    }

    private RecordState getCurState()
    {
        return currentRecoredState;
    }

    private OnClickOffAndOnLis offOnLis;
    public void setBtnOffOnListener(OnClickOffAndOnLis lis)
    {
        offOnLis = lis;
    }

    /**
     * The order matters: mBtnSqure must be found before getInitSelectRate sets its selection, and
     * deleteBtn and okBtn must be found before the final updateView call touches them.
     */
    private void init() {
        LayoutInflater layoutInflater = (LayoutInflater)this.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        layoutInflater.inflate(R.layout.view_item_takingbar_video, this, true);
        mBtnSqure = (SAutoBgFrameLayout)findViewById(R.id.vidratioButton);
        getInitSelectRate();
        mBtnRecord = (Button)findViewById(R.id.vidcaptureBtn);

        //录制视频
        mBtnRecord.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Without a TakingBarListener the touch is not consumed and the record state stays
                // unchanged.
                if (mListener == null) {
                    Log.e("DelayTakeCameraThread", "DelayTakeCameraThread::::Listener is null");
                    return false;
                }

                // Only ACTION_DOWN toggles the state, so one press gives exactly one start or
                // stop, and move or up events change nothing.
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        //button按下
                        if(currentRecoredState == RecordState.STOP_RESCORED)
                        {
                            updateRecoredState(RecordState.START_RECORED);
                        }
                        else if(currentRecoredState == RecordState.START_RECORED)
                        {
                            updateRecoredState(RecordState.STOP_RESCORED);
                        }
                        break;
                    default:
                        break;
                }
                // Returning true consumes the gesture, so this listener keeps receiving its later
                // events.
                return true;
            }
        });
        deleteBtn = (SAutoBgFrameLayout)findViewById(R.id.delete_btn);
        okBtn = (SAutoBgFrameLayout)findViewById(R.id.ok_btn);

        mBtnRecord.setOnClickListener(mcommonListener);
        mBtnSqure.setOnClickListener(mcommonListener);
        deleteBtn.setOnClickListener(mcommonListener);
        okBtn.setOnClickListener(mcommonListener);

        // Starts in the prepare state, with the ratio toggle shown and the delete button removed
        // from the layout.
        updateView(CameraGLSurfaceView.EnumCameraCaptureState.STATE_PREPARE_SEPERATE_RECORD);
     }

    /**
     * Shared click handler for all four buttons, which dispatches on the clicked view's id.
     */
    private OnClickListener mcommonListener = new OnClickListener() {

        @Override
        public void onClick(View v) {
            if (mListener == null)
                return;
            int id = v.getId();

            switch(id){
                case R.id.vidfilterButton:
                {
                    mListener.showFilterBar();
                    break;
                }
                case R.id.vidratioButton:
                {
                    // Flips the selection and reports the new value, then getInitSelectRate resets
                    // the selection from the stored preference. The final shown state therefore
                    // follows what is saved, not the flip alone.
                    mBtnSqure.setSelected(!mBtnSqure.isSelected());
                    mListener.videoRatioChanged(mBtnSqure.isSelected());
                    mListener.changeMovieBarPos();
                    getInitSelectRate();
                    break;
                }
                case R.id.delete_btn:{
                    mListener.deleteVideo();
                }
                break;
                case R.id.ok_btn:
                {
                    mListener.completeRecored();
                }
                break;
                default:
                {

                }
            }
        }
    };

    public void setIsRecording(boolean bRecord) {
        mIsRecording = bRecord;
    }

    /**
     * Toggles recording through the TakingBarListener. A start counts only if startRecord returns
     * true, which leaves the state unchanged on failure, while a stop always takes effect.
     */
    public void onClickVideoRecord() {
        if(mIsRecording == false) {
            boolean bret = mListener.startRecord();
            if(bret == true) {
                mIsRecording = true;
                setRecordState(mIsRecording);
            }
        }
        else {
            mIsRecording = false;
            mListener.stopRecord();
            setRecordState(mIsRecording);
        }

    }

    /**
     * The record button's selected state mirrors recording. The ratio toggle turns INVISIBLE
     * during recording, so it keeps its space in the layout.
     */
    private void setRecordState(boolean bRecord) {
        if(bRecord == true){
            mBtnRecord.setSelected(bRecord);
            mBtnSqure.setVisibility(View.INVISIBLE);
        } else{
            mBtnRecord.setSelected(bRecord);
            mBtnSqure.setVisibility(View.VISIBLE);
        }
    }

    public void setVideoRatio(boolean bSqure) {
        mBtnSqure.setSelected(bSqure);
    }

    /**
     * Changes only the buttons' look. mIsRecording keeps its value.
     */
    public void resetVideoState(boolean bRecord) {
        setRecordState(bRecord);
    }

    /**
     * Maps the saved ratio string onto the square button's selected state: "43" selects it, "none"
     * and "11" clear it. A missing or unknown value falls back by language as the preview does
     * (CameraCaptureActivity.getInitPreviewRatio): 4:3 for zh and 1:1 for all others.
     */
    public void getInitSelectRate(){
        String ratio = mContext.getSharedPreferences("PreviewFilterRatio", Context.MODE_PRIVATE)
                .getString("ratio", "");

        CameraGLSurfaceView.EnumPreviewRatio previewRatio;

        if(ratio.compareTo("none")== 0) {
            previewRatio = CameraGLSurfaceView.EnumPreviewRatio.Ratio_none;
            mBtnSqure.setSelected(false);
        } else  if(ratio.compareTo("11")== 0){
            previewRatio = CameraGLSurfaceView.EnumPreviewRatio.Ratio_one2one;
            mBtnSqure.setSelected(false);
        } else if(ratio.compareTo("43")== 0){
            previewRatio = CameraGLSurfaceView.EnumPreviewRatio.Ratio_four2three;
            mBtnSqure.setSelected(true);
        } else{
            // Only the language code is compared, so every zh region variant takes the 4:3 branch.
            String current_language  = Locale.getDefault().getLanguage();
            int b = current_language.compareTo("zh");
            if(b!=0){
                previewRatio = CameraGLSurfaceView.EnumPreviewRatio.Ratio_one2one;
                mBtnSqure.setSelected(false);
            } else {
                previewRatio = CameraGLSurfaceView.EnumPreviewRatio.Ratio_four2three;
                mBtnSqure.setSelected(true);
            }
        }
    }

    /**
     * Any other capture state leaves both buttons as they are. GONE is used here, so the hidden
     * button gives up its layout space.
     */
    public void updateView(CameraGLSurfaceView.EnumCameraCaptureState captureState)
    {
        switch (captureState)
        {
            case STATE_PREPARE_SEPERATE_RECORD:
            {
                mBtnSqure.setVisibility(View.VISIBLE);
                deleteBtn.setVisibility(View.GONE);
            }
            break;
            case STATE_SEPERATE_RECORD:
            {
                mBtnSqure.setVisibility(View.GONE);
                deleteBtn.setVisibility(View.VISIBLE);
            }
            break;
            default:
                break;

        }
    }

    /**
     * status is passed straight to setVisibility, so it must be View.VISIBLE, INVISIBLE or GONE.
     */
    public void isHideCompleteBtn(int status)
    {
        okBtn.setVisibility(status);
    }
    /**
     * Called when recording starts, so delete and OK cannot be used mid-recording. The optional
     * OnClickOffAndOnLis is told too.
     */
    private void closeClick()
    {
        deleteBtn.setEnabled(false);
        okBtn.setEnabled(false);
        if (offOnLis!=null)
        {
            offOnLis.closeClick();
        }
    }
    private void openClick()
    {
        deleteBtn.setEnabled(true);
        okBtn.setEnabled(true);
        if (offOnLis!=null)
        {
            offOnLis.openClick();
        }
    }
}
