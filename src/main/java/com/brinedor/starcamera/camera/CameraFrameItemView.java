/*
 * A fixed 60×80 dp cell that previews a collage template. setTemplate sizes an inner container to
 * the template's aspect ratio within the cell's 5 dp margin and passes the template to the icon
 * view. setSelected swaps the container's background between the selected and normal colours.
 */
package com.brinedor.starcamera.camera;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.brinedor.comlib.TCommUtil;
import com.brinedor.instavideo.R;
import com.brinedor.starcamera.pintu.PTTemplate;
import com.brinedor.starcamera.pintu.PTTemplateIcon;

public class CameraFrameItemView extends FrameLayout {

    private PTTemplateIcon templateIcon;
    private FrameLayout mCOntainer;
    
    private int viewW;
    private int viewH;

    public CameraFrameItemView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    public CameraFrameItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        LayoutInflater inflater = (LayoutInflater)getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.view_camera_frame_item, this, true);
        
        mCOntainer = (FrameLayout) findViewById(R.id.container);
        templateIcon = (PTTemplateIcon) findViewById(R.id.template);

        // Starts with the normal background, which matches the unselected state in setSelected.
        mCOntainer.setBackgroundColor(getResources().getColor(R.color.bg_viewhandle));
        	
        // These pixel sizes, not the measured view size, drive the fitting in setTemplate.
        viewW = TCommUtil.dip2px(getContext(), 60);
        viewH = TCommUtil.dip2px(getContext(), 80);
        
    }
    
    /**
     * Besides setting the platform selected state, it updates the container colour to match.
     */
    @Override
    public void setSelected(boolean selected) {
    	super.setSelected(selected);
    	if (selected) {
    		mCOntainer.setBackgroundColor(getResources().getColor(R.color.color_selected_blue));
		}else{
			mCOntainer.setBackgroundColor(getResources().getColor(R.color.bg_viewhandle));
		}
    }

    public PTTemplate getTemplate() {
        return templateIcon.getTemplate();
    }
    
    public void setTemplate(PTTemplate template) {
    	int spacing = TCommUtil.dip2px(getContext(), 5);
    	// ratio is width over height, since the height is derived as width / ratio. At density 1
    	// the inner area is 50×70 and viewScale ≈ 0.714.
    	float viewScale = (float)(viewW-spacing*2) / (viewH-spacing*2);
    	float tempScale = template.ratio;
		//根据比例设置布局大小
		int tempW = viewW-spacing*2;
		int tempH = (int) ((viewW-spacing*2)/tempScale);

		// Templates narrower than the area fit the height, and others fit the width. At density 1,
		// ratio 1.0 gives 50×50 and ratio 0.5 gives 35×70.
		if (tempScale < viewScale) {
			tempH = viewH-spacing*2;
			tempW = (int) ((viewH-spacing*2) * tempScale);
		}
		
		FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,FrameLayout.LayoutParams.MATCH_PARENT);
		params.width = tempW;
		params.height = tempH;
		params.gravity = Gravity.LEFT | Gravity.TOP;
		// Centres the box inside the area. For a 50×50 box at density 1, leftMargin is 0 and
		// topMargin is (70-50)/2+5 = 15. For 35×70, leftMargin is 7 and topMargin is 5.
		params.leftMargin = (viewW-spacing*2-tempW)/2;
		params.topMargin = (viewH-spacing*2-tempH)/2+spacing;
		mCOntainer.setLayoutParams(params);
		
		templateIcon.setTemplate(template);
    }

}
