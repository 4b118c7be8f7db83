/*
 * Downloads a template's zip archive over HTTP and installs it by unpacking it into the app's
 * files directory. downloadTemplateZipFileByInfo starts an AsyncHttpClient GET and forwards start,
 * progress and HTTP failure to the listener. On success, downloadTemplateTask gets the response
 * bytes. On a pool thread it writes them to a cache zip, replaces the template folder with the
 * extracted contents and deletes the zip. It then reports finished or failed on the UI thread. A
 * lazily created singleton keeps the handle of the latest request so cancelDownload and destory
 * can stop it.
 */
package com.brinedor.instavideo.template;

import android.os.AsyncTask;
import android.util.Log;

import com.brinedor.comlib.util.ZipUtil;
import com.brinedor.instavideo.application.InstaVideoApplication;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestHandle;
import com.brinedor.instavideo.template.mv.AlbumManager;
import com.brinedor.instavideo.template.mv.AlbumModel;
import com.brinedor.instavideo.template.pip.TemplateManager;
import com.brinedor.instavideo.template.pip.TemplateModel;
import com.brinedor.instavideo.utils.FileUtil;

import java.io.File;
import java.io.IOException;

import org.apache.http.Header;

public class TemplateDownloadManager {
    private static final String TAG = "TemplateDownloadManager";
    public interface TemplateDownloadManagerLisener
    {
        public void downloadStart(TemplateBaseModel template);

        public void downloadProgress(TemplateBaseModel template, float progress);

        public void downloadFailed(TemplateBaseModel template);

        public void downloadFinished(TemplateBaseModel template);
    }

    /**
     * Created on first getInstance and cleared by destory, after which the next getInstance builds
     * a fresh instance.
     */
    private static TemplateDownloadManager instance;

    // 取消正在下载的Request
    private RequestHandle requestHandle = null;

    public static TemplateDownloadManager getInstance()
    {
        if (instance==null)
        {
            // The second null check inside the lock stops two threads that both saw null from each
            // creating an instance.
            synchronized(TemplateDownloadManager.class)
            {
                if (instance==null) {
                    instance = new TemplateDownloadManager();
                }
            }
        }
        return instance;
    }

    /**
     * Only the most recent request is tracked, because each download overwrites requestHandle;
     * passing true lets a running request be interrupted.
     */
    public void cancelDownload() {
        if (requestHandle != null) {
            requestHandle.cancel(true);

        }
    }

    /**
     * Cancels any tracked request before dropping the singleton.
     */
    public static void destory() {
        if (instance != null) {
            instance.cancelDownload();
            instance = null;
        }
    }

