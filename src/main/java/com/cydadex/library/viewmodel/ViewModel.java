package com.cydadex.library.viewmodel;

import androidx.databinding.BaseObservable;
import androidx.databinding.ObservableBoolean;

/**
 * Base view model of the title bar layout. mBoolShowLayout true shows the content, false shows the
 * progress bar in its place.
 */
public class ViewModel extends BaseObservable {

    public ObservableBoolean mBoolShowLayout = new ObservableBoolean(true);
}
