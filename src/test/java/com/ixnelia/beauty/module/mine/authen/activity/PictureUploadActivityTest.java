/*
 * Drives the photo screens of one credit against the backend rule's server, using a stub media
 * store that keeps each inserted file path and finds it again by the number at the end of its uri.
 * Gallery picks and camera output both resolve through that store to real JPEG files, and each
 * file written is 10 px wider than the one before, so a photo fetched back later shows which one
 * it was by its width. The first test fills one category with five photos, replaces one, deletes
 * one, submits, then reopens the category, deletes one more, submits again and reads the stored
 * widths back. The second test rebuilds the screen from its saved state while the camera is in
 * front. Each test calls photoOptions first, because it resets the shared path list and width
 * counter and registers the provider.
 */
package com.ixnelia.beauty.module.mine.authen.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ClipData;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixnelia.beauty.BackendRule;
import com.ixnelia.beauty.BaseApplication;
import com.ixnelia.beauty.MainLooper;
import com.ixnelia.beauty.R;
import com.ixnelia.beauty.StubProvider;
import com.ixnelia.beauty.util.ImageFileUtils;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.imageio.ImageIO;

/**
 * The photos of one credit: the categories with their counts, then up to five photos of one
 * category from the gallery and the camera, one replaced and one deleted, and the submit; then the
 * saved photos, given back over https, one deleted and the rest submitted again.
 */
@RunWith(RobolectricTestRunner.class)
public class PictureUploadActivityTest {

    @Rule
    public BackendRule backend = new BackendRule();

    /** the phone's media store: an entry per picture file, found again by its uri */
    public static class Media extends StubProvider {
        /**
         * Static, so it is shared by every provider instance and outlives a single test;
         * photoOptions clears it so that ids start at 1 again in each test.
         */
        static final List<String> paths = new ArrayList<>();

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // The id handed out is the list size after the add, so the n-th insert gets id n: the
            // third insert answers .../media/3, and query reads paths.get(2) for it.
            paths.add(values.getAsString(MediaStore.Images.Media.DATA));
            return ContentUris.withAppendedId(uri, paths.size());
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            MatrixCursor c = new MatrixCursor(new String[]{MediaStore.Images.Media.DATA});
            // Turns the 1-based id back into a list index; an id that was never inserted throws
            // instead of giving an empty cursor.
            c.addRow(new Object[]{paths.get((int) ContentUris.parseId(uri) - 1)});
            return c;
        }

