// Stand-in for ijkplayer (tv.danmaku.ijk), a renderer that is not rebuilt: it decodes and shows
// nothing, but goes through the player's states and calls back on the main looper like the real
// one. prepareAsync() reports an error for an empty source, else prepared and fully buffered;
// start() reports rendering start; the position runs with the clock while playing, and a source
// "plays" for PLAY_MS, then completes (or starts over when looping).
package tv.danmaku.ijk.media.player;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Surface;
import android.view.SurfaceHolder;

import java.io.IOException;

public class IjkMediaPlayer implements IMediaPlayer {

    public static final int OPT_CATEGORY_FORMAT = 1;
    public static final int OPT_CATEGORY_PLAYER = 4;

    /** How long any source plays, since nothing is decoded to tell its real length. */
    static final long PLAY_MS = 15000;

    private enum State { IDLE, INITIALIZED, PREPARING, PREPARED, STARTED, PAUSED, COMPLETED, STOPPED, ERROR, END }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private State state = State.IDLE;
    private String dataSource;
    private boolean looping;
    private float speed = 1f;
    private long position;        // position when the clock was last read
    private long clockStart;      // uptime at which the position was last read, while started
    private boolean renderingReported;

    private OnPreparedListener onPreparedListener;
    private OnCompletionListener onCompletionListener;
    private OnBufferingUpdateListener onBufferingUpdateListener;
    private OnErrorListener onErrorListener;
    private OnInfoListener onInfoListener;

    private final Runnable completion = new Runnable() {
        @Override
        public void run() {
            if (state != State.STARTED) {
                return;
            }
            if (looping) {
                position = 0;
                clockStart = SystemClock.uptimeMillis();
                scheduleCompletion();
                return;
            }
            position = PLAY_MS;
            state = State.COMPLETED;
            if (onCompletionListener != null) {
                onCompletionListener.onCompletion(IjkMediaPlayer.this);
            }
        }
    };

    public void setLogEnabled(boolean enabled) {
    }

    /** Decoder and stream options tune real decoding; the stand-in accepts them. */
    public void setOption(int category, String name, long value) {
    }

    public void setAudioStreamType(int streamType) {
    }

    public void setDataSource(String path) throws IOException {
        if (state != State.IDLE) {
            throw new IllegalStateException("setDataSource in state " + state);
        }
        dataSource = path;
        state = State.INITIALIZED;
    }

    public void prepareAsync() {
        if (state != State.INITIALIZED && state != State.STOPPED) {
            throw new IllegalStateException("prepareAsync in state " + state);
        }
        state = State.PREPARING;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (state != State.PREPARING) {
                    return;
                }
                if (dataSource == null || dataSource.isEmpty()) {
                    // Nothing to open: reported as an unknown error, as a real player would.
                    state = State.ERROR;
                    if (onErrorListener != null) {
                        onErrorListener.onError(IjkMediaPlayer.this, MEDIA_ERROR_UNKNOWN, 0);
                    }
                    return;
                }
                state = State.PREPARED;
                position = 0;
                if (onBufferingUpdateListener != null) {
                    onBufferingUpdateListener.onBufferingUpdate(IjkMediaPlayer.this, 100);
                }
                if (onPreparedListener != null) {
                    onPreparedListener.onPrepared(IjkMediaPlayer.this);
                }
            }
        });
    }

    public void start() {
        if (state == State.STARTED) {
            return;
        }
        if (state != State.PREPARED && state != State.PAUSED && state != State.COMPLETED) {
            throw new IllegalStateException("start in state " + state);
        }
        if (state == State.COMPLETED) {
            position = 0;
        }
        state = State.STARTED;
        clockStart = SystemClock.uptimeMillis();
        scheduleCompletion();
        if (!renderingReported) {
            renderingReported = true;
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (onInfoListener != null && state != State.END) {
                        onInfoListener.onInfo(IjkMediaPlayer.this, MEDIA_INFO_VIDEO_RENDERING_START, 0);
                    }
                }
            });
        }
    }

    public void pause() {
        if (state == State.STARTED) {
            position = getCurrentPosition();
            handler.removeCallbacks(completion);
            state = State.PAUSED;
        }
    }

    /**
     * No seek completion is reported. ijkplayer calls an OnSeekCompleteListener once the seek is
     * done.
     */
    public void seekTo(long msec) {
        position = Math.max(0, Math.min(msec, PLAY_MS));
        if (state == State.STARTED) {
            clockStart = SystemClock.uptimeMillis();
            scheduleCompletion();
        }
    }

    public void stop() {
        handler.removeCallbacks(completion);
        position = 0;
        state = State.STOPPED;
    }

    public void release() {
        handler.removeCallbacksAndMessages(null);
        state = State.END;
        dataSource = null;
    }

    public long getCurrentPosition() {
        if (state == State.STARTED) {
            long elapsed = (long) ((SystemClock.uptimeMillis() - clockStart) * speed);
            return Math.min(PLAY_MS, position + elapsed);
        }
        return position;
    }

    /** Known once prepared; 0 before, as with a real stream whose header is not read yet. */
    public long getDuration() {
        return (state == State.IDLE || state == State.INITIALIZED || state == State.PREPARING
                || state == State.END) ? 0 : PLAY_MS;
    }

    /** No frame is decoded, so no size is known. */
    public int getVideoWidth() {
        return 0;
    }

    public int getVideoHeight() {
        return 0;
    }

    public void setLooping(boolean looping) {
        this.looping = looping;
    }

    public boolean isLooping() {
        return looping;
    }

    /**
     * The volumes are ignored, while ijkplayer applies them to its audio output.
     */
    public void setVolume(float left, float right) {
    }

    public void setSpeed(float speed) {
        if (state == State.STARTED) {
            position = getCurrentPosition();
            clockStart = SystemClock.uptimeMillis();
        }
        this.speed = speed > 0 ? speed : 1f;
        if (state == State.STARTED) {
            scheduleCompletion();
        }
    }

    /**
     * The holder is ignored, as nothing is drawn; ijkplayer renders frames into the given holder
     * or surface.
     */
    public void setDisplay(SurfaceHolder holder) {
    }

    public void setSurface(Surface surface) {
    }

    public void setOnPreparedListener(OnPreparedListener listener) {
        onPreparedListener = listener;
    }

    public void setOnCompletionListener(OnCompletionListener listener) {
        onCompletionListener = listener;
    }

    public void setOnBufferingUpdateListener(OnBufferingUpdateListener listener) {
        onBufferingUpdateListener = listener;
    }

    public void setOnErrorListener(OnErrorListener listener) {
        onErrorListener = listener;
    }

    public void setOnInfoListener(OnInfoListener listener) {
        onInfoListener = listener;
    }

    private void scheduleCompletion() {
        handler.removeCallbacks(completion);
        long left = (long) ((PLAY_MS - position) / speed);
        handler.postDelayed(completion, Math.max(0, left));
    }
}
