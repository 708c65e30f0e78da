// Stand-in for the Linkface liveness SDK (com.linkface.liveness.view.LinkfaceAlertDialog): a message dialog with a negative and a positive button; a button closes it and then runs its listener.
package com.linkface.liveness.view;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;

public class LinkfaceAlertDialog {

    private final Context context;
    private AlertDialog.Builder builder;
    private AlertDialog dialog;

    public LinkfaceAlertDialog(Context context) {
        this.context = context;
    }

    public LinkfaceAlertDialog builder() {
        builder = new AlertDialog.Builder(context);
        return this;
    }

    public LinkfaceAlertDialog setCancelable(boolean cancelable) {
        builder.setCancelable(cancelable);
        return this;
    }

    public LinkfaceAlertDialog setTitle(String title) {
        builder.setTitle(title);
        return this;
    }

    public LinkfaceAlertDialog setNegativeButton(String text, View.OnClickListener listener) {
        builder.setNegativeButton(text, (d, which) -> listener.onClick(dialog.getButton(which)));
        return this;
    }

    public LinkfaceAlertDialog setPositiveButton(String text, View.OnClickListener listener) {
        builder.setPositiveButton(text, (d, which) -> listener.onClick(dialog.getButton(which)));
        return this;
    }

    public void show() {
        dialog = builder.create();
        dialog.show();
    }

    public boolean isShowing() {
        return dialog != null && dialog.isShowing();
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
