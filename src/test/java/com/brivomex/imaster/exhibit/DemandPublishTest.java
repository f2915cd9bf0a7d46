/*
 * Runs the demand publishing screen end to end under Robolectric against the server from Stand.
 * The camera permission is granted for each test, and the Runnable returned by Stand.keep for
 * demands is run after each test. Flows either start on the main screen's function grid, where a
 * picker's result is handed back to MainActivity with relay, or open DemandPublishActivity
 * directly with a DemandModel extra. Editing receivers finishes the publish screen with result 120
 * and its model. relay passes that model through the main screen to a picker and then to a new
 * publish screen, so text and images must survive the round trip. After publishing, tests read the
 * newest stored demand with the given text and, for media, the matching post on the business
 * circle screen.
 */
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
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.brivomex.fashionshow.publicexhibitor.fabric.R;
import com.brivomex.imaster.baselib.utils.ClickUtil;
import com.brivomex.imaster.baselib.utils.ThreadUtils;
import com.brivomex.imaster.exhibit.demand.model.DemandModel;
import com.brivomex.imaster.exhibit.demand.view.DemandPublishActivity;
import com.brivomex.imaster.exhibit.exhibitor.adapter.ExhibitorAdapter;
import com.brivomex.imaster.exhibit.exhibitor.view.activity.FilterExhibitorActivity;
import com.brivomex.imaster.exhibit.filter.view.FilterV2Activity;
import com.brivomex.imaster.exhibit.index.func.FuncAllShownActivity;
import com.brivomex.imaster.exhibit.main.view.MainActivity;
import com.brivomex.imaster.exhibit.message.exhibitors.view.activity.ExhibitorsActivity;
import com.brivomex.imaster.exhibit.model.response.ExhibitorCircleData;
import com.brivomex.imaster.exhibit.model.response.ExhibitorListData;
import com.brivomex.imaster.exhibit.model.request.TagData;
import com.brivomex.imaster.exhibit.model.response.FilterExhibitorData;
import com.brivomex.video.video.VideoPlayerActivity;
import com.bumptech.glide.load.resource.bitmap.GlideBitmapDrawable;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.ThreadPoolExecutor;

import server.Json;

