/*
 * A horizontal strip of camera filters built from the manager's recommended and common lists, with
 * a separator entry between them when recommendations exist. A tap selects a filter and reports
 * its type and name to the listener. A long press adds a common filter to the recommendations or
 * removes a recommended one, then scrolls and rebuilds the list after a 200 ms delay. Selection is
 * kept in each item's isSelected flag and drawn by the adapter. ApplyImageOnAllFilters chains
 * GPUImage saves so that one output image is written per filter.
 */
package com.brinedor.starcamera.camera;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.brinedor.comlib.TCommUtil;
import com.brinedor.starcamera.commonutil.FlurryUtil;

import it.sephiroth.android.library.widget.AdapterView;
import it.sephiroth.android.library.widget.HListView;

import java.util.ArrayList;

import jp.co.cyberagent.android.gpuimage.GPUImage;
import jp.co.cyberagent.android.gpuimage.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.grafika.GPUImageBeautyFilterFactory;

public class CameraFilterListView extends HListView {
	private String TAG = "CameraFilterListView";
	
	private FilterListAdapter filterAdapter;
	
	/**
	 * May be null; every call site checks it, and taps are ignored while it is unset.
	 */
	private cameraFilterListener mListener;
	
	/**
	 * Set to true on the first recommendation added by a long press. setArrayList only ever resets
	 * it to false, when the recommended list is empty.
	 */
	private boolean hasRecommend = false;

	public interface cameraFilterListener {
		public void setCamFilterName(GPUImageBeautyFilterFactory.BEAUTYCAM_FILTER_TYPE filterType, String filterName);

		public void recommendStart();
	}

	public void setListener(cameraFilterListener listener) {
		mListener = listener;
	}

	/**
	 * save() renders the head of mFilterlist onto the input bitmap, starts saving it with this
	 * object as the callback, and removes the head. onPictureSaved then calls save() again, so the
	 * filters are processed one by one until the list is empty.
	 */
	class ApplyImageOnAllFilters implements GPUImage.OnPictureSavedListener {

		private Context mContext = null;
		private GPUImage mGpuImage = null;
		private Bitmap mInputImage = null;
		private String mFolderName = null;

		public ArrayList<CameraFilterItem> mFilterlist = new ArrayList<CameraFilterItem>();

		ApplyImageOnAllFilters(Context context, ArrayList<CameraFilterItem> allFilters, String imagePath,
				String folderName) {
			mContext = context;
			// Takes its own copy of the list, so removing processed items does not change the
			// caller's list.
			mFilterlist.addAll(allFilters);
			mInputImage = GPUImageBeautyFilterFactory.getBitmapByPath(context, imagePath);
			mFolderName = folderName;
			mGpuImage = new GPUImage(context);
		}

		@Override
		public void onPictureSaved(Uri uri) {
			save();
		}

		public void save() {
			if (mFilterlist.size() > 0) {
				CameraFilterItem item = mFilterlist.get(0);
				
				GPUImageFilter filter = GPUImageBeautyFilterFactory.getFilterByType(mContext, item.filterType);
				mGpuImage.setFilter(filter);
				// Process the filters on the input image and save the output
				// image
				mGpuImage.setImage(mInputImage);
				// Each output file is named after the filter, so two items with the same name give
				// the same file name.
				mGpuImage.saveToPictures(mFolderName, item.filterName + ".jpg", this);

				Log.e("YOUDK", "Applying filter effect " + item.filterName);
				mFilterlist.remove(0);
			} else {
				Log.e("YOUDK", "Applying all filter effects done");
			}
		}

	}

	
	public CameraFilterListView(Context context,AttributeSet attrs) {
		super(context,attrs);
		init();
	}

	/**
	 * The adapter must be attached before setArrayList, which fills it.
	 */
	private void init() {
		filterAdapter = new FilterListAdapter();
		setAdapter(filterAdapter);
		setArrayList();
		setChoiceMode(HListView.CHOICE_MODE_NONE);
		
		setOnItemClickListener(mItemClickListener);
		setOnItemLongClickListener(mItemLongListener);

	}
	
	/**
	 * Selects every item whose name matches and clears all others. The listener is called once for
	 * each match, and never if no name matches.
	 */
	public void setFilterSelected(String filtername)
	{
		for(int i=0;i<filterAdapter.filterlist.size();i++){
			CameraFilterItem item = filterAdapter.filterlist.get(i);
			if(TextUtils.equals(item.filterName, filtername)){
				item.isSelected = true;
				if(mListener != null){
					mListener.setCamFilterName(item.filterType, item.filterName);
				}
			}else{
				item.isSelected = false;
			}
		}
		reloadData();
	}
	
