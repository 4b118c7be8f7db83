/*
 * Builds and fires ACTION_SEND intents that hand an image or a video to one specific app, chosen
 * by package name. The low-level shareThirdPart and shareThirdPartVideo overloads start the
 * activity directly and turn "no exception" into a true result. The per-service methods go through
 * shareNormalVideo. It first checks isAppInstalled and shows a toast when the app is missing.
 * Otherwise it schedules the real send 200 ms later on a Handler, so the outcome reaches
 * ShareCallBack asynchronously. Every method is static and the class keeps no fields, so calls
 * share no state.
 */
package com.brinedor.instavideo.share;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Handler;
import android.widget.Toast;

import com.crashlytics.android.Crashlytics;
import com.brinedor.instavideo.R;
import com.calmedex.utility.image.ImageKeeper;

import java.io.File;
import java.util.List;

public class ShareAssistant {
	
	/**
	 * 分享到第三方应用程序
	 * @param appPackageStr 第三方应用程序包名字符串
	 * @param title 分享标题
	 * @param text 分享内容 
	 * @param imageUri 分享图片
	 */
	public static boolean shareThirdPart(final Activity context , final String  appPackageStr ,
                                         final String title, final String text,
                                         final Uri imageUri, final int minBound , final int maxBound)
	{
        boolean isShare = false;
		try {
			Intent intent = new Intent(Intent.ACTION_SEND);
			intent.setType("image/*");
			intent.putExtra(Intent.EXTRA_STREAM, imageUri);
			intent.putExtra(Intent.EXTRA_TITLE, title);
			intent.putExtra(Intent.EXTRA_TEXT, text);
			// Setting the package sends the intent straight to that app without the system
			// chooser; if the package has no matching activity, startActivity throws and the
			// result stays false.
			intent.setPackage(appPackageStr);
			context.startActivity(intent);

            isShare = true;

        } catch (Exception e) {
        }

        return isShare;
	}

    public static boolean shareThirdPart(final Activity context , final String  appPackageStr ,
                                         final String title, final String text,
                                         final Bitmap bitmap, final int minBound , final int maxBound )
    {
        boolean isShare=false;
        try {
            // ImageKeeper writes the bitmap as a JPEG and returns its path, which is wrapped in a
            // file URI; every call passes the same file name, insta_share.jpg.
            String  filePath = ImageKeeper.stPutJPG("insta_share.jpg",bitmap);
            File file = new File(filePath);
            Uri imageUri = Uri.fromFile(file);
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("image/*");
            intent.putExtra(Intent.EXTRA_STREAM, imageUri);
            intent.putExtra(Intent.EXTRA_TITLE, title);
            intent.putExtra(Intent.EXTRA_TEXT, text);
            intent.setPackage(appPackageStr);
            context.startActivity(intent);
            isShare = true;
        } catch (Exception e) {
            isShare=false;
            // Only this overload reports the failure to Crashlytics before returning false; the
            // other share methods discard the exception.
            Crashlytics.logException(e);

        }
        return isShare;
    }

    public static boolean shareThirdPart(final Activity context , final String  appPackageStr ,
                                         final String title, final String text,
                                         final byte[] bitmap, final int minBound , final int maxBound )
    {
        boolean isShare = false;
        try {
            // Same flow as the Bitmap overload, but ImageKeeper receives raw bytes; any exception,
            // from writing the file or starting the activity, is silently turned into false.
            String  filePath = ImageKeeper.stPutJPG("insta_share.jpg",bitmap);
            File file = new File(filePath);
            Uri imageUri = Uri.fromFile(file);
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("image/*");
            intent.putExtra(Intent.EXTRA_STREAM, imageUri);
            intent.putExtra(Intent.EXTRA_TITLE, title);
            intent.putExtra(Intent.EXTRA_TEXT, text);
            intent.setPackage(appPackageStr);
            context.startActivity(intent);

            isShare = true;

        } catch (Exception e) {


        }

        return isShare;

    }

    public static boolean isAppInstalled(final Context  context,String packageName)
    {
        // Returns true only when the package manager finds packageName. A null name returns false
        // without any query, and NameNotFoundException is mapped to false after its stack trace is
        // printed.
        boolean bInstalled = false;
        if(packageName != null)
        {
            PackageInfo facebookPackageInfo = null;

            try {
                // Flags 0 asks only for basic package info; the call is used purely as an
                // existence check.
                facebookPackageInfo = context.getPackageManager().getPackageInfo(packageName, 0);
            } catch (PackageManager.NameNotFoundException e) {
                facebookPackageInfo = null;
                e.printStackTrace();
            }

            if (facebookPackageInfo == null) {
                bInstalled = false;
            }
            else
            {
                bInstalled = true;

            }
        }
        return bInstalled;
    }

