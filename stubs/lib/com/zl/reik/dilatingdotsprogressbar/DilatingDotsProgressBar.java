// Stand-in for the DilatingDotsProgressBar library (not served by any registry):
// a plain progress view that shows and hides at once.
package com.zl.reik.dilatingdotsprogressbar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ProgressBar;

public class DilatingDotsProgressBar extends ProgressBar {

    public DilatingDotsProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void showNow() {
        setVisibility(View.VISIBLE);
    }

    public void hideNow() {
        setVisibility(View.GONE);
    }
}
