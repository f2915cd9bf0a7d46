/*
 * Checks, by reflection, each public field of DrawableIds: its value must be the id that the app's
 * resources give for a drawable of the same name, and that drawable must load.
 */
package com.brivomex.imaster.exhibit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.res.Resources;

import com.brivomex.imaster.moblib.DrawableIds;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public class DrawableIdsTest {

    @Test
    public void everyListedDrawableResolvesToItsId() throws Exception {
        Resources res = RuntimeEnvironment.getApplication().getResources();
        Field[] fields = DrawableIds.class.getFields();
        // The field count is pinned, so adding or removing a field in DrawableIds also means
        // changing this number.
        assertEquals(321, fields.length);
        for (Field field : fields) {
            // getInt(null) reads static int fields only; an instance field throws
            // NullPointerException and a field of another type throws IllegalArgumentException.
            int id = field.getInt(null);
            // getIdentifier returns 0 for a name with no drawable, so such a field fails with its
            // own name as the message.
            assertEquals(field.getName(), id, res.getIdentifier(field.getName(), "drawable", RuntimeEnvironment.getApplication().getPackageName()));
            assertNotNull(field.getName(), res.getDrawable(id, null));
        }
    }
}
