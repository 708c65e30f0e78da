// Stand-in for the Linkface OCR SDK (com.linkface.bankcard.BankCardActivity): the bank card scan screen; see CardActivity.
package com.linkface.bankcard;

import android.content.Context;

import com.linkface.card.CardActivity;
import com.linkface.card.CardScanner;

public class BankCardActivity extends CardActivity {

    @Override
    protected CardScanner initCardScanner(Context context, int scanMode, boolean manual) {
        return new CardScanner(this, getIntent().getIntExtra("com.linkface.card.scan.time.out", 30));
    }
}
