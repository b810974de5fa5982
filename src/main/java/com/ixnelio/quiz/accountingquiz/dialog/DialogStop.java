package com.ixnelio.quiz.accountingquiz.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import com.ixnelio.quiz.accountingquiz.R;

/**
 * Shown when the lives are used up: it can't be cancelled, and its button ends the quiz.
 */
public class DialogStop extends Dialog {

    public DialogStop(final Activity activity) {
        super(activity);
        setContentView(R.layout.dialog_stop);
        // The back key and a tap outside can't close it. Only the button can, and it also finishes
        // the activity.
        setCancelable(false);
        findViewById(R.id.btnClose).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                activity.finish();
            }
        });
    }
}
