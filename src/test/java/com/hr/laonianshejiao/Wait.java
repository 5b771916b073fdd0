package com.hr.laonianshejiao;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/**
 * Runs the main looper, its clock moving with real time, until an answer from the backend stand-in has arrived (10 s at most).
 */
public final class Wait {
    private Wait() {
    }

    /**
     * When the condition already holds, this returns without idling. The final assert checks the
     * condition once more, so one that turns true at the deadline still passes.
     */
    public static void until(BooleanSupplier condition) {
        long deadline = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < deadline) {
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(10));
            try {
                // The real sleep gives the server's threads time to answer. After an interrupt the
                // flag is restored and the loop runs on until the deadline.
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        assertTrue("timed out", condition.getAsBoolean());
    }
}
