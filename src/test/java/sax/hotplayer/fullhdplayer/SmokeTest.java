package sax.hotplayer.fullhdplayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import sax.hotplayer.fullhdplayer.Localad.T2SMain_Activity.Sax_Hot_Player_Splash_Screen;
import sax.hotplayer.fullhdplayer.Localad.T2SMain_Activity.Sax_Hot_Player_Tap_Main_Activity;

@RunWith(RobolectricTestRunner.class)
public class SmokeTest {
    @Test
    public void starts() {
        Robolectric.buildActivity(Sax_Hot_Player_Splash_Screen.class).setup();
        Robolectric.buildActivity(Sax_Hot_Player_Tap_Main_Activity.class).setup();
    }
}
