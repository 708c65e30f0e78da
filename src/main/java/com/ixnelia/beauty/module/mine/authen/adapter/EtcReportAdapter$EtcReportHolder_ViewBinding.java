/*
 * Wires the views of one EtcReportAdapter.EtcReportHolder item: the constructor looks up five
 * views in the inflated item by id and stores them in the holder's fields, and unbind clears them
 * again. The constructor must run before the holder's fields are read, and unbind may run only
 * once.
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

public class EtcReportAdapter$EtcReportHolder_ViewBinding implements Unbinder {
  private EtcReportAdapter.EtcReportHolder target;

  public EtcReportAdapter$EtcReportHolder_ViewBinding(EtcReportAdapter.EtcReportHolder target,
      View source) {
    this.target = target;

    // Each lookup throws an exception naming the field when the id is absent or the view has
    // another type, so the item layout must contain all five ids.
    target.mLayoutUpload = Utils.findRequiredViewAsType(source, R.id.layout_etc_upload, "field 'mLayoutUpload'", LinearLayout.class);
    target.mLayoutUploaded = Utils.findRequiredViewAsType(source, R.id.layout_etc_uploaded, "field 'mLayoutUploaded'", FrameLayout.class);
    target.mImageEtcBg = Utils.findRequiredViewAsType(source, R.id.image_etc_bg, "field 'mImageEtcBg'", ImageView.class);
    target.mImageClose = Utils.findRequiredViewAsType(source, R.id.image_etc_close, "field 'mImageClose'", ImageView.class);
    target.mTextUploadAgain = Utils.findRequiredViewAsType(source, R.id.text_etc_upload_agaim, "field 'mTextUploadAgain'", TextView.class);
  }

  @Override
  public void unbind() {
    EtcReportAdapter.EtcReportHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLayoutUpload = null;
    target.mLayoutUploaded = null;
    target.mImageEtcBg = null;
    target.mImageClose = null;
    target.mTextUploadAgain = null;
  }
}
