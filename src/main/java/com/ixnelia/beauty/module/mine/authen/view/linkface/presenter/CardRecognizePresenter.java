package com.ixnelia.beauty.module.mine.authen.view.linkface.presenter;

import com.ixnelia.beauty.module.mine.authen.view.linkface.bean.IDCardViewData;
import com.linkface.ocr.idcard.IDCard;

/**
 * 身份证识别结果解析：把扫描 SDK 返回的身份证转成界面用的数据
 */
public class CardRecognizePresenter {

    public interface CardRecognizeCallback {
        void onSuccess(IDCardViewData idCardViewData);

        void onError(String msg);
    }

    /**
     * A scan without a card fails; the callback may run on any thread.
     */
    public void recognize(IDCard idCard, CardRecognizeCallback callback) {
        if (idCard == null) {
            callback.onError("未识别到身份证信息");
            return;
        }
        callback.onSuccess(new IDCardViewData(idCard));
    }
}
