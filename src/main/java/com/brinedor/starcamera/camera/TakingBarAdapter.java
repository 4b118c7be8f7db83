/*
 * Supplies a ViewPager with taking-bar pages: a TakingBarVideoView at position 0 and a
 * TakingBarPhotoView at position 1. Each page is created lazily once and then reused. Listeners,
 * the template and video settings sit in fields and are pushed into whichever page views already
 * exist. Most forwarding methods do nothing until the video view has been instantiated.
 */
package com.brinedor.starcamera.camera;

import android.os.Build;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.brinedor.instavideo.application.InstaVideoApplication;
import com.brinedor.starcamera.pintu.PTTemplate;

import jp.co.cyberagent.android.gpuimage.camera.CameraGLSurfaceView;

public class TakingBarAdapter extends PagerAdapter{

    private TakingBarListener mlistener;
    private TakingBarVideoView.RecordVideoListener mRecordVideoListener;
    private OnClickOffAndOnLis offAndOnLis;
    public TakingBarAdapter(){

    }

    /**
     * Updates pages that already exist; instantiateItem passes the stored listener to pages
     * created later.
     */
    public void setLIsntener(TakingBarListener listener){
        mlistener = listener;
        if(mphotoview != null){
            mphotoview.setListener(mlistener);
        }
        if(mvideoview != null){
            mvideoview.setListener(mlistener);
        }
    }

    public void setRecordListener(TakingBarVideoView.RecordVideoListener listener) {
        mRecordVideoListener = listener;
    }

    public void setBtnOffOnListener(OnClickOffAndOnLis listener) {
        offAndOnLis = listener;
    }

    private boolean isThreeCapture = false;

    public void isThreeCapture(boolean isthree) {
        isThreeCapture = isthree;
    }

    private PTTemplate mCurTemplate;
    /**
     * getView(0) also reapplies this stored template to the photo view.
     */
    public void setTemplate(PTTemplate template){
        mCurTemplate = template;
        if(mphotoview != null){
            mphotoview.setTemplate(mCurTemplate);
        }
    }

    public void setTemplateNextPic() {
        if (mphotoview != null) {
            mphotoview.setTemplateNextOne();
        }
    }

    private boolean issq;
    /**
     * Only reaches an existing video view; a video view created later is not given this flag here.
     */
    public void setVideoSqureState(boolean flag){
        issq = flag;
        if(mvideoview != null){
            mvideoview.setVideoRatio(flag);
        }
    }

    public void setVideoIsRecording(boolean isRecording) {
        if (mvideoview != null) {
            mvideoview.setIsRecording(isRecording);
        }
    }

    /**
     * Applies the same flag to both the reset and the recording state.
     */
    public void resetVideoState(boolean bRecording) {
        if (mvideoview != null) {
            mvideoview.resetVideoState(bRecording);
            mvideoview.setIsRecording(bRecording);
        }
    }


    @Override
    public int getCount() {
        // Returns 1 whatever the SDK level or isThreeCapture, so the pager only asks for position
        // 0, the video view.
        int ncount = 1;


        if (Build.VERSION.SDK_INT >= 18) {
            if (isThreeCapture) {
                ncount = 1;
            }
        }

        return ncount;
    }

    private TakingBarPhotoView mphotoview;
    public TakingBarVideoView mvideoview;


    @Override
    public Object instantiateItem(ViewGroup container, int position) {

              if(position == 1){

                if(mphotoview == null){

                    // Built with the application context, not the container's.
                    mphotoview = new TakingBarPhotoView(InstaVideoApplication.context,null);

                }
                if(mlistener != null){
                    mphotoview.setListener(mlistener);
                }
                container.addView(mphotoview);

                  return mphotoview;
            }
            else if(position == 0){

                  if(mvideoview == null){

                      mvideoview = new TakingBarVideoView(InstaVideoApplication.context,null);

                  }
                  // The record and open/close listeners are attached only when the main listener
                  // is already set. So setLIsntener must come before this page is created, or they
                  // are never attached.
                  if(mlistener != null){
                      mvideoview.setListener(mlistener);
                      mvideoview.setRecordListener(mRecordVideoListener);
                      mvideoview.setBtnOffOnListener(offAndOnLis);
                  }
                  container.addView(mvideoview);

                  return mvideoview;

              }

        return null;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {

        if(position == 0){

            if(mphotoview != null){
                container.removeView(mphotoview);
            }
        }
        else if(position == 1){
            if(mvideoview != null){
                container.removeView(mvideoview);
            }
        }
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
         // An identity check is enough because instantiateItem returns the page view itself as the
         // key.
         return view == o;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return position==0 ? "CAMERA" : position==1 ? "VIDEO" : "";
    }

    /**
     * Returns the cached page without creating it, so the result can be null. Position 0 first
     * reapplies the current template; position 1 first resets the video view to not recording.
     */
    public Object getView(int position) {

        if (position == 0) {
            if (null != mphotoview) {
                mphotoview.setTemplate(mCurTemplate);
            }
            return mphotoview;

        } else if (position == 1) {

            if (null != mvideoview) {
                mvideoview.resetVideoState(false);
            }

            return mvideoview;
        }

        return null;
    }


    /**
     * Forwards capture and record state to the video view; these calls are dropped before it
     * exists.
     */
    public void updateTakingView(CameraGLSurfaceView.EnumCameraCaptureState captureState) {
        if (null != mvideoview) {
            mvideoview.updateView(captureState);
        }
    }

    public void updateState(TakingBarVideoView.RecordState recordState){
        if (null != mvideoview) {
            mvideoview.updateRecoredState(recordState);
        }
    }

    public void isHideCompleteBtn(int value) {
        if (null != mvideoview) {
            mvideoview.isHideCompleteBtn(value);
        }
    }

}
