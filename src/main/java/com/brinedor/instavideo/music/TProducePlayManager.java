/*
 * Plays one background music track through a single MediaPlayer held by a lazily created singleton
 * manager. playBackgroundMusic builds a player from an asset, a local file or a URL, reusing the
 * stored player when there is one, and records whether the path changed. The prepared listener
 * then uses that flag and the status set by musicCurrentState to decide whether to start playback
 * or reset the player. Pause, resume, stop, rewind and volume calls all act on the stored player.
 * end releases the player and resets the fields; destory, when a player exists, also drops the
 * singleton.
 */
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
 * 背景音乐播放管理（单例）
 */
public class TProducePlayManager {

    private static final String TAG = "AblumBackgroundMusic";
    /**
     * Holds the only manager; getInstance keeps the Context from its first call and ignores any
     * later one.
     */
    private static TProducePlayManager backgroundMusic = null;                              //实例化一个对象
    private MediaPlayer mediaPlayer;                                                        //MediaPlayer实例
    /**
     * Set only by pauseBackgroundMusic; resumeBackgroundMusic calls start only while it is true,
     * so a stopped or never-paused player is not resumed.
     */
    private boolean mIsPaused;                                                              //播放暂停标志
    private String mCurrentPath;
    private Context mContext;
    private boolean isPrepareing;
    /**
     * The stored volumes outlive any one player: every create method applies them to the player it
     * builds, and setBackgroundVolume keeps left and right equal.
     */
    private float mLeftVolume;
    private float mRightVolume;
    /**
     * The player that every control acts on; it is null until a source loads, and becomes null
     * again when creation fails.
     */
    private MediaPlayer mBackgroundMediaPlayer;
    /**
     * True on the first path and on a repeated path, false when the path changed; only the
     * prepared listener reads it.
     */
    private boolean isPathSame = false;
    /**
     * Changed through musicCurrentState and starts as Playing; a Stop value makes
     * pauseBackgroundMusic reset the player, and makes the prepared listener reset rather than
     * start on a repeated path.
     */
    BTMuiscPlayStatus status = BTMuiscPlayStatus.BTMuiscPlayStatusPlaying;


    /**
     * The type MUSICTYPE.
     */
    public enum MUSICTYPE {
        /**
         * The Asset.
         */
        ASSET,
        /**
         * The Local.
         */
        LOCAL,
        /**
         *  online.
         */
        ONLINE
    }


    /**
     * Instantiates the play manager.
     *
     * @param context the Context
     */
    private TProducePlayManager(Context context) {
        mContext = context;
        initData();
    }


    /**
     * Gets instance.
     *
     * @param context the context
     * @return the instance
     */
    public static TProducePlayManager getInstance(Context context) {
        if (backgroundMusic == null) {
            backgroundMusic = new TProducePlayManager(context);
        }
        return backgroundMusic;
    }

