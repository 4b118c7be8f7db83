/*
 * Shows a download prompt for either a template or an album, with a preview image, length and size
 * labels, a progress bar and a download button. The constructor used decides which listener and
 * model are set, and the other pair stays null. The image, length and size setters must run before
 * the dialog is first shown, because onCreate copies their values into the views. The progress
 * setters need those views, so they only work after onCreate.
 */
package com.brinedor.instavideo.ui;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.brinedor.instavideo.R;
import com.brinedor.instavideo.template.mv.AlbumModel;
import com.brinedor.instavideo.template.pip.TemplateModel;

public class DownloadTemplateDialog extends Dialog {
    /**
     * The click handler forwards a download request only while the model is in NORMAL.
     */
    public enum ModelState {
        NORMAL, DOWNING, DOWNCONPLETE
    }

    private Button mDownload = null;
    private ProgressBar mProgressBar = null;
    private DownloadDialogListener mDownloadListener = null;
    private DownloadAlbumListener mAlbumListener = null;
    private TemplateModel templateModel;
    private AlbumModel mAlbumModel = null;
    private int currentDownPosition;
    private int currentImageId;
    private ImageView mDownloadImage;
    private TextView videoLength, videoSize;
    private String curSecStr, curSizeStr;
    private ModelState curModelState;

    /**
     * Album variant; the template listener and the template model stay null.
     */
    public DownloadTemplateDialog(Context context, AlbumModel model, DownloadAlbumListener listener) {
        super(context);
        mAlbumListener = listener;
        mAlbumModel = model;
    }

    /**
     * Template variant; the album listener and the album model stay null.
     */
    public DownloadTemplateDialog(Context context, TemplateModel model, DownloadDialogListener listener) {
        super(context);
        mDownloadListener = listener;
        templateModel = model;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_download_template);
        mProgressBar = (ProgressBar) findViewById(R.id.progress_bar);
        mDownload = (Button) findViewById(R.id.download_templte);

        mDownload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The listener is checked first, so the model left null by the other constructor
                // is never read.
                if (null != mDownloadListener && templateModel.curState == ModelState.NORMAL) {
                    mDownloadListener.doDownload(templateModel);
                }
                if (null != mAlbumListener && mAlbumModel.curState == ModelState.NORMAL) {
                    mAlbumListener.doDownload(mAlbumModel);
                }
            }
        });

        mDownloadImage = (ImageView) findViewById(R.id.template_download_image);
        // currentImageId is 0 unless setBackgroundRes was called, and a resource id of 0 leaves
        // the image without a background.
        mDownloadImage.setBackgroundResource(currentImageId);

        videoLength = (TextView) findViewById(R.id.video_length);
        videoLength.setText(curSecStr);

        videoSize = (TextView) findViewById(R.id.video_size);
        videoSize.setText(curSizeStr);
    }

    public interface DownloadDialogListener {
        public void doDownload(TemplateModel model);
    }

    public interface DownloadAlbumListener {
        public void doDownload(AlbumModel model);
    }

    /**
     * Requires onCreate to have run; before that mProgressBar is null.
     */
    public void setProgressBarVisible(boolean b) {
        if (b) {
            mProgressBar.setVisibility(View.VISIBLE);
        } else {
            mProgressBar.setVisibility(View.GONE);
        }
    }

    public void setProgressState(int progress) {
        mProgressBar.setProgress(progress);
    }

    /**
     * Only stored for the caller to read back; the dialog itself never uses it.
     */
    public void setPosition(int pos) {
        currentDownPosition = pos;
    }

    public int getPosition() {
        return currentDownPosition;
    }

    public void setBackgroundRes(int id) {
        currentImageId = id;
    }

    public void setVideoSecStr(String str) {
        curSecStr = str;
    }

    public void setVideoSizeStr(String str) {
        curSizeStr = str;
    }

    public void setModelCurState(ModelState state) {
        curModelState = state;
    }
}
