/*
 * Owns at most one IMeidiaPlayer at a time, in mPlayer. start creates it through GVideoManager,
 * which stops the view that played before, then plays the cached mRealUrl or first resolves it
 * over HTTP. Each asynchronous callback captures its own player and acts only while mPlayer is
 * still that instance, so a stop or restart in between leaves stale callbacks with no effect. stop
 * clears mPlayer before releasing it and restores the cover. While attached the view is registered
 * under its tag with GListenerManager. Full screen reparents the view into the activity's content
 * view, guarded by mSwitching.
 */
package com.jallerex.gvideoplayer.view;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.graphics.SurfaceTexture;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.jallerex.gvideoplayer.GVideoManager;
import com.jallerex.gvideoplayer.constants.GEventMsg;
import com.jallerex.gvideoplayer.constants.GPlayState;
import com.jallerex.gvideoplayer.interfaces.GListener;
import com.jallerex.gvideoplayer.interfaces.GOnExitFullScreenListener;
import com.jallerex.gvideoplayer.interfaces.IMeidiaPlayer;
import com.jallerex.gvideoplayer.utils.GListenerManager;

import org.json.JSONObject;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 视频播放控件: a cover with a play button over the video surface. The moment gives the page URL
 * of its video; on the first start the playable address is asked from the video info URL
 * (GET ?url=page URL, answer {errcode, data: address}), then the player prepares and plays it.
 * A tap pauses or plays, the corner button switches full screen.
 */
public class GVideoView extends FrameLayout implements GListener, TextureView.SurfaceTextureListener {

    /**
     * Shared by every GVideoView and created lazily in httpClient.
     */
    private static OkHttpClient sHttpClient;

    /**
     * Main-thread handler; player-error and HTTP callbacks post here before touching views or
     * mPlayer.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private TextureView mTextureView;
    private ImageView mCoverIv;
    private TextView mTitleTv;
    private ImageView mPlayIv;
    private ProgressBar mLoading;

    /**
     * Default until setTAG; GVideoManager compares this to route pause, resume, destroy and back
     * press.
     */
    private String mTag = GVideoManager.get().getDefaultTAG();
    private String mInfoUrl;
    private String mPageUrl;
    /**
     * The playable address, once resolved from the page URL.
     */
    private String mRealUrl;
    private IMeidiaPlayer mPlayer;
    /**
     * Wraps the TextureView's texture; null until the texture is available and after it is
     * destroyed. Both play and onSurfaceTextureAvailable attach it, so the player gets it
     * whichever comes first.
     */
    private Surface mSurface;

    private GOnExitFullScreenListener mOnExitFullScreenListener;
    private boolean mFullScreen;
    /**
     * Set while the view moves between its list parent and the window, so the move is not taken
     * for the view going away.
     */
    private boolean mSwitching;
    /**
     * Where the view stood before full screen, restored by exitFullScreen.
     */
    private ViewGroup mOldParent;
    private int mOldIndex;
    private ViewGroup.LayoutParams mOldParams;

    public GVideoView(Context context) {
        this(context, null);
    }

