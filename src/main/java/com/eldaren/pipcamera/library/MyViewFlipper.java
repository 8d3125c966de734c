/*
 * A ViewFlipper subclass with no behaviour of its own; both constructors hand the context, and the
 * inflated attributes, straight to ViewFlipper.
 */
package com.eldaren.pipcamera.library;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ViewFlipper;

/**
 * Flips between the picture-in-picture editor's tool panels.
 */
public class MyViewFlipper extends ViewFlipper {

    public MyViewFlipper(Context context) {
        super(context);
    }

    public MyViewFlipper(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
