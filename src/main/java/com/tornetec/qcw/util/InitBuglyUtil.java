/*
 * Starts Bugly crash reporting and upgrade checks only after the privacy flag stored under
 * PrivacyDialogUtils.KEY is true; before that, init does nothing.
 */
package com.tornetec.qcw.util;

import com.tornetec.qcw.R;
import com.tornetec.qcw.base.App;
import com.tencent.bugly.Bugly;
import com.tencent.bugly.beta.Beta;
import com.tornetec.qcw.base.AppConst;

public class InitBuglyUtil {

    public static void init() {
        if (!SPUtils.getInstance().getBoolean(PrivacyDialogUtils.KEY, false)) {
            return;
        }
        // The custom upgrade dialog layout is set before Bugly.init runs.
        Beta.upgradeDialogLayoutId = R.layout.upgrade_dialog;
         Bugly.init(App.getContext(), AppConst.BUGLY_APP_ID, false);
    }
}
