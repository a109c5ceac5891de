/*
 * Robolectric tests for SplashScreen with and without an active network. With a network, the
 * splash sound plays at once and HomeActivity opens more than three seconds later. Without one, a
 * status message is shown and no activity is started.
 */
package com.syderen.dinia.sans.music;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(RobolectricTestRunner.class)
public class SplashScreenTest {

    @Before
    public void knowTheRawSounds() {
        // Lets ShadowMediaPlayer accept the splash sound with a 1000 ms length and no delay.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
    }

    @Test
    public void withNetworkPlaysTheSoundThenOpensHome() throws Exception {
        SplashScreen splash = Robolectric.setupActivity(SplashScreen.class);
        assertEquals(R.raw.splash_sound, shadowOf(splash.player).getSourceResId());
        assertTrue(splash.player.isPlaying());
        // Right after setup, the sound is playing but nothing has been started yet.
        assertNull(shadowOf(splash).peekNextStartedActivity());

        long start = System.currentTimeMillis();
        Await.until(splash::isFinishing);
        // The hand-off to HomeActivity must take longer than 3000 ms of real time.
        assertTrue(System.currentTimeMillis() - start > 3000);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void withoutNetworkShowsTheMessageAndStays() throws Exception {
        // Built without setup, so connectivity can be changed before onCreate runs.
        ActivityController<SplashScreen> controller = Robolectric.buildActivity(SplashScreen.class);
        ConnectivityManager connectivity = (ConnectivityManager) controller.get().getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network tells the splash screen there is no connection.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        SplashScreen splash = controller.setup().get();

        assertEquals("No Active Internet Connection Found\nGo to Setting for more Details",
                ((TextView) splash.findViewById(R.id.statusInfo)).getText().toString());
        // Waits 4.5 s, longer than the networked case needs, before checking that nothing was
        // started.
        Thread.sleep(4500);
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertFalse(splash.isFinishing());
    }
}
