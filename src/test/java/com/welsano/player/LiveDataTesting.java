/*
 * awaitNext subscribes, runs a trigger and pumps the main looper through waitFor until a fresh
 * value arrives.
 */
package com.welsano.player;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

/** Waits for what the app delivers on the main thread after work on a background scheduler. */
public final class LiveDataTesting {

    private LiveDataTesting() {
    }

    /** Runs the trigger, then the main looper until the LiveData delivers a new value. */
    public static <T> T awaitNext(LiveData<T> liveData, Runnable trigger) {
        // One-element arrays let the observer lambda write results that the method reads
        // afterwards.
        Object[] box = {null};
        boolean[] seen = {false};
        Observer<T> observer = value -> {
            box[0] = value;
            seen[0] = true;
        };
        liveData.observeForever(observer);
        // observeForever delivers an already-set value at once, so the flag is cleared after
        // registering; only a value that follows the trigger ends the wait.
        seen[0] = false;
        try {
            trigger.run();
            waitFor(() -> seen[0]);
        } finally {
            // Removed even on timeout, so a failed wait leaves no observer behind.
            liveData.removeObserver(observer);
        }
        @SuppressWarnings("unchecked") T value = (T) box[0];
        return value;
    }

    /** Idles the main looper until the condition holds, for at most ten seconds. */
    public static void waitFor(java.util.function.BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            // idle runs all due tasks without moving the looper's clock; the sleep gives
            // background threads time to post.
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
