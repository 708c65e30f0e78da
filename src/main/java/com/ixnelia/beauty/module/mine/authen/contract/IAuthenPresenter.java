/*
 * A presenter type, generic over the view type T, that adds nothing to BaseContract.Presenter.
 */
package com.ixnelia.beauty.module.mine.authen.contract;

import com.ixnelia.beauty.base.BaseContract;

public interface IAuthenPresenter<T> extends BaseContract.Presenter<T> {
}
