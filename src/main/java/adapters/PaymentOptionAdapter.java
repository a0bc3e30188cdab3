/*
 * Lists payment options by name and a bundled icon, and narrows them to names matching a search
 * string. The caller's list is both this adapter's live list and the one ArrayAdapter reads, and a
 * copy is kept as a snapshot. filter empties the live list, refills it from the snapshot and
 * notifies the view, after which getView reads the live list by position.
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

import datamodels.PayMethodCommonListModel;

import java.util.ArrayList;
import java.util.Locale;

public class PaymentOptionAdapter extends ArrayAdapter<PayMethodCommonListModel> {

    private final Activity context;
     private ArrayList<PayMethodCommonListModel> pay_opt_list;
    /**
     * Snapshot taken once at construction and never changed; filter rebuilds from it, so items
     * added to the caller's list afterwards are dropped by the next filter.
     */
    private ArrayList<PayMethodCommonListModel> back_up_pay_opt_list;

    public PaymentOptionAdapter(Activity context, ArrayList<PayMethodCommonListModel> pay_opt_list) {
        super(context, R.layout.item_payment_option, pay_opt_list);
        this.context = context;
        this.pay_opt_list = pay_opt_list;
        back_up_pay_opt_list = new ArrayList<>();
        back_up_pay_opt_list.addAll(pay_opt_list);
    }

    public View getView(int position, View view, ViewGroup parent) {
        LayoutInflater inflater = context.getLayoutInflater();
        View rowView = inflater.inflate(R.layout.item_payment_option, null, true);

        TextView txtTitle = (TextView) rowView.findViewById(R.id.text_payment_option);

        ImageView imageView = (ImageView) rowView.findViewById(R.id.img_payment_option);
        txtTitle.setText(pay_opt_list.get(position).bank_name);

        imageView.setImageResource(pay_opt_list.get(position).bank_img_id);

        return rowView;

    }


    /**
     * Matching is a case-insensitive substring test in the default locale: "BANK" becomes "bank"
     * and keeps "Axis Bank". An empty string restores every snapshot item, and a null string
     * throws on toLowerCase.
     */
    public void filter(String charText) {
        charText = charText.toLowerCase(Locale.getDefault());
        pay_opt_list.clear();

        if (charText.length() == 0) {
            pay_opt_list.addAll(back_up_pay_opt_list);
        } else {
            for (PayMethodCommonListModel model : back_up_pay_opt_list) {
                if (model.bank_name.toLowerCase(Locale.getDefault()).contains(charText)) {
                    pay_opt_list.add(model);
                }
            }
        }
        notifyDataSetChanged();
    }

}
