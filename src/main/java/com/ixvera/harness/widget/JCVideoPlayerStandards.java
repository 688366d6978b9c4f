package com.ixvera.harness.widget;

import android.content.Context;
import android.util.AttributeSet;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;

/**
 * The video banner of the activity screens, inflated from XML. Callers use the player's own
 * members: thumbImageView, setUp(url, null, 0, "") (the header overload), startPlayLocic and
 * changeUiToPlayingShow.
 */
public class JCVideoPlayerStandards extends JCVideoPlayerStandard {

    public JCVideoPlayerStandards(Context context) {
        super(context);
    }

    public JCVideoPlayerStandards(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
