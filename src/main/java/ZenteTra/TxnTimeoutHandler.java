/*
 * Holds transaction-session timing state in the private preferences file txn_timeout_pref:
 * remaining minutes and seconds as ints, plus minimize and session-expired booleans. Each setter
 * commits one key immediately, so the values outlive the process and any new handler built from a
 * Context reads them back.
 */
package ZenteTra;

import android.content.Context;
import android.content.SharedPreferences;

public class TxnTimeoutHandler {
    private Context _context;
    private SharedPreferences pref;
    private SharedPreferences.Editor editor;
    private int PRIVATE_MODE = Context.MODE_PRIVATE;

    private static final String PREF_NAME = "txn_timeout_pref";
    private static final String REM_MINUTES  = "session_remaining_minutes";
    private static final String REM_SECONDS = "session_remaining_status";
    private static final String IS_MINIMIZE = "is_app_minimize";
    private static final String IS_TXN_SESSION_EXPIRE = "is_txn_session_expire";

    public TxnTimeoutHandler(Context context) {
        this._context = context;
        pref = _context.getSharedPreferences(PREF_NAME, PRIVATE_MODE);
        editor = pref.edit();
    }

    public void setRemMinutes(int remainingMinutes) {
        editor.putInt(REM_MINUTES, remainingMinutes);
        editor.commit();
    }

    public int getRemMinutes() {

        // Minutes and seconds are independent keys and nothing here normalizes them, so storing 90
        // seconds keeps 90 rather than becoming 1 minute 30.
        return pref.getInt(REM_MINUTES, 0);
    }


    public void setRemSeconds(int remainingSeconds) {
        editor.putInt(REM_SECONDS, remainingSeconds);
        editor.commit();
    }

    public int getRemSeconds() {

        return pref.getInt(REM_SECONDS, 0);
    }

    public void setIsMinimize(boolean isMinimize) {
        editor.putBoolean(IS_MINIMIZE, isMinimize);
        editor.commit();
    }

    public void setIsTxnSessionExpire(boolean isTxnSessionExpire) {
        editor.putBoolean(IS_TXN_SESSION_EXPIRE, isTxnSessionExpire);
        editor.commit();
    }


    public boolean IsMinimize() {

        // Absent flags read false, so before any set the session looks neither minimized nor
        // expired.
        return pref.getBoolean(IS_MINIMIZE, false);
    }

    public boolean IsTxnSessionExpire() {

        return pref.getBoolean(IS_TXN_SESSION_EXPIRE, false);
    }

}
