/*
 * Adapts music tracks into a sectioned list whose rows can show a section header and whose top
 * header stays pinned while scrolling. The track lists arrive in one of two forms. setItemInfos
 * flattens grouped lists into one items list, with parallel sections (theme types as decimal
 * strings) and sectionNames tables. setHistoryAndSearchItemInfos takes a flat list and turns
 * headers off through the static isDefaultMusic flag. getView, getPinnedHeaderState and
 * configurePinnedHeader all link a row to its section by matching the track's themeType against
 * sections, so the tables must be rebuilt together whenever items change.
 */
package com.brinedor.instavideo.music;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brinedor.instavideo.R;
import com.brinedor.instavideo.musicAblum.TAbluminfoList;
import com.brinedor.instavideo.ui.PinnedHeaderListView;
import com.brinedor.instavideo.utils.ReadOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * Also acts as the scroll listener that drives the pinned header: onScroll passes the first
 * visible row to PinnedHeaderListView, which then asks this adapter for the header state and text.
 */
public class MusicListAdapter extends BaseAdapter implements PinnedHeaderListView.PinnedHeaderAdapter,AbsListView.OnScrollListener
{
    private static final String TAG = "MusicListAdapter";

	private Context ctx;
	private List<BTMusicModel> items;
    /**
     * The themeType of each non-empty group as a decimal string; the index in this list is the
     * section number.
     */
    private List<String> sections;
    /**
     * The display name of each section, kept at the same index as sections.
     */
    private List<String> sectionNames;
	private LayoutInflater mInflater;
    private MusicListener lisener;
    private int mLocationPosition = -1;
    
    /**
     * Static, so one flag is shared by every adapter instance. When it is false, row headers are
     * hidden and getPinnedHeaderState always returns 0.
     */
    private static boolean isDefaultMusic = true;

	public MusicListAdapter(Context context)
	{
		ctx = context;
		items = new ArrayList<BTMusicModel>();
		sections = new ArrayList<String>();
        sectionNames = new ArrayList<String>();
		mInflater = LayoutInflater.from(context);
	}

	public MusicListAdapter(Context context, ArrayList<TAbluminfoList> infolists)
	{
		ctx = context;
		items = new ArrayList<BTMusicModel>();
        sections = new ArrayList<String>();
        sectionNames = new ArrayList<String>();
		mInflater = LayoutInflater.from(context);
        
        buildItemsByInfoLists(infolists);
	}

    /**
     * Flattens the groups in order. A group whose getMusicItemCount is zero adds neither a section
     * nor items, and null models are skipped. If two groups share a themeType, both add a section,
     * but lookups stop at the first match.
     */
    private void buildItemsByInfoLists(ArrayList<TAbluminfoList> infolists)
    {
        items.clear();
        sections.clear();
        sectionNames.clear();
        
        if (null != infolists && infolists.size() > 0) {
            for (int i = 0; i < infolists.size(); i++) {
                TAbluminfoList infoList = infolists.get(i);
                if (infoList.getMusicItemCount() > 0) {
                    //set section
                    String themetype = String.format("%d",infoList.themeType);
                    sections.add(themetype);
                    sectionNames.add(infoList.getMuiscTypeName());
                    
                    //set items
                    if (null != infoList.musicItems && infoList.musicItems.size() > 0) {
                        for (int j = 0; j < infoList.musicItems.size(); j++) {
                            BTMusicModel btMusicModel = infoList.musicItems.get(j);
                            if (null != btMusicModel) {
                                items.add(btMusicModel);
                            }
                        }
                    }
                }
            }
        }
    }
    
    
    public void setCellLisener(MusicListener lisener)
    {
        this.lisener = lisener;
    }

	@Override
	public int getCount()
	{
		return items != null ? items.size() : 0;
	}

	@Override
	public Object getItem(int position)
	{
		// Returns null for an out-of-range position instead of throwing, so getView and the click
		// handlers can guard with a null check.
		return (items != null && position >= 0 && position < items.size()) ? items
				.get(position) : null;
	}

