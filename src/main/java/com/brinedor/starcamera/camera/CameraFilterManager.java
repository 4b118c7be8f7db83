/*
 * Keeps the camera's filter catalog and a separate list of recommended filters, both stored as
 * JSON strings in a ResFileCache and restored when the shared instance is first built through
 * instance(). Construction loads the recommended list and then the full list. It drops entries
 * with an empty name or icon path, or an icon that BitmapUtil cannot load. If the full list comes
 * back empty, it builds the default catalog and sets isFirstOpen. addItemToRecommend and
 * removeItemRecommend keep the two lists in step by matching resId: they flip isRecommented on the
 * catalog entry, add or remove a copy in the recommended list, then write both lists back.
 * getRecommendArray derives its result from the catalog flags rather than from recommendArray.
 */
package com.brinedor.starcamera.camera;

import android.graphics.Bitmap;

import com.brinedor.instavideo.application.InstaVideoApplication;
import com.brinedor.instavideo.utils.ObjectSerializer;
import com.brinedor.starcamera.commonutil.BitmapUtil;
import com.brinedor.starcamera.commonutil.ResFileCache;
import com.brinedor.starcamera.commonview.EnumState;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import jp.co.cyberagent.android.gpuimage.grafika.GPUImageBeautyFilterFactory.BEAUTYCAM_FILTER_TYPE;

/**
 * One instance serves the app, reached through instance(). Callers can also read and change the
 * public lists directly, but such changes are only stored once one of the asynArchive methods
 * runs.
 */
public class CameraFilterManager {
	/**
	 * Created on the first instance() call and reused after that, so the cache is read once per
	 * process through this path.
	 */
	private static CameraFilterManager mManager ;
	/**
	 * Full filter catalog, replaced wholesale by unarchiveCommon or initLacelInfo during
	 * construction. It starts empty, so a missing or unparsable archive leaves it at size 0 and
	 * triggers the default build.
	 */
	public ArrayList<CameraFilterItem> commonArray = new ArrayList<CameraFilterItem>();
	/**
	 * Recommended entries, each a separate copy of a catalog entry with filterstate RECOMMEND; the
	 * most recent addition sits at index 0.
	 */
	public ArrayList<CameraFilterItem> recommendArray = new ArrayList<CameraFilterItem>();
	/**
	 * Cache key for the JSON of commonArray, shared by unarchiveCommon and asynArchiveCommon;
	 * changing it makes the stored catalog unreachable and forces the defaults on the next start.
	 */
	private String ARCHIVECOMMON=  "cameraFilterCommon";
	/**
	 * Cache key for the JSON of recommendArray, shared by unarchiveRecommend and
	 * asynArchiveRecommned.
	 */
	private String ARCHIVERECOMMEND=  "cameraFilterRecommend";
	private String resId =  "CameraFilterManager";
	/**
	 * Set only in the constructor: true when no usable stored catalog was found and the defaults
	 * were built, false otherwise.
	 */
	public boolean isFirstOpen = false;
	/**
	 * Backing store for both archives, opened under the "CameraFilter" name with the application
	 * context; created before either unarchive call, which both depend on it.
	 */
	private ResFileCache _filterCache;
	/**
	 * The recommended list is restored before the catalog, but only the catalog decides whether
	 * defaults are built, and recommendArray is kept as loaded even when the catalog is rebuilt.
	 * For example, a catalog archive that fails to parse leaves commonArray at its initial empty
	 * list, so the size check sends control to initLacelInfo, which also stores the new catalog.
	 */
	public CameraFilterManager() {
		_filterCache=new ResFileCache(InstaVideoApplication.context,"CameraFilter");
		unarchiveRecommend();
		unarchiveCommon();
		// An empty catalog here covers three cases: nothing was stored, the stored string failed
		// to parse and was deleted, or every stored entry was pruned.
		if(commonArray == null || commonArray.size() == 0){
			isFirstOpen = true;
			initLacelInfo();
		}else{
			isFirstOpen = false;
		}
	}
	/**
	 * Lazily builds the shared manager on the first call. That call performs the cache reads and,
	 * on first open, the default build and write, all on the calling thread.
	 */
	public static CameraFilterManager instance(){
		if(mManager == null){
			mManager = new CameraFilterManager();
		}
		return mManager;
	}
	
