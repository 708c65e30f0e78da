/*
 * A view type with only the error callbacks of BaseContract.ErrorCallback.
 */
package com.ixnelia.beauty.module.mine.authen.contract;

import com.ixnelia.beauty.base.BaseContract;

public interface AuthenView extends BaseContract.ErrorCallback {
}
