/*
 * Holds the share settings for one channel as public fields with plain getters and setters. The
 * platform subclasses add nothing, so each carries these same fields. No setter checks its
 * argument, and because the fields are public, code can also skip the accessors.
 */
package com.calmedex.model.res;

/**
 * 分享信息
 */

public class ShareInfoToline {

    public String shareTag;  // 分享参数
    public String backUrl;  // 分享背景
    public int backUrlID;  // 分享背景参数
    public String alertText;  // 弹窗提示文本
    public String okText;     // 确认按钮文本
    public String cancelText; // 取消按钮文本
    /**
     * Stays 0 until set, since long fields default to zero.
     */
    public long   expiredTime; // 最新过期时间戳 milli sec.

    public String getShareTag() {
        return shareTag;
    }

    public void setShareTag(String mShareTag) {
        this.shareTag = mShareTag;
    }

    public String getBackUrl() {
        return backUrl;
    }

    public void setBackUrl(String mBackUrl) {
        this.backUrl = mBackUrl;
    }

    /**
     * Read accessor for backUrlID, the counterpart of setBackUrlID.
     */
    public int gertBackUrlID() {
        return backUrlID;
    }

    public void setBackUrlID(int mBackUrlID) {
        this.backUrlID = mBackUrlID;
    }

    public String getAlertText() {
        return alertText;
    }

    public void setAlertText(String mAlertText) {
        this.alertText = mAlertText;
    }

    public String getOkText() {
        return okText;
    }

    public void setOkText(String mOkText) {
        this.okText = mOkText;
    }

    public String getCancelText() {
        return cancelText;
    }

    public void setCancelText(String mCancelText) {
        this.cancelText = mCancelText;
    }

    public long getExpiredTime() {
        return expiredTime;
    }

    public void setExpiredTime(long mExpiredTime) {
        this.expiredTime = mExpiredTime;
    }

    /**
     * 检查参数，可根据不同分享渠道过滤需要下载的参数
     */
    public void CheckInfoWidthShareKey(String ShareKey){

    }
}
