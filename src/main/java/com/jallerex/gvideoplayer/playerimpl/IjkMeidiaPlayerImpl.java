/*
 * Wraps an IjkMediaPlayer behind the IMeidiaPlayer interface, turning its buffering, prepared,
 * completion and error callbacks into the library's G-listeners and keeping a GPlayState that is
 * reported through setPlayState on each change. Data sources go through the VideoCacheManager
 * proxy URL. setVideoProgressListener starts a background thread that polls the position once a
 * second and posts changes to the main looper. stop() releases the native player and clears every
 * listener, running only on a thread whose name contains "main" and re-posting itself through the
 * handler otherwise; afterwards mMediaPlayer is null, so no other method may be called.
 */
package com.jallerex.gvideoplayer.playerimpl;

import android.content.Context;
import android.media.AudioManager;
import android.os.Handler;
import android.view.Surface;
import android.view.SurfaceHolder;

import com.danikula.videocache.VideoCacheManager;
import com.jallerex.gvideoplayer.constants.GPlayState;
import com.jallerex.gvideoplayer.interfaces.GOnBufferingUpdateListener;
import com.jallerex.gvideoplayer.interfaces.GOnErrorListener;
import com.jallerex.gvideoplayer.interfaces.GOnPreparedListener;
import com.jallerex.gvideoplayer.interfaces.GPlayCompletionListener;
import com.jallerex.gvideoplayer.interfaces.GPlayStateChangeListener;
import com.jallerex.gvideoplayer.interfaces.GVideoProgressListener;
import com.jallerex.gvideoplayer.interfaces.IMeidiaPlayer;

import java.io.IOException;

import tv.danmaku.ijk.media.player.IMediaPlayer;
import tv.danmaku.ijk.media.player.IjkMediaPlayer;

