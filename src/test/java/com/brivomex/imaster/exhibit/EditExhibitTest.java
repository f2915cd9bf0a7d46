/*
 * Exercises the product form as user u1, using CompanyInfoTest's helpers to find form fields by
 * keyword, tap them, pick options and add pictures. setUp starts the config load through
 * ConfigHolder and holds off until the product config is non-empty, before any form is built. The
 * first test commits a new product after the label picker's result is fed back, then checks its
 * Store row and its detail screen. The second edits pd1, reading the same row object afterwards.
 * The third works on a deep copy of pd1 and recreates the activity to check that the form keeps
 * its contents.
 */
package com.brivomex.imaster.exhibit;

import static com.brivomex.imaster.exhibit.CompanyInfoTest.addPicture;
import static com.brivomex.imaster.exhibit.CompanyInfoTest.choose;
import static com.brivomex.imaster.exhibit.CompanyInfoTest.field;
import static com.brivomex.imaster.exhibit.CompanyInfoTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.brivomex.fashionshow.publicexhibitor.fabric.R;
import com.brivomex.imaster.baselib.utils.JsonUtils;
import com.brivomex.imaster.exhibit.config.ConfigHolder;
import com.brivomex.imaster.exhibit.exhibit.view.activity.ExhibitDetailActivity;
import com.brivomex.imaster.exhibit.filter.view.FilterV2Activity;
import com.brivomex.imaster.exhibit.mine.manageexhibit.view.EditExhibitActivity;
import com.brivomex.imaster.exhibit.model.response.HomeRecommendExhibit;
import com.brivomex.imaster.exhibit.widget.EFPublicEditText;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/**
 * The product form: a new product with a label from the label picker, and an edited one, stored
 * by the stand-in; the new one's detail shows what the form gave.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EditExhibitTest {

    @Before
    public void setUp() {
        Stand.signIn("u1");
        // The config load is started here for every test and checked just after, so each form is
        // built with the product config already present.
        ConfigHolder.onEnterMain(RuntimeEnvironment.getApplication());
        Stand.until(() -> !ConfigHolder.getProductConfig().isEmpty());
    }

    private static EditText text(EditExhibitActivity activity, String keyword) {
        // The cast to EFPublicEditText throws ClassCastException if the keyword names a field of
        // another kind; getContentEditText gives the editable text inside it.
        return ((EFPublicEditText) field(activity, R.id.layout_root_view_edit_exhibit, keyword)).getContentEditText();
    }

    @Test
    public void createsAProductWithAPictureAndALabelFromThePicker() throws Exception {
        // With no PRODUCT_BEAN extra, the form opens for a new product.
        EditExhibitActivity activity = Robolectric.buildActivity(EditExhibitActivity.class).setup().get();
        Stand.screenshot(activity, "12-edit-exhibit");
        // The exhibitor name is filled without input; the stored row checked below holds u1's
        // exhibitor, ex1.
        assertEquals("Brightweave Textiles", text(activity, "exhibitorName").getText().toString());
        text(activity, "productName").setText("Linen twill");
        text(activity, "productBrand").setText("Weftline");
        tap((View) field(activity, R.id.layout_root_view_edit_exhibit, "spotTrading"));
        // The choice made here is what later stores spotTrading as true.
        choose("In stock");
        addPicture(activity, field(activity, R.id.layout_root_view_edit_exhibit, "icon"));
        // One icon picture and one picture under the "piiic" field; the detail checked below shows
        // one banner page and one long picture.
        addPicture(activity, field(activity, R.id.layout_root_view_edit_exhibit, "piiic"));

        // no label yet: refused
        tap(activity.findViewById(R.id.edit_exhibit_commit));
        assertEquals("Select a label", ShadowToast.getTextOfLatestToast());

        tap((View) field(activity, R.id.layout_root_view_edit_exhibit, "questionList"));
        // The label field starts an activity for result, and that request's intent is used to
        // build FilterV2Activity, so the picker runs with the same extras the form sent.
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(14, request.intent.getIntExtra("pageId", 0));
        FilterV2Activity picker = Robolectric.buildActivity(FilterV2Activity.class, request.intent).setup().get();
        ListView labels = picker.findViewById(R.id.lv_filter_labels);
        // The labels list gets its adapter only once the labels have loaded.
        Stand.until(() -> labels.getAdapter() != null);
        // Position 1 gives "Knitted fabrics", whose tag id, a2, is the value the commit is
        // expected to store.
        labels.performItemClick(null, 1, 0);
        assertEquals("Knitted fabrics", shadowOf(picker).getResultIntent().getStringExtra("labelName"));
        // Passes the picker's result code and intent back to the form, as onActivityResult would
        // receive them.
        shadowOf(activity).receiveResult(request.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        assertEquals("Knitted fabrics", field(activity, R.id.layout_root_view_edit_exhibit, "questionList").getContent());

        tap(activity.findViewById(R.id.edit_exhibit_commit));
        // The form finishes itself only after a successful save, so a finishing activity marks the
        // end of the commit.
        Stand.until(activity::isFinishing);
        assertEquals("Submitted", ShadowToast.getTextOfLatestToast());
        // Finding the row by its new name shows the server added exactly one row for this commit.
        List<JsonObject> added = Stand.server().store.where("products", p -> p.get("productName").getAsString().equals("Linen twill"));
        assertEquals(1, added.size());
        JsonObject product = added.get(0);
        assertEquals("ex1", product.get("exhibitorId").getAsString());
        assertEquals("a2", product.get("tagId").getAsString());
        assertTrue(product.get("spotTrading").getAsBoolean());
        // The stored icon URL lies under a /files/ path.
        assertTrue(product.get("iconUrl").getAsString().contains("/files/"));

        // its detail: the brand, the pictures (banner and long picture) and the label
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ExhibitDetailActivity.class).putExtra("product_id", product.get("id").getAsString());
        ExhibitDetailActivity detail = Robolectric.buildActivity(ExhibitDetailActivity.class, intent).setup().get();
        TextView brand = detail.findViewById(R.id.tv_exhibit_brand);
        Stand.until(() -> brand.length() > 0);
        assertEquals("Weftline", brand.getText().toString());
        // The banner's first child is its ViewPager; its single page matches the single icon
        // picture.
        assertEquals(1, ((ViewPager) ((ViewGroup) detail.findViewById(R.id.banner_exhibit_detail)).getChildAt(0)).getAdapter().getCount());
        assertEquals(1, ((ViewGroup) detail.findViewById(R.id.layout_long_image_root_view)).getChildCount());
        assertEquals(1, ((ViewGroup) detail.findViewById(R.id.tag_root_view)).getChildCount());
    }

    @Test
    public void editsAStoredProduct() {
        // find gives the Store's own row object, so after the commit the asserts below read the
        // edited values from it without looking the row up again.
        JsonObject stored = Stand.server().store.find("products", "id", "pd1");
        // The row is turned into the HomeRecommendExhibit bean that the form takes under
        // PRODUCT_BEAN.
        HomeRecommendExhibit product = JsonUtils.fromJson(stored.toString(), HomeRecommendExhibit.class);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EditExhibitActivity.class).putExtra("PRODUCT_BEAN", product);
        EditExhibitActivity activity = Robolectric.buildActivity(EditExhibitActivity.class, intent).setup().get();
        assertEquals("Silk crepe", text(activity, "productName").getText().toString());
        // A stored spotTrading of false shows as "Not in stock".
        assertEquals("Not in stock", text(activity, "spotTrading").getText().toString());
        assertEquals("Woven fabrics", field(activity, R.id.layout_root_view_edit_exhibit, "questionList").getContent());

        text(activity, "productName").setText("Silk crepe de chine");
        tap(activity.findViewById(R.id.edit_exhibit_commit));
        Stand.until(activity::isFinishing);
        // "Product saved" for an edit, where a new product gave "Submitted".
        assertEquals("Product saved", ShadowToast.getTextOfLatestToast());
        assertEquals("Silk crepe de chine", stored.get("productName").getAsString());
        // Fields the edit left alone keep their stored values: the tag stays a1 and spotTrading
        // stays false.
        assertEquals("a1", stored.get("tagId").getAsString());
        assertFalse(stored.get("spotTrading").getAsBoolean());
    }

    @Test
    public void aTurnKeepsTheProductsPicturesAndVideo() throws Exception {
        // deepCopy keeps the added URLs off the Store's own pd1 row, which the edit test reads.
        JsonObject stored = Stand.server().store.find("products", "id", "pd1").deepCopy();
        stored.addProperty("iconUrl", "products/silk.jpg");
        stored.addProperty("videoUrl", "products/silk.mp4");
        stored.addProperty("previewImageUrl", "products/silk-cover.jpg");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EditExhibitActivity.class)
                .putExtra("PRODUCT_BEAN", JsonUtils.fromJson(stored.toString(), HomeRecommendExhibit.class));
        // The controller is kept so the same activity can be recreated later.
        ActivityController<EditExhibitActivity> controller = Robolectric.buildActivity(EditExhibitActivity.class, intent).setup();
        addPicture(controller.get(), field(controller.get(), R.id.layout_root_view_edit_exhibit, "icon"));
        String icons = field(controller.get(), R.id.layout_root_view_edit_exhibit, "icon").getContent();
        // The added picture is appended after the product's own, separated by a comma, as in
        // "products/silk.jpg,<new picture>".
        assertTrue(icons.startsWith("products/silk.jpg,"));

        // recreate destroys the activity and builds it again; the intent still holds only
        // silk.jpg, so getting the appended picture back shows it came from saved state.
        EditExhibitActivity turned = controller.recreate().get();
        assertEquals(icons, field(turned, R.id.layout_root_view_edit_exhibit, "icon").getContent());
        // The video URL from the bean also survives the recreate.
        assertEquals("products/silk.mp4", field(turned, R.id.layout_root_view_edit_exhibit, "videoUrl").getContent());
    }
}
