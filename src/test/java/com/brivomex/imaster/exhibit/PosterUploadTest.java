/*
 * Checks that PosterUploadUtils.uploadPosterFromUrl sends a poster image to Stand's server, taken
 * from the given URL or, when that URL yields nothing, from the app's default drawable. A PNG is
 * written into the server's uploads folder and fetched through its files path; the uploaded poster
 * is then decoded and its width compared. New uploads are spotted by counting files ending in
 * _poster.jpg before and after each call.
 */
package com.brivomex.imaster.exhibit;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.brivomex.fashionshow.publicexhibitor.fabric.R;
import com.brivomex.imaster.exhibit.utils.PosterUploadUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

/**
 * A poster is uploaded from its image address, or from the default image when that gives none.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PosterUploadTest {

    private static List<File> posters() {
        // Only names ending in _poster.jpg count; sorting keeps the order the same across calls.
        File[] files = Stand.server().uploads.toFile().listFiles((dir, name) -> name.endsWith("_poster.jpg"));
        return Arrays.stream(files).sorted().collect(Collectors.toList());
    }

    private static Bitmap uploadAndRead(Activity activity, String url) throws Exception {
        int before = posters().size();
        PosterUploadUtils.uploadPosterFromUrl(activity, url, 0, "Brightweave Textiles", "Lin Wei", "Sales Manager");
        // The upload finishes off the main thread, so this idles the looper and polls until one
        // more poster file exists.
        Stand.until(() -> posters().size() > before);
        // The file at index before is taken as the one just uploaded.
        byte[] bytes = Files.readAllBytes(posters().get(before).toPath());
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }

    @Test
    public void postersAreUploadedFromTheirImageOrTheDefault() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        File image = Stand.server().uploads.resolve("product.png").toFile();
        try (FileOutputStream out = new FileOutputStream(image)) {
            // A 30 by 20 image, so a width of 30 on the uploaded poster shows it came from this
            // file.
            Bitmap.createBitmap(30, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Bitmap fromUrl = uploadAndRead(activity, Stand.server().baseUrl() + "files/product.png");
        assertEquals(30, fromUrl.getWidth());

        Bitmap fallback = uploadAndRead(activity, Stand.server().baseUrl() + "files/missing.png");
        // A missing file must fall back to the default drawable, recognised by its width.
        assertEquals(BitmapFactory.decodeResource(activity.getResources(), R.drawable.zsxq_mrzp_img).getWidth(), fallback.getWidth());
    }
}
