/*
 * Checks the splash timing. Creating SplashScreen plays exactly one sound, the splash resource.
 * MainActivity starts at exactly 2500 ms of looper time, not at 2499, and the splash then
 * finishes.
 */
package com.cysalor.narutosounds;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(RobolectricTestRunner.class)
public class SplashScreenTest {

    @Test
    public void playsTheSplashSoundThenStartsMainActivityAndFinishes() throws Exception {
        AppStart.giveSounds();
        final List<ShadowMediaPlayer> players = new ArrayList<>();
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));

        // Only create() runs, so the sound and the delayed handoff are both set up in onCreate.
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).create().get();
        assertEquals(1, players.size());
        assertEquals(R.raw.splash, players.get(0).getSourceResId());

        // 2499 ms and then 1 more pin the delay to exactly 2500 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2499));
        assertNull(shadowOf(splash).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }
}
