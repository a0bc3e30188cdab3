package support;

import android.content.Context;

public class Utils {

    private Context context;

    public Utils(Context context) {
        this.context = context;
    }

    // width of the display in pixels
    public int getScreenWidth() {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
