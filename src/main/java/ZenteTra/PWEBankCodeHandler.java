/*
 * Keeps a single bank-code string in the private preferences file bank_code_pref. It commits on
 * each set and returns null when nothing has been stored.
 */
package ZenteTra;

import android.content.Context;
import android.content.SharedPreferences;

public class PWEBankCodeHandler {
    private Context _context;
    private SharedPreferences pref;
    private SharedPreferences.Editor editor;
    private int PRIVATE_MODE = Context.MODE_PRIVATE;

    private static final String PREF_NAME = "bank_code_pref";
    private static final String BANK_CODES = "bank_codes";


    public PWEBankCodeHandler(Context context) {
        this._context = context;
        pref = _context.getSharedPreferences(PREF_NAME, PRIVATE_MODE);
        editor = pref.edit();
    }

    public void setBankCodeString(String bankCodeStr) {
        editor.putString(BANK_CODES, bankCodeStr);
        // commit writes synchronously, so a following getBankCodeString on any handler instance
        // sees the new string.
        editor.commit();
    }

    public String getBankCodeString() {

        return pref.getString(BANK_CODES, null);
    }
}