    /**
     * 摧毁播放载体
     */
    public static void destory() {
        // Acts only when a player exists: it stops and releases the player, then drops both the
        // player and the singleton, so the next getInstance builds a new manager; without a player
        // the singleton is kept.
        if (backgroundMusic != null && backgroundMusic.mBackgroundMediaPlayer != null) {
            try {
                backgroundMusic.mBackgroundMediaPlayer.stop();
                backgroundMusic.mBackgroundMediaPlayer.release();
                backgroundMusic.mBackgroundMediaPlayer = null;
                backgroundMusic = null;
            } catch (IllegalStateException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * Reuses the stored player when there is one; a new player is not stored here, because
     * playBackgroundMusic stores whatever the create method returns.
     */
    private MediaPlayer getInstance() {
        return mBackgroundMediaPlayer == null ? new MediaPlayer() : mBackgroundMediaPlayer;
    }

    /**
     * 属性初始化
     */
    private void initData() {
        // end also runs this, so afterwards the volume is 0.5 again and the next
        // playBackgroundMusic takes the first-path branch; isPathSame and status are left as they
        // were.
        mLeftVolume = 0.5f;
        mRightVolume = 0.5f;
        mBackgroundMediaPlayer = null;
        mIsPaused = false;
        mCurrentPath = null;
    }


    /**
     * 记录播放器的状态
     *
     * @param status
     */
    public void musicCurrentState(BTMuiscPlayStatus status) {
        this.status = status;
    }

    /**
     * 播放背景音乐
     *
     * @param path         需要播放文件的路径
     * @param isLoop       是否需要循环
     * @param musictypeKey 音乐类型
     */
    public void playBackgroundMusic(String path, boolean isLoop, MUSICTYPE musictypeKey) {
        // Each branch creates the player the same way and differs only in isPathSame: playing "a",
        // then "a" again, gives true both times, and then "b" gives false.
        if (mCurrentPath == null) {
            mBackgroundMediaPlayer = createMediaPlayerByType(musictypeKey, path);
            mCurrentPath = path;
            isPathSame = true;
        } else if (!mCurrentPath.equals(path)) {
            mBackgroundMediaPlayer = createMediaPlayerByType(musictypeKey, path);
            mCurrentPath = path;
            isPathSame = false;
        } else {
            mBackgroundMediaPlayer = createMediaPlayerByType(musictypeKey, path);
            mCurrentPath = path;
            isPathSame = true;
        }

        // Null means creation failed; createMediaPlayerByType has already released the old player,
        // and the field now holds null, so later controls do nothing.
        if (mBackgroundMediaPlayer == null) {
            Log.e(TAG, "playBackgroundMusic: background media player is null");
        } else {
            // Looping is done by restarting in the completion listener; it is attached here,
            // and a later non-loop call on the reused player removes it.
            if (isLoop) {
                initOnCompletionListener(mBackgroundMediaPlayer);
            } else {
                mBackgroundMediaPlayer.setOnCompletionListener(null);
            }
        }

    }


    //工厂模式选择播放音乐
    private MediaPlayer createMediaPlayerByType(MUSICTYPE musictypeKey, String path) {
        // A null or unmatched type leaves this null.
        MediaPlayer mdiaPlayer = null;
        if (musictypeKey == MUSICTYPE.ASSET) {
            mdiaPlayer = createMediaplayerFromAssets(path);
        } else if (musictypeKey == MUSICTYPE.LOCAL) {
            mdiaPlayer = createMediaplayerFromFilePath(path);
        } else if (musictypeKey == MUSICTYPE.ONLINE) {
            mdiaPlayer = createMediaplayerFromUrl(path);
        }
        // On failure the previous player is released here, and the caller then stores null in its
        // place.
        if (mdiaPlayer == null && mBackgroundMediaPlayer != null) {
            mBackgroundMediaPlayer.release();
        }
        return mdiaPlayer;
    }


    /**
     * 停止播放背景音乐
     */
    public void stopBackgroundMusic() {
        // Acts only while playing. A stopped player needs prepare before start, and rewind also
        // requires it to be playing, so only a new playBackgroundMusic plays again.
        if (mBackgroundMediaPlayer != null && mBackgroundMediaPlayer.isPlaying()) {
            mBackgroundMediaPlayer.stop();

            mIsPaused = false;
        }
    }

    /**
     * 暂停播放背景音乐
     */
    public void pauseBackgroundMusic() {
        if (mBackgroundMediaPlayer != null && mBackgroundMediaPlayer.isPlaying()) {
            mBackgroundMediaPlayer.pause();
            mIsPaused = true;
        } else if (mBackgroundMediaPlayer != null && status == BTMuiscPlayStatus.BTMuiscPlayStatusStop) {
            mBackgroundMediaPlayer.reset();
        } else {
            if(mBackgroundMediaPlayer == null){
                Log.e(TAG, "AblumBackgroundMusic::::::mBackgroundMediaPlayer::::NULL");
            }


        }


    }

    /**
     * 恢复播放背景音乐
     */
    public void resumeBackgroundMusic() {
        if (mBackgroundMediaPlayer != null && mIsPaused) {
            mBackgroundMediaPlayer.start();
            mIsPaused = false;
        }
    }

    /**
     * 倒回背景音乐
     */
    public void rewindBackgroundMusic() {
        // Acts only while playing. stop followed by a synchronous prepare is needed because start
        // is not allowed from the stopped state; any failure is only logged, and the player is
        // left stopped or unprepared.
        if (mBackgroundMediaPlayer != null && mBackgroundMediaPlayer.isPlaying()) {
            mBackgroundMediaPlayer.stop();
            try {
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
     * 背景音乐播放器是否存在
     *
     * @return true: 播放器已创建, false: 播放器为空
     */
    public boolean isBackgroundMusicPlaying() {
        // True whenever a player object exists, including a paused, stopped or reset one; the
        // player itself is never asked whether it is playing.
        boolean ret = (mBackgroundMediaPlayer == null) ? false : true;
        return ret;
    }

    public void end() {
        // Release the BGM instances
        if (mBackgroundMediaPlayer != null) {
            mBackgroundMediaPlayer.release();
        }

        initData();
    }


    /**
     * 获取媒体当前播放音量
     *
     * @return
     */
    public float getBackgroundVolume() {
        // Left and right always hold the same value, so the average is that value: after
        // setBackgroundVolume(0.8f) this returns 0.8 with a player and 0.0 without one.
        return mBackgroundMediaPlayer != null ?  (mLeftVolume + mRightVolume) / 2 : 0.0f;

    }

    /**
     * 设置背景音乐的音量(左右均衡)
     *
     * @param volume
     */
    public void setBackgroundVolume(float volume) {
        // Stored even when there is no player, so the next player created picks it up; the value
        // is passed on unchanged.
        mRightVolume = volume;
        mLeftVolume = volume;
        if (mBackgroundMediaPlayer != null) {
            mBackgroundMediaPlayer.setVolume(mLeftVolume, mRightVolume);
        }

    }


    /************************************************************************************
     * 创建mediaPlayer
     ************************************************************************************/

    /**
     * 从assets中获取播放路径
     *
     */
    private MediaPlayer createMediaplayerFromAssets(String path) {
        MediaPlayer mediaPlayer = null;
        AssetFileDescriptor assetFileDescritor = null;
        try {
            // openFd gives a descriptor into the packaged file, which is why setDataSource also
            // receives the asset's start offset and length.
            assetFileDescritor = mContext.getAssets().openFd(path);
            mediaPlayer = getInstance();
            // The reused player may be in any state, and setDataSource is allowed only from idle,
            // so reset comes first.
            mediaPlayer.reset();
            mediaPlayer.setDataSource(
                    assetFileDescritor.getFileDescriptor(), assetFileDescritor.getStartOffset(),
                    assetFileDescritor.getLength());
            // The listeners are attached before prepare, so the prepared callback is registered in
            // time.
            initPrepareLisener(mediaPlayer);
            initErrorListener(mediaPlayer);
            mediaPlayer.prepare();
            mediaPlayer.setVolume(mLeftVolume, mRightVolume);
        } catch (Exception e) {
            // Any failure yields null, which makes createMediaPlayerByType release the stored
            // player; the descriptor is closed in finally either way, which is allowed once
            // setDataSource has returned.
            mediaPlayer = null;
            Log.e(TAG, "AblumBackgroundMusicerror: " + e.getMessage(), e);
        } finally {
            FileUtil.close(assetFileDescritor);
        }
        return mediaPlayer;
    }

    /**
     * 从本地文件路径获取播放路径
     *
     */
    private MediaPlayer createMediaplayerFromFilePath(String path) {
        MediaPlayer mediaPlayer = null;
        FileInputStream fis = null;
        try {
            File audioFile = new File(path);
            // A missing file returns null, and createMediaPlayerByType releases the current player.
            if(audioFile.exists()) {
                File myFile = new File(path);

                fis = new FileInputStream(myFile);

                mediaPlayer = getInstance();
                mediaPlayer.reset();
                initPrepareLisener(mediaPlayer);
                initErrorListener(mediaPlayer);
                mediaPlayer.setDataSource(fis.getFD());
                mediaPlayer.prepare();
                mediaPlayer.setVolume(mLeftVolume, mRightVolume);
            }
        } catch (IllegalStateException e) {
            // Only the player calls can throw this, so mediaPlayer is set by now; the reset player
            // is still returned, without a source.
            mediaPlayer.reset();
            Log.e(TAG, "AblumBackgroundMusicerror: " + e.getMessage(), e);
        } catch (Exception e) {
            // Other failures, such as opening the stream or a failed prepare, return whatever
            // player was already obtained, unprepared, so the caller keeps it instead of releasing
            // it.
            Log.e(TAG, "AblumBackgroundMusicerror: " + e.getMessage(), e);
        } finally {
            FileUtil.close(fis);
        }
        return mediaPlayer;
    }

    /**
     * 播放网络音乐路径
     *
     * @param url
     * @return
     */
    private MediaPlayer createMediaplayerFromUrl(String url) {
        MediaPlayer mediaPlayer = null;
        // Only an empty URL yields null, which makes the caller release the stored player.
        if (TextUtils.isEmpty(url)) {
            mediaPlayer = null;
        } else {
            try {
                mediaPlayer = getInstance();
                mediaPlayer.reset();
                initPrepareLisener(mediaPlayer);
                initErrorListener(mediaPlayer);
                mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                mediaPlayer.setDataSource(url);
                // Preparation runs in the background, and playback starts from the prepared
                // listener once the stream is ready.
                mediaPlayer.prepareAsync();
                mediaPlayer.setVolume(mLeftVolume, mRightVolume);
            } catch (IllegalStateException e) {
                // Returns the stored player, or a new unstored one, instead of null, so the caller
                // keeps it without releasing it.
                mediaPlayer = getInstance();
                Log.e(TAG, "AblumBackgroundMusicerror: " + e.getMessage(), e);
            } catch (IOException e) {
                // After an I/O failure the reset player is still returned.
                e.printStackTrace();
            }
        }
        return mediaPlayer;
    }


    //准备完成监听
    private void initPrepareLisener(MediaPlayer mediaPlayer) {
        if (mediaPlayer != null) {
            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    // Reads the field rather than mp, so it acts on whatever player is stored when
                    // the callback runs. A repeated path while status is Stop resets the player
                    // and stays silent; a changed path starts from 0 whatever the status.
                    if (mBackgroundMediaPlayer != null) {
                        if(isPathSame){
                            if (status == BTMuiscPlayStatus.BTMuiscPlayStatusPlaying) {
                                mBackgroundMediaPlayer.seekTo(0);
                                mBackgroundMediaPlayer.start();
                            } else {
                                mBackgroundMediaPlayer.reset();
                            }

                        }else {
                            mBackgroundMediaPlayer.seekTo(0);
                            mBackgroundMediaPlayer.start();
                        }
                    }
                }
            });
        }
    }


    //播放出错监听
    private void initErrorListener(MediaPlayer mediaPlayer) {
        if (mediaPlayer != null) {
            mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                @Override
                public boolean onError(MediaPlayer mp, int what, int extra) {
                    // Resets the stored player, not mp, back to idle, so it needs a new
                    // playBackgroundMusic before it can play.
                    mBackgroundMediaPlayer.reset();
                    // Returning true marks the error as handled, so the completion listener is
                    // not called on the just-reset player.
                    return true;
                }
            });
        }
    }

    //播放完成监听
    private void initOnCompletionListener(MediaPlayer mediaPlayer) {
        if (mediaPlayer != null) {
            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    if (mBackgroundMediaPlayer != null) {
                        // Calling start after completion plays again from the beginning, and that
                        // is how looping works.
                        mBackgroundMediaPlayer.start();
                    }
                }
            });
        }
    }


}
