/*
 * Photo-mode taking bar: it inflates its layout and routes clicks on four buttons through one
 * listener. That listener dispatches by view id to the TakingBarListener. setTemplate sizes and
 * places the frame button to the template's aspect ratio, then hands the template to it. Clicks
 * are dropped until setListener is called.
 */
package com.brinedor.starcamera.camera;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.brinedor.comlib.TCommUtil;
import com.brinedor.instavideo.R;
import com.brinedor.starcamera.commonview.SAutoBgFrameLayout;
import com.brinedor.starcamera.pintu.PTTemplate;
import com.brinedor.starcamera.pintu.PTTemplateIcon;

public class TakingBarPhotoView extends FrameLayout {

    private PTTemplateIcon mBtnOpenFrame;

    private SAutoBgFrameLayout mBtnCapture;

    private SAutoBgFrameLayout mBtnOpenFilter;

    private SAutoBgFrameLayout mBtnFilterRandom;

    private TakingBarListener mListener;
    public void setListener(TakingBarListener listener){
        mListener = listener;
    }
    public TakingBarPhotoView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        init();
    }
    public TakingBarPhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);

        init();
    }

    private  boolean isFirstTemplate = true;
    private  boolean isFirstPhotoCapture = true;

    /**
     * The inflated layout must hold the four ids below with these view types, or construction
     * fails.
     */
    private final void init(){
        LayoutInflater layoutInflater
                = (LayoutInflater)getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        layoutInflater.inflate(R.layout.view_item_takingbar_photo, this,true);

        mBtnOpenFrame = (PTTemplateIcon)this.findViewById(R.id.photoframeBtn);

        mBtnCapture = (SAutoBgFrameLayout)this.findViewById(R.id.photocaptureBtn);

        mBtnFilterRandom = (SAutoBgFrameLayout)this.findViewById(R.id.photorandomButton);

        mBtnOpenFilter =  (SAutoBgFrameLayout)this.findViewById(R.id.photofilterButton);


        // mcommonListener is a field initialiser, which runs before the constructor body calls
        // init, so it is non-null here.
        mBtnCapture.setOnClickListener(mcommonListener);
        mBtnOpenFrame.setOnClickListener(mcommonListener);
        mBtnOpenFilter.setOnClickListener(mcommonListener);

        mBtnFilterRandom.setOnClickListener(mcommonListener);

    }

    public void setTemplateNextOne(){
        mBtnOpenFrame.nextOneSelected();
    }
    /**
     * The template must be non-null. The icon fits a 44dp box: height 44dp for ratios up to 1,
     * width 44dp above 1. If 44dp is 132px and 48dp is 144px, ratio 0.75 gives 99 by 132 with left
     * margin 144 - 49 = 95; ratio 2 gives 132 by 66. Casts to int truncate.
     */
    public void setTemplate( PTTemplate template){
        float tempScale = template.ratio;
        int viewH = TCommUtil.dip2px(getContext(), 44);
        int viewW = (int) (viewH * tempScale);
        if(tempScale > 1){
            viewW = TCommUtil.dip2px(getContext(), 44);
            viewH = (int) (viewW / tempScale);
        }
        FrameLayout.LayoutParams params = (LayoutParams) mBtnOpenFrame.getLayoutParams();
        params.height = viewH;
        params.width = viewW;
        // center the frame icon 48dip from the left edge
        params.leftMargin = TCommUtil.dip2px(getContext(), 48) - viewW/2;
        params.gravity = Gravity.LEFT|Gravity.CENTER_VERTICAL;
        mBtnOpenFrame.setLayoutParams(params);

        mBtnOpenFrame.setTemplate(template);
        // Runs the same icon step that setTemplateNextOne triggers.
        mBtnOpenFrame.nextOneSelected();
    }

    private OnClickListener mcommonListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            // Without a listener every click is ignored.
            if(mListener != null){
                switch (v.getId()){
                    case R.id.photoframeBtn:
                        mListener.showFrameBar();
                        if(isFirstTemplate){
                            isFirstTemplate = false;
                        }
                        break;
                    case R.id.photorandomButton:
                        mListener.randomFilter();
                        break;
                    case R.id.photocaptureBtn:
                        mListener.capturePhoto();
                        if(isFirstPhotoCapture){
                            isFirstPhotoCapture = false;
                        }
                        break;
                    case R.id.photofilterButton:
                        mListener.showFilterBar();
                        break;
                }
            }
        }
    };


}
