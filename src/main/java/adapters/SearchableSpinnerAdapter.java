/*
 * Binds a list of NetBankingChild entries to spinner rows, with one layout used for both the
 * closed view and the dropped-down list. Each row shows the entry's name. A nonzero image id is
 * set as a drawable resource; otherwise Picasso loads REST_BASE_URL plus the entry's image path,
 * showing net_bank_icon until the picture arrives.
 */
package adapters;

import android.app.Activity;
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

/* Rows of the searchable spinner of other banks: the bank's name and its logo, or the entry's own icon. */
public class SearchableSpinnerAdapter extends ArrayAdapter<NetBankingChild> {

    private final Activity context;
    private final int resource;

    public SearchableSpinnerAdapter(Activity context, int resource, ArrayList<NetBankingChild> banks) {
        super(context, resource, banks);
        this.context = context;
        this.resource = resource;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        // A new row is inflated on every call and the passed-in view is never reused, so no row
        // can keep the image of another bank.
        View rowView = context.getLayoutInflater().inflate(resource, parent, false);
        TextView txtTitle = (TextView) rowView.findViewById(R.id.text_netbanking_child);
        ImageView imageView = (ImageView) rowView.findViewById(R.id.img_netbanking_child);
        NetBankingChild bank = getItem(position);
        txtTitle.setText(bank.getName());
        if (bank.getImage() != 0) {
            imageView.setImageResource(bank.getImage());
        } else {
            Picasso.with(context).load(StaticDataModel.REST_BASE_URL + bank.getImage_Path()).fit().placeholder(R.drawable.net_bank_icon).into(imageView);
        }
        return rowView;
    }

    @Override
    public View getDropDownView(int position, View view, ViewGroup parent) {
        return getView(position, view, parent);
    }
}
