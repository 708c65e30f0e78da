/*
 * Declares the loan-status view, with callbacks for LoanStatusData plus a boolean flag, a BaseBean
 * result, UserStaticData and a BaseBean error, beside a presenter with no methods of its own.
 */
package com.ixnelia.beauty.module.cosmetology.contract;

import com.ixnelia.beauty.base.BaseContract;
import com.ixnelia.beauty.base.bean.BaseBean;
import com.ixnelia.beauty.network.bean.LoanStatusData;
import com.ixnelia.beauty.network.bean.UserStaticData;

public interface LoanStatusContract {
    //管理View
    interface LoanStatusView extends BaseContract.ErrorCallback {
        void showLoanStatus(LoanStatusData loanStatusData, boolean status);
        void showBaseResult(BaseBean baseBean);
        void showLoanUserStatic(UserStaticData userStaticData);
        void showBaseError(BaseBean baseBean);
    }
    //V层和M层的桥梁
    interface LoanStatusPresenter<T> extends BaseContract.Presenter<T> {
    }

    }
