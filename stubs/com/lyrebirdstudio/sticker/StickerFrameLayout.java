/*
 * Stand-in of the sticker library (not served): the editor keeps its sticker layer hidden, so a
 * plain FrameLayout does.
 */
package com.lyrebirdstudio.sticker;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class StickerFrameLayout extends FrameLayout {

    public StickerFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