    public void downloadTemplateZipFileByInfo(final TemplateBaseModel downinfo, final TemplateDownloadManagerLisener lisener) {
        String zipUrl = downinfo.templateDownloadUrl;
        // A null or empty download URL does nothing: no request is made and the listener is never
        // called.
        if (zipUrl != null && zipUrl.length() != 0) {

            AsyncHttpClient client = new AsyncHttpClient();
            // The handle is stored as soon as the request starts so cancelDownload can stop it; a
            // later download replaces it.
            requestHandle = client.get(zipUrl, new AsyncHttpResponseHandler() {
                // 请求开始
                @Override
                public void onStart() {
                    Log.v(TAG, "TemplateDownloadManager" + "onStart");
                    if (lisener != null) {
                        lisener.downloadStart(downinfo);
                    }
                }

                @Override
                public void onProgress(int bytesWritten, int totalSize) {
                    // Progress is reported as a 0..1 fraction only when the server gave a positive
                    // total size; e.g. 256 KB written of 1024 KB gives 0.25.
                    if (lisener!=null&&totalSize>0)
                    {
                        float progress=(float)bytesWritten/totalSize;

                        if (lisener!=null)
                        {
                            Log.v(TAG, "TemplateDownloadManager" + "onProgress:"+progress);
                            lisener.downloadProgress(downinfo, progress);
                        }
                    }
                }

                // 请求失败
                @Override
                public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                    Log.v(TAG, "TemplateDownloadManager" + "onFailure");
                    if (lisener!=null)
                    {
                        lisener.downloadFailed(downinfo);
                    }
                }

                // 请求成功
                @Override
                public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                    Log.v(TAG, "TemplateDownloadManager" + "onSuccess");

                    // The zip is written and extracted off the UI thread; the shared pool executor
                    // lets several such tasks run at once instead of one after another.
                    downloadTemplateTask task=new downloadTemplateTask(lisener,downinfo);
                    task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR,responseBody);
                }
            });
        }
    }

    /**
     * Takes the zip bytes as its single parameter and yields 1 for success, 0 for failure, or null
     * when writing threw.
     */
    class downloadTemplateTask extends AsyncTask<byte[], Integer, Integer> {
        private static final String TAG = "Download_ASYNC_TASK";
        private TemplateDownloadManagerLisener lisener=null;
        TemplateBaseModel templateinfo;
        public downloadTemplateTask(TemplateDownloadManagerLisener lisener,TemplateBaseModel info)
        {
            this.lisener=lisener;
            this.templateinfo=info;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            Log.i(TAG, "onPreExecute() called");
        }

        @Override
        protected Integer doInBackground(byte[]... params) {
            final byte[] zipdata=params[0];
            // Stays null if downloadZipData throws; onPostExecute then treats it like 0.
            Integer result = null;
            Log.i(TAG, "doInBackground(Params... params) called");
            try {
                boolean isSucess=downloadZipData(zipdata,templateinfo);
                result = isSucess?1:0;
            } catch (Exception e) {
                e.printStackTrace();
            }
            return result;
        }

        /**
         * 这里的Integer参数对应AsyncTask中的第二个参数
         * 在doInBackground方法当中，，每次调用publishProgress方法都会触发onProgressUpdate执行
         * onProgressUpdate是在UI线程中执行，所有可以对UI空间进行操作
         */
        @Override
        protected void onProgressUpdate(Integer... progress) {
            super.onProgressUpdate(progress);

        }

        /**
         * 这里的Integer参数对应AsyncTask中的第三个参数（也就是接收doInBackground的返回值）
         * 在doInBackground方法执行结束之后在运行，并且运行在UI线程当中 可以对UI空间进行操作
         */
        @Override
        protected void onPostExecute(Integer result) {
            super.onPostExecute(result);

            if (lisener!=null)
            {
                // Null and 0 are the only results besides 1 that doInBackground can produce, so
                // every non-success ends as downloadFailed.
                if (result!=null&&result==1) {
                    lisener.downloadFinished(templateinfo);
                } else  if (result==null||result==0) {
                    lisener.downloadFailed(templateinfo);
                }
            }
        }


    }

    /**
     * Returns false without touching disk when either argument is null; otherwise returns whatever
     * writeZipDatatoFile reports.
     */
    public static boolean downloadZipData(byte[] zipgdata,TemplateBaseModel templateType) {
        boolean isSuccess = false;
        if (zipgdata != null && templateType != null) {
            isSuccess = writeZipDatatoFile(zipgdata, templateType);

            Log.v(TAG, "TemplateDownloadManager" + "downloadZipData isSuccess:" + isSuccess);
        }
        return isSuccess;
    }


    /**
     * Only TemplateModel and AlbumModel instances have a target; any other subtype leaves both
     * paths null and returns false. Example: a TemplateModel with id t1 is saved as t1.zip in the
     * template cache dir and extracted into files/Templates/PIP/t1.
     */
    private static boolean writeZipDatatoFile(byte[] zipData,TemplateBaseModel template) {
        boolean isSuceessed = false;
        // templateId must be non-null; a null id throws here, which the task catches and reports
        // as a failure.
        if (template != null&&template.templateId.length()!=0) {
            File root = InstaVideoApplication.context.getFilesDir();
            String rootPath = root.getAbsolutePath();
            String folderFilePath=null;
            String fileDir =null;
            if (template instanceof TemplateModel) {
                folderFilePath = rootPath + "/Templates/PIP/"+template.templateId;
                fileDir = TemplateManager.instance().getTemplateCacheDir();
            } else if (template instanceof AlbumModel) {
                folderFilePath = rootPath + "/Templates/MV/"+template.templateId;
                fileDir = AlbumManager.instance().getTemplateCacheDir();
            }
            if (fileDir != null&&folderFilePath!=null) {
                String zipFilePath = fileDir + "/" + template.templateId + ".zip";
                Log.v(TAG, "TemplateDownloadManager" + " zipFilePath:" + zipFilePath+" folderFilePath"+folderFilePath);

                File file = new File(zipFilePath);
                // If the empty zip file cannot be created, the method returns false before any
                // data is written.
                if (file.exists() == false) {
                    try {
                        file.createNewFile();
                    } catch (IOException e) {
                        e.printStackTrace();

                        return isSuceessed;
                    }
                }

                isSuceessed = ZipUtil.zipDatatoFile(zipData, zipFilePath);
                Log.v(TAG, "TemplateDownloadManager" + " zipDatatoFile:" + isSuceessed);

                if (isSuceessed) {

                    try {

                        // The old folder is removed before extraction so files from an earlier
                        // copy of the template do not remain beside the new ones.
                        FileUtil.DeleteFolder(folderFilePath);

                        ZipUtil.upZipFile(file, folderFilePath);
                    } catch (Exception e) {
                        isSuceessed=false;
                        Log.v(TAG, "TemplateDownloadManager" + " upZipFile fail! message:" + e.getMessage());
                    }

                    // The zip is kept when extraction failed and is deleted only once the folder
                    // has been rebuilt.
                    if (isSuceessed&&file.exists()) {
                        file.delete();
                    }
                }
            }
        }
        return isSuceessed;
    }
}