	public void reloadData()
	{
		filterAdapter.notifyDataSetChanged();
	}
	
	
	/**
	 * Builds the list as recommended items, then one blank separator item, then common items. For
	 * example, 2 recommended and 10 common give 13 entries, with the separator at index 2. With no
	 * recommendations there is no separator.
	 */
	private void setArrayList()
	{	
		ArrayList<CameraFilterItem> filterList = new ArrayList<CameraFilterItem>();
		
		ArrayList<CameraFilterItem> recoedArray = CameraFilterManager.instance().recommendArray; 
		ArrayList<CameraFilterItem> commonArray = CameraFilterManager.instance().commonArray;
		
		if(recoedArray.size()>0){
			filterList.addAll(recoedArray);
			CameraFilterItem baltteItem = new CameraFilterItem();
			baltteItem.isBaffle = true;
			filterList.add(baltteItem);
		}else{
			hasRecommend = false;
		}
		
		filterList.addAll(commonArray);
		filterAdapter.setListData(filterList);
	}	
	
	class FilterListAdapter extends BaseAdapter {
		public boolean needRefresh = false;
		public ArrayList<CameraFilterItem> filterlist = new ArrayList<CameraFilterItem>();
		public void setListData(ArrayList<CameraFilterItem> list)
		{
			filterlist.clear();
			filterlist.addAll(list);
			notifyDataSetChanged();
		}
		@Override
		public int getCount() {
			return filterlist.size();
		}

		@Override
		public Object getItem(int position) {
			// Returns null when the list is empty. An out-of-range position on a non-empty list
			// still throws.
			return filterlist.size() <= 0 ? null : filterlist.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {
			final CameraFilterItem iteminfo = filterlist.get(position);
			CameraFilterItemView view = (CameraFilterItemView) convertView;
			if (view == null) {
				view = new CameraFilterItemView(getContext(), null);
			}
			
			view.setIsBattle(iteminfo.isBaffle);
			view.setFilterName(iteminfo.filterName);
			view.setIsSelected(iteminfo.isSelected);
			view.setRecommend(iteminfo.isRecommented);
			
			// The position tag lets the async icon callback find the cell that still shows this
			// item.
			view.setTag(position);
			// A non-null return is applied at once below. Otherwise the callback later searches
			// the visible children for the one tagged with pos, so a recycled cell that now shows
			// another position does not get the bitmap.
			Bitmap bitmap =CameraFilterImageLoader.getInstance().loadNativeImage(iteminfo.iconPath, position, new CameraFilterImageLoader.NativeImageCallBack() {
				
				@Override
				public void onImageLoader(Bitmap bitmap, String imagePath, int pos) {
					String resu = "";
					for(int i=0;i<getChildCount();i++){
						View vv = getChildAt(i);
						// getChildAt(i).getTag() must be non-null for every child, or toString
						// throws.
						resu+= getChildAt(i).getTag().toString();
						if(vv instanceof CameraFilterItemView){
							if ((Integer)vv.getTag()== pos) {
								((CameraFilterItemView) vv).setFilterIcon(bitmap);
								break;
							}
						}
					}
				}
			});
			
			if(bitmap!=null){
				view.setFilterIcon(bitmap);
			}
			
			return view;
		}
		
	}

	/**
	 * A long press on the separator does nothing. On a recommended item it removes the
	 * recommendation, and on any other item it adds one. The scroll and the rebuild are posted 200
	 * ms later so they run after the tap is handled.
	 */
	private OnItemLongClickListener mItemLongListener = new OnItemLongClickListener() {

		@Override
		public boolean onItemLongClick(AdapterView<?> parent, View view, final int position, long id) {
			
			Log.e(TAG, "position2:"+position);
			
			final CameraFilterItem item = filterAdapter.filterlist.get(position);
			if (item.isBaffle || item.isRecommented) {
				if (item.isRecommented) {
					FlurryUtil.postFilterRemoveRecommendEvent(item.filterName);
					CameraFilterManager.instance().removeItemRecommend(item);
					
					new Handler().postDelayed(new Runnable() {
						
						@Override
						public void run() {
							// When the last recommendation has just been removed, the section
							// shrinks, so the strip scrolls back 1.3 cell widths if the first
							// visible position is 2 or less, or otherwise 2 widths. For example,
							// 100 px cells with the first visible tag at 1 scroll back 130 px.
							if(hasRecommend && CameraFilterManager.instance().recommendArray.size() ==0){
								View lastview = getChildAt(getChildCount()-1);
								float viewW = lastview.getWidth();
								int firstitem = (Integer) getChildAt(0).getTag();
								boolean hasBabblte = (firstitem-2<=0);
								if(hasBabblte){
									viewW = viewW*1.3f;
								}else{
									viewW = viewW*2;
								}
								smoothScrollBy(-(int) (viewW), 0);
							}else{
								View lastview = getChildAt(getChildCount()-1);
								smoothScrollBy(-(lastview.getWidth()), 0);
							}
							// The list is rebuilt after the scroll starts, so the separator and
							// the removed entry disappear together.
							setArrayList();
						}
					},200);
				}
			} else {
				CameraFilterManager.instance().addItemToRecommend(item);
				FlurryUtil.postFilterRecommendEvent(item.filterName);
				
				new Handler().postDelayed(new Runnable() {
					
					@Override
					public void run() {
						// The first recommendation adds both an item and the separator, so the
						// strip scrolls forward by 1.3 or 2 cell widths. It does not scroll when
						// the last visible position is at least commonArray.size()-2; with 20
						// common filters and the last visible tag at 18, viewW becomes 0.
						if(!hasRecommend){
							View lastview = getChildAt(getChildCount()-1);
							float viewW = lastview.getWidth();
							Log.e(TAG, "filter item count:"+getChildCount());
							int firstitem = (Integer) getChildAt(0).getTag();
							int lastitem = (Integer) getChildAt(getChildCount()-1).getTag();
							boolean isLast = (lastitem >= CameraFilterManager.instance().commonArray.size()-2);
							boolean hasBabblte = (firstitem-2<=0);
							if(hasBabblte){
								viewW = viewW*1.3f;
							}else{
								viewW = viewW*2;
							}
							if(isLast)viewW = 0;
							
							smoothScrollBy((int) (viewW), 0);
						}else{
							View lastview = getChildAt(getChildCount()-1);
							smoothScrollBy((int) (lastview.getWidth()), 0);
						}
						
						// Later additions take the else branch, which scrolls only one cell width.
						hasRecommend = true;
						
						if (mListener != null) {
							mListener.recommendStart();
						}
						setArrayList();
					}
				},200);
				
				
			}
			// Returning true marks the long press as handled.
			return true;
		}
	};
	

