/*
 * Fills UploadDataActivity's two image slots through a faked gallery and submits the order. The
 * Gallery provider, registered under the media authority, maps each content URI to a PNG written
 * into the cache directory. pick() chooses the album in the source dialog and feeds the URIs back
 * as the picker's result. The next button stays unclickable until both the grid and the
 * first-payment slot have images, and submitting starts ContractListActivity for the new order.
 */
package com.ixnelia.beauty.module.cosmetology.activity;

import static com.ixnelia.beauty.module.cosmetology.activity.BorrowActivityTest.click;
import static com.ixnelia.beauty.module.cosmetology.activity.BorrowActivityTest.next;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.recyclerview.widget.RecyclerView;

import com.ixnelia.beauty.BackendRule;
import com.ixnelia.beauty.MainLooper;
import com.ixnelia.beauty.R;
import com.ixnelia.beauty.StubProvider;
import com.ixnelia.beauty.module.cosmetology.presenter.Credit;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * Submitting the loan's data images: two picked from the gallery for the grid and one for the
 * first payment, then the order, which opens its agreements.
 */
@RunWith(RobolectricTestRunner.class)
public class UploadDataActivityTest {

    @Rule
    public BackendRule backend = new BackendRule();

    @Test
    public void picturesThenSubmitOpensAgreements() throws Exception {
        Credit credit = new Credit(backend).granted();
        // Permissions are granted before the activity starts, so any storage check the screen
        // makes passes.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Robolectric.setupContentProvider(Gallery.class, "media");
        Activity from = Robolectric.setupActivity(Activity.class);
        // as BorrowActivity opens it once its pre-borrow check passed
        UploadDataActivity.start(from, credit.cardId, "5000.00", "3", "0.0125");
        UploadDataActivity upload = Robolectric.buildActivity(UploadDataActivity.class, shadowOf(from).getNextStartedActivity()).setup().get();
        // Next starts unclickable, before any image is chosen.
        assertEquals(false, upload.findViewById(R.id.text_next).isClickable());

        RecyclerView grid = upload.findViewById(R.id.recycle_upload_data);
        BorrowActivityTest.layout(grid);
        // The first cell's upload layout opens the source dialog that pick() answers.
        click(grid.getChildAt(0).findViewById(R.id.layout_etc_upload));
        pick(upload, picture("a"), picture("b"));
        MainLooper.idleUntil(() -> grid.getAdapter().getItemCount() == 3);
        // Still unclickable: the first-payment image is missing.
        assertEquals(false, upload.findViewById(R.id.text_next).isClickable());

        click(upload.findViewById(R.id.layout_data_upload_first_pay));
        pick(upload, picture("c"));
        // The first-payment image completes the form, and the button turns clickable once the
        // screen has handled the result.
        MainLooper.idleUntil(() -> upload.findViewById(R.id.text_next).isClickable());
        click(upload.findViewById(R.id.text_next));
        Intent agreements = next(upload);
        assertEquals(ContractListActivity.class.getName(), agreements.getComponent().getClassName());
        // The order id comes from the server; only its LO prefix is checked.
        assertEquals(true, agreements.getStringExtra("orderId").startsWith("LO"));
    }

    /** Chooses the album in the source dialog and hands back the gallery's answer. */
    private static void pick(UploadDataActivity upload, Uri... pictures) {
        click(ShadowDialog.getLatestDialog().findViewById(R.id.text_ios_second));
        Intent picker = next(upload);
        // The first picture is always the intent's data. With more than one, all of them, the
        // first included, also go in as clip data.
        Intent answer = new Intent().setData(pictures[0]);
        if (pictures.length > 1) {
            // The clip starts with the first picture under an empty label, and the rest are
            // appended as items.
            android.content.ClipData clip = android.content.ClipData.newRawUri("", pictures[0]);
            for (int i = 1; i < pictures.length; i++) {
                clip.addItem(new android.content.ClipData.Item(pictures[i]));
            }
            answer.setClipData(clip);
        }
        // Delivers the answer to the activity as the picker's result with RESULT_OK.
        shadowOf(upload).receiveResult(picker, Activity.RESULT_OK, answer);
    }

    /**
     * Writes a 40×40 PNG named after name into the cache and returns a media URI whose last
     * segment is name; Gallery turns that segment back into the file's path.
     */
    private static Uri picture(String name) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name + ".png");
        Bitmap bitmap = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return Uri.parse("content://media/external/images/media/" + name);
    }

    /** The device's media store: a picture's row gives its file path. */
    public static class Gallery extends StubProvider {
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            // One DATA column holding the file path. The projection and selection are ignored, so
            // any query gets exactly one row.
            MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.Images.Media.DATA});
            cursor.addRow(new Object[]{new File(getContext().getCacheDir(), uri.getLastPathSegment() + ".png").getPath()});
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            // Every URI reports as a PNG image.
            return "image/png";
        }
    }
}
