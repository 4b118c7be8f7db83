/*
 * Runs a GifDecoder over one GifNetMaterial and reports completion to a DecoderFinsihed callback.
 * decoder() feeds the decoder a stream or a byte array, turns on image caching and starts it.
 * Results and setup exceptions are posted through a Handler, so the callback runs on the thread
 * that built this object.
 */
package com.calmedex.service.gif.play;

import android.content.Context;
import android.os.Handler;

import com.calmedex.model.GifNetMaterial;

import java.io.InputStream;

public class GifMaterialDecoder implements GifAction {
	
	public interface DecoderFinsihed
	{
		void decoderFinished(GifNetMaterial mt,GifDecoder mDecoder,Exception e);
	}
	
	/**
	 * The no-argument Handler binds to the Looper of the constructing thread; building this object
	 * on a thread without a Looper throws.
	 */
	private final Handler handler = new Handler();

	private byte[] mContent;
	
	private InputStream mInputStream;
	
	private GifNetMaterial mMt;
	
	/**
	 * Receives this object as its GifAction listener, so reports to parseOk refer to this decoder.
	 */
	GifDecoder	 mDecoder = new GifDecoder(this);

	private DecoderFinsihed mCallBack;
	
	private Context mContext;
	
	public GifMaterialDecoder(Context context,GifNetMaterial mt,byte[] content,DecoderFinsihed callback)
	{
		mContext=context;
		mCallBack=callback;
		mMt=mt;
		mContent=content;
	}
	
	public GifMaterialDecoder(Context context,GifNetMaterial mt,InputStream inputStream,DecoderFinsihed callback)
	{
		mContext=context;
		mCallBack=callback;
		mMt=mt;
		mInputStream=inputStream;
	}
	
	/**
	 * The input stream takes precedence over the byte array. With neither set, the callback is
	 * posted at once; exceptions from setup are posted to the callback.
	 */
	public void decoder()
	{
		try {
			mDecoder.free();
			mDecoder.setCacheImage(true, mContext);
			if(mInputStream!=null)
			{
				mDecoder.setGifImage(mInputStream);
			}
			else if(mContent!=null)
			{
				mDecoder.setGifImage(mContent);
			}
			else {
				parseOk(false, -1);
				return;
			}
			
			mDecoder.start();
		} catch (final Exception e) {
			handler.post(new Runnable(){

				@Override
				public void run() {
					
					mCallBack.decoderFinished(mMt,mDecoder, e);
				}});
			
		}
	}
	
	@Override
	public void parseOk(boolean parseStatus,int frameIndex)
	{
		
		// Only frame index -1 triggers completion; other indexes are ignored whatever parseStatus
		// says, and this path always passes a null exception.
		if(frameIndex==-1)
			handler.post(new Runnable(){

				@Override
				public void run() {
					
					mCallBack.decoderFinished(mMt,mDecoder, null);
				}});
		
	}
}