	/**
	 * Reads the stored string, parses it with Gson into a list of CameraFilterItem assigned to
	 * recommendArray, then prunes invalid entries. When nothing is stored, the field keeps its
	 * empty initial list.
	 */
	private void unarchiveRecommend() {
		Object object = _filterCache.get(ARCHIVERECOMMEND, new ObjectSerializer());	
		if (object != null) {
			// The cache returns an Object; the stored value is the JSON string written by
			// asynArchiveRecommned, hence the cast.
			String str = (String) object;
			Gson gson = new Gson();
			try {
				// The TypeToken carries the generic element type, so Gson builds CameraFilterItem
				// objects rather than generic maps.
				this.recommendArray = gson.fromJson(str, new TypeToken<List<CameraFilterItem>>() {}.getType());
			    // Invalid entries are gathered first and removed after the loop. Removing by index
			    // inside the loop would shift later entries down and skip the one following each
			    // removal.
			    List<CameraFilterItem> removeInfos = new ArrayList<CameraFilterItem>();  
			    for(int i =0;i<recommendArray.size();i++){
			    	CameraFilterItem info = recommendArray.get(i);
			    	// An entry stays only with a non-empty filterName and a non-empty iconPath.
			    	if(info.filterName == null || info.filterName.length() == 0 || info.iconPath== null || info.iconPath.length() <= 0){
			    		removeInfos.add(info);
			    	}
			    	// Separately, an entry whose icon cannot be loaded by
			    	// BitmapUtil.getBitmapByAssert is dropped. An entry failing both checks is
			    	// collected twice; the second removal finds nothing and leaves the list
			    	// unchanged.
			    	if(info.iconPath != null){
			    		Bitmap bmp =  BitmapUtil.getBitmapByAssert(info.iconPath);
			    		if(bmp == null){
			    			removeInfos.add(info);
			    		}
			    	}
			    }
			    // Each collected entry is removed with List.remove(Object), which deletes the
			    // first matching element and returns false when none is left.
			    if(removeInfos != null && removeInfos.size() > 0){
			    	for(int i= 0; i < removeInfos.size(); i++){
			    		recommendArray.remove(removeInfos.get(i));
			    	}
			    }
			} catch (JsonSyntaxException e) {					
				// A malformed archive is deleted so the next start does not hit it again. Because
				// the assignment above never completed, recommendArray keeps its empty initial
				// list.
				_filterCache.remove(ARCHIVERECOMMEND);
				e.printStackTrace();
			}
		}
	}
	
	
	/**
	 * Applies the same load-and-prune steps as unarchiveRecommend to commonArray, and its outcome
	 * decides in the constructor whether the default catalog is built. If every stored entry is
	 * pruned, commonArray ends up empty and the defaults replace it.
	 */
	private void unarchiveCommon() {
		Object object = _filterCache.get(ARCHIVECOMMON, new ObjectSerializer());	
		if (object !=null) {
			String str = (String) object;
			Gson gson = new Gson();
			try {
				this.commonArray = gson.fromJson(str, new TypeToken<List<CameraFilterItem>>() {}.getType());
				 List<CameraFilterItem> removeInfos = new ArrayList<CameraFilterItem>();  
				    // Same two rules as for the recommended list: a non-empty name and path are
				    // required, and the icon must load through BitmapUtil.
				    for(int i =0;i<commonArray.size();i++){
				    	CameraFilterItem info = commonArray.get(i);
				    	if(info.filterName == null || info.filterName.length() == 0 || info.iconPath== null || info.iconPath.length() <= 0){
				    		removeInfos.add(info);
				    	}
				    	if(info.iconPath != null){
				    		Bitmap bmp =  BitmapUtil.getBitmapByAssert(info.iconPath);
				    		if(bmp == null){
				    			removeInfos.add(info);
				    		}
				    	}
				    }
				    // Pruned entries are removed only after the scan, for the same index-shifting
				    // reason as in unarchiveRecommend.
				    if(removeInfos != null && removeInfos.size() > 0){
				    	for(int i= 0; i < removeInfos.size(); i++){
				    		commonArray.remove(removeInfos.get(i));
				    	}
				    }
			} catch (JsonSyntaxException e) {	
				// Unlike the recommended path, the parse error is not printed. Deleting the key,
				// together with the still-empty commonArray, leads the constructor to rebuild and
				// store the defaults.
				_filterCache.remove(ARCHIVECOMMON);
			}
			
		}
		
	}
	
	
	
	
	/**
	 * Serializes the whole commonArray with Gson and stores the string under ARCHIVECOMMON,
	 * replacing the previous archive. Any exception from the write is printed and swallowed, so
	 * callers carry on with the in-memory list even when nothing was stored.
	 */
	public void asynArchiveCommon(){
		Gson gson = new Gson();
		// Gson writes the elements in list order, so the catalog order is restored as-is on the
		// next load.
		String gsoncommon =  gson.toJson(commonArray);
		try {
			_filterCache.put(ARCHIVECOMMON,gsoncommon,new ObjectSerializer());
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	/**
	 * Same as asynArchiveCommon, for recommendArray under ARCHIVERECOMMEND; write failures are
	 * likewise printed and swallowed.
	 */
	public void asynArchiveRecommned(){
		Gson gson = new Gson();
		String gsoncommon =  gson.toJson(recommendArray);
		try {
			_filterCache.put(ARCHIVERECOMMEND,gsoncommon,new ObjectSerializer());
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	
	/**
	 * Only the argument's resId is used. The first catalog entry with that resId is flagged, and a
	 * copy is put at the front of recommendArray, so adding A then B gives B, A. No check is made
	 * for a copy already in recommendArray, so a repeated call inserts another one. If no catalog
	 * entry matches, nothing changes in memory, but both lists are still written.
	 */
	public void addItemToRecommend(CameraFilterItem item ){
		for (int i = 0; i < commonArray.size(); i++) {
			CameraFilterItem temp = commonArray.get(i);
			// Entries are matched by resId rather than by object identity, so the argument may be
			// a recommended copy or a catalog entry.
			if(temp.resId == item.resId){
				temp.isRecommented = true;
				// A separate object is stored, so setting its filterstate to RECOMMEND leaves the
				// catalog entry's state untouched.
				CameraFilterItem recommenditem = new CameraFilterItem();
				recommenditem.copy(temp);
				recommenditem.filterstate = EnumState.FilterState.RECOMMEND;
				recommendArray.add(0, recommenditem);
				break;
			}
		}
		// Both lists are written because the catalog entry's isRecommented flag changed along with
		// recommendArray.
		asynArchiveRecommned();
		asynArchiveCommon();
	}
	
	/**
	 * Clears the flag on the first catalog entry with the argument's resId and removes the first
	 * recommended copy with that resId. The two searches are independent, so either may find
	 * nothing without affecting the other, and both lists are written in every case.
	 */
	public void removeItemRecommend(CameraFilterItem item ){
		for (int i = 0; i < commonArray.size(); i++) {
			CameraFilterItem temp = commonArray.get(i);
			if(temp.resId == item.resId){
				temp.isRecommented = false;
				break;
			}
		}
		for (int i = 0; i < recommendArray.size(); i++) {
			CameraFilterItem temp = recommendArray.get(i);
			if(temp.resId == item.resId){
				// Breaking straight after the removal avoids indexing into the shifted list; only
				// one copy is removed per call, even if several share the resId.
				recommendArray.remove(temp);
				break;
			}
		}
		asynArchiveRecommned();
		asynArchiveCommon();
	}
	
	/**
	 * Returns a new list of the flagged catalog entries in catalog order, not the contents of
	 * recommendArray. For example, flags on resIds 5 and 2 give [2, 5] here, while recommendArray
	 * holds the copies newest first. The list is new, but its elements are the catalog objects
	 * themselves, so changing one changes commonArray.
	 */
	public ArrayList<CameraFilterItem> getRecommendArray(){
		ArrayList<CameraFilterItem> array = new ArrayList<CameraFilterItem>();
		for (int i = 0; i < commonArray.size(); i++) {
			CameraFilterItem item = commonArray.get(i);
			if(item.isRecommented){
				array.add(item);
			}
		}
		return array;
	}
	
	/**
	 * Builds the default catalog. Each entry gets a display name, an icon path under
	 * start_filtericon that the unarchive methods check through BitmapUtil on the next load, a
	 * filter type from BEAUTYCAM_FILTER_TYPE and a resId taken from tagNum.
	 */
	private void initLacelInfo(){
		// A fresh list replaces whatever unarchiveCommon left, so no stored entry carries over
		// into the defaults.
		this.commonArray = new ArrayList<CameraFilterItem>();
		// tagNum starts at 1 and rises by one after each assignment, so resId follows insertion
		// order: Lighten 1, Haze 2, Sweet 3. The add and remove methods match on resId, and stored
		// recommended copies keep their ids. Inserting or reordering entries therefore shifts the
		// ids of every later entry away from what older archives hold; appending keeps existing
		// ids.
		int tagNum = 1;

		
		// First catalog entry; the order of these blocks is the order getRecommendArray keeps in
		// its result.
		CameraFilterItem iteminfo = new CameraFilterItem();
		iteminfo.filterName = "Lighten" ;
		iteminfo.iconPath = "start_filtericon/Lighten.jpg";
		iteminfo.resId = tagNum;
		tagNum++;
		iteminfo.filterType = BEAUTYCAM_FILTER_TYPE.BEAUTYCAM_FILTER_LUT_LIANGBAI;
		this.commonArray.add(iteminfo);
		

		// Haze takes resId 2 because the Lighten block bumped tagNum. Every block repeats the same
		// steps and must keep the increment right after the assignment, or two entries would share
		// an id.
		CameraFilterItem iteminfo1 = new CameraFilterItem();
		iteminfo1.filterName = "Haze" ;
		iteminfo1.iconPath = "start_filtericon/Haze.jpg";
		iteminfo1.resId = tagNum;
		tagNum++;
		iteminfo1.filterType = BEAUTYCAM_FILTER_TYPE.BEAUTYCAM_FILTER_LUT_MENGLONG;
		this.commonArray.add(iteminfo1);
		
		CameraFilterItem iteminfo2 = new CameraFilterItem();
		iteminfo2.filterName = "Sweet" ;
		iteminfo2.iconPath = "start_filtericon/Sweet.jpg";
		iteminfo2.resId = tagNum;
		tagNum++;
		iteminfo2.filterType = BEAUTYCAM_FILTER_TYPE.BEAUTYCAM_FILTER_LUT_TIANMI;
		this.commonArray.add(iteminfo2);
		
		
		CameraFilterItem iteminfo3 = new CameraFilterItem();
		iteminfo3.filterName = "Sexy" ;
		iteminfo3.iconPath = "start_filtericon/Sexy.jpg";
		iteminfo3.resId = tagNum;
		tagNum++;
		iteminfo3.filterType = BEAUTYCAM_FILTER_TYPE.BEAUTYCAM_FILTER_LUT_ABAO;
		this.commonArray.add(iteminfo3);
		

		CameraFilterItem iteminfo4 = new CameraFilterItem();
		iteminfo4.filterName = "Latte" ;
		iteminfo4.iconPath = "start_filtericon/Latte.jpg";
		iteminfo4.resId = tagNum;
		tagNum++;
		iteminfo4.filterType = BEAUTYCAM_FILTER_TYPE.BEAUTYCAM_FILTER_LUT_XIARI;
		this.commonArray.add(iteminfo4);

	
		
		
		CameraFilterItem iteminfo5 = new CameraFilterItem();
		iteminfo5.filterName = "Fresh" ;
		iteminfo5.iconPath = "start_filtericon/Fresh.jpg";
		iteminfo5.resId = tagNum;
		tagNum++;
		iteminfo5.filterType = BEAUTYCAM_FILTER_TYPE.BEAUTYCAM_FILTER_LUT_QINGXIN;
		this.commonArray.add(iteminfo5);
		
		CameraFilterItem iteminfo6 = new CameraFilterItem();
		iteminfo6.filterName = "Crisp" ;
		iteminfo6.iconPath = "start_filtericon/Crisp.jpg";
		iteminfo6.resId = tagNum;
		tagNum++;
		iteminfo6.filterType = BEAUTYCAM_FILTER_TYPE.BEAUTYCAM_FILTER_LUT_QINGSHUANG;
		this.commonArray.add(iteminfo6);
		
		
		CameraFilterItem iteminfo7 = new CameraFilterItem();
		iteminfo7.filterName = "Foliage" ;
		iteminfo7.iconPath = "start_filtericon/Foliage.jpg";
		iteminfo7.resId = tagNum;
		tagNum++;
		iteminfo7.filterType = BEAUTYCAM_FILTER_TYPE.BEAUTYCAM_FILTER_LUT_LIANGLI;
		this.commonArray.add(iteminfo7);
		
		CameraFilterItem iteminfo8 = new CameraFilterItem();
		iteminfo8.filterName = "Morning" ;
		iteminfo8.iconPath = "start_filtericon/Morning.jpg";
		iteminfo8.resId = tagNum;
		tagNum++;
		iteminfo8.filterType = BEAUTYCAM_FILTER_TYPE.BEAUTYCAM_FILTER_LUT_XIAOQINGXIN;
		this.commonArray.add(iteminfo8);
		
		CameraFilterItem iteminfo9 = new CameraFilterItem();
		iteminfo9.filterName = "Warm" ;
		iteminfo9.iconPath = "start_filtericon/Warm.jpg";
		iteminfo9.resId = tagNum;
		tagNum++;
		iteminfo9.filterType = BEAUTYCAM_FILTER_TYPE.BEAUTYCAM_FILTER_LUT_LUANFENG;
		this.commonArray.add(iteminfo9);
		

		
		CameraFilterItem iteminfo10 = new CameraFilterItem();
		iteminfo10.filterName = "Serene" ;
		iteminfo10.iconPath = "start_filtericon/Serene.jpg";
		iteminfo10.resId = tagNum;
		tagNum++;
		iteminfo10.filterType = BEAUTYCAM_FILTER_TYPE.BEAUTYCAM_FILTER_LUT_JINGMI;
		this.commonArray.add(iteminfo10);
		
		// Argus (resId 12) starts a run of INSTAGRAM-prefixed types after the LUT ones. filterName
		// and filterType are chosen independently, and nothing in this class ties one to the
		// other.
		CameraFilterItem iteminfo11 = new CameraFilterItem();
		iteminfo11.filterName = "Argus" ;
		iteminfo11.iconPath = "start_filtericon/Argus.jpg";
		iteminfo11.resId = tagNum;
		tagNum++;
		iteminfo11.filterType = BEAUTYCAM_FILTER_TYPE.BEAUTYCAM_FILTER_INSTAGRAM_Classic;
		this.commonArray.add(iteminfo11);
		
		CameraFilterItem iteminfo12 = new CameraFilterItem();
		iteminfo12.filterName = "Carme" ;
		iteminfo12.iconPath = "start_filtericon/Carme.jpg";
		iteminfo12.resId = tagNum;
		tagNum++;
		iteminfo12.filterType = BEAUTYCAM_FILTER_TYPE.BEAUTYCAM_FILTER_INSTAGRAM_SOOC;
		this.commonArray.add(iteminfo12);
		

		CameraFilterItem iteminfo13 = new CameraFilterItem();
		iteminfo13.filterName = "Clio" ;
		iteminfo13.iconPath = "start_filtericon/Clio.jpg";
		iteminfo13.resId = tagNum;
		tagNum++;
		iteminfo13.filterType = BEAUTYCAM_FILTER_TYPE.BEAUTYCAM_FILTER_INSTAGRAM_Valencia;
		this.commonArray.add(iteminfo13);
		
		CameraFilterItem iteminfo14 = new CameraFilterItem();
		iteminfo14.filterName = "Selene" ;
		iteminfo14.iconPath = "start_filtericon/Selene.jpg";
		iteminfo14.resId = tagNum;
		tagNum++;
		iteminfo14.filterType = BEAUTYCAM_FILTER_TYPE.BEAUTYCAM_FILTER_INSTAGRAM_Rise;
		this.commonArray.add(iteminfo14);
		
		CameraFilterItem iteminfo15 = new CameraFilterItem();
		iteminfo15.filterName = "Enyo" ;
		iteminfo15.iconPath = "start_filtericon/Enyo.jpg";
		iteminfo15.resId = tagNum;
		tagNum++;
		iteminfo15.filterType = BEAUTYCAM_FILTER_TYPE.BEAUTYCAM_FILTER_INSTAGRAM_Sutro;
		this.commonArray.add(iteminfo15);
		
		CameraFilterItem iteminfo16 = new CameraFilterItem();
		iteminfo16.filterName = "Helios" ;
		iteminfo16.iconPath = "start_filtericon/Helios.jpg";
		iteminfo16.resId = tagNum;
		tagNum++;
		iteminfo16.filterType = BEAUTYCAM_FILTER_TYPE.BEAUTYCAM_FILTER_INSTAGRAM_Retro;
		this.commonArray.add(iteminfo16);
		
		CameraFilterItem iteminfo17 = new CameraFilterItem();
		iteminfo17.filterName = "Comos" ;
		iteminfo17.iconPath = "start_filtericon/Comos.jpg";
		iteminfo17.resId = tagNum;
		tagNum++;
		iteminfo17.filterType = BEAUTYCAM_FILTER_TYPE.BEAUTYCAM_FILTER_INSTAGRAM_Sierra;
		this.commonArray.add(iteminfo17);
		
		CameraFilterItem iteminfo18 = new CameraFilterItem();
		iteminfo18.filterName = "Psyche" ;
		iteminfo18.iconPath = "start_filtericon/Psyche.jpg";
		iteminfo18.resId = tagNum;
		tagNum++;
		iteminfo18.filterType = BEAUTYCAM_FILTER_TYPE.BEAUTYCAM_FILTER_INSTAGRAM_Willow;
		this.commonArray.add(iteminfo18);
		
		CameraFilterItem iteminfo19 = new CameraFilterItem();
		iteminfo19.filterName = "Aphrodite" ;
		iteminfo19.iconPath = "start_filtericon/Aphrodite.jpg";
		iteminfo19.resId = tagNum;
		tagNum++;
		iteminfo19.filterType = BEAUTYCAM_FILTER_TYPE.BEAUTYCAM_FILTER_INSTAGRAM_Apollo;
		this.commonArray.add(iteminfo19);
		
		CameraFilterItem iteminfo20 = new CameraFilterItem();
		iteminfo20.filterName = "Hermes" ;
		iteminfo20.iconPath = "start_filtericon/Hermes.jpg";
		iteminfo20.resId = tagNum;
		tagNum++;
		iteminfo20.filterType = BEAUTYCAM_FILTER_TYPE.BEAUTYCAM_FILTER_INSTAGRAM_Amaro;
		this.commonArray.add(iteminfo20);
		
		CameraFilterItem iteminfo21 = new CameraFilterItem();
		iteminfo21.filterName = "Phoebe" ;
		iteminfo21.iconPath = "start_filtericon/Phoebe.jpg";
		iteminfo21.resId = tagNum;
		tagNum++;
		iteminfo21.filterType = BEAUTYCAM_FILTER_TYPE.BEAUTYCAM_FILTER_INSTAGRAM_LordKelvin;
		this.commonArray.add(iteminfo21);
		
		CameraFilterItem iteminfo22 = new CameraFilterItem();
		iteminfo22.filterName = "Pandora" ;
		iteminfo22.iconPath = "start_filtericon/Pandora.jpg";
		iteminfo22.resId = tagNum;
		tagNum++;
		iteminfo22.filterType = BEAUTYCAM_FILTER_TYPE.BEAUTYCAM_FILTER_INSTAGRAM_Nashville;
		this.commonArray.add(iteminfo22);
		
		CameraFilterItem iteminfo23 = new CameraFilterItem();
		iteminfo23.filterName = "Achilles" ;
		iteminfo23.iconPath = "start_filtericon/Achilles.jpg";
		iteminfo23.resId = tagNum;
		tagNum++;
		iteminfo23.filterType = BEAUTYCAM_FILTER_TYPE.BEAUTYCAM_FILTER_INSTAGRAM_Walden;
		this.commonArray.add(iteminfo23);
		
		CameraFilterItem iteminfo24 = new CameraFilterItem();
		iteminfo24.filterName = "Populus" ;
		iteminfo24.iconPath = "start_filtericon/Populus.jpg";
		iteminfo24.resId = tagNum;
		tagNum++;
		iteminfo24.filterType = BEAUTYCAM_FILTER_TYPE.BEAUTYCAM_FILTER_INSTAGRAM_1977;
		this.commonArray.add(iteminfo24);
		
		CameraFilterItem iteminfo25 = new CameraFilterItem();
		iteminfo25.filterName = "Inspire" ;
		iteminfo25.iconPath = "start_filtericon/Inspire.jpg";
		iteminfo25.resId = tagNum;
		tagNum++;
		iteminfo25.filterType = BEAUTYCAM_FILTER_TYPE.BEAUTYCAM_FILTER_INSTAGRAM_Brannan;
		this.commonArray.add(iteminfo25);
		
		CameraFilterItem iteminfo26 = new CameraFilterItem();
		iteminfo26.filterName = "Moonson" ;
		iteminfo26.iconPath = "start_filtericon/Moonson.jpg";
		iteminfo26.resId = tagNum;
		tagNum++;
		iteminfo26.filterType = BEAUTYCAM_FILTER_TYPE.BEAUTYCAM_FILTER_INSTAGRAM_Earlybird;
		this.commonArray.add(iteminfo26);
		
		CameraFilterItem iteminfo27 = new CameraFilterItem();
		iteminfo27.filterName = "Uranus" ;
		iteminfo27.iconPath = "start_filtericon/Uranus.jpg";
		iteminfo27.resId = tagNum;
		tagNum++;
		iteminfo27.filterType = BEAUTYCAM_FILTER_TYPE.BEAUTYCAM_FILTER_INSTAGRAM_Hudson;
		this.commonArray.add(iteminfo27);
		
		CameraFilterItem iteminfo28 = new CameraFilterItem();
		iteminfo28.filterName = "Asteria" ;
		iteminfo28.iconPath = "start_filtericon/Asteria.jpg";
		iteminfo28.resId = tagNum;
		tagNum++;
		iteminfo28.filterType = BEAUTYCAM_FILTER_TYPE.BEAUTYCAM_FILTER_INSTAGRAM_Mayfair;
		this.commonArray.add(iteminfo28);
		
		CameraFilterItem iteminfo29 = new CameraFilterItem();
		iteminfo29.filterName = "Chronos" ;
		iteminfo29.iconPath = "start_filtericon/Chronos.jpg";
		iteminfo29.resId = tagNum;
		tagNum++;
		iteminfo29.filterType = BEAUTYCAM_FILTER_TYPE.BEAUTYCAM_FILTER_INSTAGRAM_Lomofi;
		this.commonArray.add(iteminfo29);
		
		CameraFilterItem iteminfo30 = new CameraFilterItem();
		iteminfo30.filterName = "Gaia" ;
		iteminfo30.iconPath = "start_filtericon/Gaia.jpg";
		iteminfo30.resId = tagNum;
		tagNum++;
		iteminfo30.filterType = BEAUTYCAM_FILTER_TYPE.BEAUTYCAM_FILTER_INSTAGRAM_Inkwell;
		this.commonArray.add(iteminfo30);
		
		CameraFilterItem iteminfo31 = new CameraFilterItem();
		iteminfo31.filterName = "Helen" ;
		iteminfo31.iconPath = "start_filtericon/Helen.jpg";
		iteminfo31.resId = tagNum;
		tagNum++;
		iteminfo31.filterType = BEAUTYCAM_FILTER_TYPE.BEAUTYCAM_FILTER_INSTAGRAM_XProII;
		this.commonArray.add(iteminfo31);
		
		CameraFilterItem iteminfo32 = new CameraFilterItem();
		iteminfo32.filterName = "Lynx" ;
		iteminfo32.iconPath = "start_filtericon/Lynx.jpg";
		iteminfo32.resId = tagNum;
		tagNum++;
		iteminfo32.filterType = BEAUTYCAM_FILTER_TYPE.BEAUTYCAM_FILTER_INSTAGRAM_Toaster;
		this.commonArray.add(iteminfo32);
		
		CameraFilterItem iteminfo33 = new CameraFilterItem();
		iteminfo33.filterName = "Eros" ;
		iteminfo33.iconPath = "start_filtericon/Eros.jpg";
		iteminfo33.resId = tagNum;
		tagNum++;
		iteminfo33.filterType = BEAUTYCAM_FILTER_TYPE.BEAUTYCAM_FILTER_INSTAGRAM_Hefe;
		this.commonArray.add(iteminfo33);
		
		CameraFilterItem iteminfo34 = new CameraFilterItem();
		iteminfo34.filterName = "Una" ;
		iteminfo34.iconPath = "start_filtericon/Una.jpg";
		iteminfo34.resId = tagNum;
		tagNum++;
		iteminfo34.filterType = BEAUTYCAM_FILTER_TYPE.BBEAUTYCAM_FILTER_LUT_UNA;
		this.commonArray.add(iteminfo34);


		// Bishop (resId 36) starts the LUT_TEST types; like every entry, it survives a later load
		// only if its icon file loads.
		CameraFilterItem iteminfo35 = new CameraFilterItem();
		iteminfo35.filterName = "Bishop" ;
		iteminfo35.iconPath = "start_filtericon/Bishop.jpg";
		iteminfo35.resId = tagNum;
		tagNum++;
		iteminfo35.filterType = BEAUTYCAM_FILTER_TYPE.BEAUTYCAM_FILTER_LUT_TEST_01;
		this.commonArray.add(iteminfo35);
		
		CameraFilterItem iteminfo36 = new CameraFilterItem();
		iteminfo36.filterName = "Bisiom" ;
		iteminfo36.iconPath = "start_filtericon/Bisiom.jpg";
		iteminfo36.resId = tagNum;
		tagNum++;
		iteminfo36.filterType = BEAUTYCAM_FILTER_TYPE.BEAUTYCAM_FILTER_LUT_TEST_02;
		this.commonArray.add(iteminfo36);
		
		CameraFilterItem iteminfo37 = new CameraFilterItem();
		iteminfo37.filterName = "Pegasus" ;
		iteminfo37.iconPath = "start_filtericon/Pegasus.jpg";
		iteminfo37.resId = tagNum;
		tagNum++;
		iteminfo37.filterType = BEAUTYCAM_FILTER_TYPE.BEAUTYCAM_FILTER_LUT_TEST_04;
		this.commonArray.add(iteminfo37);
		
		

		
		CameraFilterItem iteminfo38 = new CameraFilterItem();
		iteminfo38.filterName = "Hera" ;
		iteminfo38.iconPath = "start_filtericon/Hera.jpg";
		iteminfo38.resId = tagNum;
		tagNum++;
		iteminfo38.filterType = BEAUTYCAM_FILTER_TYPE.BEAUTYCAM_FILTER_LUT_TEST_05;
		this.commonArray.add(iteminfo38);
		
		CameraFilterItem iteminfo39 = new CameraFilterItem();
		iteminfo39.filterName = "Dionysus" ;
		iteminfo39.iconPath = "start_filtericon/Dionysus.jpg";
		iteminfo39.resId = tagNum;
		tagNum++;
		iteminfo39.filterType = BEAUTYCAM_FILTER_TYPE.BEAUTYCAM_FILTER_LUT_TEST_06;
		this.commonArray.add(iteminfo39);
		
		// From Elegant (resId 41) onward, types from several families are mixed, but each resId
		// still depends only on the block's position.
		CameraFilterItem iteminfo40 = new CameraFilterItem();
		iteminfo40.filterName = "Elegant" ;
		iteminfo40.iconPath = "start_filtericon/Elegant.jpg";
		iteminfo40.resId = tagNum;
		tagNum++;
		iteminfo40.filterType =  BEAUTYCAM_FILTER_TYPE.BEAUTYCAM_FILTER_GROUPSET3_1;
		this.commonArray.add(iteminfo40);
		
		CameraFilterItem iteminfo41 = new CameraFilterItem();
		iteminfo41.filterName = "Siasta" ;
		iteminfo41.iconPath = "start_filtericon/Siasta.jpg";
		iteminfo41.resId = tagNum;
		tagNum++;
		iteminfo41.filterType =  BEAUTYCAM_FILTER_TYPE.BEAUTYCAM_FILTER_BXXX_9;
		this.commonArray.add(iteminfo41);
		
		// Flight (resId 43) opens the run of PHOTOFILTER-prefixed types, which ends with Abysmal
		// (resId 54).
		CameraFilterItem iteminfo42 = new CameraFilterItem();
		iteminfo42.filterName = "Flight" ;
		iteminfo42.iconPath = "start_filtericon/Flight.jpg";
		iteminfo42.resId = tagNum;
		tagNum++;
		iteminfo42.filterType = BEAUTYCAM_FILTER_TYPE.BEAUTYCAM_FILTER_PHOTOFILTER_Red;
		this.commonArray.add(iteminfo42);
		
		CameraFilterItem iteminfo43 = new CameraFilterItem();
		iteminfo43.filterName = "Grace" ;
		iteminfo43.iconPath = "start_filtericon/Grace.jpg";
		iteminfo43.resId = tagNum;
		tagNum++;
		iteminfo43.filterType = BEAUTYCAM_FILTER_TYPE.BEAUTYCAM_FILTER_PHOTOFILTER_Green;
		this.commonArray.add(iteminfo43);
		

		CameraFilterItem iteminfo44 = new CameraFilterItem();
		iteminfo44.filterName = "Love" ;
		iteminfo44.iconPath = "start_filtericon/Love.jpg";
		iteminfo44.resId = tagNum;
		tagNum++;
		iteminfo44.filterType = BEAUTYCAM_FILTER_TYPE.BEAUTYCAM_FILTER_PHOTOFILTER_DeepBlue;
		this.commonArray.add(iteminfo44);
		
		CameraFilterItem iteminfo45 = new CameraFilterItem();
		iteminfo45.filterName = "Darwin" ;
		iteminfo45.iconPath = "start_filtericon/Darwin.jpg";
		iteminfo45.resId = tagNum;
		tagNum++;
		iteminfo45.filterType = BEAUTYCAM_FILTER_TYPE.BEAUTYCAM_FILTER_PHOTOFILTER_Yellow;
		this.commonArray.add(iteminfo45);
		
		CameraFilterItem iteminfo46 = new CameraFilterItem();
		iteminfo46.filterName = "Hover" ;
		iteminfo46.iconPath = "start_filtericon/Hover.jpg";
		iteminfo46.resId = tagNum;
		tagNum++;
		iteminfo46.filterType = BEAUTYCAM_FILTER_TYPE.BEAUTYCAM_FILTER_PHOTOFILTER_Violet;
		this.commonArray.add(iteminfo46);
		
		CameraFilterItem iteminfo47 = new CameraFilterItem();
		iteminfo47.filterName = "Sepia" ;
		iteminfo47.iconPath = "start_filtericon/Sepia.jpg";
		iteminfo47.resId = tagNum;
		tagNum++;
		iteminfo47.filterType = BEAUTYCAM_FILTER_TYPE.BEAUTYCAM_FILTER_PHOTOFILTER_Sepia;
		this.commonArray.add(iteminfo47);
		
		CameraFilterItem iteminfo48 = new CameraFilterItem();
		iteminfo48.filterName = "Babel" ;
		iteminfo48.iconPath = "start_filtericon/Babel.jpg";
		iteminfo48.resId = tagNum;
		tagNum++;
		iteminfo48.filterType = BEAUTYCAM_FILTER_TYPE.BEAUTYCAM_FILTER_PHOTOFILTER_Cyan;
		this.commonArray.add(iteminfo48);
		
		CameraFilterItem iteminfo49 = new CameraFilterItem();
		iteminfo49.filterName = "Stars" ;
		iteminfo49.iconPath = "start_filtericon/Stars.jpg";
		iteminfo49.resId = tagNum;
		tagNum++;
		iteminfo49.filterType = BEAUTYCAM_FILTER_TYPE.BEAUTYCAM_FILTER_PHOTOFILTER_Coolingfilter1;
		this.commonArray.add(iteminfo49);
		
		CameraFilterItem iteminfo50 = new CameraFilterItem();
		iteminfo50.filterName = "Wildcat" ;
		iteminfo50.iconPath = "start_filtericon/Wildcat.jpg";
		iteminfo50.resId = tagNum;
		tagNum++;
		iteminfo50.filterType = BEAUTYCAM_FILTER_TYPE.BEAUTYCAM_FILTER_PHOTOFILTER_Warmingfilter1;
		this.commonArray.add(iteminfo50);
		
		CameraFilterItem iteminfo51 = new CameraFilterItem();
		iteminfo51.filterName = "Smoothie" ;
		iteminfo51.iconPath = "start_filtericon/Smoothie.jpg";
		iteminfo51.resId = tagNum;
		tagNum++;
		iteminfo51.filterType = BEAUTYCAM_FILTER_TYPE.BEAUTYCAM_FILTER_PHOTOFILTER_Warmingfilter3;
		this.commonArray.add(iteminfo51);
		
		CameraFilterItem iteminfo52 = new CameraFilterItem();
		iteminfo52.filterName = "Hague" ;
		iteminfo52.iconPath = "start_filtericon/Hague.jpg";
		iteminfo52.resId = tagNum;
		tagNum++;
		iteminfo52.filterType = BEAUTYCAM_FILTER_TYPE.BEAUTYCAM_FILTER_PHOTOFILTER_DeepEmerald;
		this.commonArray.add(iteminfo52);
		
		CameraFilterItem iteminfo53 = new CameraFilterItem();
		iteminfo53.filterName = "Abysmal" ;
		iteminfo53.iconPath = "start_filtericon/Abysmal.jpg";
		iteminfo53.resId = tagNum;
		tagNum++;
		iteminfo53.filterType = BEAUTYCAM_FILTER_TYPE.BEAUTYCAM_FILTER_PHOTOFILTER_UnderWater;
		this.commonArray.add(iteminfo53);
		
		

		
		// Mono takes resId 55, following the fifty-four entries above it.
		CameraFilterItem iteminfo54 = new CameraFilterItem();
		iteminfo54.filterName = "Mono" ;
		iteminfo54.iconPath = "start_filtericon/Mono.jpg";
		iteminfo54.resId = tagNum;
		tagNum++;
		iteminfo54.filterType = BEAUTYCAM_FILTER_TYPE.BEAUTYCAM_FILTER_LUT_HEIBAI;
		this.commonArray.add(iteminfo54);
		
		CameraFilterItem iteminfo55 = new CameraFilterItem();
		iteminfo55.filterName = "Magic" ;
		iteminfo55.iconPath = "start_filtericon/Magic.jpg";
		iteminfo55.resId = tagNum;
		tagNum++;
		iteminfo55.filterType = BEAUTYCAM_FILTER_TYPE.BEAUTYCAM_FILTER_BLACKWHITE_1;
		this.commonArray.add(iteminfo55);
		
		// Thunder, Valley, Season and Mona (resIds 57 to 60) use SATURNRINGS types. Estelle
		// further down uses another one, so entries of one type family need not be adjacent.
		CameraFilterItem iteminfo56 = new CameraFilterItem();
		iteminfo56.filterName = "Thunder" ;
		iteminfo56.iconPath = "start_filtericon/Thunder.jpg";
		iteminfo56.resId = tagNum;
		tagNum++;
		iteminfo56.filterType = BEAUTYCAM_FILTER_TYPE.BEAUTYCAM_FILTER_SATURNRINGS_4;
		this.commonArray.add(iteminfo56);
		
		CameraFilterItem iteminfo57 = new CameraFilterItem();
		iteminfo57.filterName = "Valley" ;
		iteminfo57.iconPath = "start_filtericon/Valley.jpg";
		iteminfo57.resId = tagNum;
		tagNum++;
		iteminfo57.filterType = BEAUTYCAM_FILTER_TYPE.BEAUTYCAM_FILTER_SATURNRINGS_5;
		this.commonArray.add(iteminfo57);
		
		CameraFilterItem iteminfo58 = new CameraFilterItem();
		iteminfo58.filterName = "Season" ;
		iteminfo58.iconPath = "start_filtericon/Season.jpg";
		iteminfo58.resId = tagNum;
		tagNum++;
		iteminfo58.filterType = BEAUTYCAM_FILTER_TYPE.BEAUTYCAM_FILTER_SATURNRINGS_6;
		this.commonArray.add(iteminfo58);

		CameraFilterItem iteminfo59 = new CameraFilterItem();
		iteminfo59.filterName = "Mona" ;
		iteminfo59.iconPath = "start_filtericon/Mona.jpg";
		iteminfo59.resId = tagNum;
		tagNum++;
		iteminfo59.filterType = BEAUTYCAM_FILTER_TYPE.BEAUTYCAM_FILTER_SATURNRINGS_8;
		this.commonArray.add(iteminfo59);
		
		CameraFilterItem iteminfo60 = new CameraFilterItem();
		iteminfo60.filterName = "Aspen" ;
		iteminfo60.iconPath = "start_filtericon/Aspen.jpg";
		iteminfo60.resId = tagNum;
		tagNum++;
		iteminfo60.filterType = BEAUTYCAM_FILTER_TYPE.BEAUTYCAM_FILTER_BXXX_3;
		this.commonArray.add(iteminfo60);
		
		
		CameraFilterItem iteminfo61 = new CameraFilterItem();
		iteminfo61.filterName = "Tale" ;
		iteminfo61.iconPath = "start_filtericon/Tale.jpg";
		iteminfo61.resId = tagNum;
		tagNum++;
		iteminfo61.filterType = BEAUTYCAM_FILTER_TYPE.BEAUTYCAM_FILTER_BXXX_10;
		this.commonArray.add(iteminfo61);
		
		
		CameraFilterItem iteminfo62 = new CameraFilterItem();
		iteminfo62.filterName = "Flick" ;
		iteminfo62.iconPath = "start_filtericon/Flick.jpg";
		iteminfo62.resId = tagNum;
		tagNum++;
		iteminfo62.filterType = BEAUTYCAM_FILTER_TYPE.BEAUTYCAM_FILTER_GROUPSET2_1;
		this.commonArray.add(iteminfo62);
		
		CameraFilterItem iteminfo63 = new CameraFilterItem();
		iteminfo63.filterName = "Soul" ;
		iteminfo63.iconPath = "start_filtericon/Soul.jpg";
		iteminfo63.resId = tagNum;
		tagNum++;
		iteminfo63.filterType = BEAUTYCAM_FILTER_TYPE.BEAUTYCAM_FILTER_GROUPSET2_2;
		this.commonArray.add(iteminfo63);
		
		CameraFilterItem iteminfo64 = new CameraFilterItem();
		iteminfo64.filterName = "Neptune" ;
		iteminfo64.iconPath = "start_filtericon/Neptune.jpg";
		iteminfo64.resId = tagNum;
		tagNum++;
		iteminfo64.filterType = BEAUTYCAM_FILTER_TYPE.BEAUTYCAM_FILTER_GROUPSET3_3;
		this.commonArray.add(iteminfo64);
		
		
		CameraFilterItem iteminfo65 = new CameraFilterItem();
		iteminfo65.filterName = "Redeye" ;
		iteminfo65.iconPath = "start_filtericon/Redeye.jpg";
		iteminfo65.resId = tagNum;
		tagNum++;
		iteminfo65.filterType = BEAUTYCAM_FILTER_TYPE.BEAUTYCAM_FILTER_GROUPSET4_1;
		this.commonArray.add(iteminfo65);
		
		CameraFilterItem iteminfo66 = new CameraFilterItem();
		iteminfo66.filterName = "Saga" ;
		iteminfo66.iconPath = "start_filtericon/Saga.jpg";
		iteminfo66.resId = tagNum;
		tagNum++;
		iteminfo66.filterType = BEAUTYCAM_FILTER_TYPE.BEAUTYCAM_FILTER_GROUPSET4_4;
		this.commonArray.add(iteminfo66);
		
		
		
		// Passage (resId 68) and Nova (resId 69) use the ASSORTED types.
		CameraFilterItem iteminfo67 = new CameraFilterItem();
		iteminfo67.filterName = "Passage" ;
		iteminfo67.iconPath = "start_filtericon/Passage.jpg";
		iteminfo67.resId = tagNum;
		tagNum++;
		iteminfo67.filterType = BEAUTYCAM_FILTER_TYPE.BEAUTYCAM_FILTER_ASSORTED_Softpink;
		this.commonArray.add(iteminfo67);
		
		CameraFilterItem iteminfo68 = new CameraFilterItem();
		iteminfo68.filterName = "Nova" ;
		iteminfo68.iconPath = "start_filtericon/Nova.jpg";
		iteminfo68.resId = tagNum;
		tagNum++;
		iteminfo68.filterType = BEAUTYCAM_FILTER_TYPE.BEAUTYCAM_FILTER_ASSORTED_BeachBlue_dusk;
		this.commonArray.add(iteminfo68);
		
		
		
		CameraFilterItem iteminfo69 = new CameraFilterItem();
		iteminfo69.filterName = "Trendy" ;
		iteminfo69.iconPath = "start_filtericon/Trendy.jpg";
		iteminfo69.resId = tagNum;
		tagNum++;
		iteminfo69.filterType =  BEAUTYCAM_FILTER_TYPE.BEAUTYCAM_FILTER_SELECTIVECOLOR_16;
		this.commonArray.add(iteminfo69);
		
		CameraFilterItem iteminfo70 = new CameraFilterItem();
		iteminfo70.filterName = "Yummy" ;
		iteminfo70.iconPath = "start_filtericon/Yummy.jpg";
		iteminfo70.resId = tagNum;
		tagNum++;
		iteminfo70.filterType =  BEAUTYCAM_FILTER_TYPE.BEAUTYCAM_FILTER_SELECTIVECOLOR_18;
		this.commonArray.add(iteminfo70);
		
		
		CameraFilterItem iteminfo71 = new CameraFilterItem();
		iteminfo71.filterName = "Pluto" ;
		iteminfo71.iconPath = "start_filtericon/Pluto.jpg";
		iteminfo71.resId = tagNum;
		tagNum++;
		iteminfo71.filterType =  BEAUTYCAM_FILTER_TYPE.BEAUTYCAM_FILTER_VINTANGE_2;
		this.commonArray.add(iteminfo71);
		
		
		CameraFilterItem iteminfo72 = new CameraFilterItem();
		iteminfo72.filterName = "Twilight" ;
		iteminfo72.iconPath = "start_filtericon/Twilight.jpg";
		iteminfo72.resId = tagNum;
		tagNum++;
		iteminfo72.filterType =  BEAUTYCAM_FILTER_TYPE.BEAUTYCAM_FILTER_VINTANGE_4;
		this.commonArray.add(iteminfo72);
		
		

		// Aquila (resId 74) begins the COLORLEAK entries, which run through Auriga (resId 77).
		CameraFilterItem iteminfo73 = new CameraFilterItem();
		iteminfo73.filterName = "Aquila" ;
		iteminfo73.iconPath = "start_filtericon/Aquila.jpg";
		iteminfo73.resId = tagNum;
		tagNum++;
		iteminfo73.filterType =  BEAUTYCAM_FILTER_TYPE.BEAUTYCAM_FILTER_COLORLEAK_1;
		this.commonArray.add(iteminfo73);
		
		

		CameraFilterItem iteminfo74 = new CameraFilterItem();
		iteminfo74.filterName = "Carina" ;
		iteminfo74.iconPath = "start_filtericon/Carina.jpg";
		iteminfo74.resId = tagNum;
		tagNum++;
		iteminfo74.filterType =  BEAUTYCAM_FILTER_TYPE.BEAUTYCAM_FILTER_COLORLEAK_5;
		this.commonArray.add(iteminfo74);
		
		CameraFilterItem iteminfo75 = new CameraFilterItem();
		iteminfo75.filterName = "Bling" ;
		iteminfo75.iconPath = "start_filtericon/Bling.jpg";
		iteminfo75.resId = tagNum;
		tagNum++;
		iteminfo75.filterType =  BEAUTYCAM_FILTER_TYPE.BEAUTYCAM_FILTER_COLORLEAK_7;
		this.commonArray.add(iteminfo75);
		

		CameraFilterItem iteminfo76 = new CameraFilterItem();
		iteminfo76.filterName = "Auriga" ;
		iteminfo76.iconPath = "start_filtericon/Auriga.jpg";
		iteminfo76.resId = tagNum;
		tagNum++;
		iteminfo76.filterType =  BEAUTYCAM_FILTER_TYPE.BEAUTYCAM_FILTER_COLORLEAK_8;
		this.commonArray.add(iteminfo76);
		
		
		// Sky through Cupid (resIds 78 to 81) use SELECTIVECOLOR types like Trendy and Yummy, each
		// with its own constant.
		CameraFilterItem iteminfo77 = new CameraFilterItem();
		iteminfo77.filterName = "Sky" ;
		iteminfo77.iconPath = "start_filtericon/Sky.jpg";
		iteminfo77.resId = tagNum;
		tagNum++;
		iteminfo77.filterType = BEAUTYCAM_FILTER_TYPE.BEAUTYCAM_FILTER_SELECTIVECOLOR_6;
		this.commonArray.add(iteminfo77);
		
		CameraFilterItem iteminfo78 = new CameraFilterItem();
		iteminfo78.filterName = "Vintage" ;
		iteminfo78.iconPath = "start_filtericon/Vintage.jpg";
		iteminfo78.resId = tagNum;
		tagNum++;
		iteminfo78.filterType = BEAUTYCAM_FILTER_TYPE.BEAUTYCAM_FILTER_SELECTIVECOLOR_14;
		this.commonArray.add(iteminfo78);
		
		
		CameraFilterItem iteminfo79 = new CameraFilterItem();
		iteminfo79.filterName = "River" ;
		iteminfo79.iconPath = "start_filtericon/River.jpg";
		iteminfo79.resId = tagNum;
		tagNum++;
		iteminfo79.filterType = BEAUTYCAM_FILTER_TYPE.BEAUTYCAM_FILTER_SELECTIVECOLOR_19;
		this.commonArray.add(iteminfo79);
		

		CameraFilterItem iteminfo80 = new CameraFilterItem();
		iteminfo80.filterName = "Cupid" ;
		iteminfo80.iconPath = "start_filtericon/Cupid.jpg";
		iteminfo80.resId = tagNum;
		tagNum++;
		iteminfo80.filterType = BEAUTYCAM_FILTER_TYPE.BEAUTYCAM_FILTER_SELECTIVECOLOR_20;
		this.commonArray.add(iteminfo80);
		
		
		
		CameraFilterItem iteminfo81 = new CameraFilterItem();
		iteminfo81.filterName = "Estelle" ;
		iteminfo81.iconPath = "start_filtericon/Estelle.jpg";
		iteminfo81.resId = tagNum;
		tagNum++;
		iteminfo81.filterType = BEAUTYCAM_FILTER_TYPE.BEAUTYCAM_FILTER_SATURNRINGS_2;
		this.commonArray.add(iteminfo81);
		

		CameraFilterItem iteminfo82 = new CameraFilterItem();
		iteminfo82.filterName = "Pulser" ;
		iteminfo82.iconPath = "start_filtericon/Pulser.jpg";
		iteminfo82.resId = tagNum;
		tagNum++;
		iteminfo82.filterType = BEAUTYCAM_FILTER_TYPE.BEAUTYCAM_FILTER_BXXX_7;
		this.commonArray.add(iteminfo82);
		
		
		// Crux is the block that gets resId 84.
		CameraFilterItem iteminfo83 = new CameraFilterItem();
		iteminfo83.filterName = "Crux" ;
		iteminfo83.iconPath = "start_filtericon/Crux.jpg";
		iteminfo83.resId = tagNum;
		tagNum++;
		iteminfo83.filterType = BEAUTYCAM_FILTER_TYPE.BEAUTYCAM_FILTER_BXXX_8;
		this.commonArray.add(iteminfo83);
		
		
		
		CameraFilterItem iteminfo84 = new CameraFilterItem();
		iteminfo84.filterName = "Fair" ;
		iteminfo84.iconPath = "start_filtericon/Fair.jpg";
		iteminfo84.resId = tagNum;
		tagNum++;
		iteminfo84.filterType = BEAUTYCAM_FILTER_TYPE.BEAUTYCAM_FILTER_LUT_ABAO_FAIR;

	
		
		// Stores the new catalog right away, so the next construction loads it and leaves
		// isFirstOpen false, as long as at least one entry passes the name and icon checks. If
		// none does, commonArray is empty after loading and the defaults are rebuilt again.
		asynArchiveCommon();
	}

}
