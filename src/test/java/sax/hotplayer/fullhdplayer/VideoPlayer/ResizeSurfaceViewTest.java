/*
 * Checks the layout size that the surface view gives itself for each scale mode. It uses a
 * 1000x500 container with one wide video and one tall video, and also checks that a zoom
 * percentage carries over to later calls.
 */
package sax.hotplayer.fullhdplayer.VideoPlayer;

import static org.junit.Assert.assertEquals;

import android.view.ViewGroup;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ResizeSurfaceViewTest {

    /**
     * JUnit builds a new test instance for each test, so a zoom set in one test never reaches
     * another.
     */
    private final ResizeSurfaceView view = new ResizeSurfaceView(RuntimeEnvironment.getApplication());

    {
        // Adding the view to a parent gives it layout params, which size() reads.
        new FrameLayout(RuntimeEnvironment.getApplication()).addView(view);
    }

    private String size() {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        return params.width + "x" + params.height;
    }

    @Test
    public void eachScaleModeSizesWideAndTallVideosInTheContainer() {
        // Container 1000x500; a wide video 1600x400 and a tall one 300x600.
        String[][] cases = {
                {"Fit Screen", "1000x250", "250x500"},
                {"Stretch", "1000x500", "1000x500"},
                {"Crop", "2000x500", "1000x2000"},
                {"100%", "1600x400", "300x600"},
        };
        for (String[] c : cases) {
            view.setVideoLayout(1000, 500, 1600, 400, c[0]);
            assertEquals(c[0], c[1], size());
            view.setVideoLayout(1000, 500, 300, 600, c[0]);
            assertEquals(c[0], c[2], size());
        }
    }

    @Test
    public void zoomScalesTheSizeAndStaysForLaterModes() {
        // At a zoom of 150, the fit size 1000x250 is scaled by 1.5 to give 1500x375.
        view.setVideoLayout(1000, 500, 1600, 400, "Fit Screen", "150");
        assertEquals("1500x375", size());
        assertEquals(150, view.getZoomPercentage());
        // No zoom is passed here, yet Stretch gives 1500x750, which is 1000x500 times 1.5, so the
        // earlier zoom still applies.
        view.setVideoLayout(1000, 500, 1600, 400, "Stretch");
        assertEquals("1500x750", size());
    }
}
