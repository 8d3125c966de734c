/*
 * Gives each screen its binding, an optional title bar with a view model and a title, and an ad
 * banner whose resume, stop and destroy follow the screen's own.
 */
package com.cydadex.library.base;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cydadex.ad.AdManage;
import com.cydadex.ad.BannerManage;
import com.cydadex.library.databinding.ActionbarLayoutBinding;
import com.cydadex.library.viewmodel.ViewModel;

/**
 * Base screen. With a title (the default) the screen's layout is bound into the title bar layout's
 * content area, and the bar's left part closes the screen. initViews, setListener and initData run
 * in that order once the content is set.
 */
public abstract class MTitleBaseActivity<VM extends ViewModel, B extends ViewDataBinding> extends AppCompatActivity {

    /**
     * Null when isCreateTitle returns false. setViewModel checks for that, and subclasses that
     * turn the bar off must not touch this field.
     */
    protected ActionbarLayoutBinding mActionbarLayoutBinding = null;

    private B binding = null;

    /**
     * Set only by showBanner, and only while ads are on. The lifecycle methods skip it while it is
     * null.
     */
    private BannerManage mBannerManage = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (isCreateTitle()) {
            mActionbarLayoutBinding = ActionbarLayoutBinding.inflate(getLayoutInflater());
            setContentView(mActionbarLayoutBinding.getRoot());
            // Attached to the bar's content area (attachToParent true), so the screen's layout
            // sits below the bar inside one root.
            binding = DataBindingUtil.inflate(getLayoutInflater(), getLayoutId(), mActionbarLayoutBinding.layoutContent, true);
            mActionbarLayoutBinding.linearLeftLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        } else {
            // Without a title, the screen's layout is the whole content view.
            binding = DataBindingUtil.setContentView(this, getLayoutId());
        }
        initViews();
        setListener();
        initData();
    }

    protected abstract int getLayoutId();

    protected abstract void initViews();

    protected abstract void setListener();

    protected abstract void initData();

    /**
     * Subclasses return false to get their layout alone, without the bar.
     */
    public boolean isCreateTitle() {
        return true;
    }

    public B getBinding() {
        return binding;
    }

    public Activity getActivity() {
        return this;
    }

    public void setViewModel(VM viewModel) {
        if (mActionbarLayoutBinding != null) {
            mActionbarLayoutBinding.setMViewModel(viewModel);
        }
    }

    /**
     * Needs the title bar: with isCreateTitle false, mActionbarLayoutBinding stays null.
     */
    public void setToolBarTitle(String title) {
        mActionbarLayoutBinding.textTitle.setText(title);
    }

    /**
     * Puts a banner into the container while ads are on; it follows the screen's lifecycle.
     */
    public void showBanner(ViewGroup container) {
        if (AdManage.getAdManage().isShowAd()) {
            mBannerManage = new BannerManage(this, container);
            mBannerManage.load();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mBannerManage != null) {
            mBannerManage.onResume();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (mBannerManage != null) {
            mBannerManage.onStop();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mBannerManage != null) {
            mBannerManage.destroy();
        }
    }
}
