/*
 * Shows a fixed list of five music-video album templates in a RecyclerView, tracks which one is
 * selected, and turns a tap into either a selection or a download. Each row's download badge comes
 * from AlbumManager, which compares the row's id and version with the templates already saved on
 * the device. Tapping a downloadable row opens a DownloadTemplateDialog, and the dialog calls
 * doDownload back. A finished download is recorded in AlbumManager, saved, selected here and
 * pushed to VideoProduceActivity. The adapter is a single static instance: getInstance ignores its
 * Context once the instance exists, so a new Context has to come through setContext.
 */
package com.brinedor.instavideo.template.mv;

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

public class AlbumAdapter extends RecyclerView.Adapter<AlbumAdapter.ViewHolder> implements TemplateClickListener,
		DownloadTemplateDialog.DownloadAlbumListener {
	private final static String TAG="AlbumAdapter";
	
	/**
	 * Single shared adapter; getInstance creates it once, and destroy only clears this reference.
	 */
	private static AlbumAdapter mInstance = null;
	/**
	 * Built once by createAlbums in display order; positions in this list are the adapter
	 * positions and the values held in mCurrentSelectItem.
	 */
	private List<AlbumModel> mAlbumTemplate = null;
	/**
	 * Replaced on each tap that needs a download; doDownload and all its progress callbacks act on
	 * whichever dialog was stored here last.
	 */
	public DownloadTemplateDialog mDownloadDialog = null;
	/**
	 * Used for resources in onBindViewHolder and createAlbums, and as the dialog's Context.
	 */
	private Context mContext = null;
	/**
	 * Index of the highlighted row, starting at the first album; changed only by a direct
	 * selection in onTemplateClick or by a finished download.
	 */
	private int mCurrentSelectItem = 0;
	
	/**
	 * Holds the views of one row and forwards taps on the whole item to the listener passed in,
	 * which is the adapter itself.
	 */
	class ViewHolder extends RecyclerView.ViewHolder  implements View.OnClickListener{
		private TemplateClickListener mClickListener = null;
		
		private RelativeLayout mLayout = null;
		private ImageView mImageView = null;
		private RelativeLayout mTemplateBack = null;
		private TextView mTemplateType = null;
		private TextView mTemplateTime = null;
		private FrameLayout templateSelectBg=null;

		public ViewHolder(View itemView,TemplateClickListener listener) {
			super(itemView);
			this.mClickListener = listener;
			
			mLayout = (RelativeLayout)itemView.findViewById(R.id.template_item);
			mLayout.setOnClickListener(this);
			mImageView = (ImageView)itemView.findViewById(R.id.is_download);
			mTemplateBack = (RelativeLayout)itemView.findViewById(R.id.template_time_back);
			mTemplateType = (TextView)itemView.findViewById(R.id.pic_type_tv);
			mTemplateTime = (TextView)itemView.findViewById(R.id.template_time);
			templateSelectBg=(FrameLayout)itemView.findViewById(R.id.template_select_bg);
		}

		@Override
		public void onClick(View v) {
			switch(v.getId())
			{
			case R.id.template_item:
				// getPosition gives the row's current adapter position, which onTemplateClick uses
				// as an index into mAlbumTemplate.
				mClickListener.onTemplateClick(getPosition());
				break;
			default:
				break;
			}
		}
	}
	
	private AlbumAdapter(Context context) {
		super();
		this.mContext = context;
		// The album list is built here, so it exists before the first getItemCount call.
		createAlbums();
	}
	
	public static AlbumAdapter getInstance(Context context){
		if(mInstance == null){
			mInstance = new AlbumAdapter(context);
		}
		return mInstance;
	}
	
	public void destroy(){
		mInstance = null;
	}
	
	public void setContext(Context newContext){
		mContext = newContext;
	}
	
	public AlbumModel getCurrentAlbum(){
		// mCurrentSelectItem only ever holds a position taken from this list, so the lookup stays
		// in range while the list keeps its five entries.
		return mAlbumTemplate.get(this.mCurrentSelectItem);
	}

	@Override
	public int getItemCount() {		
		return mAlbumTemplate.size();
	}

	@Override
	public void onBindViewHolder(ViewHolder viewHolder, int position) {
		viewHolder.mLayout.setBackgroundResource(mAlbumTemplate.get(position).templateImageId);
		// The duration label is never shown in this list.
		viewHolder.mTemplateTime.setVisibility(View.GONE);
		viewHolder.mTemplateType.setText(mAlbumTemplate.get(position).templateName);
		// The badge follows the manager state: NOTHING hides it, while DOWNLOAD and UPDATE show
		// it.
		AlbumManager.AlbumState curState = AlbumManager.instance().isDownloadUpdate(mAlbumTemplate.get(position).templateId, mAlbumTemplate.get(position).versionId);
		if (curState == AlbumManager.AlbumState.NOTHING) {
			viewHolder.mImageView.setVisibility(View.GONE);
		}else if(curState == AlbumManager.AlbumState.DOWNLOAD){
			viewHolder.mImageView.setVisibility(View.VISIBLE);
		}else if(curState == AlbumManager.AlbumState.UPDATE){
			viewHolder.mImageView.setVisibility(View.VISIBLE);
		}
		
		// Native albums never show the badge, even when AlbumManager has no saved entry for them
		// and reports DOWNLOAD.
		if(mAlbumTemplate.get(position).isNative == true){
			viewHolder.mImageView.setVisibility(View.GONE);
		}
		
		if(mCurrentSelectItem == position){
			viewHolder.templateSelectBg.setBackground(this.mContext.getResources().getDrawable(R.drawable.bg_template_item_select));
			viewHolder.mTemplateType.setTextColor(this.mContext.getResources().getColor(R.color.white));
			// Logs an analytics event with the selected index for the first three albums only; it
			// fires each time the selected row is bound, not once per selection.
			if(mCurrentSelectItem<3){
				Map<String, String> albumAdaperMap = new HashMap<String, String>();
				albumAdaperMap.put("albumAdapter_id", mCurrentSelectItem+"");
				FlurryAgent.logEvent("mv_map", albumAdaperMap);
			}
			
			
		}else {
			viewHolder.mTemplateType.setTextColor(this.mContext.getResources().getColor(R.color.template_text_color));
			// Clearing the background matters because a recycled holder may still carry the
			// highlight from a previously selected row.
			viewHolder.templateSelectBg.setBackground(null);
		}
		
	}

	@Override
	public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
		// attachToRoot is false because RecyclerView adds the view to the parent itself.
		View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.video_produce_template, viewGroup, false);
		// The adapter is the click listener, so every row tap lands in onTemplateClick.
		ViewHolder viewHolder = new ViewHolder(v,this);
		return viewHolder;
	}
	
	@Override
	public void onTemplateClick(final int position) {
		AlbumModel model = mAlbumTemplate.get(position);
    	// May be null when the produce screen is not running; then only the list highlight
    	// changes.
    	VideoProduceActivity videoProduce = VideoProduceActivity.getInstance();
		
		boolean isDownload = false;
		AlbumManager.AlbumState curState = AlbumManager
				.instance().isDownloadUpdate(
						mAlbumTemplate.get(position).templateId,
						mAlbumTemplate.get(position).versionId);
		if (curState == AlbumManager.AlbumState.NOTHING) {
			isDownload = false;
		} else if (curState == AlbumManager.AlbumState.DOWNLOAD) {
			isDownload = true;
		} else if (curState == AlbumManager.AlbumState.UPDATE) {
			isDownload = true;
		}
		
		if (model.isNative == false && isDownload) {
			// 创建新的Dialog,并赋初值
			this.mDownloadDialog = new DownloadTemplateDialog(this.mContext,
					this.mAlbumTemplate.get(position), this);
			this.mDownloadDialog.setBackgroundRes(this.mAlbumTemplate
					.get(position).templateImageId);
			this.mDownloadDialog
					.setVideoSecStr(this.mAlbumTemplate.get(position).templateDownTimeLenStr);
			this.mDownloadDialog
					.setVideoSizeStr(this.mAlbumTemplate.get(position).templateDownSizeStr);
			// The dialog keeps the position so that downloadFinished can select the same row.
			this.mDownloadDialog.setPosition(position);
			this.mDownloadDialog.setCancelable(true);
			this.mDownloadDialog.setCanceledOnTouchOutside(true);
			this.mDownloadDialog
					.setOnCancelListener(new DialogInterface.OnCancelListener() {

						@Override
						public void onCancel(DialogInterface dialog) {
							if (dialog != null) {
								dialog.dismiss();
							}
							// Cancelling stops the running transfer and puts the model back to
							// NORMAL, so a later tap can start again.
							TemplateDownloadManager.getInstance().cancelDownload();
							mAlbumTemplate.get(position).curState = DownloadTemplateDialog.ModelState.NORMAL;
						}
					});
			// Any exception from show is printed, and the tap otherwise has no effect.
			try {
				this.mDownloadDialog.show();
			} catch (Exception e) {
				e.printStackTrace();
			}

		} else {
			this.mCurrentSelectItem = position;
			// Rebinds every row so the old highlight is cleared and the new one drawn.
			this.notifyDataSetChanged();
			
			if (videoProduce != null) {
				// The screen is updated in the order type, music URL, title, then scene, the same
				// sequence downloadFinished uses.
				videoProduce.replaceCurType(model.musicType);
				videoProduce.replaceCurMusicUrl(model.musicUrl);
				videoProduce.replaceTitle(model.templateName);
				videoProduce.notifyReplaceScene(model);
			}
		}
	}

	/**
	 * 下载音乐，或模板类型对调的回调
	 * @param model
	 */
	@Override
	public void doDownload(final AlbumModel model) {
		// Marks the model as downloading before the transfer starts; downloadFailed and the cancel
		// listener reset it to NORMAL, and downloadFinished sets DOWNCONPLETE.
		model.curState = DownloadTemplateDialog.ModelState.DOWNING;
		this.mDownloadDialog.setProgressBarVisible(true);
		this.mDownloadDialog.setCancelable(true);
		
		TemplateDownloadManager.getInstance().downloadTemplateZipFileByInfo(model, new TemplateDownloadManager.TemplateDownloadManagerLisener(){

			@Override
			public void downloadProgress(TemplateBaseModel downinfo,
					float progress) {
				
				Log.v(TAG, TAG+"downloadProgress progress:"+progress);
				// progress is a fraction: 0.37 becomes 37 percent, and the bar hides only when it
				// reaches exactly 1.0.
				mDownloadDialog.setProgressState((int)(100*progress));
				if(progress == 1.0){
					mDownloadDialog.setProgressBarVisible(false);
				}
			}

			@Override
			public void downloadFinished(TemplateBaseModel downinfo) {
				Log.v(TAG, TAG+"downloadFinished");
				// 如果下载的是模板
				if(downinfo instanceof AlbumModel){
					// 关闭Dialog
					if (mDownloadDialog != null) {
						mDownloadDialog.dismiss();
					}

					AlbumModel ts = (AlbumModel)downinfo;
					ts.curState = DownloadTemplateDialog.ModelState.DOWNCONPLETE;

					// 将下载完成的模板存放在数据管理中，并做模板类型变化
					AlbumManager.instance().deleteTemplateById(downinfo.templateId);
					AlbumManager.instance().didTemplateInfoDownloadFinished(ts);
					// Saved right away rather than through asynArchiveTemplateStyles.
					AlbumManager.instance().saveTemplateStylesToDataFile();

					VideoProduceActivity videoProduce = VideoProduceActivity.getInstance();
					if(videoProduce != null){
						videoProduce.replaceCurType(ts.musicType);
						videoProduce.replaceCurMusicUrl(ts.musicUrl);
						videoProduce.replaceTitle(ts.templateName);
						videoProduce.notifyReplaceScene(ts);
					}
					
					// UI更改为选中项
					mCurrentSelectItem = mDownloadDialog.getPosition();
					AlbumAdapter.this.notifyDataSetChanged();
				}
							
			}

			@Override
			public void downloadFailed(TemplateBaseModel downinfo) {
				Log.v(TAG, TAG+"downloadFailed");
				mDownloadDialog.setProgressBarVisible(false);
				// Resetting to NORMAL lets the same album be tapped and downloaded again.
				downinfo.curState = DownloadTemplateDialog.ModelState.NORMAL;
				
				// 关闭Dialog
				if (mDownloadDialog != null) {
					mDownloadDialog.dismiss();
				}
			}

			@Override
			public void downloadStart(TemplateBaseModel downinfo) {
				// Resets the bar to 0 so a retry does not start from the previous attempt's value.
				mDownloadDialog.setProgressBarVisible(true);
				mDownloadDialog.setProgressState(0);
			}
			
		});
	}
	
	/**
	 * Builds the five albums in display order. The two native albums (1001, 1002) are marked
	 * DOWNCONPLETE, play music from assets and never show the badge. The three others start
	 * NORMAL, read music from under Constants.TEMP_RES_DIR, and open the download dialog when
	 * tapped unless AlbumManager already holds the same id and version. The version strings here
	 * are what isDownloadUpdate compares with saved entries, so raising one, as albumD and albumE
	 * do with 1.1, makes an older saved copy report UPDATE.
	 */
	private void createAlbums(){
		mAlbumTemplate = new ArrayList<AlbumModel>();
		
		// 创建默认样式, 包含内置样式和非内置样式
		AlbumModel albumA = new AlbumModel();
		albumA.versionId = "1.0";
		albumA.templateId = "1001";
		albumA.isNative = true;
		albumA.templateImageId = R.drawable.mv_viewpage;
		albumA.musicUrl = "Templates/MV/1001/mv_music_1001.mp3";
		albumA.templateName = "Simplicity";
		// The length and size strings only feed the download dialog; String.format fills the
		// integer into the resource pattern.
		albumA.templateDownTimeLenStr = String.format(this.mContext.getResources()
				.getString(R.string.download_video_length), 15);
		albumA.templateDownSizeStr = String.format(this.mContext.getResources()
				.getString(R.string.download_video_size), 6);
		albumA.templateDownloadUrl = "http://cdn.videotemplates.example/dl/mv_1001.zip";
		albumA.effectType = 256;
		albumA.curState = DownloadTemplateDialog.ModelState.DOWNCONPLETE;
		albumA.musicType = TProducePlayManager.MUSICTYPE.ASSET;
		mAlbumTemplate.add(albumA);
		
        // albumB sets no download strings; as a native album it never opens the dialog that shows
        // them.
        AlbumModel albumB = new AlbumModel();
		albumB.versionId = "1.0";
		albumB.templateId = "1002";
		albumB.isNative = true;
		albumB.templateImageId = R.drawable.mv_scalepage;
		albumB.musicUrl = "Templates/MV/1002/mv_music_1002.mp3";
		albumB.templateName = "Frosted";
		albumB.templateDownloadUrl = "http://cdn.videotemplates.example/dl/mv_1002.zip";
		albumB.effectType = 512;
		albumB.curState = DownloadTemplateDialog.ModelState.DOWNCONPLETE;
		albumB.musicType = TProducePlayManager.MUSICTYPE.ASSET;
		mAlbumTemplate.add(albumB);
		
        AlbumModel albumC = new AlbumModel();
		albumC.versionId = "1.0";
		albumC.templateId = "1003";
		albumC.isNative = false;
		albumC.templateImageId = R.drawable.mv_travelpage;
		albumC.musicUrl = Constants.TEMP_RES_DIR + "Templates/MV/1003/mv_music_1003.mp3";
		albumC.templateName = "Travel Sketch";
		albumC.templateDownTimeLenStr = String.format(this.mContext.getResources()
				.getString(R.string.download_video_length), 22);
		albumC.templateDownSizeStr = String.format(this.mContext.getResources()
				.getString(R.string.download_video_size), 4);
		albumC.templateDownloadUrl = "http://cdn.videotemplates.example/dl/mv_1003_6.zip";
		albumC.effectType = 768;
		albumC.curState = DownloadTemplateDialog.ModelState.NORMAL;
		albumC.musicType = TProducePlayManager.MUSICTYPE.LOCAL;
		mAlbumTemplate.add(albumC);
		
        AlbumModel albumD = new AlbumModel();
      	albumD.versionId = "1.1";
      	albumD.templateId = "1004";
      	albumD.isNative = false;
      	albumD.templateImageId = R.drawable.mv_newyearpage;
      	albumD.musicUrl = Constants.TEMP_RES_DIR + "Templates/MV/1004/mv_music_1004.mp3";
      	albumD.templateName = "Happy New Year";
        albumD.templateDownTimeLenStr = String.format(this.mContext.getResources()
				.getString(R.string.download_video_length), 28);
		albumD.templateDownSizeStr = String.format(this.mContext.getResources()
				.getString(R.string.download_video_size), 3);
		albumD.templateDownloadUrl = "http://cdn.videotemplates.example/dl/mv_1004_2.zip";
		albumD.effectType = 1024;
		albumD.curState = DownloadTemplateDialog.ModelState.NORMAL;
		albumD.musicType = TProducePlayManager.MUSICTYPE.LOCAL;
      	mAlbumTemplate.add(albumD);
      	
        AlbumModel albumE = new AlbumModel();
      	albumE.versionId = "1.1";
      	albumE.templateId = "1006";
      	albumE.isNative = false;
      	albumE.templateImageId = R.drawable.mv_card;
      	albumE.musicUrl = Constants.TEMP_RES_DIR + "Templates/MV/1006/mv_music_1006.mp3";
      	albumE.templateName = "PostCard";
      	// Only this album sets templateTypeId.
      	albumE.templateTypeId = 1006;
        albumE.templateDownTimeLenStr = String.format(this.mContext.getResources()
				.getString(R.string.download_video_length), 28);
		albumE.templateDownSizeStr = String.format(this.mContext.getResources()
				.getString(R.string.download_video_size), 2);
		albumE.templateDownloadUrl = "http://cdn.videotemplates.example/dl/mv_1006_2.zip";
		albumE.effectType = 1536;
		albumE.curState = DownloadTemplateDialog.ModelState.NORMAL;
		albumE.musicType = TProducePlayManager.MUSICTYPE.LOCAL;
      	mAlbumTemplate.add(albumE);
		
	}
	
	/**
	 * 销毁对话框
	 */
	public void dimissDialog() {
		// Does nothing when no dialog was created; an exception from dismiss is printed and
		// swallowed.
		if(mDownloadDialog != null){
			try {
				mDownloadDialog.dismiss();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
}
