/*
 * Drives the picture-in-picture template strip: one shared RecyclerView adapter builds a fixed
 * list of template models, draws each one as a thumbnail cell and handles taps on them. A tap on a
 * template that is bundled, or that TemplateManager already holds, sends its music and scene
 * straight to the host screen. A tap on any other template opens a DownloadTemplateDialog, and
 * doDownload then fetches the template. On success the template is registered and applied the same
 * way. Binding, clicks and download callbacks all read one static context, which must be set
 * before the first getInstance call because the constructor reads string resources from it.
 */
package com.brinedor.instavideo.template.pip;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.flurry.android.FlurryAgent;
import com.brinedor.instavideo.R;
import com.brinedor.instavideo.activity.VideoProduceActivity;
import com.brinedor.instavideo.activity.videoCapture.gpuimage.sample.activity.ActivityCameraNew;
import com.brinedor.instavideo.application.Constants;
import com.brinedor.instavideo.music.TProducePlayManager;
import com.brinedor.instavideo.template.TemplateBaseModel;
import com.brinedor.instavideo.template.TemplateClickListener;
import com.brinedor.instavideo.template.TemplateDownloadManager;
import com.brinedor.instavideo.ui.DownloadTemplateDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class TemplateAdapter extends RecyclerView.Adapter<TemplateAdapter.ViewHolder> implements TemplateClickListener, DownloadTemplateDialog.DownloadDialogListener {

    private final static String TAG = "TemplateAdapter" ;

    /**
     * Host screen shared by every use of the adapter. Click and download handlers check its
     * runtime type to decide which screen to notify, so a context of another type gets no
     * notification.
     */
    private static Context mContext = null ;
    /**
     * Holds one adapter until destroy clears it. The next getInstance call then rebuilds the list,
     * which resets the selection and each model's download state.
     */
    private static TemplateAdapter mInstance = null ;
    private List<TemplateModel> mTemplates = null ;
    public DownloadTemplateDialog mDownloadDialog = null ;
    /**
     * Index into mTemplates of the highlighted cell. It starts at 0, so the bundled first template
     * is selected at first.
     */
    private int mCurrentSelectItem = 0 ;

    /**
     * When false, every cell is masked and its click is blocked, except that the selected cell
     * stays unmasked (see onBindViewHolder).
     */
    private boolean isEnable = true;

    /**
     * The context is replaced on every call, even when the instance already exists, so the latest
     * caller's screen gets later notifications. It is set before the constructor runs, which
     * createTemplates needs.
     */
    public static TemplateAdapter getInstance(Context context){
        TemplateAdapter.mContext = context;
        if(mInstance == null){
            mInstance = new TemplateAdapter() ;
        }
        return mInstance ;
    }

    /**
     * If a JSONException is thrown it is only printed, and the list keeps the models added before
     * the failure.
     */
    private TemplateAdapter(){
        try {
            createTemplates() ;
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Only drops the static reference; anything still holding this adapter keeps its list and the
     * static context.
     */
    public void destroy(){
        mInstance = null ;
    }

    public void setContext(Context context){
        mContext = context ;
    }

    public List<TemplateModel> getTemplates(){
        return mTemplates ;
    }

    /**
     * With the seven built-in templates the index is 0 to 6, and it only changes to positions that
     * came from clicks.
     */
    public TemplateModel getCurrentModel(){
        return mTemplates.get(mCurrentSelectItem) ;
    }

    /**
     * Only stores the flag; cells already on screen keep their look until they are bound again.
     */
    public void isEnableBtn(boolean isEnable){
        this.isEnable = isEnable;
    }

    @Override
    public TemplateAdapter.ViewHolder onCreateViewHolder(final ViewGroup viewGroup, final int i) {
        // attachToRoot is false because RecyclerView attaches the item view itself. The holder
        // receives this adapter as its click listener.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.video_produce_template, viewGroup, false);
        TemplateAdapter.ViewHolder viewHolder = new ViewHolder(view, this);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, final int i) {
        viewHolder.mLayout.setBackgroundResource(mTemplates.get(i).templateImageId);

        // The download badge is hidden for bundled templates and for ones TemplateManager already
        // has. A visible badge means a tap opens the download dialog.
        if (TemplateManager.instance().isExistTemplateById(mTemplates.get(i).templateId) || mTemplates.get(i).isNative){
            viewHolder.mImageView.setVisibility(View.GONE);
        } else {
            viewHolder.mImageView.setVisibility(View.VISIBLE);
        }

        // Holders are recycled, so both branches set the mask and enabled state explicitly. The
        // selected-cell branch below removes the mask again for the current item, but leaves its
        // layout disabled.
        if(isEnable){
            viewHolder.mask.setVisibility(View.GONE);
            viewHolder.mLayout.setEnabled(true);
        }else{
            viewHolder.mask.setVisibility(View.VISIBLE);
            viewHolder.mLayout.setEnabled(false);
        }
        // Unselected cells reset text colour and frame, because a recycled holder may still carry
        // the highlight from an earlier bind.
        if(mCurrentSelectItem == i){
            viewHolder.mask.setVisibility(View.GONE);
            viewHolder.templateSelectBg.setBackground(mContext.getResources().getDrawable(R.drawable.bg_template_item_select));
            viewHolder.mTempType.setTextColor(mContext.getResources().getColor(R.color.white));
            // Only positions 0, 1 and 2 log the "pip_map" event with the index as a string. It
            // fires on every bind of the selected cell, so one selection can log several events as
            // the list redraws.
            if(mCurrentSelectItem < 3){
                Map<String,String> maps = new HashMap<String, String>();
                maps.put("templete_id", mCurrentSelectItem +"");
                FlurryAgent.logEvent("pip_map",maps);

            }
        }else{
            viewHolder.mTempType.setTextColor(mContext.getResources().getColor(R.color.template_text_color));
            viewHolder.templateSelectBg.setBackground(null);
        }
        // The duration is shown with two apostrophes; for example, templateTime 8 displays as 8''.
        viewHolder.mTempTime.setText(mTemplates.get(i).templateTime + "\'\'");
        viewHolder.mTempType.setText(mTemplates.get(i).templateType);

    }

    @Override
    public int getItemCount() {
        return mTemplates.size();
    }


    /**
     * Has three outcomes: no context, so it returns; template available, so it is applied at once;
     * otherwise the download dialog is shown. pos comes from the holder and indexes mTemplates
     * directly.
     */
    @Override
    public void onTemplateClick(final int pos) {
        Log.e(TAG, "template click") ;
        if(mContext == null){
            Log.e(TAG, "context is null") ;
            return ;
        }else if((TemplateManager.instance().isExistTemplateById(mTemplates.get(pos).templateId) || mTemplates.get(pos).isNative)){
            // In the produce screen the music URL, type, title and scene are all replaced, then
            // the selection moves and every cell is rebound to move the highlight.
            if(mContext instanceof VideoProduceActivity){
                VideoProduceActivity activity = (VideoProduceActivity)mContext ;
                activity.replaceCurMusicUrl(mTemplates.get(pos).musicUrl);
                activity.replaceCurType(mTemplates.get(pos).musicType);
                activity.replaceTitle(mTemplates.get(pos).musicName);
                activity.notifyReplaceScene(mTemplates.get(pos));
                mCurrentSelectItem = pos ;
                notifyDataSetChanged() ;
            }
            // The camera screen only needs the new duration. For any other context type the
            // selection stays unchanged.
            if(mContext instanceof ActivityCameraNew){
                ActivityCameraNew activity = (ActivityCameraNew)mContext ;
                activity.notifyChangeTime(mTemplates.get(pos).templateTime);
                mCurrentSelectItem = pos ;
                notifyDataSetChanged() ;
            }
            Log.e(TAG, "sdcard") ;
            return ;
        }else{
            // Showing a dialog on a finishing activity can fail because its window may already be
            // gone, so the tap is dropped.
            Activity activity = (Activity) mContext;
            if(activity.isFinishing()){
          return;
            }
            Log.e(TAG, "network") ;
            // The dialog stores pos, and the download-finished callback reads it back to choose
            // the selected cell. Each tap replaces mDownloadDialog, and the callbacks act on
            // whichever dialog is current.
            mDownloadDialog = new DownloadTemplateDialog(mContext, mTemplates.get(pos),this);
            mDownloadDialog.setPosition(pos);
            mDownloadDialog.setBackgroundRes(mTemplates.get(pos).templateImageId);
            mDownloadDialog.setVideoSecStr(mTemplates.get(pos).templateDownTimeLenStr);
            mDownloadDialog.setVideoSizeStr(mTemplates.get(pos).templateDownSizeStr) ;
            mDownloadDialog.setCancelable(true);
            mDownloadDialog.setCanceledOnTouchOutside(true);
            // Cancelling stops any running download and sets the model back to NORMAL, so a later
            // tap offers the download again.
            mDownloadDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                    TemplateDownloadManager.getInstance().cancelDownload();
                    mTemplates.get(pos).curState = DownloadTemplateDialog.ModelState.NORMAL;
                }
            });
            mDownloadDialog.show();
        }

    }

    /**
     * Marks the model DOWNING, shows the progress bar and starts the zip download. The listener
     * below updates the dialog and, on success, applies the template.
     */
    @Override
    public synchronized void doDownload(TemplateModel model) {
        Log.e(TAG, "download template video") ;
        model.curState = DownloadTemplateDialog.ModelState.DOWNING;
        mDownloadDialog.setProgressBarVisible(true);
        mDownloadDialog.setCancelable(true);
        TemplateDownloadManager.getInstance().downloadTemplateZipFileByInfo(
                model, new TemplateDownloadManager.TemplateDownloadManagerLisener() {

                    @Override
                    public void downloadProgress(TemplateBaseModel downinfo, float progress) {
                        Log.v(TAG, TAG + "downloadProgress progress:" + progress);
                        // progress is a fraction; 0.45 becomes 45 on the bar. When it reaches
                        // exactly 1.0 the bar is hidden, before downloadFinished arrives.
                        mDownloadDialog.setProgressState((int)(progress * 100));
                        if (progress == 1.0) {
                            mDownloadDialog.setProgressBarVisible(false);
                        }
                    }

                    @Override
                    public void downloadFinished(TemplateBaseModel downinfo) {
                        Log.v(TAG, TAG + "downloadFinished");

                        // Only TemplateModel results are applied; any other TemplateBaseModel is
                        // ignored here.
                        if(downinfo instanceof TemplateModel){
                            if(mDownloadDialog!=null) {
                                mDownloadDialog.dismiss();
                            }
                            TemplateModel model = (TemplateModel) downinfo;
                            model.curState = DownloadTemplateDialog.ModelState.DOWNCONPLETE;
                            // Any stored entry for this id is removed before the finished model is
                            // registered, and the template data is saved only after both steps, so
                            // the saved data includes the new model.
                            TemplateManager.instance().deleteTemplateById(downinfo.templateId);
                            TemplateManager.instance().didTemplateInfoDownloadFinished(model);
                            TemplateManager.instance().saveTemplateStylesToDataFile();//保存到本地

                            // Applies the new template to the host screen the same way the click
                            // path does for a template already present.
                            if(mContext instanceof VideoProduceActivity){
                                VideoProduceActivity activity = (VideoProduceActivity)mContext ;
                                activity.replaceCurType(model.musicType);
                                activity.replaceCurMusicUrl(model.musicUrl);
                                activity.replaceTitle(model.musicName);
                                activity.notifyReplaceScene(model);
                            }
                            if(mContext instanceof ActivityCameraNew){
                                ActivityCameraNew activity = (ActivityCameraNew)mContext ;
                                activity.notifyChangeTime(model.templateTime);
                            }
                            // The selection comes from the dialog's stored position rather than
                            // from the model, so it matches the cell that was tapped.
                            mCurrentSelectItem = mDownloadDialog.getPosition();
                            TemplateAdapter.this.notifyDataSetChanged();

                        }
                    }

                    @Override
                    public void downloadFailed(TemplateBaseModel downinfo) {
                        // Hides the bar, puts the model back to NORMAL so its badge and tap still
                        // offer a download, then closes the dialog. The cast expects a
                        // TemplateModel.
                        Log.v(TAG, TAG + "downloadFailed");
                        mDownloadDialog.setProgressBarVisible(false);
                        mDownloadDialog.setCancelable(true);
                        TemplateModel model = (TemplateModel) downinfo;
                        model.curState = DownloadTemplateDialog.ModelState.NORMAL;
                        if(mDownloadDialog!=null) {
                            mDownloadDialog.dismiss();
                        }
                    }

                    @Override
                    public void downloadStart(TemplateBaseModel downinfo) {
                        mDownloadDialog.setProgressBarVisible(true);
                        mDownloadDialog.setProgressState(0);
                    }
                });

    }

    /**
     * Looks up the child views once for each inflated cell. Only the root layout gets this click
     * handler.
     */
    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
        private TemplateClickListener mClickListener = null ;
        private RelativeLayout mLayout = null ;
        private ImageView mImageView = null ;
        private TextView mTempTime = null ;
        private TextView mTempType = null ;
        private FrameLayout templateSelectBg;
        private FrameLayout mask;

        public ViewHolder(View itemView, TemplateClickListener clickListener) {
            super(itemView);

            mClickListener = clickListener ;
            mLayout = (RelativeLayout)itemView.findViewById(R.id.template_item);
            mLayout.setOnClickListener(this);

            mImageView = (ImageView)itemView.findViewById(R.id.is_download) ;
            mTempTime = (TextView)itemView.findViewById(R.id.template_time) ;
            mTempType = (TextView)itemView.findViewById(R.id.pic_type_tv) ;
            templateSelectBg = (FrameLayout) itemView.findViewById(R.id.template_select_bg);
            mask = (FrameLayout) itemView.findViewById(R.id.mask) ;
        }

        @Override
        public void onClick(View v) {
            int id = v.getId() ;
            switch (id) {
                case R.id.template_item:
                    // Forwards the holder's list position, and onTemplateClick uses it as the
                    // index into mTemplates.
                    mClickListener.onTemplateClick(getPosition());
                    break;
            }
        }
    }

    /**
     * Builds seven models in display order, and that order fixes the positions used for selection
     * and analytics. The first two are bundled: isNative, DOWNCONPLETE and ASSET music. The rest
     * start as NORMAL, must be downloaded, and play LOCAL music under Constants.TEMP_RES_DIR.
     */
    private void createTemplates() throws JSONException {
        mTemplates = new ArrayList<TemplateModel>() ;

        // This needs mContext to be set; a null context fails here, before any model is added.
        mContext.getResources() ;
        TemplateModel model = new TemplateModel() ;
        model.templateDownloadUrl = "http://cdn.templates.example/dl/app/pip_101.zip" ;
        model.templateImageId = R.drawable.pip_bubble ;
        model.templateId = "101" ;
        model.templateType = "Bubble" ;
        model.musicUrl = "Templates/PIP/101/pip_bubble_music.mp3" ;
        model.musicName = "Bubble" ;
        model.isNative = true ;
        model.templateTime = 10 ;
        // Each format call fills a resource string with a number. Here both the length and size
        // texts get 10, the same as templateTime.
        model.templateDownTimeLenStr = String.format(mContext.getResources().getString(R.string.download_video_length), 10) ;
        model.templateDownSizeStr = String.format(mContext.getResources().getString(R.string.download_video_size), 10) ;
        model.effectType = 1 ;
        model.curState = DownloadTemplateDialog.ModelState.DOWNCONPLETE;
        model.musicType = TProducePlayManager.MUSICTYPE.ASSET ;
        // templateContent holds a JSON string that names the mask video, the main video and the
        // action file, all as relative paths.
        model.templateContent = makeContent("101/PIP_bubble_mask.mp4", "101/PIP_bubble.mp4", "101/bubble_action.json") ;
        this.mTemplates.add(model) ;


        model = new TemplateModel() ;
        model.templateDownloadUrl = "http://cdn.templates.example/dl/app/pip_106.zip" ;
        model.templateImageId = R.drawable.pip_crystal ;
        model.templateId = "106" ;
        model.templateType = "Glass ball" ;
        model.musicUrl = "Templates/PIP/106/pip_crystal_music.mp3" ;
        model.musicName = "Crystal" ;
        model.templateTime = 8 ;
        model.templateDownTimeLenStr = String.format(mContext.getResources().getString(R.string.download_video_length), 8) ;
        model.templateDownSizeStr = String.format(mContext.getResources().getString(R.string.download_video_size), 8) ;
        model.effectType = 6 ;
        model.curState = DownloadTemplateDialog.ModelState.DOWNCONPLETE;
        model.isNative = true ;
        model.musicType = TProducePlayManager.MUSICTYPE.ASSET ;
        // Crystal has no action file, so an empty string is stored under action_json.
        model.templateContent = makeContent("106/pip_crystal_mask.mp4", "106/pip_crystal.mp4", "") ;
        this.mTemplates.add(model) ;

        model = new TemplateModel() ;
        model.templateDownloadUrl = "http://cdn.templates.example/dl/app/pip_104_3.zip" ;
        model.musicUrl = "http://music.example/bj/admin/music/20151230/1545683938f0a3f9.mp3";
        model.templateImageId = R.drawable.pip_necklace ;
        model.templateId = "104" ;
        model.templateType = "Necklace" ;
        model.musicUrl = Constants.TEMP_RES_DIR + "Templates/PIP/104/pip_necklace_music.mp3" ;
        model.musicName = "Necklace" ;
        model.templateTime = 6 ;
        model.templateDownTimeLenStr = String.format(mContext.getResources().getString(R.string.download_video_length),  6) ;
        model.templateDownSizeStr = String.format(mContext.getResources().getString(R.string.download_video_size), 6) ;
        model.effectType = 4 ;
        model.curState = DownloadTemplateDialog.ModelState.NORMAL ;
        model.isNative = false ;
        model.musicType = TProducePlayManager.MUSICTYPE.LOCAL ;
        model.templateContent = makeContent("104/pip_necklace_mask.mp4", "104/pip_necklace.mp4", "104/necklace_action.json") ;
        this.mTemplates.add(model) ;


        model = new TemplateModel() ;
        model.templateDownloadUrl = "http://cdn.templates.example/dl/app/pip_105_2.zip" ;
        model.musicUrl = "http://music.example/bj/admin/music/20151230/1545683938f0a3f9.mp3";
        model.templateImageId = R.drawable.pip_hand ;
        model.templateId = "105" ;
        model.templateType = "Hands" ;
        model.musicUrl = Constants.TEMP_RES_DIR + "Templates/PIP/105/pip_hand_music.mp3" ;
        model.musicName = "Hand" ;
        model.templateTime = 6 ;
        model.templateDownTimeLenStr = String.format(mContext.getResources().getString(R.string.download_video_length), 6) ;
        model.templateDownSizeStr = String.format(mContext.getResources().getString(R.string.download_video_size), 6) ;
        model.effectType = 5 ;
        model.curState = DownloadTemplateDialog.ModelState.NORMAL ;
        model.isNative = false ;
        model.musicType = TProducePlayManager.MUSICTYPE.LOCAL ;
        // Hands uses makeContentEx because it has a second action file.
        model.templateContent = makeContentEx("105/pip_hand_mask.mp4", "105/pip_hand.mp4",  "105/pip_hand_action1.json", "105/pip_hand_action2.json") ;
        this.mTemplates.add(model) ;


        model = new TemplateModel() ;
        model.templateDownloadUrl = "http://cdn.templates.example/dl/app/pip_107_3.zip" ;
        model.templateImageId = R.drawable.pip_brush ;
        model.templateId = "107" ;
        model.templateType = "Ink water" ;
        model.musicUrl = Constants.TEMP_RES_DIR + "Templates/PIP/107/pip_brush_music.mp3" ;
        model.musicName = "Ink water" ;
        model.templateTime = 9 ;
        model.templateDownTimeLenStr = String.format(mContext.getResources().getString(R.string.download_video_length), 9) ;
        model.templateDownSizeStr = String.format(mContext.getResources().getString(R.string.download_video_size), 9) ;
        model.effectType = 7 ;
        model.curState = DownloadTemplateDialog.ModelState.NORMAL ;
        model.isNative = false ;
        model.musicType = TProducePlayManager.MUSICTYPE.LOCAL ;
        // Ink water uses makeContentFx, which adds a lookup image next to the usual videos and
        // action file.
        model.templateContent = makeContentFx("107/pip_brush_mask.mp4", "107/pip_brush.mp4",  "107/pip_brush_action.json", "107/lookup_bw.png") ;
        this.mTemplates.add(model) ;


        model = new TemplateModel() ;
        model.templateDownloadUrl = "http://cdn.templates.example/dl/app/pip_102.zip" ;
        model.templateImageId = R.drawable.pip_diamond ;
        model.templateId = "102" ;
        model.templateType = "Diamond" ;
        model.musicUrl = Constants.TEMP_RES_DIR + "Templates/PIP/102/pip_diamond_music.mp3" ;
        model.musicName = "Diamond" ;
        model.templateTime = 9 ;
        model.templateDownTimeLenStr = String.format(mContext.getResources().getString(R.string.download_video_length), 9) ;
        model.templateDownSizeStr = String.format(mContext.getResources().getString(R.string.download_video_size), 9) ;
        model.effectType = 2 ;
        model.curState = DownloadTemplateDialog.ModelState.NORMAL ;
        model.isNative = false ;
        model.musicType = TProducePlayManager.MUSICTYPE.LOCAL ;
        model.templateContent = makeContent("102/pip_diamond_mask.mp4", "102/pip_diamond.mp4",  "102/diamond_action.json") ;
        this.mTemplates.add(model) ;


        model = new TemplateModel() ;
        model.templateDownloadUrl = "http://cdn.templates.example/dl/app/pip_103.zip" ;
        model.templateImageId = R.drawable.pip_bottle ;
        model.templateId = "103" ;
        model.templateType = "Bottle" ;
        model.musicUrl = Constants.TEMP_RES_DIR + "Templates/PIP/103/pip_bottle_music.mp3" ;
        model.musicName = "Bottle" ;
        model.templateTime = 8 ;
        model.templateDownTimeLenStr = String.format(mContext.getResources().getString(R.string.download_video_length), 8) ;
        model.templateDownSizeStr = String.format(mContext.getResources().getString(R.string.download_video_size), 8) ;
        model.effectType = 3 ;
        model.curState = DownloadTemplateDialog.ModelState.NORMAL ;
        model.isNative = false ;
        model.musicType = TProducePlayManager.MUSICTYPE.LOCAL ;
        model.templateContent =makeContent("103/pip_bottle_mask.mp4", "103/pip_bottle.mp4",  "103/bottle_action.json") ;
        this.mTemplates.add(model) ;

    }


    /**
     * Puts the three paths under the keys mask, convert and action_json, and returns the object as
     * compact JSON text. An empty path is stored as an empty string value.
     */
    private String makeContent(String maskVideo, String video,String actionJson) throws JSONException {
        JSONObject jsonObject = new JSONObject() ;
        jsonObject.put("mask", maskVideo) ;
        jsonObject.put("convert", video) ;
        jsonObject.put("action_json", actionJson) ;
        return jsonObject.toString() ;
    }

    /**
     * Same as makeContent, plus a fourth key, action_json2, for the second action file.
     */
    private String makeContentEx(String maskVideo, String video,String actionJson, String actionJson2) throws JSONException {
        JSONObject jsonObject = new JSONObject() ;
        jsonObject.put("mask", maskVideo) ;
        jsonObject.put("convert", video) ;
        jsonObject.put("action_json", actionJson) ;
        jsonObject.put("action_json2", actionJson2) ;
        return jsonObject.toString() ;
    }

    /**
     * Same as makeContent, plus a fourth key, filter_lookup, holding the lookup image path.
     */
    private String makeContentFx(String maskVideo, String video,String actionJson, String filter) throws JSONException {
        JSONObject jsonObject = new JSONObject() ;
        jsonObject.put("mask", maskVideo) ;
        jsonObject.put("convert", video) ;
        jsonObject.put("action_json", actionJson) ;
        jsonObject.put("filter_lookup", filter) ;
        return jsonObject.toString() ;
    }
}
