/*
 * Backs a list of local music entries, one row per BTMusicModel, and turns row taps into play or
 * stop requests for a MusicListener. getView inflates each row once, keeps its child views in a
 * Holder stored as the view's tag, and on every call rebinds text, icon and play/pause button
 * through setHoldViewByInfo and updateMusicPlayingState. The row position is stored as the cell's
 * tag, so the one click listener made per inflated view finds the model the view currently shows,
 * even after recycling. The adapter never changes playerStatus itself; the listener must change it
 * and refresh the list for the button to update.
 */
package com.brinedor.instavideo.music;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brinedor.comlib.TCommUtil;
import com.brinedor.instavideo.R;

import java.util.ArrayList;
import java.util.List;

public class LocalMusicListAdapter extends BaseAdapter{
	private static final String TAG = "LocalMusicListAdapter_TAG";
	LayoutInflater mInflater;
	private Context mContext;
	private ArrayList <BTMusicModel> items;
	private MusicListener lisener;
	
	public void setCellLisener(MusicListener lisener){
		this.lisener = lisener ;
	}
	
	public LocalMusicListAdapter(Context context){
		this.mContext  = context ;
		mInflater 	= LayoutInflater.from(context);
	}
	@Override
	public int getCount() {
		// Null or empty items both give 0 rows, so the list stays blank until setItems supplies
		// data.
		return items!=null&&items.size()>0?items.size():0 ;
	}

	@Override
	public Object getItem(int position) {
		return items!=null&&items.size()>0?items.get(position):null ;
	}

	@Override
	public long getItemId(int position) {
		return position ;
	}
	/**
	 * Returns the list reference stored by setItems; it is null until setItems gets a non-empty
	 * list.
	 */
	public List<BTMusicModel>  getDataList(){
		return items ;
	}
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		Holder holder ;
		BTMusicModel info = items.get(position);
		if(convertView == null){
			holder = new Holder() ;
			convertView 		= mInflater.inflate(R.layout.view_music_cell, parent ,false);
			holder.lyHeader			= (LinearLayout)convertView.findViewById(R.id.ly_title);
			holder.musicCell		= (RelativeLayout)convertView.findViewById(R.id.music_cell);
			holder.lblMusicName 	= (TextView)convertView.findViewById(R.id.txt_title);
			holder.lblSinger 	= (TextView)convertView.findViewById(R.id.txt_singer);
			holder.imgIcon 		= (ImageView)convertView.findViewById(R.id.img_icon);
			holder.btnPlay		= (Button)convertView.findViewById(R.id.btn_play);
			holder.btnExplain 	= (Button)convertView.findViewById(R.id.btn_explain);
			
			holder.lblSinger.setTextColor(Color.rgb(71, 71, 71));
			holder.btnExplain.setVisibility(View.GONE);
			
			// Sets the play button's right margin to the pixel value TCommUtil.dip2px returns for
			// 25 dp. This is done only at inflation, because recycled views keep it.
			RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) holder.btnPlay.getLayoutParams();
			lp.rightMargin = TCommUtil.dip2px(mContext, 25.0f) ;
			holder.btnPlay.setLayoutParams(lp );
			holder.lblMusicName.setTextColor(Color.BLACK);
			
			// Attached once per inflated view. It reads the position from the cell tag written in
			// setHoldViewByInfo, so a recycled view acts on the row it now shows.
			holder.musicCell.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Object tag = v.getTag() ;
					if(tag!= null && tag instanceof Integer){
						int pos = (Integer)tag ;
						// Rejects a stale position left on a view after the list was replaced with
						// a shorter one.
						if(pos>=0 && pos<items.size()){
  							BTMusicModel model = items.get(pos);
							if(lisener != null){
								// Only Stop and Playing are handled. A tap on a row in any other
								// status does nothing.
								if(model.playerStatus == BTMuiscPlayStatus.BTMuiscPlayStatusStop){
									lisener.onPlayMusicClicked(model, "FragmentLocalMucic");
								}else if(model.playerStatus == BTMuiscPlayStatus.BTMuiscPlayStatusPlaying){
									lisener.onStopMusicClicked(model, "FragmentLocalMucic");
								}
							}
						}
					}
				}
			});
			convertView.setTag(holder);
		}else{
			holder = (Holder) convertView.getTag();
		}
		// The header section is hidden on every bind, for new and recycled views alike.
		if(holder.lyHeader != null){
			holder.lyHeader.setVisibility(View.GONE);
		}
		if(info != null){
			setHoldViewByInfo(holder, info,position);					
		}
		return convertView ;
	}
	private void setHoldViewByInfo(Holder holder,BTMusicModel info ,int postion){
		if(info == null ||holder == null){
			return ;
		}
		 String iconUrl = info.iconUrl ;
		 // musicId and musicAlbumId must hold decimal integers, because Integer.valueOf throws
		 // NumberFormatException otherwise.
		 int id  = Integer.valueOf(info.musicId);
		 int musicAlbumId = Integer.valueOf(info.musicAlbumId);
		 // The icon view is tagged with the music id before the bitmap request, which receives the
		 // same id along with the view.
		 holder.imgIcon.setTag(Integer.valueOf(id));
		 MusicManager.getInstance().requestLocalBitmap(mContext,id,musicAlbumId, holder.imgIcon);
		 holder.lblMusicName.setText(info.songName);
		 holder.lblSinger.setText(info.singerName);
		 holder.lblSinger.setVisibility(TextUtils.isEmpty(info.singerName)?View.GONE:View.VISIBLE);
		 // This position is what the click listener in getView reads back.
		 holder.musicCell.setTag(postion);
		 updateMusicPlayingState(holder, info);	
	}
	/**
	 * Statuses other than Playing and Stop leave the button background unchanged, so a recycled
	 * view keeps the icon of the row it showed before.
	 */
	private void updateMusicPlayingState(Holder holder ,BTMusicModel model){
		if(model==null){
			return ;
		}
		if(model.playerStatus == BTMuiscPlayStatus.BTMuiscPlayStatusPlaying){
			 holder.btnPlay.setBackgroundResource(R.drawable.btn_music_pause);
		}else if(model.playerStatus == BTMuiscPlayStatus.BTMuiscPlayStatusStop){
			 holder.btnPlay.setBackgroundResource(R.drawable.btn_music_play);
		}
	}
	/**
	 * Null or empty input is ignored and the previous list stays shown. Otherwise the reference is
	 * stored and all visible rows are rebound.
	 */
	public void  setItems(ArrayList <BTMusicModel> items){
		if(items == null || items.size()<=0){
			return ;
		}
		this.items = items ;
		this.notifyDataSetChanged();
	}
	/**
	 * View references looked up once per inflated row and kept as its tag, so findViewById is not
	 * repeated on each rebind.
	 */
	private  static  class Holder {
		public LinearLayout 	lyHeader ;
		public TextView 		lblMusicName;
		public TextView 		lblSinger;
		public ImageView 		imgIcon ;
		public Button    		btnPlay ;
		public Button    		btnExplain ;
		public RelativeLayout 	musicCell;
	}

}
