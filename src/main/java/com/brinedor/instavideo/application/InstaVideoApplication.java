/*
 * Sets up process-wide state when the app starts: crash reporting and analytics sessions, a static
 * application context, device memory flags, the temp production directory and the shared image
 * loader. Other classes read the static fields directly, so they hold valid values only after
 * onCreate has run. The order inside onCreate matters because the temp directory path comes from
 * Constants, which needs context to be set first.
 */
package com.brinedor.instavideo.application;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;

import com.crashlytics.android.Crashlytics;
import com.flurry.android.FlurryAgent;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;

import io.fabric.sdk.android.Fabric;

import java.io.File;

public class InstaVideoApplication extends Application
{
	private static InstaVideoApplication instance;

	public static Context context;

	public static boolean isLowMemoryDevice = false;
	public static boolean islargeMemoryDevice = false;
	public static int memoryVolume = 0;

	@Override
	public void onCreate()
	{
		super.onCreate();

		Fabric.with( this, new Crashlytics() );
		FlurryAgent.onStartSession( this, "YOUR_FLURRY_API_KEY" );

		instance = this;
		// Must come before initTempFileDir, since that loads Constants, whose paths read this
		// field.
		context = getApplicationContext();

		ActivityManager activityManager = (ActivityManager)getApplicationContext().getSystemService( ACTIVITY_SERVICE );
		// Memory class is the per-app heap limit in megabytes. For example, 48 sets neither flag,
		// 32 marks low memory and 64 marks large memory.
		memoryVolume = activityManager.getMemoryClass();
		isLowMemoryDevice = activityManager.getMemoryClass() <= 32;
		islargeMemoryDevice = activityManager.getMemoryClass() >= 64;

		initTempFileDir();
		initImageLoader( context );
	}

	@Override
	protected void attachBaseContext( Context base )
	{
		super.attachBaseContext( base );
	}

	@Override
	public void onLowMemory()
	{
		super.onLowMemory();
	}

	@Override
	public void onTerminate()
	{
		super.onTerminate();
	}

	public static InstaVideoApplication getInstance()
	{
		return instance;
	}
 
	/***
	 * 文件存储缓存准备
	 * @param context
	 */
	public static void initImageLoader( Context context )
	{
		// Guards against a second init, so later calls with another context keep the first
		// configuration.
		if( ImageLoader.getInstance().isInited() == false )
		{
			ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder( context )  
					.threadPriority( Thread.NORM_PRIORITY - 2 )
					.denyCacheImageMultipleSizesInMemory() 
					.diskCacheFileNameGenerator( new Md5FileNameGenerator() ) 
					.memoryCacheSize( 10 * 1024 * 1024 )// 内存池大小
					.diskCacheSize( 30 * 1024 * 1024 )// 文件池大小
					.diskCacheFileCount( 1000 )// 取文件的最大缓存数量
					.tasksProcessingOrder( QueueProcessingType.LIFO ).build(); 

			ImageLoader.getInstance().init( config );
		}
	}

	/**
	 * 检测是否为小屏幕
	 */
	public boolean isSmallLayout()
	{
		// Masking keeps only the screen size bits of screenLayout, so the other layout flags do
		// not affect the comparison.
		final int screenSize = context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
		return screenSize == Configuration.SCREENLAYOUT_SIZE_SMALL;
	}

	/**
	 * 初始化app运行临时目录
	 */
	private void initTempFileDir()
	{
		File file = new File( Constants.PRODUCE_TEMP_DIR );
		if( !file.exists() )
		{
			file.mkdirs();
		}
	}

	/**
	 * Creates only the last directory level, under the files directory, which already exists; the
	 * path is returned whether or not creation succeeded.
	 */
	public static String getSwapPath()
	{
		String swapPath = context.getFilesDir().getAbsolutePath() + File.separator + "swap";
		File swap = new File( swapPath );
		if( !swap.exists() )
		{
			swap.mkdir();
		}
		return swapPath;
	}

}