public class IjkMeidiaPlayerImpl implements IMeidiaPlayer,
        IMediaPlayer.OnBufferingUpdateListener,
        IMediaPlayer.OnPreparedListener,
        IMediaPlayer.OnCompletionListener,
        IMediaPlayer.OnErrorListener , Runnable{

    private GOnBufferingUpdateListener mOnBufferingUpdateListener;//播放缓存进度监听
    private GOnPreparedListener mOnPreparedListener;//播放器就绪监听
    private GPlayCompletionListener mPlayCompletionListener;//播放完成监听
    private GOnErrorListener mOnErrorListener;//错误监听器
    private GPlayStateChangeListener mPlayStateChangeListener;//播放状态监听
    private IjkMediaPlayer mMediaPlayer;//播放器
    private Handler mHandler;
    private float mVolume = .5f;//音量初始值

    private GPlayState mPlayState;//当前状态

    private boolean mute;//是否静音
    private GVideoProgressListener mVideoProgressListener;//进度监听器
    private volatile boolean progressThreadIsRun;//进度线程是否运行
    private long lastProgress;//上次记录的播放进度

    public IjkMeidiaPlayerImpl(Context context) {
        // Handler on the main looper; progress callbacks and a stop() called off the main thread
        // both run through it.
        mHandler = new Handler(context.getApplicationContext().getMainLooper());
        //1.创建mediaPlayer
        mMediaPlayer = new IjkMediaPlayer();
        //2.给mediaPlayer注册监听器
        mMediaPlayer.setOnBufferingUpdateListener(this);
        mMediaPlayer.setOnPreparedListener(this);
        mMediaPlayer.setOnCompletionListener(this);
        // Looping is on from the start and stays on unless setLoop(false) is called.
        mMediaPlayer.setLooping(true);
        mMediaPlayer.setOnErrorListener(this);

        //3.设置当前状态
        mPlayState = GPlayState.Idle;

        //3.设置播放流类型
        mMediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);

    }

    /**
     * Every state change goes through here, so the listener receives the state just entered, not
     * the previous one, despite the parameter name preState.
     */
    private void setPlayState(GPlayState state) {
        mPlayState = state;
        if (mPlayStateChangeListener != null) {
            mPlayStateChangeListener.onPlayStateChange(state);
        }
    }


    @Override
    public long getCurrentPosition() {
        return mMediaPlayer.getCurrentPosition();
    }

    @Override
    public long getDuration() {
        return mMediaPlayer.getDuration();
    }

    @Override
    public GPlayState getPlayState() {
        return mPlayState;
    }

    @Override
    public int getVideoHeight() {
        return mMediaPlayer.getVideoHeight();
    }

    @Override
    public int getVideoWidth() {
        return mMediaPlayer.getVideoWidth();

    }

    @Override
    public float getVolume() {
        return mVolume;
    }

    @Override
    public boolean isLoop() {
        return mMediaPlayer.isLooping();
    }

    @Override
    public boolean isMute() {
        return mute;
    }

    /**
     * 缓存进度更新监听
     * @param mp
     * @param percent
     */
    @Override
    public void onBufferingUpdate(IMediaPlayer mp, int percent) {
        if (mOnBufferingUpdateListener != null) {
            mOnBufferingUpdateListener.onBufferUpdate(percent);
        }
    }

    @Override
    public void onCompletion(IMediaPlayer mp) {

        setPlayState(GPlayState.Stop);
        if (mPlayCompletionListener != null) {
            mPlayCompletionListener.completion();
        }
    }

    @Override
    public boolean onError(IMediaPlayer mp, int what, int extra) {
        if (mOnErrorListener != null) {
            // The third argument is always 0 here.
            mOnErrorListener.onError(what, extra, 0);
        }

        setPlayState(GPlayState.Error);

        // Returning false tells IjkMediaPlayer the error was not handled here.
        return false;
    }

    /**
     * 操作系统异步准备数据完毕监听
     *
     * @param mp
     */
    @Override
    public void onPrepared(IMediaPlayer mp) {

        setPlayState(GPlayState.PrepareFinish);

        if (mOnPreparedListener != null) {
            mOnPreparedListener.onPreparedFinish();
        }

    }

    @Override
    public void pause() {
        // The state is set before the player pauses, so the listener hears Pause first.
        setPlayState(GPlayState.Pause);
        mMediaPlayer.pause();
    }

    @Override
    public void prepare() {
        // prepareAsync returns at once; onPrepared later moves the state to PrepareFinish and
        // notifies mOnPreparedListener.
        setPlayState(GPlayState.Prepareing);
        mMediaPlayer.prepareAsync();
    }

    /**
     * Body of the progress polling thread. It loops until progressThreadIsRun is cleared, which
     * stop() does.
     */
    @Override
    public void run() {
        while (progressThreadIsRun){
            // Locks on this, as stop() does, so stop() cannot null mMediaPlayer or mHandler
            // between the checks and their use.
            synchronized (this) {
                // Re-checked inside the lock because stop() may have cleared these fields while
                // this thread slept.
                if (!progressThreadIsRun || mMediaPlayer == null || mHandler == null) {
                    break;
                }
                // Posts only when the position moved since the last tick and a source is set. For
                // example, paused at 5000 with lastProgress 5000 gives no post.
                if (mMediaPlayer.getCurrentPosition() != lastProgress && getPlayState() != GPlayState.Idle) {
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (mVideoProgressListener != null) {
                                // Runs later on the main thread and reads the position again at
                                // that moment, not the value compared above.
                                mVideoProgressListener.onProgress(mMediaPlayer.getCurrentPosition(), mMediaPlayer.getDuration());
                            }
                        }
                    });
                }
                lastProgress = mMediaPlayer.getCurrentPosition();
            }
            try {
                // One-second poll interval; an interrupt is only printed and the loop goes on.
                Thread.sleep(1000);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
        // Cleared on exit so a later setVideoProgressListener can start a new thread.
        progressThreadIsRun = false;
    }

    @Override
    public void setDataSource(String path) throws IOException {
        // The player reads the cache proxy's URL for the path, not the path itself.
        mMediaPlayer.setDataSource(VideoCacheManager.getInstance().getProxyUrl(path));
    }

    @Override
    public void setDisplay(SurfaceHolder holder) {
        mMediaPlayer.setDisplay(holder);
    }

    @Override
    public void setLoop(boolean isLoop) {
        mMediaPlayer.setLooping(isLoop);
    }

    @Override
    public void setMute(boolean mute) {
        // Muting sets the player to 0 but keeps mVolume, so unmuting restores the last setVolume
        // value, 0.5 by default.
        if (mute) {
            mMediaPlayer.setVolume(0, 0);
        } else {
            mMediaPlayer.setVolume(getVolume(), getVolume());
        }
        this.mute = mute;
    }

    @Override
    public void setOnBufferingUpdateListener(GOnBufferingUpdateListener listener) {
        mOnBufferingUpdateListener = listener;
    }

    @Override
    public void setOnErrorListener(GOnErrorListener listener) {
        mOnErrorListener = listener;
    }

    @Override
    public void setOnPreparedListener(GOnPreparedListener listener) {
        mOnPreparedListener = listener;
    }

    @Override
    public void setPlayCompletionListener(GPlayCompletionListener listener) {
        // Besides storing the listener, this resets the playback speed to 1.0.
        mMediaPlayer.setSpeed(1.0f);
        mPlayCompletionListener = listener;
    }

    @Override
    public void setPlayStateChangeListener(GPlayStateChangeListener listener) {
        this.mPlayStateChangeListener = listener;
    }

    @Override
    public void setProgress(long progress) {
        try{
            // If seekTo throws, a second seek goes to Integer.MAX_VALUE instead; an exception from
            // that second call is not caught.
            mMediaPlayer.seekTo(progress);
        }catch (Exception e){
            mMediaPlayer.seekTo(Integer.MAX_VALUE);
        }
    }

    @Override
    public void setSurface(Surface surface) {
        mMediaPlayer.setSurface(surface);
    }

    @Override
    public void setVideoProgressListener(GVideoProgressListener videoProgressListener) {
        mVideoProgressListener = videoProgressListener;
        // Starts at most one polling thread; later calls while it runs only swap the listener.
        if (!progressThreadIsRun) {
            progressThreadIsRun = true;
            new Thread(this).start();
        }
    }

    @Override
    public void setVolume(float volume) {
        // Stored so that setMute(false) can restore it.
        mVolume = volume;
        mMediaPlayer.setVolume(volume , volume);
    }

    @Override
    public void start() {
        // The state becomes Playing only after start() returns without throwing.
        mMediaPlayer.start();
        setPlayState(GPlayState.Playing);
    }

    @Override
    public synchronized void stop() {
        final Thread thread = Thread.currentThread();
        // The thread name stands in for a main-thread check; any other thread posts the call to
        // mHandler, which runs it on the main looper.
        if (thread.getName().contains("main")) {
            // The display is detached before stop and release.
            mMediaPlayer.setDisplay(null);
            mMediaPlayer.stop();
            mMediaPlayer.release();

            mMediaPlayer.setOnBufferingUpdateListener(null);
            mMediaPlayer.setOnPreparedListener(null);
            mMediaPlayer.setOnCompletionListener(null);
            mMediaPlayer.setOnErrorListener(null);

            mOnBufferingUpdateListener = null;
            mOnErrorListener = null;
            mOnPreparedListener = null;
            mMediaPlayer = null;
            mPlayCompletionListener = null;
            mPlayStateChangeListener = null;
            mVideoProgressListener = null;
            // The polling thread sees this flag at its next check and exits.
            progressThreadIsRun = false;
            mHandler = null;
            // mPlayStateChangeListener is already null, so this only sets the state to Stop
            // without notifying anyone.
            setPlayState(GPlayState.Stop);
        }else{
            // Defers to the main looper, where the re-entered stop() takes the branch above.
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    stop();
                }
            });
        }
    }

}
