/*
 * Checks that StatHelper events arrive as rows in the statistics table of Stand's server, finding
 * rows by event and site and waiting with Stand.until because sending is asynchronous. One test
 * signs u1 in and sends a plain event, one carrying common properties (the mobile from shared
 * preferences and a formatted action time), a tab click on MainActivity that adds user properties,
 * and a collection event whose prop holds the collected id. The other checks that SettingActivity
 * logs page_enter when resumed and page_leave when paused, with its class name as the site.
 */
package com.brivomex.imaster.exhibit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.brivomex.fashionshow.publicexhibitor.fabric.R;
import com.brivomex.imaster.baselib.utils.storage.preference.SharedPreferencesUtil;
import com.brivomex.imaster.exhibit.main.view.MainActivity;
import com.brivomex.imaster.exhibit.mine.setting.setting.SettingActivity;
import com.brivomex.imaster.exhibit.model.request.StasticsRequest;
import com.brivomex.imaster.exhibit.utils.statistics.StatHelper;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

import server.Json;

/**
 * Each kind of StatHelper event reaches the stand-in's statistics store as a StasticsRequest.
 */
@RunWith(RobolectricTestRunner.class)
public class StatisticsTest {

    private static JsonObject stored(String event, String site) {
        // A one-element array lets the lambda hand its last query result out, since a lambda can
        // only capture effectively final locals.
        List<JsonObject>[] rows = new List[1];
        Stand.until(() -> !(rows[0] = Stand.server().store.where("statistics",
                r -> Json.str(r, "event").equals(event) && Json.str(r, "site").equals(site))).isEmpty());
        // Of several matching rows, the last one is returned.
        return rows[0].get(rows[0].size() - 1);
    }

    @Test
    public void eachKindOfEventIsStored() {
        Stand.signIn("u1");
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // This mobile is what the common properties are expected to carry.
        SharedPreferencesUtil.put(activity, "psnMobile", "13800000001");

        StatHelper.trackTradeCycleLikeClick(activity);
        JsonObject plain = stored("tradeCycleLike_click", "Activity");
        assertEquals("u1", Json.str(plain, "userId"));
        assertEquals(StasticsRequest.TYPE_EXHIBITOR, Json.str(plain, "type"));
        // A plain event sends no properties object.
        assertFalse(plain.has("properties"));

        StatHelper.trackOpenVipPage(activity);
        JsonObject common = stored("openvippage", "Activity").getAsJsonObject("properties");
        assertEquals("13800000001", Json.str(common, "mobile"));
        // The action time must have the shape of four-digit year, month, day, then hours, minutes
        // and seconds.
        assertTrue(Json.str(common, "action_time").matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d"));

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tab_mine).performClick();
        JsonObject user = stored("TabMyClick", "MainActivity").getAsJsonObject("properties");
        assertEquals("u1", Json.str(user, "person_id"));
        assertEquals("Brightweave Textiles", Json.str(user, "exhibitor_name"));

        StatHelper.statisticsCollect("ex1");
        // A collection event is stored with an empty site.
        JsonObject woven = stored(StasticsRequest.EVENT_COLLECTION, "");
        // The collected id goes in prop.userId, while the top-level userId stays the signed-in
        // user.
        assertEquals("ex1", Json.str(woven.getAsJsonObject("prop"), "userId"));
        assertEquals("u1", Json.str(woven, "userId"));
    }

    @Test
    public void resumingAScreenEntersItsPageAndPausingLeavesIt() {
        ActivityController<SettingActivity> screen = Robolectric.buildActivity(SettingActivity.class).setup();
        // setup runs the activity up to resumed, which logs the page entry.
        stored("page_enter", SettingActivity.class.getName());
        screen.pause();
        stored("page_leave", SettingActivity.class.getName());
    }
}
