package sax.hotplayer.fullhdplayer.VideoPlayer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceView;
import android.view.ViewGroup;

/**
 * The video's surface. It sizes itself (its LayoutParams) inside its container by scale mode and
 * zoom: "Fit Screen" keeps the video's shape and fits it inside the container, "Stretch" fills the
 * container, "Crop" keeps the shape and fills the container (the rest is cut off), "100%" is the
 * video's own size. The zoom, in percent, then scales that size.
 */
public class ResizeSurfaceView extends SurfaceView {

    private int zoomPercentage = 100;

    public ResizeSurfaceView(Context context) {
        super(context);
    }

    public ResizeSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ResizeSurfaceView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setVideoSize(int videoWidth, int videoHeight) {
        getHolder().setFixedSize(videoWidth, videoHeight);
    }

    /**
     * zoomLevel is a percentage, such as "150".
     */
    public void setVideoLayout(int containerWidth, int containerHeight, int videoWidth, int videoHeight,
                               String scaleMode, String zoomLevel) {
        zoomPercentage = Integer.parseInt(zoomLevel);
        setVideoLayout(containerWidth, containerHeight, videoWidth, videoHeight, scaleMode);
    }

    public void setVideoLayout(int containerWidth, int containerHeight, int videoWidth, int videoHeight,
                               String scaleMode) {
        int width;
        int height;
        if ("Stretch".equals(scaleMode)) {
            width = containerWidth;
            height = containerHeight;
        } else if ("100%".equals(scaleMode)) {
            width = videoWidth;
            height = videoHeight;
        } else {
            float widthScale = (float) containerWidth / videoWidth;
            float heightScale = (float) containerHeight / videoHeight;
            // "Crop" takes the larger scale, "Fit Screen" the smaller one.
            float scale = "Crop".equals(scaleMode) ? Math.max(widthScale, heightScale)
                    : Math.min(widthScale, heightScale);
            width = Math.round(videoWidth * scale);
            height = Math.round(videoHeight * scale);
        }
        ViewGroup.LayoutParams params = getLayoutParams();
        params.width = width * zoomPercentage / 100;
        params.height = height * zoomPercentage / 100;
        setLayoutParams(params);
    }

    public int getZoomPercentage() {
        return zoomPercentage;
    }
}
