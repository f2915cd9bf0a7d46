// Stand-in for the analytics library's PageStatHelper: times each visit of a page (from shown to
// left) and logs it.
package analytics.page.stat.helper;

import android.os.SystemClock;
import android.util.Log;

public class PageStatHelper {
    private final String page;
    private boolean hidden;
    private long enteredAt = -1;

    public PageStatHelper(String page) {
        this.page = page;
    }

    public void onResume() {
        if (!hidden) {
            enter();
        }
    }

    public void onPause() {
        leave();
    }

    public void onHiddenChanged(boolean hidden) {
        this.hidden = hidden;
        if (hidden) {
            leave();
        } else {
            enter();
        }
    }

    public void resume() {
        onResume();
    }

    public void pause() {
        onPause();
    }

    public void setHidden(boolean hidden) {
        onHiddenChanged(hidden);
    }

    private void enter() {
        if (enteredAt < 0) {
            enteredAt = SystemClock.elapsedRealtime();
        }
    }

    private void leave() {
        if (enteredAt >= 0) {
            Log.i("PageStat", page + " stayed " + (SystemClock.elapsedRealtime() - enteredAt) + " ms");
            enteredAt = -1;
        }
    }
}
