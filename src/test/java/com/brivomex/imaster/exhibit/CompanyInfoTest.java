/*
 * Drives the company info screen under Robolectric against the server that Stand provides. Before
 * each test it signs in as u1, starts config loading and waits until the product config is
 * non-empty, then keeps the stored exhibitor row ex1 to compare against after the screen acts.
 * Each test opens the activity and waits until the form has rows. The static helpers find a field
 * by keyword, pick from the latest list dialog, tap past the fast-click guard, and feed a
 * generated JPEG through the picker result until the field shows an uploaded path. The first test
 * edits and saves and then reads the same row object again; the second clears a required field and
 * checks that the save is refused.
 */
package com.brivomex.imaster.exhibit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.brivomex.fashionshow.publicexhibitor.fabric.R;
import com.brivomex.imaster.exhibit.config.ConfigHolder;
import com.brivomex.imaster.exhibit.mine.info.view.CompanyInfoActivity;
import com.brivomex.imaster.exhibit.widget.EFPublicEditText;
import com.brivomex.imaster.exhibit.widget.info.IDynamicEditListener;
import com.google.gson.JsonObject;
import com.lzy.imagepicker.bean.ImageItem;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;

/**
 * The company info form: built from the configured fields with the stored company, saved to the
 * stand-in; a required field left empty stops the save.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CompanyInfoTest {
    /**
     * Read again after saving, so the assertions check what the screen wrote to the store.
     */
    private JsonObject company;

    @Before
    public void setUp() {
        Stand.signIn("u1");
        // Config loading starts here, and the wait below holds until the product config is
        // non-empty, because the form is built from it.
        ConfigHolder.onEnterMain(RuntimeEnvironment.getApplication());
        Stand.until(() -> !ConfigHolder.getProductConfig().isEmpty());
        company = Stand.server().store.find("exhibitors", "id", "ex1");
    }

    /**
     * Searches only the direct children of the root layout, so a field nested deeper is not found;
     * the first child whose getkeyWord matches wins, and a miss fails with an AssertionError
     * naming the keyword.
     */
    static IDynamicEditListener field(Activity activity, int rootId, String keyword) {
        ViewGroup root = activity.findViewById(rootId);
        for (int i = 0; i < root.getChildCount(); i++) {
            View child = root.getChildAt(i);
            if (child instanceof IDynamicEditListener && keyword.equals(((IDynamicEditListener) child).getkeyWord())) {
                return (IDynamicEditListener) child;
            }
        }
        throw new AssertionError("no field " + keyword);
    }

    /** Taps the option of the list dialog shown last. */
    static void choose(String option) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The latest dialog may be a support AlertDialog or a platform one; the country list in
        // the first test is the platform kind, as the wait before it checks.
        ListView list = dialog instanceof AlertDialog ? ((AlertDialog) dialog).getListView() : ((android.app.AlertDialog) dialog).getListView();
        for (int i = 0; i < list.getCount(); i++) {
            if (option.equals(String.valueOf(list.getItemAtPosition(i)))) {
                // A click with a null view at position i; the option text is compared with
                // String.valueOf of each adapter item.
                list.performItemClick(null, i, 0);
                Stand.until(() -> true);
                return;
            }
        }
        throw new AssertionError("no option " + option);
    }

    /** Taps as a first tap, which the fast-click guard lets through. */
    static void tap(View view) {
        Stand.freshTaps();
        // Advancing the main looper's clock by a second also spaces this click in time from any
        // earlier tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        view.performClick();
    }

    /** Adds a picture to a picture field: its add button, the picker's result, the upload. */
    static void addPicture(Activity activity, IDynamicEditListener pictures) throws Exception {
        // The picture field's third child is taken as the row of thumbnails, and its last child as
        // the add button.
        ViewGroup row = (ViewGroup) ((ViewGroup) pictures).getChildAt(2);
        tap(row.getChildAt(row.getChildCount() - 1));
        // The add button must have started an activity for result; that request intent is passed
        // back below so the result reaches the same request.
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        File file = File.createTempFile("picked", ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // A real 40x30 JPEG at quality 90 is written so the upload has actual image bytes to
            // send.
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        ImageItem item = new ImageItem();
        item.path = file.getPath();
        ArrayList<ImageItem> items = new ArrayList<>();
        items.add(item);
        // The picked items travel as an ArrayList of ImageItem under the extra key
        // extra_result_items.
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, new Intent().putExtra("extra_result_items", items));
        // The upload counts as done once the field's content contains /files/.
        Stand.until(() -> pictures.getContent().contains("/files/"));
    }

    private CompanyInfoActivity open() {
        // setup() takes the activity through create, start and resume; the wait below does not
        // assume the form rows exist right after that.
        CompanyInfoActivity activity = Robolectric.buildActivity(CompanyInfoActivity.class).setup().get();
        Stand.until(() -> ((ViewGroup) activity.findViewById(R.id.layout_root_view_company_info)).getChildCount() > 0);
        return activity;
    }

    @Test
    public void loadsTheCompanyEditsAndSavesIt() throws Exception {
        CompanyInfoActivity activity = open();
        Stand.screenshot(activity, "11-company-info");
        EFPublicEditText name = (EFPublicEditText) field(activity, R.id.layout_root_view_company_info, "name");
        assertEquals("Brightweave Textiles", name.getContent());
        // The company name is shown but its edit box is disabled.
        assertFalse(name.getContentEditText().isEnabled());
        assertEquals("Hangzhou", field(activity, R.id.layout_root_view_company_info, "cityName").getContent());

        EFPublicEditText phone = (EFPublicEditText) field(activity, R.id.layout_root_view_company_info, "telephone");
        phone.getContentEditText().setText("0571-0000-9999");
        ((View) field(activity, R.id.layout_root_view_company_info, "listed")).performClick();
        choose("Yes");
        // a new country clears province and city
        tap((View) field(activity, R.id.layout_root_view_company_info, "countryName"));
        // The country dialog may appear only after the tap returns, so the test waits for a
        // platform AlertDialog before choosing.
        Stand.until(() -> ShadowDialog.getLatestDialog() instanceof android.app.AlertDialog);
        choose("Italy");
        assertEquals("", field(activity, R.id.layout_root_view_company_info, "cityName").getContent());

        addPicture(activity, field(activity, R.id.layout_root_view_company_info, "advertsImage"));

        // The save button goes through tap so the fast-click guard does not swallow it.
        tap(activity.findViewById(R.id.tv_company_save));
        // The save finishes the activity, and waiting on that makes the stored values readable
        // below.
        Stand.until(activity::isFinishing);
        assertTrue(company.get("advertsImage").getAsString().contains("/files/"));
        assertEquals("0571-0000-9999", company.get("telephone").getAsString());
        assertTrue(company.get("listed").getAsBoolean());
        // The chosen country is stored by its id, c2 for Italy here, not by name.
        assertEquals("c2", company.get("countryId").getAsString());
        assertEquals("", company.get("cityName").getAsString());
    }

    @Test
    public void anEmptyRequiredFieldStopsTheSave() {
        // Read before opening so the last assertion can show that the refused save left the stored
        // value unchanged.
        String stored = company.get("telephone").getAsString();
        CompanyInfoActivity activity = open();
        ((EFPublicEditText) field(activity, R.id.layout_root_view_company_info, "telephone")).getContentEditText().setText("");
        tap(activity.findViewById(R.id.tv_company_save));
        Stand.until(() -> true);
        // The refusal is a toast naming the field, and the screen stays open.
        assertEquals("Enter the telephone", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        assertEquals(stored, company.get("telephone").getAsString());
    }
}
