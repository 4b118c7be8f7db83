package com.brinedor.instavideo.music;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.text.TextUtils;
import android.util.Log;

import com.brinedor.instavideo.utils.FileUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

/**
 *
 * 音乐播放类
 */
public class TMusicPlayManager {
    private static final String TAG = "AblumBackgroundMusic";

    public static enum MUSICTYPE {
    	ASSET,		// 本地内存音乐
    	LOCAL,		// 本地其他目录音乐
    	ONLINE		// 在线音乐
    }

    private Context mContext;

    private MediaPlayer mBackgroundMediaPlayer;

    /**
     * left volume value.
     */
    private float mLeftVolume;

    /**
     * right volume value.
     */
    private float mRightVolume;


    /**
     * whether the background music is paused.
     */
    private boolean mIsPaused;

    /**
     * 音乐路径
     */
    private String mCurrentPath;
    
    /**
     * whether the last requested path was unchanged (or the first one)
     */
    private boolean isPathSame = false;
    
    private boolean isPrepareing;
    
    private MediaPlayer mediaPlayer ;
    
    /**
     * The singleton keeps the Context it was first created with; later getInstance calls ignore
     * their argument.
     */
    private static TMusicPlayManager backgroundMusic = null;


    private TMusicPlayManager( Context context ) {
        mContext = context;
        initData();
    }

    public static TMusicPlayManager getInstance(Context context) {
        if (backgroundMusic == null) {
            backgroundMusic = new TMusicPlayManager(context);
        }
        return backgroundMusic;
    }

    public static void destory() {
    	 // backgroundMusic is cleared only when a player exists and stop and release succeed;
    	 // otherwise the instance survives.
    	 if (backgroundMusic != null && backgroundMusic.mBackgroundMediaPlayer != null) {
    		 try{
    			 backgroundMusic.mBackgroundMediaPlayer.stop(); 
    			 backgroundMusic.mBackgroundMediaPlayer.release();
    			 backgroundMusic.mBackgroundMediaPlayer = null;
    			 backgroundMusic = null;
    		 }catch (IllegalStateException e) {
    			 e.printStackTrace();
    		 }catch (Exception e) {
    		 }
         }
    	
    }
    /**
     * This returns the existing player when there is one, so the create methods reset and reuse it
     * rather than allocating a new one.
     */
    private MediaPlayer getInstance(){
        if (mBackgroundMediaPlayer == null) {
            return new MediaPlayer();
        }
        return mBackgroundMediaPlayer;
    }
    
    /**
     * Defaults to playing, so a prepared player starts on its own unless musicCurrentState was set
     * to stop first.
     */
    BTMuiscPlayStatus status = BTMuiscPlayStatus.BTMuiscPlayStatusPlaying;
    private void initData() {
        mLeftVolume = 0.5f;
        mRightVolume = 0.5f;
        mBackgroundMediaPlayer = null;
        mIsPaused = false;
        mCurrentPath = null;
    }
    
    public void musicCurrentState(BTMuiscPlayStatus status){
    	this.status = status;
    }
    
    public void playBackgroundMusic(final String path, boolean isLoop, MUSICTYPE type) {
        // A player is (re)created for every call; only isPathSame depends on the path
    	if (mCurrentPath == null) {
    		mBackgroundMediaPlayer = createMediaPlayerByType(type , path);
    		mCurrentPath = path;
    		isPathSame = true;
		}else{
			// isPathSame is false only when the path differs from the previous one; it decides in
			// onPrepared whether the stop status is honoured.
			if (!mCurrentPath.equals(path)) {
				mBackgroundMediaPlayer = createMediaPlayerByType(type , path);
				mCurrentPath = path;
				isPathSame = false;
			}else{
				mBackgroundMediaPlayer = createMediaPlayerByType(type , path);
				mCurrentPath = path;
				isPathSame = true;
			}
		}
    	

        if (mBackgroundMediaPlayer == null) {
            Log.e(TAG, "playBackgroundMusic: background media player is null");
        } else {
            // if the music is looping, restart it when playback completes.
            if (isLoop) {
            	// Looping is done by restarting from the completion listener rather than with
            	// setLooping; with isLoop false any earlier listener is removed from a reused
            	// player.
            	initOnCompletionListener(mBackgroundMediaPlayer);
            } else {
            	mBackgroundMediaPlayer.setOnCompletionListener(null);
            }
        }
    }
    