/**
 * Publishing a demand from the home grid or the All screen: receivers chosen and edited, message type, text or
 * template, images or a video, publish; the stored demand and the business circle.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DemandPublishTest {

    /**
     * Set by Stand.keep before each test and run after it.
     */
    private Runnable restore;

    @Before
    public void grantCamera() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        restore = Stand.keep("demands");
    }

    @After
    public void restoreDemands() {
        restore.run();
    }

    @Test
    public void exhibitorChoosesLabelsFromTheAllScreenEditsThemAndPublishesPicturesInOrder() throws Exception {
        // u1 reaches Demands through the All screen, then picks label rows 0 and 1 on
        // FilterV2Activity.
        MainActivity main = demands("u1", true);
        DemandPublishActivity a = relay(main, labels(Stand.follow(FilterV2Activity.class), 0, 1), DemandPublishActivity.class);
        // The receivers line joins the chosen label names with the ideographic comma 、.
        assertEquals("Receivers: Retailer、Brand", text(a, R.id.et_selected_object));
        chooseType(a, 0);
        ((EditText) a.findViewById(R.id.et_message_content)).setText("Looking for 500 m of linen");
        pick(a, image("one"), image("two"));

        editReceivers(a);
        // The model goes back through the main screen to the label picker; rows 1 and 2 replace
        // the first choice, and a new publish screen opens.
        a = relay(main, labels(relay(main, a, FilterV2Activity.class), 1, 2), DemandPublishActivity.class);
        assertEquals("Receivers: Brand、Wholesaler", text(a, R.id.et_selected_object));
        // The text typed before editing receivers comes back with the model.
        assertEquals("Looking for 500 m of linen", text(a, R.id.et_message_content));
        DemandPublishActivity shown = a;
        // The second picture's cell holds a GlideBitmapDrawable only once the image has loaded, so
        // the screenshot shows real thumbnails.
        Stand.until(() -> ((ImageView) cell(shown, 1, R.id.iv_add_image)).getDrawable() instanceof GlideBitmapDrawable);
        Stand.screenshot(a, "20-demand-publish");
        publish(a);

        Stand.until(a::isFinishing);
        // 101 is the result code the screen finishes with after a successful publish.
        assertEquals(101, shadowOf(a).getResultCode());
        JsonObject demand = stored("Looking for 500 m of linen");
        assertEquals("ACTOR", Json.str(demand, "operateSubjectType"));
        assertEquals("mt1", Json.str(demand, "businessType"));
        // The first question's answerIds hold one id for each of the two chosen labels.
        assertEquals("[\"a7\",\"a8\"]", demand.getAsJsonArray("questionList").get(0).getAsJsonObject().get("answerIds").toString());
        // imgUrl is comma-joined; each URL starts with the server's files path and ends with an
        // underscore and the local file name, in the order picked.
        String[] urls = Json.str(demand, "imgUrl").split(",");
        assertEquals(2, urls.length);
        assertTrue(urls[0].startsWith(Stand.server().baseUrl() + "files/") && urls[0].endsWith("_one.png") && urls[1].endsWith("_two.png"));
        assertEquals(Arrays.asList(urls), circle("Looking for 500 m of linen").splitImageUrls());
    }

    @Test
    public void refusesEmptyContentAndShowsTheServersRefusal() {
        DemandPublishActivity a = open("u1", new DemandModel());
        publish(a);
        // Empty text is refused at once with a toast.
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
        // An empty grid holds only the add cell.
        assertEquals(1, grid.getAdapter().getItemCount());

        pick(a, image("1"), image("2"), image("3"));
        // Three pictures plus the add cell make four cells.
        assertEquals(4, grid.getAdapter().getItemCount());
        cell(a, 3, R.id.iv_add_image).performClick();
        // The picker opened from the add cell allows 6 more, the 9 maximum minus the 3 already
        // chosen.
        assertEquals(6, ImagePicker.getInstance().getSelectLimit());
        shadowOf(a).receiveResult(shadowOf(a).getNextStartedActivity(), Activity.RESULT_OK, items(image("4"), image("5"), image("6"), image("7"), image("8"), image("9")));
        // Six more make nine pictures; the count stays 9, so no add cell is left and cell 8 shows
        // a delete mark.
        Stand.until(() -> grid.getAdapter().getItemCount() == 9 && cell(a, 8, R.id.iv_del_image).getVisibility() == View.VISIBLE);

        cell(a, 0, R.id.iv_del_image).performClick();
        // Deleting cell 0 leaves eight pictures and puts the add cell back at position 8, whose
        // delete mark is invisible.
        Stand.until(() -> cell(a, 8, R.id.iv_del_image).getVisibility() == View.INVISIBLE);
        DemandModel model = editReceivers(a);
        assertEquals(8, model.selectedImages.size());
        assertEquals(8, model.imageFiles.size());
        // Both model lists keep the remaining eight in grid order, so picture 2 is now first.
        assertTrue(model.imageFiles.get(0).getName().startsWith("2"));
    }

    @Test
    public void pickedPicturesChangeTheGridOnlyOnTheMainThread() throws Exception {
        DemandPublishActivity a = open("u1", new DemandModel());
        RecyclerView grid = a.findViewById(R.id.gridview);
        cell(a, 0, R.id.iv_add_image).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 0, 0);
        // The completed-task count of the executor from ThreadUtils is read first so the test can
        // tell when the worker has handled the result.
        ThreadPoolExecutor worker = (ThreadPoolExecutor) ThreadUtils.getInstance().getExecutor();
        long done = worker.getCompletedTaskCount();
        shadowOf(a).receiveResult(shadowOf(a).getNextStartedActivity(), Activity.RESULT_OK, items(image("solo")));
        // Waits up to about ten seconds, in 10 ms steps, for one more completed task; the main
        // looper is not idled in the meantime.
        for (int i = 0; i < 1000 && worker.getCompletedTaskCount() == done; i++) {
            Thread.sleep(10);
        }
        // the worker is done, the main thread has not run yet: the grid still holds just its add cell
        assertEquals(1, grid.getAdapter().getItemCount());
        // Idling through Stand.until runs the posted main-thread update, which adds the picture
        // cell.
        Stand.until(() -> grid.getAdapter().getItemCount() == 2);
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
        // Counts the .jpg uploads before the pick so that a new cover upload can be detected.
        int covers = covers();
        shadowOf(a).receiveResult(picker, Activity.RESULT_OK, result);
        // Once the video is set, cell 0 shows the video mark.
        Stand.until(() -> cell(a, 0, R.id.iv_add_video).getVisibility() == View.VISIBLE);

        cell(a, 0, R.id.iv_add_image).performClick();
        // With a video in place, tapping the cell starts VideoPlayerActivity instead of the
        // picker.
        assertEquals(VideoPlayerActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        Stand.until(() -> covers() > covers);
        publish(a);
        Stand.until(a::isFinishing);
        JsonObject demand = stored("Our new jacquard line");
        assertEquals("video", Json.str(demand, "publishType"));
        // The clip is a PNG file, so its upload keeps .png, while the cover is uploaded separately
        // as a JPEG.
        assertTrue(Json.str(demand, "videoUrl").endsWith(".png"));
        assertTrue(Json.str(demand, "previewImageUrl").endsWith(".jpg"));
        assertEquals(Json.str(demand, "previewImageUrl"), circle("Our new jacquard line").getPreviewImageUrl());
    }

    @Test
    public void visitorChoosesExhibitorsEditsThemAndPublishes() {
        MainActivity main = demands("u2", false);
        // u2 goes from the home grid straight to the exhibitor chooser and taps rows 0 and 1.
        DemandPublishActivity a = relay(main, exhibitors(Stand.follow(FilterExhibitorActivity.class), 0, 1), DemandPublishActivity.class);
        // Two chosen exhibitors give a count of 2.
        assertEquals("Selected: 2", text(a, R.id.tv_select_count));
        chooseType(a, 1);
        ((EditText) a.findViewById(R.id.et_message_content)).setText("Samples wanted");

        editReceivers(a);
        FilterExhibitorActivity list = relay(main, a, FilterExhibitorActivity.class);
        // The rows are read from the chooser's adapter, so the expected names match whatever the
        // server listed.
        List<ExhibitorListData> rows = ((ExhibitorAdapter) ((RecyclerView) list.findViewById(R.id.rv_exhibit_content)).getAdapter()).getData();
        a = relay(main, exhibitors(list, 1, 2), DemandPublishActivity.class);
        assertEquals("Receivers: " + rows.get(1).getName() + "、" + rows.get(2).getName(), text(a, R.id.et_selected_object));
        assertEquals("Samples wanted", text(a, R.id.et_message_content));
        publish(a);

        Stand.until(a::isFinishing);
        JsonObject demand = stored("Samples wanted");
        assertEquals("VISITOR", Json.str(demand, "operateSubjectType"));
        assertEquals("mt2", Json.str(demand, "businessType"));
        // actorList keeps the chosen order: the row 1 exhibitor first with its id under id, then
        // the row 2 exhibitor with its name under atrName.
        JsonArray actors = demand.getAsJsonArray("actorList");
        assertEquals(2, actors.size());
        assertEquals(rows.get(1).getId(), Json.str(actors.get(0).getAsJsonObject(), "id"));
        assertEquals(rows.get(2).getName(), Json.str(actors.get(1).getAsJsonObject(), "atrName"));
    }

    @Test
    @Config(qualifiers = "zh")
    public void visitorPublishesTheTemplateText() {
        // The screen opens directly with one exhibitor and one filter holding two tag names; under
        // the zh qualifier the free-text box is hidden.
        DemandModel model = new DemandModel();
        model.actorIds.add("ex1");
        model.actorNames.add("Brightweave Textiles");
        FilterExhibitorData filter = new FilterExhibitorData();
        filter.tagNames = Arrays.asList("Cotton", "Silk");
        model.selectedFilters.add(filter);
        DemandPublishActivity a = open("u2", model);
        assertEquals(View.GONE, a.findViewById(R.id.et_message_content).getVisibility());
        // The count is 2 even though only one exhibitor id is set.
        assertEquals("Selected: 2", text(a, R.id.tv_select_count));

        EditText name = a.findViewById(R.id.et_fragment_template_name);
        EditText num = a.findViewById(R.id.et_fragment_template_num);
        name.setText("棉布");
        // The template preview follows the name box as it is typed; with no quantity entered, 0 is
        // shown.
        assertEquals("采购 [ 棉布 商品，数量为 0] 如有意向，请联系。", text(a, R.id.tv_fragment_template_info));
        // Each of the next three publishes fails a different local check: a missing quantity, a
        // missing name, and then a 20-digit quantity.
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
        // The stored content is the filled template text, and fromTemplate is set.
        JsonObject demand = stored("采购 [ 棉布 商品，数量为 500] 如有意向，请联系。");
        assertEquals("VISITOR", Json.str(demand, "operateSubjectType"));
        assertTrue(Json.bool(demand, "fromTemplate"));
        assertEquals("ex1", demand.getAsJsonArray("actorList").get(0).getAsJsonObject().get("id").getAsString());
    }

    /**
     * Signs in and taps the home grid's "Demands", or the All screen's, which hands it to the main screen.
     */
    private static MainActivity demands(String user, boolean fromAll) {
        Stand.signIn(user);
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        RecyclerView grid = main.get().findViewById(R.id.rv_main_func);
        // More than nine entries must be present, because position 9 is tapped on the All path.
        Stand.until(() -> grid.getAdapter() != null && grid.getAdapter().getItemCount() > 9);
        if (!fromAll) {
            // Position 4 of the home grid is the Demands entry.
            tapRow(grid, 4);
            return main.get();
        }
        // Position 9 opens the All screen, whose row 4 asks to start MainActivity again; that
        // intent is delivered to the running main screen through newIntent.
        tapRow(grid, 9);
        tapRow(Stand.follow(FuncAllShownActivity.class).findViewById(R.id.rv_func_all), 4);
        Intent back = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), back.getComponent().getClassName());
        return main.newIntent(back).get();
    }

    private static void tapRow(RecyclerView list, int position) {
        // View holders exist only after layout, so the list is measured and laid out at 1080x1920
        // first; a position outside that area would give a null holder.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        // Idling the main looper runs whatever the click posted.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Hands the result of a finished screen to the main screen and follows the screen it opens.
     */
    private static <T extends Activity> T relay(MainActivity main, Activity finished, Class<T> next) {
        assertTrue(finished.isFinishing());
        // The finished screen's own starting intent is passed so Robolectric can match the result
        // to the request the main screen made.
        shadowOf(main).receiveResult(finished.getIntent(), shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
        return Stand.follow(next);
    }

    private static Activity labels(FilterV2Activity picker, int... rows) {
        ListView list = picker.findViewById(R.id.lv_filter_labels);
        Stand.until(() -> list.getAdapter() != null);
        for (int row : rows) {
            // Each row is clicked with its index as both position and id.
            list.performItemClick(null, row, row);
        }
        done(picker);
        return picker;
    }

    private static Activity exhibitors(FilterExhibitorActivity chooser, int... rows) {
        RecyclerView list = chooser.findViewById(R.id.rv_exhibit_content);
        // More than three rows must be listed before any row is tapped.
        Stand.until(() -> list.getAdapter().getItemCount() > 3);
        for (int row : rows) {
            tapRow(list, row);
        }
        done(chooser);
        return chooser;
    }

    private static void done(Activity a) {
        ViewGroup right = a.findViewById(R.id.base_toolbar_right);
        // The confirm action is the last child of the toolbar's right area.
        right.getChildAt(right.getChildCount() - 1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The business circle's post with this text.
     */
    private static ExhibitorCircleData circle(String content) {
        // A fresh ExhibitorsActivity loads the circle; the wait holds until a post with exactly
        // this content appears, and the first match is returned.
        ExhibitorsActivity circle = Robolectric.buildActivity(ExhibitorsActivity.class).setup().get();
        BaseQuickAdapter<ExhibitorCircleData, ?> adapter = (BaseQuickAdapter<ExhibitorCircleData, ?>) ((RecyclerView) circle.findViewById(R.id.rv_exhibitors_circle)).getAdapter();
        Stand.until(() -> adapter.getData().stream().anyMatch(p -> content.equals(p.getContent())));
        return adapter.getData().stream().filter(p -> content.equals(p.getContent())).findFirst().get();
    }

    private static DemandPublishActivity open(String user, DemandModel model) {
        Stand.signIn(user);
        // The intent carries an empty tag list under dataTags and the model under demandModel.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DemandPublishActivity.class)
                .putParcelableArrayListExtra("dataTags", new ArrayList<TagData>())
                .putExtra("demandModel", model);
        DemandPublishActivity a = Robolectric.buildActivity(DemandPublishActivity.class, intent).setup().get();
        // Three message-type buttons mean the screen's types have loaded.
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
        // The add cell is taken to be the last cell, at before - 1.
        cell(a, before - 1, R.id.iv_add_image).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 0, 0);
        Intent picker = shadowOf(a).getNextStartedActivity();
        assertEquals(ImageGridActivity.class.getName(), picker.getComponent().getClassName());
        shadowOf(a).receiveResult(picker, Activity.RESULT_OK, items(files));
        // The wait ends only when the grid has grown by exactly the number of files.
        Stand.until(() -> grid.getAdapter().getItemCount() == before + files.length);
    }

    private static Intent items(File... files) {
        ArrayList<ImageItem> items = new ArrayList<>();
        for (File file : files) {
            ImageItem item = new ImageItem();
            item.path = file.getPath();
            // Each item carries the file's path and its real length as size.
            item.size = file.length();
            items.add(item);
        }
        return new Intent().putExtra(ImagePicker.EXTRA_RESULT_ITEMS, items);
    }

    private static View cell(DemandPublishActivity a, int position, int id) {
        RecyclerView grid = a.findViewById(R.id.gridview);
        // Waits until a view holder is bound at that position before looking up the child view.
        Stand.until(() -> grid.findViewHolderForAdapterPosition(position) != null);
        return grid.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    private static File image(String name) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap bitmap = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
            // A 64x64 PNG whose red channel is 40 times the name's length, so names of different
            // lengths give different colours; one and two both give 120.
            bitmap.eraseColor(Color.rgb(40 * name.length(), 120, 200));
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /**
     * Taps the toolbar's publish text, past the screen's guard against double taps.
     */
    private static void publish(DemandPublishActivity a) {
        // A call to isFastClick and a one-second clock advance come before the click, so the click
        // below is spaced from that call.
        ClickUtil.isFastClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        ViewGroup right = a.findViewById(R.id.base_toolbar_right);
        right.getChildAt(right.getChildCount() - 1).performClick();
        // Idling lets the publish handler and any toast run before the caller checks.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static DemandModel editReceivers(DemandPublishActivity a) {
        // Tapping the receiver edit icon finishes the screen with result 120, and the model in the
        // result carries the current text and pictures.
        a.findViewById(R.id.iv_demand_edit_receiver).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(a.isFinishing());
        assertEquals(120, shadowOf(a).getResultCode());
        return (DemandModel) shadowOf(a).getResultIntent().getSerializableExtra("demandModel");
    }

    private static JsonObject stored(String content) {
        // Waits until some stored demand has exactly this content, then returns the last of the
        // matches.
        Stand.until(() -> !Stand.server().store.where("demands", d -> content.equals(Json.str(d, "content"))).isEmpty());
        List<JsonObject> rows = Stand.server().store.where("demands", d -> content.equals(Json.str(d, "content")));
        return rows.get(rows.size() - 1);
    }

    private static int covers() {
        // Counts the files in the server's uploads directory whose names end in .jpg.
        return Stand.server().uploads.toFile().list((d, n) -> n.endsWith(".jpg")).length;
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }
}
