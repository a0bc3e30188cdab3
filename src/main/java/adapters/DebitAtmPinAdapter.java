/*
 * Shows banks for the debit ATM PIN option as rows with a name and a remotely loaded logo, and
 * supports name search through filter. The displayed list is the same list object the ArrayAdapter
 * was built with. A copy taken at construction keeps the full set, so filtering can clear and
 * refill the shown list and later restore it.
 */
package adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.mellalix.payment.kit.R;
import com.squareup.picasso.Picasso;

import datamodels.DebitAtmPinBankModel;
import datamodels.StaticDataModel;

import java.util.ArrayList;
import java.util.Locale;

public class DebitAtmPinAdapter extends ArrayAdapter<DebitAtmPinBankModel> {

    /**
     * debit_atm_list is the shared backing list the ArrayAdapter counts. back_up_debit_atm_list is
     * the snapshot of all banks present at construction, so filter only ever draws from those
     * entries.
     */
    private ArrayList<DebitAtmPinBankModel> debit_atm_list, back_up_debit_atm_list;
    private final Activity context;

    /**

     * Adapter for bank names in the debit ATM pin list.

     * @param context

     * @param user_list

     */
    public DebitAtmPinAdapter(Activity context, ArrayList<DebitAtmPinBankModel> user_list) {
        super(context, R.layout.item_debit_atm_pin, user_list);
        this.context = context;

        this.debit_atm_list = user_list;

        back_up_debit_atm_list=new ArrayList<>();
        back_up_debit_atm_list.addAll(debit_atm_list);
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {

        LayoutInflater inflater = context.getLayoutInflater();
        // Inflates a new row on every call instead of reusing the passed view. The parent is null,
        // so the layout's root attributes do not get a parent's layout parameters.
        View rowView = inflater.inflate(R.layout.item_debit_atm_pin, null, true);

        TextView txtTitle = (TextView) rowView.findViewById(R.id.text_debit_atm_pin_bank);

        ImageView imageView = (ImageView) rowView.findViewById(R.id.img_debit_atm_pin);

        txtTitle.setText(debit_atm_list.get(position).bank_name);

        // The logo URL is image_path appended directly to REST_BASE_URL, so image_path must be
        // relative to that base. The placeholder icon shows while the image loads.
        String imagePath = StaticDataModel.REST_BASE_URL + debit_atm_list.get(position).image_path;


        /*******
         *
         * Bank images here will be downloaded from server,
         * with a default icon shown as placeholder.
         */

        Picasso.with(context).load(imagePath)
                .fit().placeholder(R.drawable.net_bank_icon)
                .into(imageView);

        return rowView;
    }

    /**
     * Lower-cases the query with the default locale and keeps the banks whose lower-cased name
     * contains it. For example, "Bank" becomes "bank" and matches any name containing it in any
     * letter case.
     */
    public void filter(String charSequence) {
        charSequence=charSequence.toLowerCase(Locale.getDefault());
        debit_atm_list.clear();
        // An empty query restores every bank from the snapshot. Because the list was cleared
        // first, skipping this branch would leave the list empty.
        if(charSequence.length() == 0) {
            debit_atm_list.addAll(back_up_debit_atm_list);
        } else {
            for(DebitAtmPinBankModel debitAtmPinBankModel: back_up_debit_atm_list) {
                if(debitAtmPinBankModel.bank_name.toLowerCase(Locale.getDefault()).contains(charSequence)) {
                    debit_atm_list.add(debitAtmPinBankModel);
                }
            }
        }
        notifyDataSetChanged();
    }
}