    private MediaPlayer createMediaPlayerByType(MUSICTYPE type, String path) {
    	MediaPlayer mdiaPlayer = null;
    	//内存音乐
    	if(type == MUSICTYPE.ASSET){
    		mdiaPlayer = createMediaplayerFromAssets( path );
    	//本地目录音乐
    	}else if(type == MUSICTYPE.LOCAL){
    		mdiaPlayer = createMediaplayerFromFilePath( path );
    	//在线音乐
    	}else if (type == MUSICTYPE.ONLINE) {
    		mdiaPlayer = createMediaplayerFromUrl( path );
		}
    	if (mdiaPlayer == null && mBackgroundMediaPlayer != null) {
    		mBackgroundMediaPlayer.release();
    	}

    	// Returns null on failure, after releasing the current player, in which case
    	// playBackgroundMusic leaves mBackgroundMediaPlayer null.
    	return mdiaPlayer;
	}


    /**
     * stop the background music.
     */
    public void stopBackgroundMusic() {
        if (mBackgroundMediaPlayer != null &&  mBackgroundMediaPlayer.isPlaying()) {
            mBackgroundMediaPlayer.stop();
            // should set the state, if not , the following sequence will be error
            mIsPaused = false;
        }
    }


    /**
     * pause the background music.
     */
    public void pauseBackgroundMusic() {
        if (mBackgroundMediaPlayer != null && mBackgroundMediaPlayer.isPlaying()) {
        	mBackgroundMediaPlayer.pause();
            mIsPaused = true;
		}else if(mBackgroundMediaPlayer != null && status == BTMuiscPlayStatus.BTMuiscPlayStatusStop){
			// When stopped by status rather than playing, the player is reset to the idle state
			// and must get a new data source before it can play again.
			mBackgroundMediaPlayer.reset();
			
		}else if (mBackgroundMediaPlayer == null) {
			Log.e(TAG, "AblumBackgroundMusic::::::mBackgroundMediaPlayer::::NULL");
		}
    }


    /**
     * resume play background music.
     */
    public void resumeBackgroundMusic() {
        if (mBackgroundMediaPlayer != null && mIsPaused) {
        	mBackgroundMediaPlayer.start();
            mIsPaused = false;
        }
    }

    /**
     * rewind the play background music.
     */
    public void rewindBackgroundMusic(){
        if (mBackgroundMediaPlayer != null && mBackgroundMediaPlayer.isPlaying()) {
        	mBackgroundMediaPlayer.stop();
            try {
            	// After stop the player needs prepare before it can start again; any failure is
            	// only logged and mIsPaused keeps its old value.
            	mBackgroundMediaPlayer.prepare();
            	mBackgroundMediaPlayer.seekTo(0);
            	mBackgroundMediaPlayer.start();
                mIsPaused = false;
            } catch (Exception e) {
                Log.e(TAG, "rewindBackgroundMusic: error state");
            }

        }
    }


    /**
     * whether a background media player exists.
     *
     * @return true if a player is set
     */
    public boolean isBackgroundMusicPlaying() {
        // This reports only whether a player object exists, not whether audio is currently
        // playing.
        boolean ret = true;
        if (mBackgroundMediaPlayer == null) {
            ret = false;
        } else {
        	ret = true;
        }
        return ret;
    }


    /**
     * release the mediaplayer
     */
    public void end() {
    	if(mBackgroundMediaPlayer != null){
    		mBackgroundMediaPlayer.release();
    	}
        // Clears the reference and restores 0.5 volume, so the released player is never touched
        // again.
        initData();
    }



    /**
     * get the volume.
     *
     * @return volume
     */
    public float getBackgroundVolume() {
        if (mBackgroundMediaPlayer != null) {
            // Both channels are always set together, so the average equals either value, e.g. (0.5
            // + 0.5) / 2 = 0.5.
            return (mLeftVolume + mRightVolume) / 2;
        } else {
            return 0.0f;
        }
    }

    /**
     * set the volume.
     *
     * @param volume  volume value.
     */
    public void setBackgroundVolume(float volume) {
        // The volume is stored even without a player and applied when the next player is created.
        mLeftVolume = mRightVolume = volume;
        if (mBackgroundMediaPlayer != null) {
        	mBackgroundMediaPlayer.setVolume(mLeftVolume, mRightVolume);
        }
    }

    /**
     * create the mediaplayer obj from assets.
     *
     * @param path
     * @return
     */
    private MediaPlayer createMediaplayerFromAssets(String path) {
        MediaPlayer mediaPlayer = null;
        AssetFileDescriptor assetFileDescritor = null;
        try {
            assetFileDescritor = mContext.getAssets().openFd(path);
            
            mediaPlayer = getInstance();
            mediaPlayer.reset();
            mediaPlayer.setDataSource(assetFileDescritor.getFileDescriptor(), assetFileDescritor.getStartOffset(), assetFileDescritor.getLength());
            initPrepareLisener(mediaPlayer);
            initErrorListener(mediaPlayer);
            // prepare is synchronous, so onPrepared runs before this returns and may start
            // playback at once.
            mediaPlayer.prepare();
            mediaPlayer.setVolume(mLeftVolume, mRightVolume);
        } catch (Exception e) {
            // Any failure yields null, and createMediaPlayerByType releases the reused player.
            mediaPlayer = null;
            Log.e(TAG, "AblumBackgroundMusicerror: " + e.getMessage(), e);
        } finally {
            FileUtil.close(assetFileDescritor);
        }
        return mediaPlayer;
    }


