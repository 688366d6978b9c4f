// Stand-in for the jiecao video player (fm.jiecao.jcvideoplayer_lib, whose served build needs the old
// support library and cannot run beside androidx): the base player view. It keeps what setUp gives
// it; a player is a renderer and nothing is rendered here, so starting plays nothing and the view
// stays in its normal (not playing) state.
package fm.jiecao.jcvideoplayer_lib;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import java.util.Map;

public class JCVideoPlayer extends FrameLayout {

    public static final int SCREEN_LAYOUT_NORMAL = 0;
    public static final int CURRENT_STATE_NORMAL = 0;

    public int currentState = -1;
    public int currentScreen = -1;
    public String url = "";
    public Map<String, String> headData;
    public Object[] objects;

    public JCVideoPlayer(Context context) {
        super(context);
    }

    public JCVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public boolean setUp(String url, int screen, Object... objects) {
        if (!TextUtils.isEmpty(this.url) && TextUtils.equals(this.url, url)) {
            return false;
        }
        this.url = url;
        this.currentScreen = screen;
        this.objects = objects;
        this.currentState = CURRENT_STATE_NORMAL;
        return true;
    }

    /** The header overload; it keeps the headers and goes through setUp(String, int, Object...). */
    public boolean setUp(String url, Map<String, String> headers, int screen, Object... objects) {
        this.headData = headers;
        return setUp(url, screen, objects);
    }

    /** Starts playback in the library (its spelling); with no renderer here nothing plays. */
    public void startPlayLocic() {
        currentState = CURRENT_STATE_NORMAL;
    }
}