	@Override
	public long getItemId(int position)
	{
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent)
	{
		Holder holder;
		BTMusicModel info = (BTMusicModel) getItem(position);
		
		// Is -1 when the track's themeType is not in sections, as happens for history and search
		// lists. The header check below then fails, because getPositionForSection(-1) is -1.
		int section = getSectionForPosition(position);

		if (convertView == null)
		{
			convertView = mInflater.inflate(R.layout.view_music_cell, parent,
					false);
			holder = new Holder();
			holder.lyHeader = (LinearLayout) convertView
					.findViewById(R.id.ly_title);
			holder.musicCell = (RelativeLayout) convertView
					.findViewById(R.id.music_cell);
			holder.lblMusicName = (TextView) convertView
					.findViewById(R.id.txt_title);
			holder.lblSinger = (TextView) convertView
					.findViewById(R.id.txt_singer);
			holder.imgIcon = (ImageView) convertView
					.findViewById(R.id.img_icon);
            holder.btnPlay = (Button) convertView
					.findViewById(R.id.btn_play);
			holder.btnExplain = (Button) convertView
					.findViewById(R.id.btn_explain);
            
            // Styling and both click listeners are set only when a row is first inflated. Recycled
            // rows keep them and find their current model through the position tags that
            // setHoldViewByInfo writes.
            holder.lblSinger.setTextColor(Color.rgb(71, 71, 71));

			holder.btnExplain.setOnClickListener(new View.OnClickListener()
			{

				@Override
				public void onClick(View v)
				{

					BTMusicModel model = getModel(v);

					if (model == null)
						return;

					String supplier = model.supplier;

					// Shows the source_from string followed by the track's supplier.
					final Dialog alertDialog = new AlertDialog.Builder(ctx ,R.style.CustomDialog).setMessage(
							ctx.getResources().getString(
									R.string.source_from)
									+ supplier).create();

					alertDialog.show();

					// The Handler belongs to the thread that runs onClick, the UI thread, so the
					// dialog is dismissed there after 2000 ms.
					Handler handler = new Handler();
					handler.postDelayed(new Runnable()
					{

						@Override
						public void run()
						{
							alertDialog.dismiss();
						}
					}, 2000);

				}
			});

			holder.lblMusicName.setTextColor(Color.BLACK);
			
			holder.musicCell
					.setOnClickListener(new RelativeLayout.OnClickListener()
					{
						@Override
						public void onClick(View v)
						{
							BTMusicModel model = getModel(v);

							if (lisener == null || model == null)
								return;

							// Tapping the cell toggles playback through the listener: stopped
							// starts and playing stops. Any other status is ignored, and the
							// screen sees the change only after the model's playerStatus is
							// updated and the list refreshed.
							if (model.playerStatus == BTMuiscPlayStatus.BTMuiscPlayStatusStop)
							{
								lisener.onPlayMusicClicked(model,"FragmentSearchOnlineMusic");
							} else if (model.playerStatus == BTMuiscPlayStatus.BTMuiscPlayStatusPlaying)
							{
								lisener.onStopMusicClicked(model,"FragmentSearchOnlineMusic");
							}
						}
					});
            
			convertView.setTag(holder);
		}
		else
		{
			holder = (Holder) convertView.getTag();
		}
		
		
        // A row shows the inline header only when it is the first row of its section. For example,
        // with themeTypes 3,3,5, rows 0 and 2 show headers and row 1 does not.
        if (getPositionForSection(section) == position) {
            holder.lyHeader.setVisibility(View.VISIBLE);
            TextView titleTextView = (TextView)holder.lyHeader.findViewById(R.id.title);
            titleTextView.setText(sectionNames.get(section));
        }else{
            holder.lyHeader.setVisibility(View.GONE);
        }
        
        if (!isDefaultMusic) {
            holder.lyHeader.setVisibility(View.GONE);
        }
        
		if (info != null)
		{
			setHoldViewByInfo(holder, info,position);
		}

		return convertView;
	}
    
