// Stand-in for the jiecao video player (fm.jiecao.jcvideoplayer_lib, whose served build needs the old
// support library and cannot run beside androidx): the shared media manager. A player is a
// renderer, and nothing is rendered here: mediaPlayer is a MediaPlayer that is never given a data
// source, so it never plays; releaseMediaPlayer releases it and leaves a fresh idle one.
package fm.jiecao.jcvideoplayer_lib;

import android.media.MediaPlayer;

public class JCMediaManager {

    private static JCMediaManager sInstance;

    public MediaPlayer mediaPlayer;

    public static JCMediaManager instance() {
        if (sInstance == null) {
            sInstance = new JCMediaManager();
        }
        return sInstance;
    }

    private JCMediaManager() {
        mediaPlayer = new MediaPlayer();
    }

    public void releaseMediaPlayer() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
        mediaPlayer = new MediaPlayer();
    }
}
