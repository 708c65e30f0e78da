/*
 * Assigns the upload tile, the uploaded frame, the image, the close button and the upload-again
 * text of one upload row to the holder from its item view, and nulls all five on unbind. Binding
 * must happen before the holder's fields are read. Unbind may run once only, because it clears the
 * target first and throws if the target is already cleared.
 */
package com.ixnelia.beauty.module.mine.authen.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixnelia.beauty.R;

public class UploadDataAdapter$EtcReportHolder_ViewBinding implements Unbinder {
    private UploadDataAdapter.EtcReportHolder target;

    public UploadDataAdapter$EtcReportHolder_ViewBinding(
            UploadDataAdapter.EtcReportHolder target, View source) {
        this.target = target;

        // Each required lookup throws if the id is absent or the view is not of the given class,
        // naming the field in the message.
        target.mLayoutUpload = Utils.findRequiredViewAsType(source, R.id.layout_etc_upload, "field 'mLayoutUpload'",
                LinearLayout.class);
        target.mLayoutUploaded = Utils.findRequiredViewAsType(source, R.id.layout_etc_uploaded, "field 'mLayoutUploaded'",
                FrameLayout.class);
        target.mImageEtcBg = Utils.findRequiredViewAsType(source, R.id.image_etc_bg, "field 'mImageEtcBg'", ImageView.class);
        target.mImageClose = Utils.findRequiredViewAsType(source, R.id.image_etc_close, "field 'mImageClose'", ImageView.class);
        target.mTextUploadAgain = Utils.findRequiredViewAsType(source, R.id.text_etc_upload_agaim, "field 'mTextUploadAgain'",
                TextView.class);
    }

    @Override
    public void unbind() {
        UploadDataAdapter.EtcReportHolder target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mLayoutUpload = null;
        target.mLayoutUploaded = null;
        target.mImageEtcBg = null;
        target.mImageClose = null;
        target.mTextUploadAgain = null;
    }
}