        @Override
        public String getType(Uri uri) {
            // Each entry reports a JPEG, whatever its uri.
            return "image/jpeg";
        }
    }

    /** each photo taken is 10 px wider than the one before, so a stored photo tells which it is */
    private static int width;

    /**
     * mkdirs is needed because camera output paths come from the screen, and their folder may not
     * exist yet.
     */
    private static void writeJpeg(File file) throws Exception {
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // The width is raised before it is used: from 30, the first photo is 40 px wide, then
            // 50, 60 and so on, and every photo is 30 px tall.
            Bitmap.createBitmap(width += 10, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
    }

    /** a photo in the gallery */
    private static Uri galleryPhoto(String name) throws Exception {
        // The file goes into the app's cache, and its path is then inserted, so the uri returned
        // resolves through Media.query to this file.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        writeJpeg(file);
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DATA, file.getAbsolutePath());
        return RuntimeEnvironment.getApplication().getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
    }

    /** taps a tile's view, then the camera (first) or the gallery (second) in the dialog; gives the intent started */
    private static ShadowActivity.IntentForResult choose(PictureUploadActivity screen, View tile, int button) {
        // The looper is paused before the tap, as in Screens.open. The idle after the dialog
        // button lets the screen run its posted start, so the started request can be read.
        MainLooper.pause();
        tile.performClick();
        ShadowDialog.getLatestDialog().findViewById(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Gives null if nothing was started; callers read .intent at once and would fail there.
        return shadowOf(screen).getNextStartedActivityForResult();
    }

    private static int pictures(RecyclerView grid) {
        // Counts only visible tiles of uploaded photos; add tiles have a different id.
        return Screens.views(grid, R.id.ll_examine_uploaded).size();
    }

    private static void waitPictures(RecyclerView grid, int n) {
        // Each try lets a frame pass so the grid lays out its rows before counting, and the wait
        // ends only at exactly n tiles.
        MainLooper.idleUntil(() -> {
            Screens.frame();
            return pictures(grid) == n;
        });
    }

    /** the row of a category */
    private static View category(RecyclerView options, String name) {
        // Climbs from the name label to the row that takes the click and holds the status;
        // withText throws if the name is not shown.
        View row = (View) Screens.withText(options, R.id.tv_option_name, name).getParent();
        while (row.getId() != R.id.ll_option_content) {
            row = (View) row.getParent();
        }
        return row;
    }

    private static TextView status(RecyclerView options, String name) {
        return category(options, name).findViewById(R.id.tv_option_status);
    }

    /** a phone with a media store and the camera allowed, on the photo categories of the credit */
    private static PictureUploadOptionActivity photoOptions(int creditId) {
        // Resets shared state: with width 30, the first photo of a test is 40 px wide.
        Media.paths.clear();
        width = 30;
        // Mounted storage, the media authority served by Media and the granted permissions let the
        // screen's gallery and camera paths run against the stub store.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        Robolectric.setupContentProvider(Media.class, MediaStore.AUTHORITY);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Reaches the categories the way a user does, from the credit's review screen.
        ExamineDataActivity data = Screens.open(ExamineDataActivity.class, from -> ExamineDataActivity.start(from, creditId));
        PictureUploadOptionActivity options = Screens.next(data, R.id.ll_examine_picture, PictureUploadOptionActivity.class);
        Screens.rowsShown(options.findViewById(R.id.recycle_option));
        return options;
    }

    @Test
    public void fivePhotosReplaceDeleteSubmit() throws Exception {
        int creditId = Screens.creditId(backend, Screens.logIn(backend, "13800138000"));
        PictureUploadOptionActivity options = photoOptions(creditId);
        RecyclerView categories = options.findViewById(R.id.recycle_option);
        // Before any upload, the category shows the "no upload" text.
        assertEquals(options.getString(R.string.common_no_upload), status(categories, "手术医美项目单").getText().toString());
        category(categories, "手术医美项目单").performClick();
        PictureUploadActivity screen = Screens.opened(options, PictureUploadActivity.class);
        RecyclerView grid = screen.findViewById(R.id.recycle_upload_picture);
        Screens.rowsShown(grid);

        // three from the gallery
        Intent picker = choose(screen, Screens.views(grid, R.id.ll_examine_upload).get(0), R.id.text_ios_second).intent;
        // Three gallery photos come back in one ClipData: a 40, b 50 and c 60 px wide.
        Intent picked = new Intent();
        ClipData clip = ClipData.newRawUri("", galleryPhoto("a.jpg"));
        clip.addItem(new ClipData.Item(galleryPhoto("b.jpg")));
        clip.addItem(new ClipData.Item(galleryPhoto("c.jpg")));
        picked.setClipData(clip);
        shadowOf(screen).receiveResult(picker, Activity.RESULT_OK, picked);
        waitPictures(grid, 3);
        // two from the camera, which writes the file the media store entry names
        for (int i = 4; i <= 5; i++) {
            // While the grid has room, its first add tile opens the dialog.
            Intent camera = choose(screen, Screens.views(grid, R.id.ll_examine_upload).get(0), R.id.text_ios_first).intent;
            assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
            // Inserts 1 to 3 were the gallery photos, so the entry for the i-th photo has id i: 4,
            // then 5.
            assertEquals(Uri.parse("content://media/external/images/media/" + (i + 0)), camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT));
            // Plays the camera by writing the file the latest entry names: 70 px for the fourth
            // photo and 80 px for the fifth.
            writeJpeg(new File(Media.paths.get(Media.paths.size() - 1)));
            // The camera answers with no data, so the screen must find the photo by the output uri
            // it chose.
            shadowOf(screen).receiveResult(camera, Activity.RESULT_OK, null);
            waitPictures(grid, i);
        }
        // five: no more tiles to add
        assertEquals(0, Screens.views(grid, R.id.ll_examine_upload).size());

        // the first one replaced from the gallery
        Intent again = choose(screen, Screens.views(grid, R.id.tv_upload_again).get(0), R.id.text_ios_second).intent;
        // A single uri in the result's data replaces the first photo with d (90 px), so the count
        // stays at 5.
        shadowOf(screen).receiveResult(again, Activity.RESULT_OK, new Intent().setData(galleryPhoto("d.jpg")));
        Screens.frame();
        assertEquals(5, pictures(grid));
        // the last one deleted
        Screens.views(grid, R.id.iv_examine_upload_close).get(4).performClick();
        waitPictures(grid, 4);
        // Four photos still leave Next enabled.
        assertTrue(screen.findViewById(R.id.text_next).isClickable());

        // Submitting finishes the screen, and the category row then shows the count "共4张".
        screen.findViewById(R.id.text_next).performClick();
        MainLooper.idleUntil(screen::isFinishing);
        MainLooper.idleUntil(() -> {
            Screens.frame();
            return "共4张".equals(status(categories, "手术医美项目单").getText().toString());
        });

        // opened again: the four saved photos (d 90, b 50, c 60, camera 70 px wide), the first deleted
        category(categories, "手术医美项目单").performClick();
        PictureUploadActivity saved = Screens.opened(options, PictureUploadActivity.class);
        RecyclerView savedGrid = saved.findViewById(R.id.recycle_upload_picture);
        // The saved photos are loaded from the server: d 90, b 50, c 60 and the 70 px camera
        // photo, and the first of them, d, is removed.
        waitPictures(savedGrid, 4);
        Screens.views(savedGrid, R.id.iv_examine_upload_close).get(0).performClick();
        waitPictures(savedGrid, 3);
        // Pausing before the tap follows the same pattern as the other taps that lead away from a
        // screen.
        MainLooper.pause();
        saved.findViewById(R.id.text_next).performClick();
        MainLooper.idleUntil(saved::isFinishing);
        List<Integer> widths = new ArrayList<>();
        // The category code comes from the screen's own intent extra, with 0 when it is missing;
        // every url is downloaded over the network.
        for (String url : BaseApplication.getInstance().getApiClient().getApiService()
                .getCreditPhotos(creditId, saved.getIntent().getIntExtra("photoCode", 0)).toBlocking().first().getData()) {
            // The widths read back identify which photos the server kept and in what order.
            widths.add(ImageIO.read(new URL(url)).getWidth());
        }
        assertEquals(Arrays.asList(50, 60, 70), widths);
    }

    @Test
    public void photoTakenWhileTheSystemClosedTheAppIsAdded() throws Exception {
        PictureUploadOptionActivity options = photoOptions(Screens.creditId(backend, Screens.logIn(backend, "13800138000")));
        RecyclerView categories = options.findViewById(R.id.recycle_option);
        category(categories, "手术医美项目单").performClick();
        // The start intent is taken by hand rather than through Screens.opened, so that the same
        // intent can build the screen twice.
        MainLooper.idleUntil(() -> shadowOf(options).peekNextStartedActivity() != null);
        Intent open = shadowOf(options).getNextStartedActivity();
        ActivityController<PictureUploadActivity> screen = Robolectric.buildActivity(PictureUploadActivity.class, open).setup();
        RecyclerView grid = screen.get().findViewById(R.id.recycle_upload_picture);
        Screens.rowsShown(grid);
        // Starts the camera path; its intent is not needed, because the result is delivered
        // directly further down.
        choose(screen.get(), Screens.views(grid, R.id.ll_examine_upload).get(0), R.id.text_ios_first);
        // This test's first insert is the camera entry, so the file written is the 40 px one at id
        // 1.
        writeJpeg(new File(Media.paths.get(Media.paths.size() - 1)));

        // the system ends the app while the camera is in front, and starts it again for the photo
        Bundle state = new Bundle();
        // Saves state and then destroys the screen, which is the order the system follows when it
        // ends an app in the background.
        screen.pause().saveInstanceState(state).stop().destroy();
        // The static captureUri is cleared, as it would be in a fresh process, so only the saved
        // bundle can lead the screen to the photo.
        Field captureUri = ImageFileUtils.class.getDeclaredField("captureUri");
        captureUri.setAccessible(true);
        captureUri.set(null, null);
        // Rebuilds from the same intent and passes the bundle to create, restore and postCreate.
        ActivityController<PictureUploadActivity> again = Robolectric.buildActivity(PictureUploadActivity.class, open)
                .create(state).start().restoreInstanceState(state).postCreate(state).resume().visible();
        RecyclerView shown = again.get().findViewById(R.id.recycle_upload_picture);
        // Waits until the latest dialog is no longer showing before the result is delivered.
        MainLooper.idleUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
        // Delivered under request code 300 with no data; the new screen has only its restored
        // state to go on.
        shadowOf(again.get()).callOnActivityResult(300, Activity.RESULT_OK, null);
        // Exactly one tile means the photo written before the restart was added.
        waitPictures(shown, 1);
    }
}
