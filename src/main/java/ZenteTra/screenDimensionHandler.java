/*
 * Caches screen width and height as ints in the private preferences file app_dimension_pref. Each
 * value is committed on set, so later handlers read back the saved size.
 */
package ZenteTra;

import android.content.Context;
import android.content.SharedPreferences;

public class screenDimensionHandler {
    private Context _context;
    private SharedPreferences pref;
    private SharedPreferences.Editor editor;
    private int PRIVATE_MODE = Context.MODE_PRIVATE;
    private static final String PREF_NAME = "app_dimension_pref";
    private static final String SC_WIDTH = "screen_width";
    private static final String SC_HEIGHT = "screen_height";

    public screenDimensionHandler(Context context) {
        this._context = context;
        pref = _context.getSharedPreferences(PREF_NAME, PRIVATE_MODE);
        editor = pref.edit();
    }
    //************************screen width******************************
    public void setScWidth(int scrWidth) {
        editor.putInt(SC_WIDTH, scrWidth);
        editor.commit();
    }

    public int getScWidth() {
        // Returns 0 until setScWidth has run, so a caller dividing by this value must check for
        // zero first.
        return pref.getInt(SC_WIDTH, 0);
    }

    //************************screen Height******************************
    public void setScHeight(int scrHeight) {
        editor.putInt(SC_HEIGHT, scrHeight);
        editor.commit();
    }

    public int getScHeight() {
        // Height is independent of width; saving one leaves the other at its previous value, or at
        // the 0 default.
        return pref.getInt(SC_HEIGHT, 0);
    }
}
