/*
 * Shows the about screen under a title bar, with the label from the app's info and the version
 * name from BuildConfig.
 */
package com.eldaren.pipcamera;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.cydadex.library.base.MTitleBaseActivity;
import com.cydadex.library.utils.StringUtils;
import com.cydadex.library.viewmodel.ViewModel;

/**
 * 关于: the app's name and version.
 */
public class AboutActivity extends MTitleBaseActivity<ViewModel, ViewDataBinding> {

    public static void start(Activity context) {
        Intent intent = new Intent();
        intent.setClass(context, AboutActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_about;
    }

    @Override
    protected void initViews() {
        // A fresh ViewModel starts with mBoolShowLayout true, so the bar shows the content rather
        // than the progress bar.
        setViewModel(new ViewModel());
        setToolBarTitle("关于我们");
    }

    @Override
    protected void setListener() {
    }

    /**
     * The text views are found by id rather than through the binding, whose type here is the plain
     * ViewDataBinding.
     */
    @Override
    public void initData() {
        ((TextView) findViewById(R.id.textName)).setText(StringUtils.getAppName(this));
        ((TextView) findViewById(R.id.textName2)).setText("版本 " + BuildConfig.VERSION_NAME);
    }
}
