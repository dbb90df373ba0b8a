/*
 * Sends one feedback record to the server and exposes the reply, typed Void so it carries no data,
 * as LiveData.
 */
package com.tornetec.qcw.viewmodel;

import androidx.lifecycle.LiveData;

import com.tornetec.qcw.base.BaseViewModel;
import com.tornetec.qcw.bean.BaseData;
import com.tornetec.qcw.bean.JkwlQcwFeedback;

public class FeedbackViewModel extends BaseViewModel {
    public LiveData<BaseData<Void> > feedbackSave(JkwlQcwFeedback jkwlQcwFeedback) {
        return server.feedbackSave(jkwlQcwFeedback);
    }

}
