/*
 * Lists wallet and cash-card options with a name and a logo loaded from the server, and narrows
 * them by a search string. The caller's list is shared with ArrayAdapter as the live list. A copy
 * made in the constructor is the source that filter refills the live list from before it calls
 * notifyDataSetChanged, and getView then reads the live list by position.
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

import datamodels.CashCardWalletDataModel;
import datamodels.StaticDataModel;

import java.util.ArrayList;
import java.util.Locale;

public class WalletListAdapter extends ArrayAdapter<CashCardWalletDataModel> {

    private final Activity context;
    private ArrayList<CashCardWalletDataModel> cash_card_names;
    private ArrayList<CashCardWalletDataModel> back_up_cash_card_list;

    public WalletListAdapter(Activity context, ArrayList<CashCardWalletDataModel> cash_card_names) {
        super(context, R.layout.item_wallet_cashcard, cash_card_names);
        this.context = context;
        this.cash_card_names = cash_card_names;
        back_up_cash_card_list = new ArrayList<CashCardWalletDataModel>();
        back_up_cash_card_list.addAll(cash_card_names);
    }

    /**
     * Inflates a fresh row for each call; the recycled view argument is not reused.
     */
    public View getView(int position, View view, ViewGroup parent) {
        LayoutInflater inflater = context.getLayoutInflater();
        View rowView = inflater.inflate(R.layout.item_wallet_cashcard, null, true);

        TextView txtTitle = (TextView) rowView.findViewById(R.id.text_wallet_pay_cash);

        ImageView imageView = (ImageView) rowView.findViewById(R.id.img_wallet_logo);
        txtTitle.setText(cash_card_names.get(position).bank_name);

        String image_url = StaticDataModel.REST_BASE_URL +cash_card_names.get(position).cash_card_img_url;

        // fit() scales the image to the view's measured size; with no placeholder set, the bank
        // icon appears only if the load fails.
        Picasso.with(context).load(image_url).fit().error(R.drawable.net_bank_icon).into(imageView);

        return rowView;

    }

    /**
     * Keeps items whose lowercased bank name contains the lowercased query, so "CARD" keeps "Cash
     * Card". An empty query restores the whole snapshot, and a null query throws before the list
     * is cleared.
     */
    public void filter(String charText) {
        charText = charText.toLowerCase(Locale.getDefault());
        cash_card_names.clear();

        if (charText.length() == 0) {
            cash_card_names.addAll(back_up_cash_card_list);
        } else {

            for (CashCardWalletDataModel wallet : back_up_cash_card_list) {
                if (wallet.bank_name.toLowerCase(Locale.getDefault()).contains(charText)) {
                    cash_card_names.add(wallet);
                }
            }
        }
        notifyDataSetChanged();
    }

}
