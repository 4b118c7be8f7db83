/*
 * Shows a horizontal scrolling strip of template items, one CameraFrameItemView per PTTemplate,
 * held in a single horizontal LinearLayout. intialAdjustItems rebuilds the strip and scrolls
 * toward the preselected item. Each item's click handler moves the selection and nudges the scroll
 * so the item stays clear of the edges. It then reports the chosen template to the
 * TemplateListLisntener. Both paths share mCurSelectedItem.
 */
package com.brinedor.starcamera.camera;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import com.brinedor.comlib.TCommUtil;
import com.brinedor.instavideo.R;
import com.brinedor.starcamera.commonutil.FlurryUtil;
import com.brinedor.starcamera.pintu.PTTemplate;

import java.util.ArrayList;

public class CameraTemplateListView extends HorizontalScrollView {

    private LinearLayout mLayout;

    private TemplateListLisntener mListener;

    /**
     * Item currently shown as selected; it is compared by reference, so tapping it again does
     * nothing.
     */
    private CameraFrameItemView mCurSelectedItem;
    public interface TemplateListLisntener {
        void setCamTempLate(PTTemplate template);
    }

    public void setListener(TemplateListLisntener listener){
        mListener = listener;
    }

    private boolean isFirstSelected = true;
    public CameraTemplateListView(Context context, AttributeSet attrs) {
        super(context, attrs);

        init();
    }

    public CameraTemplateListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        init();
    }

    private int viewH = 0;
    private int viewW = 0;
    /**
     * Builds the one child a HorizontalScrollView allows: a full-height row that widens with its
     * items, with scrollbars and overscroll effects off.
     */
    private final void init() {

        mLayout = new LinearLayout(getContext());
        mLayout.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mLayout.setOrientation(LinearLayout.HORIZONTAL);
        this.setScrollbarFadingEnabled(true);
        this.setOverScrollMode(OVER_SCROLL_NEVER);
        this.setHorizontalScrollBarEnabled(false);

        mLayout.setWeightSum(5);
        addView(mLayout);
        mLayout.setBackgroundColor(getResources().getColor(R.color.bg_viewhandle));
    }

    /**
     * Clears the row and adds one item per template, tagged with its list index. If several
     * templates have isSelected set, the last one becomes mCurSelectedItem and sets the scroll.
     * The scroll offset is that index times 60dp, so index 3 gives 180dp; an empty list or no
     * selection gives 0. No listener is called here.
     */
    public void intialAdjustItems(ArrayList<PTTemplate> templateList){
        mLayout.removeAllViews();

        int seli = 0;
        for ( int i = 0; i < templateList.size(); i ++){
            PTTemplate template = templateList.get(i);
            if (template.isSelected){
                View iconView = addItem(i, template);
                iconView.setSelected(true);
                mCurSelectedItem = (CameraFrameItemView) iconView;
                seli = i;
            }else{
                addItem(i, template);
            }
        }

        int dist = TCommUtil.dip2px(getContext(), 60);
        setScrollX(seli * dist);
    }

    /**
     * Appends the new item at the end of the row and returns it so the caller can mark it
     * selected.
     */
    public View addItem(int tag, PTTemplate template) {

        CameraFrameItemView itemView = new CameraFrameItemView(getContext(), null);
        itemView.setTag(tag);
        itemView.setTemplate(template);

        itemView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mCurSelectedItem != v) {
                    if (mCurSelectedItem != null) {
                        mCurSelectedItem.setSelected(false);
                    }
                    // The old selection is cleared first and the new one set after, so at most one
                    // item stays selected.
                    setStartScroll(v);
                    mCurSelectedItem = (CameraFrameItemView) v;
                    v.setSelected(true);
                    // The analytics event and the callback both fire only when a listener is set.
                    if (mListener!= null){
                        PTTemplate template = ((CameraFrameItemView) v).getTemplate();
                        FlurryUtil.postTemplateClickEvent("resId_"+template.resId);
                        mListener.setCamTempLate(template);

                        if(isFirstSelected)
                        {
                            isFirstSelected = false;
                        }
                    }
                }
            }
        });
        mLayout.addView(itemView);

        return itemView;
    }

    /**
     * Scrolls so that a tapped item near either edge ends one item width inside. For example, take
     * width 1000, item width 100, left 900 and scroll 0: the offset 900 lies in 800..1100, so it
     * scrolls to 100 and the item ends 100 from the right. With left 250 and scroll 200, the
     * offset 50 is under 100, so it scrolls to 150 and the item starts 100 from the left.
     */
    private void setStartScroll(View v) {

        int screenWidth = getWidth();
        int viewPosition = v.getLeft();
        int viewWidth = v.getWidth();
        int currentscrollPosition = getScrollX();

        if (viewPosition - currentscrollPosition > screenWidth - 2 * viewWidth && viewPosition - currentscrollPosition < screenWidth + viewWidth) {
            int ww = viewPosition - screenWidth + 2 * viewWidth;
            smoothScrollTo(ww, v.getTop());
        }
        if (viewPosition - currentscrollPosition < viewWidth && viewPosition - currentscrollPosition >= -v.getWidth()) {

            int ww = viewPosition - viewWidth;
            smoothScrollTo(ww, v.getTop());
        }
    }

}
