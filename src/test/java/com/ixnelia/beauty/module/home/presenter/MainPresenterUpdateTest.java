/*
 * Checks MainPresenter.checkUpdate against the BackendRule server: an anonymous HomeView stores
 * the update data it receives, the test waits until that field is set, then compares the code with
 * the success code and the version with the server's seed.
 */
package com.ixnelia.beauty.module.home.presenter;

import static org.junit.Assert.assertEquals;

import com.ixnelia.beauty.BackendRule;
import com.ixnelia.beauty.BaseApplication;
import com.ixnelia.beauty.MainLooper;
import com.ixnelia.beauty.config.CommonConstants;
import com.ixnelia.beauty.module.home.contract.UpdateContract;
import com.ixnelia.beauty.network.bean.UpdataData;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainPresenterUpdateTest {

    @Rule
    public BackendRule backend = new BackendRule();

    /**
     * Written by the view callback and polled by idleUntil; null until the presenter answers.
     */
    private UpdataData update;

    @Test
    public void updateCheckGivesServerVersion() {
        MainPresenter presenter = new MainPresenter(BaseApplication.getInstance().getApiClient().getApiService());
        presenter.attachView(new UpdateContract.HomeView() {
            @Override
            public void onUpdateLoaded(UpdataData updateData) {
                update = updateData;
            }

            @Override
            public void onError2(String model, Throwable e) {
                // Turns an error callback into a test failure carrying the model name, rather than
                // leaving update unset.
                throw new AssertionError(model, e);
            }

            @Override
            public void onFinish() {
            }
        });
        presenter.checkUpdate();
        MainLooper.idleUntil(() -> update != null);
        assertEquals(CommonConstants.successCode, update.getCode());
        // The expected version is read from the server's seed JSON, so the check follows whatever
        // version the seed holds.
        assertEquals(backend.server.seed().getJSONObject("version").getString("version"), update.getData().getVersion());
    }
}
