/*
 * Non-cancelable dialog that shows download progress as a percentage in a NumberProgressBar. show
 * resets the bar to 0 of 100, and updateProgress moves it forward as bytes arrive.
 */
package com.ixnelia.beauty.module.mine.setting.dialog;

import android.content.Context;

import androidx.appcompat.app.AppCompatDialog;

import com.daimajia.numberprogressbar.NumberProgressBar;
import com.ixnelia.beauty.R;

public class DownloadingDialog extends AppCompatDialog {

    private NumberProgressBar progressBar;

    private boolean progressInitialized = false;

    public DownloadingDialog(Context context) {
        super(context, R.style.AppDialogTheme);
        setContentView(R.layout.dialog_downloading);
        progressBar = findViewById(R.id.pb_downloading_content);
        setCancelable(false);
        progressInitialized = false;
    }

    public void updateProgress(long bytesDone, long contentLength) {

        // contentLength must be nonzero, since this long division throws ArithmeticException at 0.
        // For example, 512 of 2048 bytes gives 51200 / 2048 = 25.
        int percent = (int) (bytesDone * 100 / contentLength);

        if (!progressInitialized) {
            progressInitialized = true;
            progressBar.setMax(100);
        }
        progressBar.setProgress(percent);
    }

    @Override
    public void show() {
        super.show();
        progressBar.setMax(100);
        progressBar.setProgress(0);
    }

}
