/*
 * Connects the popup's three agreement rows to AgreementPopup.onClick and later disconnects them.
 * The constructor looks up each row in the source view, keeps it in a field and gives it a
 * DebouncingOnClickListener that forwards the clicked view. unbind clears the target, removes the
 * listeners and drops the views.
 */
package com.ixnelia.beauty.module.cosmetology.view;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixnelia.beauty.R;

public class AgreementPopup_ViewBinding implements Unbinder {
    private AgreementPopup target;

    private View personBorrowView;
    private View collectionAccountView;
    private View transferView;

    public AgreementPopup_ViewBinding(final AgreementPopup target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is missing from source, and the text names the bound
        // method for that error message.
        view = Utils.findRequiredView(source, R.id.ll_person_borrow, "method 'onClick'");

        personBorrowView = view;
        personBorrowView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View didClick) {
                target.onClick(didClick);
            }
        });

        view = Utils.findRequiredView(source, R.id.ll_collection_account, "method 'onClick'");
        collectionAccountView = view;
        collectionAccountView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View didClick) {
                target.onClick(didClick);
            }
        });

        view = Utils.findRequiredView(source, R.id.ll_transfer, "method 'onClick'");
        transferView = view;
        transferView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View didClick) {
                target.onClick(didClick);
            }
        });
    }

    @Override
    public void unbind() {
        // A second call to unbind fails here because the first call set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target = null;

        // Removing the listeners stops later taps from reaching a popup that is no longer bound.
        personBorrowView.setOnClickListener(null);
        personBorrowView = null;

        collectionAccountView.setOnClickListener(null);
        collectionAccountView = null;

        transferView.setOnClickListener(null);
        transferView = null;
    }
}
