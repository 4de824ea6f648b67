package sax.hotplayer.fullhdplayer.VideoPlayer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceView;

public class ResizeSurfaceView extends SurfaceView {
    public ResizeSurfaceView(Context context, AttributeSet attrs) { super(context, attrs); }
    public void setVideoSize(int w, int h) { }
    public void setVideoLayout(int cw, int ch, int vw, int vh, String mode) { }
    public void setVideoLayout(int cw, int ch, int vw, int vh, String mode, String zoom) { }
    public int getZoomPercentage() { return 100; }
}