    public static void thirdPartIterator(Context context)
	{
		Intent intent = new Intent(Intent.ACTION_SEND);
		intent.setType("image/*");
		final List<ResolveInfo> activities = context.getPackageManager().queryIntentActivities(intent, 0);
		for (final ResolveInfo app : activities) {
			String name = app.activityInfo.name;
			if(app.activityInfo.name.contains("sina")){
				final ActivityInfo activity = app.activityInfo;
				final ComponentName n_Name = new ComponentName(activity.applicationInfo.packageName, activity.name);
				
			}
		}
	}

	/**
	 * Pads a bitmap onto a white square whose side is the longer edge and centres the original
	 * along the shorter axis. Example: 400x300 gives a 400x400 bitmap with the image drawn at x 0,
	 * y |400-300|/2 = 50.
	 */
	private static Bitmap getResizeBitmap(Bitmap oriBitmap){
		int width = oriBitmap.getWidth();
		int height = oriBitmap.getHeight();
		int max_length = width > height ? width : height;
		// The square reuses the source bitmap's pixel config.
		Bitmap newBitmap = Bitmap.createBitmap(max_length, max_length, oriBitmap.getConfig());
		Canvas canvas = new Canvas(newBitmap);
		Paint paint = new Paint();
		canvas.drawColor(Color.WHITE);
		// Any drawing exception is swallowed, so the caller still gets the white square in that
		// case.
		try {
			if (width > height) {
				canvas.drawBitmap(oriBitmap, 0, Math.abs(width - height) / 2, paint);
			} else {
				canvas.drawBitmap(oriBitmap, Math.abs(width - height) / 2, 0, paint);
			}

		}catch (Exception e){
		}
		return newBitmap;
	}

    public static boolean shareThirdPartVideo(final Activity context , final String  appPackageStr ,
                                              final String title, final String text,
                                              final Uri videoUri)
    {
        boolean isShare = false;
        try {
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("video/*");
            intent.putExtra(Intent.EXTRA_STREAM, videoUri);
            intent.putExtra(Intent.EXTRA_TITLE, title);
            intent.putExtra(Intent.EXTRA_TEXT, text);
            intent.setPackage(appPackageStr);
            context.startActivity(intent);

            isShare = true;

        } catch (Exception e) {
        }

        return isShare;
    }


    public static boolean shareThirdPartVideo(final Activity context , final String  appPackageStr ,
                                              final String title, final String text,
                                              final String strVideoName)
    {
        boolean isShare = false;
        try {
            File file = new File(strVideoName);
            Uri videoUri = Uri.fromFile(file);
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("video/*");
            intent.putExtra(Intent.EXTRA_STREAM, videoUri);
            intent.putExtra(Intent.EXTRA_TITLE, title);
            intent.putExtra(Intent.EXTRA_TEXT, text);
            intent.setPackage(appPackageStr);
            context.startActivity(intent);

            isShare = true;

        } catch (Exception e) {
        }

        return isShare;
    }


//////////////////////////////////////////share video to third party

    public static boolean shareFacebookVideo(final Activity activity,
                                             String strVideoName,
                                             final String filterName,
                                             Object target,
                                             final ShareAssistant.ShareCallBack callback)
    {

        // Uses the path overload of shareNormalVideo, so the file path is only turned into a URI
        // when the delayed send runs; the title is a fixed label and the body text, error and
        // not-installed messages come from string resources.
        return  shareNormalVideo(activity,strVideoName, "com.facebook.katana",
                "Facebook",
                activity.getString(R.string.shareTag2),
                activity.getString(R.string.shareError),
                "ShareFaceBook",
                activity.getString(R.string.shareFacebookNotInstall),
                callback);

    }


    public static boolean shareTwitterVideo(final Activity activity,
                                            Uri uri,
                                            final String filterName,
                                            Object target,
                                            final ShareAssistant.ShareCallBack callback)
    {

        // Uses the Uri overload of shareNormalVideo, so the caller supplies a ready-made URI. Only
        // the package, label, log tag and not-installed message differ from the other per-service
        // methods.
        return  shareNormalVideo(activity,uri, "com.twitter.android", "Twitter",
                activity.getString(R.string.shareTag2),
                activity.getString(R.string.shareError),
                "ShareTwitter",
                activity.getString(R.string.shareTwitterNotInstall),
                callback);

    }

    public static boolean shareLineVideo(final Activity activity,
                                         Uri uri,
                                         final String filterName,
                                         Object target,
                                         final ShareAssistant.ShareCallBack callback) {

        // Same Uri route as the other per-service methods, with this service's package and
        // not-installed message.
        return shareNormalVideo(activity, uri, "jp.naver.line.android", "Line",
                activity.getString(R.string.shareTag2), activity.getString(R.string.shareError), "ShareLine",
                activity.getString(R.string.shareLineNotInstall),
                callback);
    }

