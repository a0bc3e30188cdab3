/*
 * Shows each NetBankingChild as a grid cell with its name and a logo fetched over the network. The
 * list given to the constructor is handed to ArrayAdapter, which reads its count from it, and
 * getView builds one cell per position from the item layout and Picasso.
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

import datamodels.NetBankingChild;
import datamodels.StaticDataModel;

import java.util.ArrayList;

public class NetBankingGridAdapter extends ArrayAdapter<NetBankingChild> {

    private final Activity context;
    private ArrayList<NetBankingChild> pay_opt_list;
    private ArrayList<NetBankingChild> back_up_pay_opt_list;

    public NetBankingGridAdapter(Activity context, ArrayList<NetBankingChild> pay_opt_list) {
        super(context, R.layout.item_payment_option, pay_opt_list);
        this.context = context;
        this.pay_opt_list = pay_opt_list;
        back_up_pay_opt_list = new ArrayList<NetBankingChild>();
        back_up_pay_opt_list.addAll(pay_opt_list);
    }

    /**
     * Inflates a new cell on every call rather than reusing the recycled view argument; with a
     * null root the attach flag has no effect, so the cell is returned unattached.
     */
    public View getView(int position, View view, ViewGroup parent) {
        LayoutInflater inflater = context.getLayoutInflater();
        View rowView = inflater.inflate(R.layout.item_payment_option, null, true);

        TextView txtTitle = (TextView) rowView.findViewById(R.id.text_payment_option);

        ImageView imageView = (ImageView) rowView.findViewById(R.id.img_payment_option);
        txtTitle.setText(pay_opt_list.get(position).getName());

        // The URL is REST_BASE_URL with the item's image path appended unchanged; fit() waits for
        // the view's measured size, and the bank icon shows until loading ends.
        Picasso.with(context).load(StaticDataModel.REST_BASE_URL + pay_opt_list.get(position).getImage_Path()).fit().placeholder(R.drawable.net_bank_icon).into(imageView);

        return rowView;

    }

}
