/*
 * Builds and runs the player's on-screen controls. Builder collects the options, and attachTo
 * inflates the control layout into the container and wires each control to the Listener, which
 * does the playback work. All timing runs on one main-thread Handler: show makes the controls
 * visible, restarts the hide countdown when auto-hide is on, and restarts a once-a-second refresh
 * that pulls position, duration and play state from the listener, while hide stops both. Every
 * control action ends in show, and nothing refreshes before the first show, which setReady
 * triggers.
 */
package unnamed;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import sax.hotplayer.fullhdplayer.R;
import sax.hotplayer.fullhdplayer.VideoPlayer.ResizeSurfaceView;

/**
 * The player's controls, laid over the video: title, close, rotate, lock, a seek bar with position
 * and duration, previous, play/pause, next, scale mode and zoom. With auto-hide on they hide
 * HIDE_DELAY ms after they were last shown; a click on the video shows or hides them. A lock leaves
 * only the unlock button. With gestures on, a sideways drag over the video seeks: a drag across the
 * whole video's width moves by the whole duration.
 */
public class VideoController {

    /**
     * The scale button cycles through these and wraps; the index starts at 0, so the first click
     * picks Stretch, not Fit Screen.
     */
    private static final String[] SCALE_MODES = {"Fit Screen", "Stretch", "Crop", "100%"};
    /**
     * Zoom percentages are passed to the listener as strings; the first click picks 125, since
     * zoomIndex starts at 0.
     */
    private static final String[] ZOOM_LEVELS = {"100", "125", "150", "200"};
    /**
     * Milliseconds the controls stay up after the latest show when auto-hide is on.
     */
    private static final int HIDE_DELAY = 3000;
    /**
     * Milliseconds between refreshes of the seek bar, the times and the play button while the
     * controls are shown.
     */
    private static final int PROGRESS_INTERVAL = 1000;

    /**
     * Everything the controls need from the player; the controller holds no playback state of its
     * own beyond the lock flag and the scale and zoom indices.
     */
    public interface Listener {
        void onClose();

        /**
         * Takes a position in the same unit as getDuration, since the seek bar's max is set to the
         * duration.
         */
        void seekTo(int msSec);

        void setScaleMode(String mode);

        int getZoomLevel();

        void setZoomLevel(String level);

        int getCurrentPosition();

        int getDuration();

        boolean isCompleted();

        boolean isPlaying();

        void pause();

        void start();

        void toggleOrientation();

        void playNext();

        void playPrevious();
    }

    /**
     * Unset booleans stay false, so by default the controls start hidden, gestures are off and
     * nothing hides on its own.
     */
    public static class Builder {
        private final Activity activity;
        private final Listener listener;
        private String title;
        private ResizeSurfaceView surfaceView;
        private boolean controlsVisible;
        private boolean gestureEnabled;
        private boolean autoHide;

        public Builder(Activity activity, Listener listener) {
            this.activity = activity;
            this.listener = listener;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        /**
         * Needed whenever gestures are enabled, because the constructor then attaches a touch
         * listener to this view and would fail on null.
         */
        public Builder setSurfaceView(ResizeSurfaceView surfaceView) {
            this.surfaceView = surfaceView;
            return this;
        }

        public Builder setControlsVisible(boolean controlsVisible) {
            this.controlsVisible = controlsVisible;
            return this;
        }

        public Builder setGestureEnabled(boolean gestureEnabled) {
            this.gestureEnabled = gestureEnabled;
            return this;
        }

        public Builder setAutoHide(boolean autoHide) {
            this.autoHide = autoHide;
            return this;
        }

        /**
         * Each call builds a new controller and adds one more control view to the container.
         */
        public VideoController attachTo(FrameLayout container) {
            return new VideoController(this, container);
        }
    }

    private final Listener listener;
    private final boolean autoHide;
    /**
     * Bound to the main looper, so the hide and refresh runnables run on the UI thread and may
     * touch the views.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final View controls;
    private final View topBar;
    private final View bottomBar;
    private final TextView titleView;
    private final TextView positionView;
    private final TextView durationView;
    private final SeekBar seekBar;
    private final Button playPauseButton;
    private final Button lockButton;
    private final Button zoomButton;
    /**
     * Set only by the lock button; while it is true, the surface's touch listener passes events on
     * instead of seeking.
     */
    private boolean locked;
    private int scaleIndex;
    private int zoomIndex;

    /**
     * show posts this only when auto-hide is on, and removes it on every call, so the delay counts
     * from the latest show.
     */
    private final Runnable hideRunnable = new Runnable() {
        @Override
        public void run() {
            hide();
        }
    };

    /**
     * Updates the views from the listener and then reposts itself, so it repeats every
     * PROGRESS_INTERVAL until hide removes it. setMax comes before setProgress so that a position
     * past the old max is not clamped.
     */
    private final Runnable progressRunnable = new Runnable() {
        @Override
        public void run() {
            int position = listener.getCurrentPosition();
            int duration = listener.getDuration();
            seekBar.setMax(duration);
            seekBar.setProgress(position);
            positionView.setText(FormatUtils.formatDuration(String.valueOf(position)));
            durationView.setText(FormatUtils.formatDuration(String.valueOf(duration)));
            playPauseButton.setText(listener.isPlaying() ? "Pause" : "Play");
            handler.postDelayed(this, PROGRESS_INTERVAL);
        }
    };

