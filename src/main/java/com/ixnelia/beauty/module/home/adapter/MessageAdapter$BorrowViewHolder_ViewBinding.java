/*
 * Puts a message row's child views into the matching fields of its holder by id, and clears them
 * again on unbind. The constructor must run first, and unbind may run only once after it.
 */
package com.ixnelia.beauty.module.home.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixnelia.beauty.R;

public class MessageAdapter$BorrowViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields were filled. Unbind sets this to null, which is how a second unbind call
   * is detected.
   */
  private MessageAdapter.BorrowViewHolder target;

  public MessageAdapter$BorrowViewHolder_ViewBinding(MessageAdapter.BorrowViewHolder target,
      View source) {
    this.target = target;

    // Each lookup is required: an id absent from the row, or a view of another class, makes the
    // lookup throw, and the field name is given in the error text.
    target.ivTag = Utils.findRequiredViewAsType(source, R.id.iv_tag, "field 'ivTag'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.lyItem = Utils.findRequiredViewAsType(source, R.id.ly_item, "field 'lyItem'", LinearLayout.class);
    target.btDelete = Utils.findRequiredViewAsType(source, R.id.bt_delete, "field 'btDelete'", Button.class);
  }

  @Override
  public void unbind() {
    MessageAdapter.BorrowViewHolder target = this.target;
    // A second call throws here because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTag = null;
    target.tvTitle = null;
    target.tvTime = null;
    target.tvContent = null;
    target.lyItem = null;
    target.btDelete = null;
  }
}
