package com.syderen.dinia.sans.music;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.function.BooleanSupplier;

/** Runs the main looper until the app's own worker threads have handed their results to it. */
final class Await {
    static void until(BooleanSupplier done) throws InterruptedException {
        // The wait has a 15-second overall deadline, so a result that never arrives fails the test
        // instead of hanging it.
        long end = System.currentTimeMillis() + 15000;
        while (!done.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            // The sleep lets worker threads progress, then idling runs whatever they posted to the
            // main looper.
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