    private VideoController(Builder builder, FrameLayout container) {
        listener = builder.listener;
        autoHide = builder.autoHide;
        // Inflates with the container only to get matching layout params, without attaching, then
        // adds the view by hand on the next line.
        controls = LayoutInflater.from(builder.activity).inflate(R.layout.video_controller, container, false);
        container.addView(controls);
        topBar = controls.findViewById(R.id.top_bar);
        bottomBar = controls.findViewById(R.id.bottom_bar);
        titleView = (TextView) controls.findViewById(R.id.controller_title);
        positionView = (TextView) controls.findViewById(R.id.position);
        durationView = (TextView) controls.findViewById(R.id.duration);
        seekBar = (SeekBar) controls.findViewById(R.id.seek_bar);
        playPauseButton = (Button) controls.findViewById(R.id.play_pause);
        lockButton = (Button) controls.findViewById(R.id.lock);
        zoomButton = (Button) controls.findViewById(R.id.zoom);
        // Declared final because the click listener below changes its text.
        final Button scaleButton = (Button) controls.findViewById(R.id.scale);
        titleView.setText(builder.title);

        controls.findViewById(R.id.close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onClose();
            }
        });
        controls.findViewById(R.id.rotate).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.toggleOrientation();
                show();
            }
        });
        controls.findViewById(R.id.prev).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.playPrevious();
                show();
            }
        });
        controls.findViewById(R.id.next).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.playNext();
                show();
            }
        });
        playPauseButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener.isPlaying()) {
                    listener.pause();
                } else {
                    listener.start();
                }
                show();
            }
        });
        scaleButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Wraps around, so from index 3 (100%) the next click returns to 0 (Fit Screen).
                scaleIndex = (scaleIndex + 1) % SCALE_MODES.length;
                scaleButton.setText(SCALE_MODES[scaleIndex]);
                listener.setScaleMode(SCALE_MODES[scaleIndex]);
                show();
            }
        });
        zoomButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // From index 3 (200) the next click returns to 0 (100); the button's text is not
                // set here, only through setZoomText.
                zoomIndex = (zoomIndex + 1) % ZOOM_LEVELS.length;
                listener.setZoomLevel(ZOOM_LEVELS[zoomIndex]);
                show();
            }
        });
        lockButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Locking hides both bars, and show still runs, so the auto-hide countdown starts
                // again.
                locked = !locked;
                lockButton.setText(locked ? "Unlock" : "Lock");
                topBar.setVisibility(locked ? View.GONE : View.VISIBLE);
                bottomBar.setVisibility(locked ? View.GONE : View.VISIBLE);
                show();
            }
        });
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only user drags seek; the refresh's own setProgress calls also reach this
                // method, with fromUser false.
                if (fromUser) {
                    listener.seekTo(progress);
                    show();
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });

        if (builder.gestureEnabled) {
            // Horizontal movement below this many pixels counts as a tap, not a drag.
            final int touchSlop = ViewConfiguration.get(builder.activity).getScaledTouchSlop();
            builder.surfaceView.setOnTouchListener(new View.OnTouchListener() {
                private float downX;

                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    // Returning false lets the event go on to other handlers instead of being
                    // consumed here.
                    if (locked) {
                        // The container's click shows the unlock button.
                        return false;
                    }
                    if (event.getAction() == MotionEvent.ACTION_DOWN) {
                        downX = event.getX();
                    } else if (event.getAction() == MotionEvent.ACTION_UP) {
                        float dx = event.getX() - downX;
                        // A release close to where the press began toggles the controls, the same
                        // as a click.
                        if (Math.abs(dx) < touchSlop) {
                            onContainerClick();
                        } else {
                            int duration = listener.getDuration();
                            // The drag is scaled by duration over view width, in float arithmetic.
                            // For example, a duration of 600000 ms, a width of 1000 px and dx =
                            // 250 move 150000 ms, so 400000 becomes 550000; the result is then
                            // clamped to the range 0 to duration.
                            int target = listener.getCurrentPosition() + (int) (dx * duration / v.getWidth());
                            listener.seekTo(Math.max(0, Math.min(duration, target)));
                            show();
                        }
                    }
                    // Consuming every event, DOWN included, is what keeps the later UP coming to
                    // this listener.
                    return true;
                }
            });
        }

        // The player has no video yet: setReady fills the seek bar and starts the auto-hide.
        controls.setVisibility(builder.controlsVisible ? View.VISIBLE : View.GONE);
    }

    /**
     * Removing the refresh before running it leaves a single repost chain, and running it at once
     * updates the views without waiting a second.
     */
    private void show() {
        controls.setVisibility(View.VISIBLE);
        handler.removeCallbacks(hideRunnable);
        if (autoHide) {
            handler.postDelayed(hideRunnable, HIDE_DELAY);
        }
        handler.removeCallbacks(progressRunnable);
        progressRunnable.run();
    }

    /**
     * Stopping the refresh means no listener calls run while the controls are hidden.
     */
    private void hide() {
        controls.setVisibility(View.GONE);
        handler.removeCallbacks(hideRunnable);
        handler.removeCallbacks(progressRunnable);
    }

    public void setVideoTitle(String title) {
        titleView.setText(title);
    }

    public void setZoomText(String text) {
        zoomButton.setText(text);
    }

    public boolean isLocked() {
        return locked;
    }

    /**
     * The text is set after show because show's immediate refresh sets it from isPlaying; the next
     * refresh sets it from isPlaying again.
     */
    public void onPlaybackCompleted() {
        show();
        playPauseButton.setText("Play");
    }

    public void setReady() {
        show();
    }

    /**
     * Decides by the controls view's visibility alone; while locked, showing brings back only what
     * the lock left visible.
     */
    public void onContainerClick() {
        if (controls.getVisibility() == View.VISIBLE) {
            hide();
        } else {
            show();
        }
    }
}