	private OnItemClickListener mItemClickListener = new OnItemClickListener() {

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			Log.e(TAG, "position1:"+position);
			CameraFilterItem item = filterAdapter.filterlist.get(position);
			// Without a listener, a tap does not change the selection either.
			if (item.isBaffle || mListener == null) {
				return;
			}

			FlurryUtil.postFilterClickEvent(item.filterName);

			for (int i = 0; i < filterAdapter.filterlist.size(); i++) {
				filterAdapter.filterlist.get(i).isSelected = false;
			}
			filterAdapter.filterlist.get(position).isSelected = true;
			filterAdapter.notifyDataSetChanged();
			mListener.setCamFilterName(item.filterType, item.filterName);
			
			// A tap within one cell of either visible edge scrolls 80 dp toward that edge to
			// reveal its neighbours. When only a few cells are visible, both checks can match and
			// the two scrolls are both requested.
			if(position>=getLastVisiblePosition()-1){
				smoothScrollBy(TCommUtil.dip2px(getContext(), 80), 300);
			}
			if(position<=getFirstVisiblePosition()+1){
				smoothScrollBy(-TCommUtil.dip2px(getContext(), 80), 300);
			}
			
		}
		
		
	};
	
	/**
	 * Clears the first selected item and picks a random index in 0..size-1, drawing again while
	 * the separator is hit. For example, size 13 and Math.random() 0.5 give index 6.
	 */
	public void setRandomSelected()
	{
		for(int i=0;i<filterAdapter.filterlist.size();i++){
			CameraFilterItem item = filterAdapter.filterlist.get(i);
			if(item.isSelected){
				item.isSelected = false;
				break;
			}
		}
		int selpos = (int) (Math.random()*filterAdapter.filterlist.size());
		CameraFilterItem item = filterAdapter.filterlist.get(selpos);
		while (item.isBaffle) {
			selpos = (int) (Math.random()*filterAdapter.filterlist.size());
			item = filterAdapter.filterlist.get(selpos);
		}
		filterAdapter.filterlist.get(selpos).isSelected = true;
		filterAdapter.notifyDataSetChanged();
		if(mListener!=null){
			mListener.setCamFilterName(item.filterType, item.filterName);
		}
	}
	
	
	/**
	 * Moves the selection one step forward or back, wrapping at both ends and skipping the
	 * separator. If nothing is selected, the step starts from index 0.
	 */
	public void nextOneSelected(boolean isnext)
	{
		int curSel = 0;
		for(int i=0;i<filterAdapter.filterlist.size();i++){
			CameraFilterItem item = filterAdapter.filterlist.get(i);
			if(item.isSelected){
				item.isSelected = false;
				curSel = i;
				break;
			}
		}
		if(filterAdapter.filterlist.size()>0){
			curSel = (isnext?curSel+1:curSel-1);
			// Adding size before the modulo keeps the index non-negative: with 13 items, stepping
			// back from 0 gives (13 + -1) % 13 = 12.
			curSel = (filterAdapter.filterlist.size()+curSel)%filterAdapter.filterlist.size();
			
			CameraFilterItem item = filterAdapter.filterlist.get(curSel);
			if(!item.isBaffle){
				item.isSelected = true;
				filterAdapter.notifyDataSetChanged();
				if(mListener!=null){
					mListener.setCamFilterName(item.filterType, item.filterName);
					// The strip scrolls only when a listener is set.
					smoothScrollToPosition(curSel);
				}
			}
			else{
				// One more step is enough because setArrayList inserts at most one separator, so
				// the next index is a filter.
				curSel = (isnext?curSel+1:curSel-1);
				curSel = (filterAdapter.filterlist.size()+curSel)%filterAdapter.filterlist.size();
				item = filterAdapter.filterlist.get(curSel);
				item.isSelected = true;
				filterAdapter.notifyDataSetChanged();
				if(mListener!=null){
					mListener.setCamFilterName(item.filterType, item.filterName);
					smoothScrollToPosition(curSel);
				}
				
			}
		}
	}
	
}
