// Stand-in for Luban (top.zibin.luban) in this project, written from the app's callers only.
package top.zibin.luban;

import java.io.File;

/** Progress of one compression, all on the main thread. */
public interface OnCompressListener {
    void onStart();

    void onSuccess(File file);

    void onError(Throwable e);
}
