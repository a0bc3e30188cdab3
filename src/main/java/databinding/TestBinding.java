/*
 * The data-binding observable behind the test marks screen. The screen binds no value from it yet.
 */
package databinding;

import android.databinding.BaseObservable;

public class TestBinding extends BaseObservable {
}
