// Stand-in for Luban (top.zibin.luban.OnCompressListener): hears a compression start, finish or fail.
package top.zibin.luban;

import java.io.File;

public interface OnCompressListener {

    void onStart();

    void onSuccess(File file);

    void onError(Throwable e);
}