    /**
     * 加载本地目录下音乐
     *
     * @param path filePath 文件路径
     * @return
     */
    private MediaPlayer createMediaplayerFromFilePath(String path) {

        MediaPlayer mediaPlayer = null;
        FileInputStream fis = null;
        try {
        	
        	File audioFile = new File(path);
			// A missing file returns null without an exception.
			if (audioFile.exists()) {
				File file = new File(path);
				fis = new FileInputStream(file);
				mediaPlayer = getInstance();
				mediaPlayer.reset();
				initPrepareLisener(mediaPlayer);
				initErrorListener(mediaPlayer);
				mediaPlayer.setDataSource(fis.getFD());
				mediaPlayer.prepare();
				mediaPlayer.setVolume(mLeftVolume, mRightVolume);
			}
        } catch (final IllegalStateException e) {
            // mediaPlayer is still null if the exception came before getInstance, so this reset
            // would then throw.
            mediaPlayer.reset();
            Log.e(TAG, "AblumBackgroundMusicerror: " + e.getMessage(), e);
        } catch (Exception e) {
            Log.e(TAG, "AblumBackgroundMusicerror: " + e.getMessage(), e);
        } finally {
            FileUtil.close(fis);
        }
        return mediaPlayer;
    }

    /**
     * 在线音乐播放
     *
     * @param url 指定的url地址
     * @return
     */
    private MediaPlayer createMediaplayerFromUrl(String url) {
        MediaPlayer mediaPlayer = null;
        
        if (TextUtils.isEmpty( url )) {
    		mediaPlayer = null;
    	}else{
            try {
            	
            	mediaPlayer = getInstance();
           	 	mediaPlayer.reset();
            	initPrepareLisener(mediaPlayer);    
           		initErrorListener(mediaPlayer);
                //设置播放类型
                mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                //设置播放路径
                mediaPlayer.setDataSource(url);
                // Preparation is asynchronous, so playback starts later in onPrepared; the
                // returned player may not be ready yet.
                mediaPlayer.prepareAsync();
				//设置播放音量大小
                mediaPlayer.setVolume(mLeftVolume, mRightVolume);
                
            } catch (IllegalStateException e) {
            	// On an illegal state the player is still returned, so the caller keeps it; an
            	// IOException also returns the player.
            	mediaPlayer = getInstance();
                Log.e(TAG, "AblumBackgroundMusicerror: " + e.getMessage(), e);
            } catch (IOException e) {
				e.printStackTrace();
            }
    	}
    	return mediaPlayer;
    }
    
    /**
     * 判断初始化结果
     * @param mediaPlayer
     */
    private void initPrepareLisener(MediaPlayer mediaPlayer){
    	if (mediaPlayer != null) {
    		mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
    			@Override
    			public void onPrepared(MediaPlayer mp) {
    				// This acts on mBackgroundMediaPlayer, not the mp argument, so it assumes the
    				// prepared player is the current one.
    				if (mBackgroundMediaPlayer != null) {
    					if (isPathSame) {
    						if (status == BTMuiscPlayStatus.BTMuiscPlayStatusPlaying) {
    							mBackgroundMediaPlayer.seekTo(0);
    							mBackgroundMediaPlayer.start();
    						}else{
    							// With an unchanged path and a stop status, the player is reset
    							// instead of started, so it will not play.
    							mBackgroundMediaPlayer.reset();
    						}
    						
						}else{
							mBackgroundMediaPlayer.seekTo(0);
	    					mBackgroundMediaPlayer.start();
						}
					}
    			}
    		});
    	}
    }
    
    /**
     * 播放出错的回调
     * @param mediaPlayer
     */
    private void initErrorListener(MediaPlayer mediaPlayer){
    	if( mediaPlayer != null ){
    		mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
				
				@Override
				public boolean onError(MediaPlayer mp, int what, int extra) {
					mBackgroundMediaPlayer.reset();
					// Returning true marks the error as handled, so MediaPlayer does not also call
					// the completion listener on the player that was just reset.
					return true;
				}
			});
    	}
    }
    
    /**
     * 播放循环
     * @param mediaPlayer
     */
    private void initOnCompletionListener(MediaPlayer mediaPlayer){
    	if( mediaPlayer != null ){
    		mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
    			@Override
    			public void onCompletion(MediaPlayer mp) {
    				if (mBackgroundMediaPlayer != null) {
    					mBackgroundMediaPlayer.start();
        			}
    			}
    		});
    	}
    }
}
