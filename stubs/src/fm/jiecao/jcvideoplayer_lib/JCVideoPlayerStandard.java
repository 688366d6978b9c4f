// Stand-in for the jiecao video player (fm.jiecao.jcvideoplayer_lib, whose served build needs the old
// support library and cannot run beside androidx): the standard player view, built in code. It shows
// its thumbImageView (filled by the caller) and the title given to setUp; it plays nothing.
package fm.jiecao.jcvideoplayer_lib;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.TextView;

public class JCVideoPlayerStandard extends JCVideoPlayer {

    public ImageView thumbImageView;
    public TextView titleTextView;

    public JCVideoPlayerStandard(Context context) {
        super(context);
        init(context);
    }

    public JCVideoPlayerStandard(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        setBackgroundColor(Color.BLACK);
        thumbImageView = new ImageView(context);
        thumbImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(thumbImageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        titleTextView = new TextView(context);
        titleTextView.setTextColor(Color.WHITE);
        int pad = (int) (8 * context.getResources().getDisplayMetrics().density);
        titleTextView.setPadding(pad, pad, pad, pad);
        addView(titleTextView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP));
    }

    @Override
    public boolean setUp(String url, int screen, Object... objects) {
        boolean changed = super.setUp(url, screen, objects);
        if (changed) {
            Object title = objects != null && objects.length > 0 ? objects[0] : null;
            titleTextView.setText(title instanceof CharSequence ? (CharSequence) title : "");
            thumbImageView.setVisibility(VISIBLE);
        }
        return changed;
    }

    /** The playing look; with nothing rendered the thumb stays on show. */
    public void changeUiToPlayingShow() {
        thumbImageView.setVisibility(VISIBLE);
    }
}
