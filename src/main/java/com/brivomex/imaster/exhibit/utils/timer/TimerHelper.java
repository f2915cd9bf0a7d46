/*
 * Runs scheduled tasks on one daemon Timer thread, which does not keep the process alive. After
 * cancel, schedule throws IllegalStateException.
 */
package com.brivomex.imaster.exhibit.utils.timer;

import java.util.Timer;
import java.util.TimerTask;

public class TimerHelper {
    private final Timer timer = new Timer(true);

    public void schedule(TimerTask task, long delay, long period) {
        timer.schedule(task, delay, period);
    }

    public void cancel() {
        timer.cancel();
    }
}
