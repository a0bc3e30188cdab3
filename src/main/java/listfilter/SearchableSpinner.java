/*
 * Replaces the spinner's own dropdown. Each click builds a new dialog holding a search field and a
 * list. On every edit, filter rebuilds two parallel lists: the names shown, and the adapter
 * position each came from. A tapped row is mapped back through the positions list to the spinner
 * index before the selection is set.
 */
package listfilter;

import android.app.AlertDialog;
import android.content.Context;
import android.support.v7.widget.AppCompatSpinner;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SpinnerAdapter;

import java.util.ArrayList;
import java.util.Locale;

/*
 * A spinner whose tap opens its entries as a list with a search box above it: typing keeps the
 * entries whose text contains the words, and tapping one selects it in the spinner. Entry 0 is the
 * prompt the closed spinner shows, so it is not offered in the list.
 */
public class SearchableSpinner extends AppCompatSpinner {

    public SearchableSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean performClick() {
        // Captured as final, so the watcher and the row listener read the adapter that was set
        // when the dialog opened.
        final SpinnerAdapter adapter = getAdapter();
        // positions.get(k) is the spinner index of list row k. For example, query "sb" over
        // entries [prompt, "HDFC", "SBI"] gives names ["SBI"] and positions [2], so tapping row 0
        // selects index 2.
        final ArrayList<Integer> positions = new ArrayList<>();
        final ArrayAdapter<String> names = new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1);
        EditText search = new EditText(getContext());
        search.setHint("Search bank");
        ListView list = new ListView(getContext());
        list.setAdapter(names);
        LinearLayout layout = new LinearLayout(getContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.addView(search);
        layout.addView(list);
        final AlertDialog dialog = new AlertDialog.Builder(getContext()).setView(layout).setNegativeButton("Close", null).create();

        search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                filter(adapter, s.toString(), positions, names);
            }
        });
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                setSelection(positions.get(position));
                dialog.dismiss();
            }
        });
        // Fills the list before it is shown, because the watcher fires only when the text changes.
        filter(adapter, "", positions, names);
        dialog.show();
        // Returns true without calling super, so the click counts as handled and the standard
        // dropdown does not open.
        return true;
    }

    private void filter(SpinnerAdapter adapter, String query, ArrayList<Integer> positions, ArrayAdapter<String> names) {
        positions.clear();
        names.clear();
        // Starts at 1 to skip the prompt entry; a null adapter leaves both lists empty. Entry text
        // comes from String.valueOf, so a null item reads as "null".
        for (int i = 1; adapter != null && i < adapter.getCount(); i++) {
            String name = String.valueOf(adapter.getItem(i));
            // Matches by case-insensitive substring in the default locale, so an empty query keeps
            // every entry after the prompt.
            if (name.toLowerCase(Locale.getDefault()).contains(query.toLowerCase(Locale.getDefault()))) {
                positions.add(i);
                names.add(name);
            }
        }
    }
}
