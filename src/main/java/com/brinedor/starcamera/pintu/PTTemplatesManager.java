/*
 * Loads every collage template from the JSON files under the start_pintu assets folder and keeps
 * them in one list for lookups. instance creates a single shared manager on first use, and its
 * constructor does all the loading. Each file holds an array of template objects; their items and
 * lines become PTBaseItem and PTTemplate data, and each template gets a sequential resId.
 */
package com.brinedor.starcamera.pintu;

import com.brinedor.instavideo.application.InstaVideoApplication;
import com.brinedor.json.JsonUtil;

import java.io.InputStream;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class PTTemplatesManager {
	
	private static PTTemplatesManager mManager;
	
	int curTemplateType;
	ArrayList<PTTemplate> _templatesList = new ArrayList<PTTemplate>();
	ArrayList<TPhotoComposeInfo> _jijiantemplates = new ArrayList<TPhotoComposeInfo>();

	/**
	 * Counts across all files, so ids stay unique within one manager. If the first file holds
	 * three templates they get 100, 101 and 102, and the next file starts at 103.
	 */
	private int IDNum = 100;
	
	public PTTemplatesManager(){
		loadTemplateGroups();
	}
	
	public static PTTemplatesManager instance(){
		if ( mManager == null ) {
			mManager = new PTTemplatesManager();
		}
		return mManager;
	}

	private void loadTemplateGroups() {

		// Any exception ends the loop silently. Templates from files read earlier are kept, while
		// the failing file and every file after it add nothing.
		try {
			String[] pathlist = InstaVideoApplication.context.getAssets().list(
					"start_pintu");
			for (int i = 0; i < pathlist.length; i++) {

				String str = pathlist[i];
				_templatesList.addAll(loadTemplateGroupByIndex("start_pintu/"
						+ str));
			}

		} catch (Exception e) {

		}

	}

	private JSONArray loadTextByAssert(String fileName) {
		JSONArray dataJson = null;
		InputStream is = null;
		try {
			is = InstaVideoApplication.context.getAssets().open(fileName);
			// The buffer is sized from available() and filled by a single read, and the text is
			// decoded with the platform default charset. Any failure is printed and makes the
			// method return null.
			int size = is.available();

			byte[] buffer = new byte[size];
			is.read(buffer);
			is.close();
			String text = new String(buffer);
			dataJson = new JSONArray(text);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return dataJson;
	}

	private ArrayList<PTTemplate> loadTemplateGroupByIndex(String filePath)
			throws Exception {

		ArrayList<PTTemplate> templatelist = new ArrayList<PTTemplate>();

		JSONArray jsonArray = loadTextByAssert(filePath);

		if ((jsonArray == null) || (jsonArray.length() <= 0))
			return templatelist;

		for (int i = 0; i < jsonArray.length(); i++) {

			final JSONObject jsonObject = JsonUtil.getJsonArrayItem(jsonArray,
					i);

			// An empty or missing object is skipped before an id is assigned, so it uses no resId.
			if (jsonObject == null || jsonObject.length() <= 0) {
				continue;
			}

			PTTemplate template = new PTTemplate();
			template.resId = IDNum;
			template.isSelected = false;
			IDNum++;

			template.ratio = JsonUtil.getJSONFloat(jsonObject, "ratio");

			template.JsonNum = JsonUtil.getJSONInteger(jsonObject, "jsonNum");

			JSONArray itemarray = JsonUtil.getJSONArray(jsonObject, "items");

			if (itemarray != null && itemarray.length() > 0) {
				for (int j = 0; j < itemarray.length(); j++) {

					JSONObject itemobject = JsonUtil.getJsonArrayItem(
							itemarray, j);
					if (itemobject != null) {
						String type = JsonUtil.getJSONValue(itemobject, "type");
						String points = JsonUtil.getJSONValue(itemobject,
								"points");
						String path = JsonUtil.getJSONValue(itemobject,
								"maskImagePath");
						String tpoints = JsonUtil.getJSONValue(itemobject,
								"trackpoints");
						PTBaseItem item = new PTBaseItem(points,
								Integer.valueOf(type), path, tpoints);

						template.items.add(item);
					}
				}
			}

			JSONArray linearray = JsonUtil.getJSONArray(jsonObject, "lines");

			if (linearray != null && linearray.length() > 0) {
				for (int k = 0; k < linearray.length(); k++) {

					JSONObject lineobject = JsonUtil.getJsonArrayItem(
							linearray, k);
					if (lineobject != null) {
						String linePoint = JsonUtil.getJSONValue(lineobject,
								"points");
						template.setLinePoints(linePoint);
					}
				}
			}

			templatelist.add(template);
		}

		return templatelist;
	}



	/**
	 * Despite its name, the argument is compared with each template's item count, not with a
	 * position. Passing 2 returns every two-cell template. The result is a new list that holds the
	 * same template objects.
	 */
	public ArrayList<PTTemplate> getTemplateListByIndex(int index) {
		
		ArrayList<PTTemplate> tempList = new ArrayList<PTTemplate>();
		
		for(int i=0;i<_templatesList.size();i++){
			
			PTTemplate template = _templatesList.get(i);
			if(template.items.size()==index){
				tempList.add(template);
			}
			
		}
		
		return tempList;
		
	}
	

	/**
	 * Leaves only the matching template marked as selected; an id that matches no template clears
	 * every mark.
	 */
	public void setTemplateSelected(int resid){
		
		for(int i=0;i<_templatesList.size();i++){
			PTTemplate temp = _templatesList.get(i);
			if(resid==temp.resId){
				
				temp.isSelected=true;
			}else {
				temp.isSelected = false;
			}
		}
	}
	public ArrayList<PTTemplate> getAllTemplate() {
		
		// Returns the internal list itself, so any change a caller makes affects later lookups.
		return _templatesList;
	}

	

}