    //数据加载
    public void setItemInfos(ArrayList<TAbluminfoList> infos)
    {
        // Set before rebuilding so getView and getPinnedHeaderState show headers again once the
        // grouped data is drawn.
        isDefaultMusic = true;
        
        if (null != items) {
            items.clear();
        }
        
        if (null != infos && infos.size() > 0) {
            buildItemsByInfoLists(infos);
        }
        notifyDataSetChanged();
    }
    
    //数据加载
    public void setHistoryAndSearchItemInfos(ArrayList<BTMusicModel> infos)
    {
        // The history and search list has no sections, so headers are turned off for every adapter
        // instance.
        isDefaultMusic = false;
        
        if (null != items) {
            items.clear();
        }
        
        if (null != infos && infos.size() > 0) {
            items.addAll(infos);
        }
        
        notifyDataSetChanged();
    }
    
    //获取数据
    public List<BTMusicModel> getDataList()
    {
        // Returns the adapter's own list, not a copy. Changes made through it appear only after
        // notifyDataSetChanged.
        return this.items;
    }
    
    //数据加载
    private void setHoldViewByInfo(Holder holder,BTMusicModel info,int postion)
    {
        if (info == null || holder == null)
            return;
        
        String iconUrl;
        iconUrl = info.iconUrl;
        
        holder.lblMusicName.setText(info.songName);
        holder.lblSinger.setText(info.singerName);
          
        // The singer line collapses when the name is null or empty, so the title takes the row.
        holder.lblSinger.setVisibility(!TextUtils.isEmpty(info.singerName) ? View.VISIBLE :  View.GONE);
        
        displayImageView(holder.imgIcon,iconUrl);
        
        //set tag
        holder.musicCell.setTag(Integer.valueOf(postion));
        // The row position is stored as an Integer tag on both clickable views, and getModel reads
        // it back to find the current model.
        holder.btnExplain.setTag(Integer.valueOf(postion));
        
        //set music status UI
        updateMusicPlayingState(holder, info);
    }
    
    /**
     * Only the playing and stopped states change the button. Any other status keeps the drawable
     * the recycled view already had.
     */
    private void updateMusicPlayingState(Holder holder,BTMusicModel model)
    {
        if (null != model) {
            if (model.playerStatus == BTMuiscPlayStatus.BTMuiscPlayStatusPlaying) {
                holder.btnPlay.setBackgroundResource(R.drawable.btn_music_pause);
            }else if (model.playerStatus == BTMuiscPlayStatus.BTMuiscPlayStatusStop){
                holder.btnPlay.setBackgroundResource(R.drawable.btn_music_play);
            }
        }
    }
    
    

	/**
	 * A null or empty URL leaves the view as it is. Otherwise the URL stored under
	 * image_loader_url is compared first, so rebinding a row with the same URL does not start a
	 * second load.
	 */
	private static void displayImageView(ImageView imageView, String picUrl)
	{
		if (imageView != null && picUrl != null && picUrl.length() > 0)
		{
			Object tempUrl = imageView.getTag(R.id.image_loader_url);
			if(tempUrl == null || (!(tempUrl == null) && !tempUrl.equals(picUrl)))
			{
				imageView.setTag(R.id.image_loader_url, picUrl);
				ImageLoader.getInstance().displayImage(picUrl, imageView,
						ReadOptions.getListOptions(R.drawable.gr_default_music), null, null);
			}
		}
	}

	/**
	 * Returns null when the tag is missing, not an Integer, or outside the current items. This
	 * happens when the list shrank after the row was bound.
	 */
	public BTMusicModel getModel(View v)
	{
		BTMusicModel btMusicModel = null;
		
		Object objTag = v.getTag();
		if (objTag != null && objTag instanceof Integer)
		{
			int nIndex = (Integer)objTag;
			if (nIndex >= 0 && nIndex < items.size())
			{
				btMusicModel = items.get(nIndex);
			}
		}
		
		return btMusicModel;
	}

