/*
 * Puts a recommendation card's image, title text and CardView container into the holder's fields
 * by id, and nulls them on unbind. A missing id or a wrong view type makes a lookup throw. Unbind
 * throws on a second call because the target reference is cleared first.
 */
package com.ixnelia.beauty.module.home.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixnelia.beauty.R;

public class RecommendAdapter$RecommendHolder_ViewBinding implements Unbinder {
  /**
   * Set to null in unbind; a null value marks the bindings as released.
   */
  private RecommendAdapter.RecommendHolder target;

  public RecommendAdapter$RecommendHolder_ViewBinding(RecommendAdapter.RecommendHolder target,
      View source) {
    this.target = target;

    target.mImageRecommend = Utils.findRequiredViewAsType(source, R.id.image_recommend, "field 'mImageRecommend'", ImageView.class);
    target.mTextRecommend = Utils.findRequiredViewAsType(source, R.id.text_recommend, "field 'mTextRecommend'", TextView.class);
    target.mLayoutRecommend = Utils.findRequiredViewAsType(source, R.id.layout_recommend, "field 'mLayoutRecommend'", CardView.class);
  }

  @Override
  public void unbind() {
    RecommendAdapter.RecommendHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImageRecommend = null;
    target.mTextRecommend = null;
    target.mLayoutRecommend = null;
  }
}
