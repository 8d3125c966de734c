/*
 * A non-cancelable dialog in the ActivityDialogStyle theme that shows the dialog_progress layout.
 * It reveals the layout's linearAd area only when AdManage reports that ads are shown.
 */
package com.cydadex.library.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.cydadex.ad.AdManage;
import com.cydadex.library.R;

public class CustomProgressDialog extends Dialog {

    private Activity context = null;

    public CustomProgressDialog(Activity context) {
        super(context, R.style.ActivityDialogStyle);
        this.context = context;
        init();
    }


    /**
     * 初始化布局
     */
    private void init() {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_progress, null, false);
        // Ad state is checked once, at construction, so a later change does not affect a dialog
        // that already exists.
        if (AdManage.getAdManage().isShowAd()) {
            LinearLayout linearAd = view.findViewById(R.id.linearAd);
            linearAd.setVisibility(View.VISIBLE);
        }
        this.setContentView(view);
        this.setCancelable(false);
        this.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
            }
        });
    }
}