	// header states as PinnedHeaderListView reads them: 0, 1 or 2
    @Override
    public int getPinnedHeaderState(int position) {
        int nReturn = 0;
        
        int realPosition = position;
        // Headers are never pinned for history or search data.
        if (!MusicListAdapter.isDefaultMusic) {
            return 0;
        }
        if(realPosition < 0){
            return 0;
        }
        
        //reset
        if(mLocationPosition == -1 || mLocationPosition != realPosition){
            mLocationPosition = -1;
        }else{
            return 0;
        }
        
        int section = getSectionForPosition(realPosition);
        int nextSectionPosition = getPositionForSection(section + 1);
        // State 2 marks the last row of a section that has a following section. With themeTypes
        // 3,3,5, row 1 gives section 0, the next section starts at row 2, and 1 == 2-1, so the
        // result is 2. Row 0 gives 1. Row 2 has no next section (-1), so it gives 1.
        if (nextSectionPosition != -1 && realPosition == nextSectionPosition - 1) {
            nReturn = 2;
        }
        else
        {
            nReturn = 1;
        }
        
        return nReturn;
    }

    @Override
    public void configurePinnedHeader(View header, int position, int alpha) {
        int realPosition = position;
        
        int section = getSectionForPosition(realPosition);
        // Rows that belong to no section, or the empty list, leave the header text unchanged.
        if (section < 0 || sectionNames == null || sectionNames.size() <= section) {
            return;
        }
        
        String title = sectionNames.get(section);
        TextView textView = (TextView)header.findViewById(R.id.ablum_list_header_text);
        textView.setText(title);
    }
    
    

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        
    }

    /**
     * Called on every scroll event, so the pinned header follows the first visible row.
     */
    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if (view instanceof PinnedHeaderListView) {
            ((PinnedHeaderListView)view).configureHeaderView(firstVisibleItem);
        }
    }

    /**
     * Scans items from the start for the first track whose themeType string equals the section's.
     * This costs O(n) per call, and getView calls it for each row. Returns -1 for a bad section or
     * an empty list.
     */
    public int getPositionForSection(int section) {
        int lReturen = -1;
        
        if (section < 0 || section >= sections.size()) {
            return lReturen;
        }

        if (items == null || items.size() == 0) {
            return lReturen;
        }

        String sectionTitle = sections.get(section);
        for (int i = 0; i < items.size(); i++) {
            BTMusicModel infoList = items.get(i);
            String themetype = String.format("%d", infoList.themeType);
            if (themetype.equalsIgnoreCase(sectionTitle)) {
                lReturen = i;
                break;
            }
        }
        
        return lReturen;
    }

    /**
     * The reverse of getPositionForSection: formats the row's themeType as it was formatted when
     * the sections were built, then finds its index in sections. Returns -1 when the row is out of
     * range or matches no section.
     */
    public int getSectionForPosition(int position){
        int nReturn = -1;

        if (position < 0 || position >= getCount()) {
            return nReturn;
        }
        
        BTMusicModel infoList = items.get(position);
        String themetype = String.format("%d", infoList.themeType);

        if (null == sections || sections.size() <= 0) {
            return nReturn;
        }

        for (int i = 0; i < sections.size(); i++) {
            String sectionTitle = sections.get(i);
            if (themetype.equalsIgnoreCase(sectionTitle)) {
                nReturn = i;
                break;
            }
        }

        return nReturn;
    }
    
	/**
	 * Caches the row's child views so a recycled row needs no new findViewById calls.
	 */
	private static class Holder
	{
        public LinearLayout lyHeader;
        public RelativeLayout musicCell;
        public TextView lblMusicName;
        public Button btnPlay;
        public Button btnExplain;
        public TextView lblSinger;
        public ImageView imgIcon;
	}
}
