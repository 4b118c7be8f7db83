/*
 * Base data holder for downloadable templates: music, identity, download link and display strings,
 * effect type and current download state, all public and mutable, with no behaviour.
 */
package com.brinedor.instavideo.template;

import com.brinedor.instavideo.music.TProducePlayManager;
import com.brinedor.instavideo.ui.DownloadTemplateDialog;

public class TemplateBaseModel {
    public String musicUrl;
    public String musicName;
    public TProducePlayManager.MUSICTYPE musicType;
    public String templateId; // 模板的id号
    public boolean isNative=false; // 是否是本地的模板
    public String templateDownloadUrl; // 模板的下载链接
    public int templateImageId;
    public int effectType; // 特效类型
    public String templateDownTimeLenStr; // 下载字符串中的时长
    public String templateDownSizeStr; // 下载字符串中的大小信息
    public DownloadTemplateDialog.ModelState curState;
    public String templateName;
    public String versionId;
}
