/*
 * Looks up the five views of one picture-upload row in the holder's item view, stores them in the
 * holder's fields, and clears them again on unbind. The constructor must run before the holder
 * reads any of those fields. Unbind may be called only once, because a second call finds the
 * target already cleared and throws.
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

public class PictureUploadAdapter$EtcReportHolder_ViewBinding implements Unbinder {
    private PictureUploadAdapter.EtcReportHolder target;

    public PictureUploadAdapter$EtcReportHolder_ViewBinding(PictureUploadAdapter.EtcReportHolder target, View source) {
        this.target = target;

        // Each lookup is required: a missing id or a view of another class makes Utils throw, with
        // the quoted field description in the message, instead of leaving the field null.
        target.llUpload = Utils.findRequiredViewAsType(source, R.id.ll_examine_upload, "field 'llUpload'", LinearLayout.class);
        target.llUploaded = Utils.findRequiredViewAsType(source, R.id.ll_examine_uploaded, "field 'llUploaded'", FrameLayout.class);
        target.ivBg = Utils.findRequiredViewAsType(source, R.id.iv_examine_upload_bg, "field 'ivBg'", ImageView.class);
        target.ivDelete = Utils.findRequiredViewAsType(source, R.id.iv_examine_upload_close, "field 'ivDelete'", ImageView.class);
        target.tvUploadAgain = Utils.findRequiredViewAsType(source, R.id.tv_upload_again, "field 'tvUploadAgain'", TextView.class);
    }

    @Override
    public void unbind() {
        PictureUploadAdapter.EtcReportHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is dropped before its fields are nulled, so the check above catches any later
        // unbind call.
        this.target = null;

        target.llUpload = null;
        target.llUploaded = null;
        target.ivBg = null;
        target.ivDelete = null;
        target.tvUploadAgain = null;
    }
}
