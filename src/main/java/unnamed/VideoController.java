package unnamed;

import android.app.Activity;
import android.widget.FrameLayout;

import sax.hotplayer.fullhdplayer.VideoPlayer.ResizeSurfaceView;

public class VideoController {
    public interface Listener {
        void onClose(); void seekTo(int ms); void setScaleMode(String mode); int getZoomLevel();
        void setZoomLevel(String level); int getCurrentPosition(); int getDuration(); boolean isCompleted();
        boolean isPlaying(); void pause(); void start(); void toggleOrientation(); void playNext(); void playPrevious();
    }
    public static class Builder {
        public Builder(Activity a, Listener l) { }
        public Builder setTitle(String t) { return this; }
        public Builder setSurfaceView(ResizeSurfaceView v) { return this; }
        public Builder setControlsVisible(boolean b) { return this; }
        public Builder setGestureEnabled(boolean b) { return this; }
        public Builder setAutoHide(boolean b) { return this; }
        public VideoController attachTo(FrameLayout f) { return new VideoController(); }
    }
    public void setVideoTitle(String t) { }
    public void setZoomText(String t) { }
    public boolean isLocked() { return false; }
    public void onPlaybackCompleted() { }
    public void setReady() { }
    public void onContainerClick() { }
}
