/*
 * Spinner adapter that builds every view in code from a list of strings. The closed spinner shows
 * a grey hint for position 0, and the open drop-down shows every entry's actual text, including
 * entry 0.
 */
package adapters;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.SpinnerAdapter;
import android.widget.TextView;

import java.util.ArrayList;

public class CustomSpinnerAdapter extends BaseAdapter implements SpinnerAdapter {


    private final Context activity;
    /**
     * Held by reference, so getCount and both view methods reflect any later change the caller
     * makes to this list.
     */
    private ArrayList<String> list;
    private String hint;
    public CustomSpinnerAdapter(Context context,ArrayList<String> user_list, String hint) {

        this.list=user_list;
        this.activity=context;
        this.hint=hint;
    }

    @Override
    public int getCount()
    {
        return list.size();
    }

    @Override
    public Object getItem(int i)
    {



        return list.get(i);
    }

    @Override
    public long getItemId(int i)
    {
        // Uses the position as the id, so ids are stable only while the list order is unchanged.
        return i;
    }


    /**
     * Ignores the recycled view and builds a new centred LinearLayout and TextView on every call.
     * Entries are grey on white, 16sp, with a fixed text width of 200 pixels.
     */
    @Override
    public View getDropDownView(int position, View view, ViewGroup parent) {

        LinearLayout layout = new LinearLayout(activity);
        layout.setPadding(10,10,10,10);
        layout.setGravity(Gravity.CENTER);

        TextView txtView = new TextView(activity);
        layout.setBackgroundColor(Color.parseColor("#ffffff"));
        txtView.setPadding(5, 5, 5, 5);
        txtView.setTextSize(16);
        txtView.setWidth(200);
        txtView.setText(list.get(position));
        txtView.setGravity(Gravity.CENTER);
        txtView.setTextColor(Color.parseColor("#808080"));
        layout.addView(txtView);
        return layout;
    }
    /**
     * Also builds a new TextView on every call. Entries at positions other than 0 show their own
     * text at 14sp in the same grey as the hint.
     */
    @Override
    public View getView(int i, View view, ViewGroup viewgroup) {
        TextView txt = new TextView(activity);
        txt.setGravity(Gravity.CENTER);

        txt.setPadding(5, 5, 5, 5);

        txt.setTextSize(14);


        // The first entry shows the hint instead of its text
        if (i == 0) {

            txt.setHint(hint);
        } else

            txt.setText(list.get(i));

        txt.setHintTextColor(Color.parseColor("#808080"));
        txt.setTextColor(Color.parseColor("#808080"));

        return txt;
    }



}
