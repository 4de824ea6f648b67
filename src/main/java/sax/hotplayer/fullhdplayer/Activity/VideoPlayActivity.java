/*
 * Plays a local video, or one entry of a list of downloaded videos, full screen with Android's
 * MediaPlayer drawn on a resizable surface. It also acts as the VideoController's listener for
 * play, pause, seek, scaling, zoom, orientation and next/previous commands. onCreate reads either
 * a bundle holding a serialized list and a start index, or the intent's data URI. The player is
 * built in preparePlayer once surfaceCreated fires, and onPrepared then hides the loading view,
 * picks an orientation from the video's shape and starts playback. Moving to another list entry
 * reuses the same player through reset and prepare, while surfaceDestroyed pauses or releases it
 * depending on whether the controller still exists.
 */
package sax.hotplayer.fullhdplayer.Activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import sax.hotplayer.fullhdplayer.R;
import sax.hotplayer.fullhdplayer.VideoPlayer.ResizeSurfaceView;

import unnamed.DownloadItem;
import unnamed.FileUtils;
import unnamed.ScreenUtils;
import unnamed.VideoController;

public class VideoPlayActivity extends Activity implements MediaPlayer.OnCompletionListener,
        MediaPlayer.OnPreparedListener, MediaPlayer.OnVideoSizeChangedListener, SurfaceHolder.Callback,
        VideoController.Listener {

    /**
     * Path and title of the entry at currentIndex, refreshed each time loadCurrentVideo runs.
     */
    private String videoPath;
    private String videoTitle;

    /**
     * Video size in pixels, recorded in onPrepared; while both are still zero,
     * onConfigurationChanged and onVideoSizeChanged skip the relayout.
     */
    private int videoHeight;
    private int videoWidth;

    /**
     * Content URI built by FileUtils from videoPath, or the intent's data when no bundle was
     * passed; it is what setDataSource receives.
     */
    private Uri videoUri;

    /**
     * Null before the first surfaceCreated and after releasePlayer or a back press; the position,
     * duration and playing accessors return 0 or false in that case.
     */
    MediaPlayer mediaPlayer;
    ResizeSurfaceView surfaceView;
    /**
     * Created in preparePlayer and set to null on back press; surfaceDestroyed uses that null to
     * choose between releasing and pausing.
     */
    VideoController controller;
    private View videoContainer;
    private View loadingView;
    /**
     * Set by onCompletion and cleared by start and onPrepared; the controller reads it through
     * isCompleted.
     */
    private boolean completed;
    /**
     * Passed to ResizeSurfaceView on every relayout, so rotation and size changes keep the mode
     * the user picked.
     */
    private String scaleMode = "Fit Screen";
    private int currentIndex;
    /**
     * Stays empty when the activity was opened with a plain data URI, so next and previous then do
     * nothing.
     */
    private List<DownloadItem> videoList = new ArrayList<>();

    /**
     * Switches to the entry at currentIndex by updating path, title and URI. On first use it
     * builds a fresh player; otherwise it resets the existing one and prepares the new source in
     * place, after which onPrepared starts playback. An IOException is only logged, leaving the
     * player unprepared.
     */
    private void loadCurrentVideo() {
        videoPath = videoList.get(currentIndex).getPath();
        videoTitle = videoList.get(currentIndex).getTitle();
        videoUri = FileUtils.getUri(VideoPlayActivity.this, new File(videoPath));
        controller.setVideoTitle(videoTitle);
        if (mediaPlayer == null) {
            preparePlayer();
            return;
        }
        // reset() returns the player to the idle state, the only state in which setDataSource is
        // accepted.
        mediaPlayer.reset();
        try {
            mediaPlayer.setDataSource(this, videoUri);
            mediaPlayer.prepare();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Resets, then releases the native player and nulls the field, so later guarded calls see no
     * player.
     */
    private void releasePlayer() {
        if (mediaPlayer != null) {
            mediaPlayer.reset();
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    /**
     * Creates the player and a new controller attached to the surface container, sets the source
     * and listeners, binds the display and prepares. It is reached from surfaceCreated, so the
     * holder already has a surface when setDisplay runs.
     */
    private void preparePlayer() {
        surfaceView.getHolder().addCallback(this);
        mediaPlayer = new MediaPlayer();

        mediaPlayer.setOnVideoSizeChangedListener(this);
        // A new controller is built with each new player; it shows the current title and calls
        // back into this activity as its Listener.
        controller = new VideoController.Builder(this, this)
                .setTitle(videoTitle)
                .setSurfaceView(surfaceView)
                .setControlsVisible(true)
                .setGestureEnabled(true)
                .setAutoHide(true)
                .attachTo(findViewById(R.id.videoSurfaceContainer));

        // A failure here is only logged; any listener set after the failing call is never
        // registered.
        try {
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mediaPlayer.setDataSource(this, videoUri);
            mediaPlayer.setOnPreparedListener(this);
            mediaPlayer.setOnCompletionListener(this);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (SecurityException e) {
            e.printStackTrace();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        } catch (IOException ex) {
            ex.printStackTrace();
        }


        if (mediaPlayer != null) {
            mediaPlayer.setDisplay(surfaceView.getHolder());
            try {
                mediaPlayer.prepare();
            } catch (IOException | IllegalStateException e) {
                // IllegalStateException: the data source above could not be set.
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onClose() {
        releasePlayer();
        finish();
    }

    @Override
    public void seekTo(int msSec) {
        if (mediaPlayer != null) {
            mediaPlayer.seekTo(msSec);
        }
    }

    /**
     * Stores the mode and lays the surface out against the full display size, using the dimensions
     * recorded in onPrepared.
     */
    @Override
    public void setScaleMode(String mode) {
        scaleMode = mode;
        surfaceView.setVideoLayout(ScreenUtils.getDisplayWidth(this, "pixel"),
                ScreenUtils.getDisplayHeight(this, "pixel"),
                videoWidth, videoHeight, scaleMode);
    }

    @Override
    public int getZoomLevel() {
        return 0;
    }

    /**
     * Lays the surface out with the zoom level, reading the video size straight from the player.
     * It then shows ResizeSurfaceView's resulting percentage on the controller.
     */
    @Override
    public void setZoomLevel(String level) {
        surfaceView.setVideoLayout(ScreenUtils.getDisplayWidth(this, "pixel"),
                ScreenUtils.getDisplayHeight(this, "pixel"),
                mediaPlayer.getVideoWidth(), mediaPlayer.getVideoHeight(),
                scaleMode, level);
        controller.setZoomText(surfaceView.getZoomPercentage() + "%");
    }

    @Override
    public int getCurrentPosition() {
        return mediaPlayer != null ? mediaPlayer.getCurrentPosition() : 0;
    }

    @Override
    public int getDuration() {
        return mediaPlayer != null ? mediaPlayer.getDuration() : 0;
    }

    @Override
    public boolean isCompleted() {
        return completed;
    }

    /**
     * Checks the requested orientation rather than the current one, so it reflects the last
     * setRequestedOrientation call; an unspecified request counts as not portrait.
     */
    @SuppressLint("WrongConstant")
    public boolean isPortrait() {
        return getRequestedOrientation()
                == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
    }

    @Override
    public boolean isPlaying() {
        return mediaPlayer != null ? mediaPlayer.isPlaying() : false;
    }

    /**
     * Advances with wrap-around. With three items, index 1 goes to 2 and index 2 goes back to 0.
     */
    public void playNext() {
        if (videoList.size() == 0){
        } else {
            if (currentIndex + 1 < videoList.size() && videoList.size() != 0) {
                currentIndex += 1;
                loadCurrentVideo();
            } else {
                currentIndex = 0;
                loadCurrentVideo();
            }
        }
    }

    /**
     * Steps back without wrapping, so at index 0 it stays at 0 and reloads the first video from
     * the start.
     */
    public void playPrevious() {
        if (videoList.size() != 0) {
            if ((currentIndex - 1) >= 0) {
                currentIndex -= 1;
                loadCurrentVideo();
            } else {
                currentIndex = 0;
                loadCurrentVideo();
            }
        }
    }

    @Override
    public void pause() {
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();

        }
    }

    /**
     * Clearing completed stops the controller from treating playback as finished after a replay.
     */
    @Override
    public void start() {
        if (mediaPlayer != null) {
            mediaPlayer.start();
            completed = false;
        }
    }

    /**
     * A portrait request switches to landscape; any other request, including unspecified, switches
     * to portrait.
     */
    @SuppressLint("WrongConstant")
    @Override
    public void toggleOrientation() {
        setRequestedOrientation(isPortrait() ?
                ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    /**
     * Claims no touch events at the activity level; gestures are left to the controller, which was
     * built with gestures enabled.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return false;
    }

    /**
     * While the controller is locked, back is ignored entirely. Otherwise the player is stopped
     * and released and the controller is nulled before finishing. The surfaceDestroyed call that
     * follows therefore sees a null controller and calls releasePlayer, which finds no player
     * left.
     */
    @Override
    public void onBackPressed() {
        if (controller != null && !controller.isLocked()) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
            controller = null;
            super.onBackPressed();
            finish();

        }
    }

    /**
     * Marks playback finished and lets the controller update its controls; it does not advance to
     * the next list item.
     */
    @Override
    public void onCompletion(MediaPlayer mp) {
        completed = true;
        controller.onPlaybackCompleted();
    }

    /**
     * Lays the surface out again for the new display size, for example after toggleOrientation
     * swaps width and height. This is skipped until onPrepared has filled in the video dimensions.
     */
    @Override
    public void onConfigurationChanged(Configuration config) {
        super.onConfigurationChanged(config);

        if (videoWidth > 0 && videoHeight > 0) {
            // Define Activity dimensions.
            int width = ScreenUtils.getDisplayWidth(this, "pixel");
            int height = ScreenUtils.getDisplayHeight(this, "pixel");

            // Resize the surface according to configuration changes.
            surfaceView.setVideoLayout(width, height, videoWidth, videoHeight, scaleMode);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // requestWindowFeature has to run before setContentView, otherwise Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_video_play);

        Intent intent = getIntent();
        // A bundle under video_info carries the list and the start index; without it, a single
        // file was opened through the intent's data URI.
        Bundle bundle = intent.getBundleExtra("video_info");
        if (bundle != null){
            videoList = (List<DownloadItem>) bundle.getSerializable("video_list");
            currentIndex = bundle.getInt("video_index");
            videoPath = videoList.get(currentIndex).getPath();
            videoTitle = videoList.get(currentIndex).getTitle();
            // finish() does not return, so the view lookups below still run in this call.
            if (videoPath == null || videoPath.isEmpty()){
                finish();
            } else {
                videoUri = FileUtils.getUri(VideoPlayActivity.this, new File(videoPath));
            }
        } else {
            videoUri = intent.getData();
        }



        surfaceView = findViewById(R.id.videoSurface);
        videoContainer = findViewById(R.id.video_container);
        loadingView = findViewById(R.id.loading);
        surfaceView.getHolder().addCallback(this);
        // Taps on the container go to the controller that exists at click time, which is created
        // in preparePlayer.
        videoContainer.setOnClickListener(new ContainerClickListener(this));
    }

    /**
     * Runs after each successful prepare, on first load and on list navigation. It records the
     * video size and requests an orientation from the shape: 1920x1080 gives landscape, while
     * 1080x1920 or a square video gives portrait. It then starts playback and tells the controller
     * it is ready.
     */
    @SuppressLint("WrongConstant")
    @Override
    public void onPrepared(MediaPlayer mp) {
        loadingView.setVisibility(View.GONE);
        surfaceView.setVisibility(View.VISIBLE);
        completed = false;
        videoHeight = mp.getVideoHeight();
        videoWidth = mp.getVideoWidth();

        if (videoWidth > videoHeight) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        mediaPlayer.start();
        controller.setReady();
    }

    /**
     * Ignores the width and height arguments and reads the size from the player instead. It sizes
     * the surface to the container's current bounds, but only once onPrepared has recorded nonzero
     * dimensions.
     */
    @Override
    public void onVideoSizeChanged(MediaPlayer mp, int width, int height) {
        if (videoHeight > 0 && videoWidth > 0) {
            surfaceView.setVideoLayout(videoContainer.getWidth(), videoContainer.getHeight(),
                    mediaPlayer.getVideoWidth(), mediaPlayer.getVideoHeight(), scaleMode);

            surfaceView.setVideoSize(mediaPlayer.getVideoWidth(), mediaPlayer.getVideoHeight());
        }    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    /**
     * The first creation builds and prepares the player; a later one, such as on return from the
     * background, binds the new surface and resumes playback.
     */
    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        if (mediaPlayer == null) {
            // Start playing
            preparePlayer();
            return;
        }

        // A recreated surface is a new object, so the player has to be bound to it again before
        // start.
        mediaPlayer.setDisplay(surfaceView.getHolder());
        // Resume playing
        mediaPlayer.start();
    }

    /**
     * A null controller means back was pressed or no player was ever built, so the player is
     * released. Otherwise playback pauses, and surfaceCreated resumes it later.
     */
    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        if (controller == null) {
            releasePlayer();
        } else {
            // Pause
            if (mediaPlayer != null) {
                mediaPlayer.pause();
            }
        }
    }

    /**
     * Keeps an explicit reference to the activity and forwards container taps to the controller
     * that the activity holds at click time.
     */
    class ContainerClickListener implements View.OnClickListener {

        final VideoPlayActivity activity;

        ContainerClickListener(VideoPlayActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View v) {
            activity.controller.onContainerClick();
        }
    }
}
