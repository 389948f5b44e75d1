// Stand-in for ijkplayer (tv.danmaku.ijk), a renderer that is not rebuilt: the player type and the
// callbacks it makes.
package tv.danmaku.ijk.media.player;

/**
 * The real interface also declares the playback methods; here only IjkMediaPlayer has them.
 */
public interface IMediaPlayer {

    /** Sent to OnInfoListener when the first frame would be shown. */
    int MEDIA_INFO_VIDEO_RENDERING_START = 3;

    /** Sent to OnErrorListener when the source cannot be played. */
    int MEDIA_ERROR_UNKNOWN = 1;

    interface OnPreparedListener {
        void onPrepared(IMediaPlayer mp);
    }

    interface OnCompletionListener {
        void onCompletion(IMediaPlayer mp);
    }

    interface OnBufferingUpdateListener {
        void onBufferingUpdate(IMediaPlayer mp, int percent);
    }

    interface OnErrorListener {
        boolean onError(IMediaPlayer mp, int what, int extra);
    }

    interface OnInfoListener {
        boolean onInfo(IMediaPlayer mp, int what, int extra);
    }
}
