/*
 * Adapts the card scanning screen for bank cards by overriding CardActivity hooks. Rotating the
 * card toggles orientation and rebuilds the overlay and title button. In vertical manual mode the
 * scan rectangle is shrunk and centred, and the right title button is placed or paired with text
 * according to the scan mode.
 */
package com.ixnelia.beauty.module.mine.authen.view.linkface.bank;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.linkface.base.LFGlobalVar;
import com.linkface.card.CardActivity;
import com.linkface.card.CardScanner;
import com.linkface.utils.LFImageUtils;

/**
 * 银行卡识别页面
 */
public class LinkBankCardActivity extends CardActivity
{

    @Override
    protected void onClickRotateCardBtn(View v)
    {
        // The overlay and button are rebuilt after the toggle because both depend on the new
        // orientation; the detection timer is then reset so the next attempt starts fresh.
        setCardOrientationVertical(!getCardOrientationVertical());
        clearOverlayView();
        initOverlayView();
        refreshRightTitleBtnView();

        CardScanner cardScanner = getCardScanner();
        if (cardScanner != null)
        {
            cardScanner.resetStartDetectTime();
        }
    }

    @Override
    protected void adjustCardScanRect(Rect rect, int width, int height)
    {
        if (mCardOrientationVertical && mScanIsManualRecognize)
        {
            // Shrinks by a factor of 1.12 and centres: a 560 by 336 rect in a 1080 by 1920 area
            // becomes 500 by 300, with left 290 and top 810.
            int realWidth = (int) (rect.width() / 1.12f);
            int realHeight = (int) (rect.height() / 1.12f);

            int left = (width - realWidth) / 2;
            int top = (height - realHeight) / 2;
            rect.set(left, top, left + realWidth, top + realHeight);
        }
    }

    @Override
    protected void refreshRightTitleBtnView()
    {
        mIvTitleRight.setVisibility(View.VISIBLE);
        int drawable = getRightButtonResId();

        mIvTitleRight.setImageResource(drawable);

        // In automatic mode the button moves from the bottom to the top edge of its parent; in
        // manual mode its rule stays and the text button is shown as well.
        if (!mScanIsManualRecognize)
        {
            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) mIvTitleRight.getLayoutParams();
            lp.removeRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            lp.addRule(RelativeLayout.ALIGN_PARENT_TOP);
            mIvTitleRight.setLayoutParams(lp);
        }
        else
        {
            mTvTitleRight.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void processManualRecognize()
    {
        Bitmap bitmap = LFGlobalVar.sCardBitmap;
        LFImageUtils.copyBitmap(bitmap);
        // The toast appears only when the shared bitmap is missing or recycled.
        if (bitmap != null && !bitmap.isRecycled())
        {
            return;
        }
        Toast.makeText(this, "手动确认图片不能为空！", Toast.LENGTH_SHORT).show();
    }

    @Override
    protected CardScanner initCardScanner(Context context, int scanMode, boolean manual)
    {
        return null;
    }
}
