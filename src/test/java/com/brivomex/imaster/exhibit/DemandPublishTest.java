package com.brivomex.imaster.exhibit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.brivomex.fashionshow.publicexhibitor.fabric.R;
import com.brivomex.imaster.baselib.utils.ClickUtil;
import com.brivomex.imaster.exhibit.demand.model.DemandModel;
import com.brivomex.imaster.exhibit.demand.view.DemandPublishActivity;
import com.brivomex.imaster.exhibit.main.view.MainActivity;
import com.brivomex.imaster.exhibit.model.request.TagData;
import com.brivomex.imaster.exhibit.model.response.FilterExhibitorData;
import com.brivomex.video.video.VideoPlayerActivity;
import com.bumptech.glide.load.resource.bitmap.GlideBitmapDrawable;
import com.google.gson.JsonObject;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import server.Json;

/**
 * Publishing a demand (issue 8): receivers, message type, text or template, images, publish.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DemandPublishTest {

    @Before
    public void grantCamera() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
    }

    @Test
    public void publishesTextAndTwoImagesFromTheMainScreen() throws Exception {
        Stand.signIn("u1");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ArrayList<TagData> tags = new ArrayList<>(Arrays.asList(new TagData("t1", "Cotton"), new TagData("t2", "Silk")));
        DemandPublishActivity.start(main, tags, new ArrayList<>(), new DemandModel());
        DemandPublishActivity a = Stand.follow(DemandPublishActivity.class);
        assertEquals("Receivers: Cotton、Silk", text(a, R.id.et_selected_object));

        chooseType(a, 0);
        ((EditText) a.findViewById(R.id.et_message_content)).setText("Looking for 500 m of linen");
        pick(a, image("a"), image("b"));
        Stand.until(() -> ((ImageView) cell(a, 1, R.id.iv_add_image)).getDrawable() instanceof GlideBitmapDrawable);
        Stand.screenshot(a, "20-demand-publish");
        publish(a);

        Stand.until(a::isFinishing);
        assertEquals(101, shadowOf(a).getResultCode());
        JsonObject demand = stored("Looking for 500 m of linen");
        assertEquals("ACTOR", Json.str(demand, "operateSubjectType"));
        assertEquals("mt1", Json.str(demand, "businessType"));
        assertEquals("image", Json.str(demand, "publishType"));
        String[] urls = Json.str(demand, "imgUrl").split(",");
        assertEquals(2, urls.length);
        for (String url : urls) {
            assertTrue(url.startsWith(Stand.server().baseUrl() + "files/"));
        }
    }

    @Test
    public void refusesEmptyContentAndShowsTheServersRefusal() {
        DemandPublishActivity a = open("u1", new DemandModel());
        publish(a);
        assertEquals("Enter the content of your demand", ShadowToast.getTextOfLatestToast());

        ((EditText) a.findViewById(R.id.et_message_content)).setText("Call me at 13912345678");
        publish(a);
        Stand.until(() -> "The content must not include a phone number".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(a.isFinishing());
        assertTrue(Stand.server().store.where("demands", d -> Json.str(d, "content").contains("13912345678")).isEmpty());
    }

    @Test
    public void imageGridAddsDeletesAndStopsAtNine() throws Exception {
        DemandPublishActivity a = open("u1", new DemandModel());
        RecyclerView grid = a.findViewById(R.id.gridview);
        assertEquals(1, grid.getAdapter().getItemCount());

        pick(a, image("1"), image("2"), image("3"));
        assertEquals(4, grid.getAdapter().getItemCount());
        cell(a, 3, R.id.iv_add_image).performClick();
        assertEquals(6, ImagePicker.getInstance().getSelectLimit());
        shadowOf(a).receiveResult(shadowOf(a).getNextStartedActivity(), Activity.RESULT_OK, items(image("4"), image("5"), image("6"), image("7"), image("8"), image("9")));
        Stand.until(() -> grid.getAdapter().getItemCount() == 9 && cell(a, 8, R.id.iv_del_image).getVisibility() == View.VISIBLE);

        cell(a, 0, R.id.iv_del_image).performClick();
        Stand.until(() -> cell(a, 8, R.id.iv_del_image).getVisibility() == View.INVISIBLE);
        DemandModel model = editReceivers(a);
        assertEquals(8, model.selectedImages.size());
        assertEquals(8, model.imageFiles.size());
        assertTrue(model.imageFiles.get(0).getName().startsWith("2"));
    }

    @Test
    public void publishesAPickedVideoWithItsCover() throws Exception {
        DemandPublishActivity a = open("u1", new DemandModel());
        ((EditText) a.findViewById(R.id.et_message_content)).setText("Our new jacquard line");
        cell(a, 0, R.id.iv_add_image).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 1, 1);
        Intent picker = shadowOf(a).getNextStartedActivity();
        Intent result = items(image("clip"));
        ((ImageItem) ((ArrayList<?>) result.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS)).get(0)).size = 20L << 20;
        int covers = covers();
        shadowOf(a).receiveResult(picker, Activity.RESULT_OK, result);
        Stand.until(() -> cell(a, 0, R.id.iv_add_video).getVisibility() == View.VISIBLE);

        cell(a, 0, R.id.iv_add_image).performClick();
        assertEquals(VideoPlayerActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        Stand.until(() -> covers() > covers);
        publish(a);
        Stand.until(a::isFinishing);
        JsonObject demand = stored("Our new jacquard line");
        assertEquals("video", Json.str(demand, "publishType"));
        assertTrue(Json.str(demand, "videoUrl").endsWith(".png"));
        assertTrue(Json.str(demand, "imgUrl").endsWith(".jpg"));
    }

    @Test
    public void editReceiversReturnsTheScreensModel() {
        DemandPublishActivity a = open("u1", new DemandModel());
        chooseType(a, 1);
        ((EditText) a.findViewById(R.id.et_message_content)).setText("Samples wanted");

        DemandModel model = editReceivers(a);
        assertEquals("Samples wanted", model.content);
        assertEquals("mt2", model.receiverId);
        assertEquals("Cooperation", model.receiverName);
    }

    @Test
    @Config(qualifiers = "zh")
    public void visitorPublishesTheTemplateText() {
        DemandModel model = new DemandModel();
        model.actorIds.add("ex1");
        model.actorNames.add("Brightweave Textiles");
        FilterExhibitorData filter = new FilterExhibitorData();
        filter.tagNames = Arrays.asList("Cotton", "Silk");
        model.selectedFilters.add(filter);
        DemandPublishActivity a = open("u2", model);
        assertEquals(View.GONE, a.findViewById(R.id.et_message_content).getVisibility());
        assertEquals("Selected: 1", text(a, R.id.tv_select_count));

        EditText name = a.findViewById(R.id.et_fragment_template_name);
        EditText num = a.findViewById(R.id.et_fragment_template_num);
        name.setText("棉布");
        assertEquals("采购 [ 棉布 商品，数量为 0] 如有意向，请联系。", text(a, R.id.tv_fragment_template_info));
        publish(a);
        assertEquals("请输入商品数量", ShadowToast.getTextOfLatestToast());
        name.setText("");
        assertEquals("采购 [ 某某某某 商品，数量为  10] 如有意向，请联系。", text(a, R.id.tv_fragment_template_info));
        publish(a);
        assertEquals("请输入采购商品", ShadowToast.getTextOfLatestToast());
        name.setText("棉布");
        num.setText("12345678901234567890");
        publish(a);
        assertEquals("请输入20字以内", ShadowToast.getTextOfLatestToast());

        name.setText("棉布");
        num.setText("500");
        publish(a);
        Stand.until(a::isFinishing);
        JsonObject demand = stored("采购 [ 棉布 商品，数量为 500] 如有意向，请联系。");
        assertEquals("VISITOR", Json.str(demand, "operateSubjectType"));
        assertTrue(Json.bool(demand, "fromTemplate"));
        assertEquals("ex1", demand.getAsJsonArray("actorList").get(0).getAsJsonObject().get("id").getAsString());
    }

    private static DemandPublishActivity open(String user, DemandModel model) {
        Stand.signIn(user);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DemandPublishActivity.class)
                .putParcelableArrayListExtra("dataTags", new ArrayList<TagData>())
                .putExtra("demandModel", model);
        DemandPublishActivity a = Robolectric.buildActivity(DemandPublishActivity.class, intent).setup().get();
        Stand.until(() -> ((RadioGroup) a.findViewById(R.id.rg_msgtype)).getChildCount() == 3);
        return a;
    }

    private static void chooseType(DemandPublishActivity a, int index) {
        RadioGroup group = a.findViewById(R.id.rg_msgtype);
        Stand.until(() -> group.getChildCount() == 3);
        group.getChildAt(index).performClick();
    }

    /**
     * Taps the add cell, chooses "Picture" and returns the files from the picker.
     */
    private static void pick(DemandPublishActivity a, File... files) {
        RecyclerView grid = a.findViewById(R.id.gridview);
        int before = grid.getAdapter().getItemCount();
        cell(a, before - 1, R.id.iv_add_image).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 0, 0);
        Intent picker = shadowOf(a).getNextStartedActivity();
        assertEquals(ImageGridActivity.class.getName(), picker.getComponent().getClassName());
        shadowOf(a).receiveResult(picker, Activity.RESULT_OK, items(files));
        Stand.until(() -> grid.getAdapter().getItemCount() == before + files.length);
    }

    private static Intent items(File... files) {
        ArrayList<ImageItem> items = new ArrayList<>();
        for (File file : files) {
            ImageItem item = new ImageItem();
            item.path = file.getPath();
            item.size = file.length();
            items.add(item);
        }
        return new Intent().putExtra(ImagePicker.EXTRA_RESULT_ITEMS, items);
    }

    private static View cell(DemandPublishActivity a, int position, int id) {
        RecyclerView grid = a.findViewById(R.id.gridview);
        Stand.until(() -> grid.findViewHolderForAdapterPosition(position) != null);
        return grid.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    private static File image(String name) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap bitmap = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
            bitmap.eraseColor(Color.rgb(40 * name.length(), 120, 200));
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /**
     * Taps the toolbar's publish text, past the screen's guard against double taps.
     */
    private static void publish(DemandPublishActivity a) {
        ClickUtil.isFastClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        ViewGroup right = a.findViewById(R.id.base_toolbar_right);
        right.getChildAt(right.getChildCount() - 1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static DemandModel editReceivers(DemandPublishActivity a) {
        a.findViewById(R.id.iv_demand_edit_receiver).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(a.isFinishing());
        assertEquals(120, shadowOf(a).getResultCode());
        return (DemandModel) shadowOf(a).getResultIntent().getSerializableExtra("demandModel");
    }

    private static JsonObject stored(String content) {
        Stand.until(() -> !Stand.server().store.where("demands", d -> content.equals(Json.str(d, "content"))).isEmpty());
        List<JsonObject> rows = Stand.server().store.where("demands", d -> content.equals(Json.str(d, "content")));
        return rows.get(rows.size() - 1);
    }

    private static int covers() {
        return Stand.server().uploads.toFile().list((d, n) -> n.endsWith(".jpg")).length;
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }
}