    public static boolean shareInstagramVideo(final Activity activity,
                                              Uri uri,
                                              final String filterName,
                                              Object target,
                                              final ShareAssistant.ShareCallBack callback)
    {

        // Same Uri route; the installation check and delayed send are handled entirely by
        // shareNormalVideo.
        return  shareNormalVideo(activity,uri, "com.instagram.android", "Instagram",
                activity.getString(R.string.shareTag2),
                activity.getString(R.string.shareError),
                "ShareTwitter",
                activity.getString(R.string.shareInstagramNotInstall),
                callback);

    }


	/**
	 * Image counterpart of shareNormalVideo. It checks installation, then after 200 ms calls the
	 * Uri image overload of shareThirdPart with -1 for both bounds. The boolean returned only says
	 * whether the send was scheduled. The real outcome arrives later through callback.
	 */
	protected static boolean shareNormalItem(final Activity activity,
                                             final Uri uri,final String thirdPackage,
											 final String title,  final String text,
                                             final String errorText,
											 final String logEvent,
											 final String notInstallText,
											 final ShareCallBack callback)
	{
		 boolean isAppInstall = isAppInstalled(activity, thirdPackage);
		if(!isAppInstall) {

			Toast.makeText(activity, notInstallText, Toast.LENGTH_LONG).show();
			// onResult(false, false) means the app is missing and nothing was attempted; this is
			// delivered synchronously on the caller's thread.
			if(callback!=null) callback.onResult(false, false);
			return false;
		}else{
			// new Handler() binds to the calling thread's Looper, so this must be called on a
			// thread that has one, normally the UI thread, which the toasts need too.
			Handler handler=new Handler();
			handler.postDelayed(new Runnable() {
				public void run() {
					boolean isSucc= ShareAssistant.shareThirdPart(activity,thirdPackage, title, text, uri,-1,-1);
					if (!isSucc) {
						Toast.makeText(activity, errorText, Toast.LENGTH_LONG).show();
						// onResult(true, false): the app is installed but starting its share
						// activity threw.
						if(callback!=null) callback.onResult(true, false);
					}
					else
					{
						// onResult(true, true): the share activity was started without an
						// exception.
						if(callback!=null)
							callback.onResult(true, true);
					}
				}
			}, 200);
		}
		return true;
	}


    protected static boolean shareNormalVideo(final Activity activity,
                                              final String strVideoName,final String thirdPackage,
                                              final String title,  final String text,
                                              final String errorText,
                                              final String logEvent,
                                              final String notInstallText,
                                              final ShareCallBack callback)
    {
        // Same flow as shareNormalItem but for a video given as a file path. A true return only
        // means the send was queued; success or failure is reported later to callback.
        boolean isAppInstall = isAppInstalled(activity, thirdPackage);

        if(!isAppInstall) {

            Toast.makeText(activity, notInstallText, Toast.LENGTH_LONG).show();

            if(callback!=null) callback.onResult(false, false);

            return false;
        }else{
            Handler handler=new Handler();

            handler.postDelayed(new Runnable() {

                public void run() {
                    boolean isSucc= ShareAssistant.shareThirdPartVideo(activity,thirdPackage,
                            title, text, strVideoName);
                    if (!isSucc) {

                        Toast.makeText(activity, errorText, Toast.LENGTH_LONG).show();
                        if(callback!=null) callback.onResult(true, false);
                    }
                    else
                    {
                        if(callback!=null)
                            callback.onResult(true, true);
                    }
                }
            }, 200);
        }
        return true;
    }
    protected static boolean shareNormalVideo(final Activity activity,
                                              final Uri uri,final String thirdPackage,
                                              final String title,  final String text,
                                              final String errorText,
                                              final String logEvent,
                                              final String notInstallText,
                                              final ShareCallBack callback)
    {
        // Uri variant of the video flow. Returns false and reports (false, false) at once when the
        // package is absent; otherwise it returns true before the delayed send has run.
        boolean isAppInstall = isAppInstalled(activity, thirdPackage);

        if(!isAppInstall) {

            Toast.makeText(activity, notInstallText, Toast.LENGTH_LONG).show();

            if(callback!=null) callback.onResult(false, false);

            return false;
        }else{
            Handler handler=new Handler();

            handler.postDelayed(new Runnable() {

                public void run() {
                    boolean isSucc= ShareAssistant.shareThirdPartVideo(activity,thirdPackage, title, text, uri);
                    if (!isSucc) {

                        Toast.makeText(activity, errorText, Toast.LENGTH_LONG).show();
                        if(callback!=null) callback.onResult(true, false);
                    }
                    else
                    {
                        if(callback!=null)
                            callback.onResult(true, true);
                    }
                }
            }, 200);
        }
        return true;
    }

    /**
     * couldShared tells whether the target app is installed; hasFihshed tells whether its share
     * activity started without an exception. It is called directly when the app is missing,
     * otherwise from the posted runnable on the Handler's thread.
     */
    public static interface ShareCallBack{
        public void onResult(boolean couldShared,boolean hasFihshed);
    }

}