    public GVideoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        setBackgroundColor(Color.BLACK);
        mTextureView = new TextureView(context);
        mTextureView.setSurfaceTextureListener(this);
        addView(mTextureView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));

        mCoverIv = new ImageView(context);
        mCoverIv.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(mCoverIv, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        mTitleTv = new TextView(context);
        mTitleTv.setTextColor(Color.WHITE);
        mTitleTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        mTitleTv.setMaxLines(2);
        mTitleTv.setEllipsize(TextUtils.TruncateAt.END);
        int padding = dp(10);
        mTitleTv.setPadding(padding, padding, padding, padding);
        mTitleTv.setVisibility(GONE);
        addView(mTitleTv, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP));

        mPlayIv = new ImageView(context);
        mPlayIv.setImageResource(android.R.drawable.ic_media_play);
        mPlayIv.setContentDescription("播放");
        addView(mPlayIv, new LayoutParams(dp(48), dp(48), Gravity.CENTER));

        mLoading = new ProgressBar(context);
        mLoading.setVisibility(GONE);
        addView(mLoading, new LayoutParams(dp(40), dp(40), Gravity.CENTER));

        ImageView fullIv = new ImageView(context);
        fullIv.setImageResource(android.R.drawable.ic_menu_zoom);
        fullIv.setContentDescription("全屏");
        fullIv.setOnClickListener(v -> {
            if (mFullScreen) {
                exitFullScreen();
            } else {
                enterFullScreen();
            }
        });
        addView(fullIv, new LayoutParams(dp(32), dp(32), Gravity.BOTTOM | Gravity.END));

        // A tap pauses when playing, resumes when paused, and starts only when there is no player;
        // while preparing it does nothing.
        setOnClickListener(v -> {
            if (isPlaying()) {
                pause();
            } else if (mPlayer != null && mPlayer.getPlayState() == GPlayState.Pause) {
                resume();
            } else if (mPlayer == null) {
                start();
            }
        });
    }

    private int dp(int value) {
        // dp to px by display density, truncated: 48 dp at density 3.0 is 144 px.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    public ImageView getCoverIv() {
        return mCoverIv;
    }

    public void setTitle(String title) {
        mTitleTv.setText(title);
        // An empty or null title hides the bar rather than showing a blank strip.
        mTitleTv.setVisibility(TextUtils.isEmpty(title) ? GONE : VISIBLE);
    }

    /**
     * The players of one screen share a tag; see {@link GVideoManager}.
     */
    public void setTAG(String tag) {
        // Registration happens only while attached, so a detached view just records the tag for
        // onAttachedToWindow.
        if (isAttachedToWindow()) {
            GListenerManager.get().unRegister(mTag, this);
            GListenerManager.get().register(tag, this);
        }
        mTag = tag;
    }

    public String getTAG() {
        return mTag;
    }

    /**
     * @param infoUrl the address that resolves a video page into a playable address
     * @param pageUrl the video page of the moment
     */
    public void setVideoUrl(String infoUrl, String pageUrl) {
        // Only a different page URL drops the player and the cached address; the same page keeps
        // playing, and a new info URL alone does not resolve again.
        if (!TextUtils.equals(pageUrl, mPageUrl)) {
            stop();
            mRealUrl = null;
        }
        mInfoUrl = infoUrl;
        mPageUrl = pageUrl;
    }

    public void setOnExitFullScreenListener(GOnExitFullScreenListener listener) {
        mOnExitFullScreenListener = listener;
    }

    public boolean isPlaying() {
        return mPlayer != null && mPlayer.getPlayState() == GPlayState.Playing;
    }

    public boolean isFullScreen() {
        return mFullScreen;
    }

    /**
     * Starts playing: the video playing elsewhere stops, the address is resolved when needed, and
     * the player plays once prepared.
     */
    public void start() {
        // An existing player is never replaced: a paused one resumes, and one still preparing is
        // left alone.
        if (mPlayer != null) {
            resume();
            return;
        }
        if (TextUtils.isEmpty(mPageUrl)) {
            return;
        }
        // Called before the new player exists, so the previous view is stopped first; when that
        // view is this one, nothing is stopped.
        GVideoManager.get().onPlayStart(this);
        final IMeidiaPlayer player = GVideoManager.get().createPlayer(getContext());
        mPlayer = player;
        player.setPlayStateChangeListener(state -> {
            if (mPlayer == player) {
                showState(state);
            }
        });
        player.setOnPreparedListener(() -> {
            if (mPlayer == player) {
                player.start();
            }
        });
        // Handled on the main thread via mHandler, since stop touches views.
        player.setOnErrorListener((what, extra, unused) -> mHandler.post(() -> {
            if (mPlayer == player) {
                stop();
            }
        }));
        // Shows the spinner at once, before any state callback from the player.
        showState(GPlayState.Prepareing);
        // A later start after stop reuses the resolved address and skips the request.
        if (mRealUrl != null) {
            play(player);
        } else {
            resolve(player);
        }
    }

    public void pause() {
        if (isPlaying()) {
            mPlayer.pause();
        }
    }

    /**
     * Plays on after a pause.
     */
    public void resume() {
        if (mPlayer != null && mPlayer.getPlayState() == GPlayState.Pause) {
            // Resuming counts as a play start too, so another view playing meanwhile is stopped.
            GVideoManager.get().onPlayStart(this);
            mPlayer.start();
        }
    }

    /**
     * Stops and releases the player; the cover shows again.
     */
    public void stop() {
        IMeidiaPlayer player = mPlayer;
        // Cleared before player.stop so any callback it triggers sees mPlayer changed and does
        // nothing.
        mPlayer = null;
        if (player != null) {
            player.stop();
        }
        mCoverIv.setVisibility(VISIBLE);
        mPlayIv.setVisibility(VISIBLE);
        mLoading.setVisibility(GONE);
        // A stop in full screen also returns the view to its list slot.
        if (mFullScreen) {
            exitFullScreen();
        }
    }

    private void resolve(final IMeidiaPlayer player) {
        // A missing or unparsable info URL cannot be queried, so playback ends at once.
        HttpUrl base = mInfoUrl == null ? null : HttpUrl.parse(mInfoUrl);
        if (base == null) {
            stop();
            return;
        }
        // Captured so the answer is dropped if setVideoUrl changes the page meanwhile.
        final String pageUrl = mPageUrl;
        // addQueryParameter encodes the page URL, so its own ? and & characters do not break the
        // query.
        Request request = new Request.Builder()
                .url(base.newBuilder().addQueryParameter("url", pageUrl).build())
                .build();
        httpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                mHandler.post(() -> {
                    if (mPlayer == player) {
                        stop();
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String address = null;
                try {
                    JSONObject body = new JSONObject(response.body().string());
                    // Only errcode 0 is success; a missing errcode defaults to -1 and missing data
                    // to null, both ending in stop.
                    if (body.optInt("errcode", -1) == 0) {
                        address = body.optString("data", null);
                    }
                } catch (Exception e) {
                    // Malformed JSON or a failed body read ends the same way as a bad errcode.
                    address = null;
                } finally {
                    // Closes the response whether parsing worked or not.
                    response.close();
                }
                final String realUrl = address;
                mHandler.post(() -> {
                    // Dropped when the view was stopped, restarted or moved to another page during
                    // the request.
                    if (mPlayer != player || !TextUtils.equals(pageUrl, mPageUrl)) {
                        return;
                    }
                    if (TextUtils.isEmpty(realUrl)) {
                        stop();
                    } else {
                        mRealUrl = realUrl;
                        play(player);
                    }
                });
            }
        });
    }

    /**
     * synchronized so concurrent first calls still build a single client.
     */
    private static synchronized OkHttpClient httpClient() {
        if (sHttpClient == null) {
            sHttpClient = new OkHttpClient();
        }
        return sHttpClient;
    }

    private void play(IMeidiaPlayer player) {
        try {
            player.setDataSource(mRealUrl);
        } catch (IOException e) {
            stop();
            return;
        }
        // Without a surface yet, onSurfaceTextureAvailable attaches it later.
        if (mSurface != null) {
            player.setSurface(mSurface);
        }
        // Asynchronous; the prepared listener set in start then starts playback.
        player.prepare();
    }

    private void showState(GPlayState state) {
        switch (state) {
            // Both preparing states show the spinner in place of the play button; the cover stays
            // until Playing.
            case Prepareing:
            case PrepareFinish:
                mLoading.setVisibility(VISIBLE);
                mPlayIv.setVisibility(GONE);
                break;
            case Playing:
                mCoverIv.setVisibility(GONE);
                mLoading.setVisibility(GONE);
                mPlayIv.setVisibility(GONE);
                break;
            // Pause and every other state bring back the play button and leave the cover as it is,
            // so a paused frame stays visible.
            default:
                mLoading.setVisibility(GONE);
                mPlayIv.setVisibility(VISIBLE);
                break;
        }
    }

    /**
     * Moves the view over the whole window.
     */
    public void enterFullScreen() {
        Activity activity = findActivity(getContext());
        // Needs an activity and a ViewGroup parent to return to; a second call while in full
        // screen does nothing.
        if (mFullScreen || activity == null || !(getParent() instanceof ViewGroup)) {
            return;
        }
        ViewGroup content = (ViewGroup) activity.findViewById(android.R.id.content);
        // Set around the move so the detach caused by removeView does not stop playback.
        mSwitching = true;
        mOldParent = (ViewGroup) getParent();
        mOldIndex = mOldParent.indexOfChild(this);
        mOldParams = getLayoutParams();
        mOldParent.removeView(this);
        content.addView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mSwitching = false;
        mFullScreen = true;
    }

    /**
     * Puts the view back where it was before full screen.
     */
    public void exitFullScreen() {
        if (!mFullScreen) {
            return;
        }
        mFullScreen = false;
        mSwitching = true;
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
        if (mOldParent != null) {
            // min guards against the old parent now having fewer children: index 5 with 3 children
            // reinserts at 3, the end.
            mOldParent.addView(this, Math.min(mOldIndex, mOldParent.getChildCount()), mOldParams);
        }
        mOldParent = null;
        mSwitching = false;
        // Called only after the view is back in place.
        if (mOnExitFullScreenListener != null) {
            mOnExitFullScreenListener.onExitFullScreen();
        }
    }

    private static Activity findActivity(Context context) {
        // Unwraps ContextWrapper layers until an Activity turns up; a view built from the
        // application context gives null.
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    @Override
    public void onEvent(GEventMsg msg) {
        // A stop event spares the view carried in obj, so the sender keeps playing; a destroy
        // event always stops.
        if ((msg.what == GEventMsg.WHAT_STOP_PLAY && msg.obj != this) || msg.what == GEventMsg.WHAT_DESTORY) {
            stop();
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        GListenerManager.get().register(mTag, this);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (!mSwitching) {
            // A view taken out of its list (recycled or its screen closed) releases its player.
            GListenerManager.get().unRegister(mTag, this);
            // Cleared directly so the stop below does not try to move the view back into its old
            // parent.
            mFullScreen = false;
            stop();
        }
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int width, int height) {
        // Made for each new texture, e.g. when the view is shown again, and handed to a live
        // player.
        mSurface = new Surface(surfaceTexture);
        if (mPlayer != null) {
            mPlayer.setSurface(mSurface);
        }
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, int width, int height) {
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
        if (mPlayer != null) {
            mPlayer.setSurface(null);
        }
        if (mSurface != null) {
            mSurface.release();
            mSurface = null;
        }
        // true lets the TextureView release the texture itself, after the Surface built on it has
        // been released above.
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) {
    }
}
