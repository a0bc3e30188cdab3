/*
 * Binds saved cards to rows that show the masked card text, a brand icon, a CVV field, a "no CVV"
 * checkbox and a remove button. Every user action is passed to a single CvvListener with the card
 * model and its position: CVV typing, toggling the checkbox and removal. The adapter does not
 * track the chosen card or CVV itself. Removal reaches the screen only when the owner later calls
 * removeCard with the new list.
 */
package adapters;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.mellalix.payment.kit.R;
import com.squareup.picasso.Picasso;

import datamodels.CardDataModel;

import java.util.ArrayList;
import java.util.List;

import listeners.CvvListener;

public class CardsAdapter extends RecyclerView.Adapter<CardsAdapter.CardsViewHolder> {
    /*
      *Recyclerview adapter for saved cards.

     */
    public Context context;
    public AppCompatActivity activity;

    /**
     * Starts as the list given to the constructor and is replaced by a private copy whenever
     * removeCard runs.
     */
    private List<CardDataModel> cardDataList;
    /**
     * Must be set before binding happens, since the text watcher, checkbox and remove handlers all
     * call it without a null check.
     */
    private CvvListener selectedCvvListener;
    public void setSelectedCvvListener(CvvListener selectedCvvListener)
    {
        this.selectedCvvListener=selectedCvvListener;
    }
    private int is_filter_flag=0;

    public  Drawable isSelectedDrawable;

    public CardsAdapter(List<CardDataModel> cardDataList,Context context,AppCompatActivity activity)
    {
        this.cardDataList=cardDataList;
        this.context=context;
        this.activity=activity;
        is_filter_flag=0;
        isSelectedDrawable = ContextCompat.getDrawable(context, R.drawable.selected_icon);

    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }

    /**
     * Caches the row's views so binding only sets content and listeners. The card view, CVV field,
     * checkbox, type icon and remove button all come from the item_saved_card layout.
     */
    public class CardsViewHolder extends RecyclerView.ViewHolder
    {
        private TextView textview_card;
        private CheckBox check_is_cvv;
        private EditText edit_cvv;
        private ImageView image_card_type;
        private CardView cv;
        transient ImageButton cBtnRemove;
        private TextWatcher cvvWatcher;
        CardsViewHolder(View view) {
            super(view);
            cv=(CardView)view.findViewById(R.id.cardviewCard);
            textview_card= (TextView) view.findViewById(R.id.text_saved_card_no);
            check_is_cvv=(CheckBox)view.findViewById(R.id.check_dont_have_cvv);
            edit_cvv=(EditText)view.findViewById(R.id.edit_cvv_number);
            cBtnRemove = (ImageButton) view.findViewById(R.id.ib_remove_card);
            image_card_type=(ImageView)view.findViewById(R.id.img_card_type);
        }
    }


    @Override
    public CardsAdapter.CardsViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_saved_card, parent, false);
        return new CardsViewHolder(itemView);

    }

    @Override
    public void onBindViewHolder(final CardsAdapter.CardsViewHolder cardViewHolder, final int position) {
        // card_str is shown as stored. Any masking or formatting must already be in the model.
        cardViewHolder.textview_card.setText(cardDataList.get(position).card_str);
        if (cardViewHolder.cvvWatcher != null) {
            cardViewHolder.edit_cvv.removeTextChangedListener(cardViewHolder.cvvWatcher);
        }
        cardViewHolder.check_is_cvv.setOnCheckedChangeListener(null);
        cardViewHolder.check_is_cvv.setChecked(false);
        cardViewHolder.edit_cvv.setText("");
        cardViewHolder.edit_cvv.setVisibility(View.VISIBLE);
        // Every keystroke sends the whole current CVV text, with the flag true, to the listener,
        // so the listener always sees the latest value and not a delta.
        cardViewHolder.cvvWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
              selectedCvvListener.selectedCardDetails(cardDataList.get(position),charSequence.toString(),position,true);
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        };
        cardViewHolder.edit_cvv.addTextChangedListener(cardViewHolder.cvvWatcher);



        // When checked, the listener gets an empty CVV with the flag false and the field is
        // hidden. When unchecked, the field is cleared and shown again. Clearing also fires the
        // text watcher above, so unchecking sends the listener an empty CVV with the flag true.
        cardViewHolder.check_is_cvv.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if(cardViewHolder.check_is_cvv.isChecked())
                {
                    selectedCvvListener.selectedCardDetails(cardDataList.get(position),"",position,false);
                    cardViewHolder.edit_cvv.setVisibility(View.GONE);
                }
                else
                {
                    cardViewHolder.edit_cvv.setText("");
                    cardViewHolder.edit_cvv.setVisibility(View.VISIBLE);
                }
            }
        });

        // Only reports the request. The row stays until the owner passes a new list to removeCard.
        cardViewHolder.cBtnRemove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectedCvvListener.deleteCard(cardDataList.get(position), position);
            }
        });

        // Picks a brand icon by exact, case-sensitive comparison of card_type with a fixed set of
        // names. fit() scales the image to the ImageView, and the placeholder appears if loading
        // fails. If card_type matches none of the names, no image load is issued for this bind.
        if(cardDataList.get(position).card_type.equals("mastercard"))
        {
            /*******
             * Load image icon for selected card type...
             */

            Picasso.with(context).load(R.drawable.icon_mastercard_large)
                    .fit().error(R.drawable.placeholder)
                    .into(cardViewHolder.image_card_type);
        }

        else if(cardDataList.get(position).card_type.equals("rupay"))
        {
            /*******
             * Load image icon for selected card type...
             */

            Picasso.with(context).load(R.drawable.rupay_icon)
                    .fit().error(R.drawable.placeholder)
                    .into(cardViewHolder.image_card_type);
        }
        else if(cardDataList.get(position).card_type.equals("elo"))
        {
            /*******
             * Load image icon for selected card type...
             */

            Picasso.with(context).load(R.drawable.elo_icon)
                    .fit().error(R.drawable.placeholder)
                    .into(cardViewHolder.image_card_type);
        }
        else if(cardDataList.get(position).card_type.equals("visaelectron"))
        {
            /*******
             * Load image icon for selected card type...
             */

            Picasso.with(context).load(R.drawable.visa_electron)
                    .fit().error(R.drawable.placeholder)
                    .into(cardViewHolder.image_card_type);
        }
        else if(cardDataList.get(position).card_type.equals("maestro"))
        {
            /*******
             * Load image icon for selected card type...
             */

            Picasso.with(context).load(R.drawable.maestro_icon)
                    .fit().error(R.drawable.placeholder)
                    .into(cardViewHolder.image_card_type);
        }


        else if(cardDataList.get(position).card_type.equals("forbrugsforeningen"))
        {
            /*******
             * Load image icon for selected card type...
             */

            Picasso.with(context).load(R.drawable.elo_icon)
                    .fit().error(R.drawable.placeholder)
                    .into(cardViewHolder.image_card_type);
        }
        else if(cardDataList.get(position).card_type.equals("dankort"))
        {
            /*******
             * Load image icon for selected card type...
             */

            Picasso.with(context).load(R.drawable.dankort_icon)
                    .fit().error(R.drawable.placeholder)
                    .into(cardViewHolder.image_card_type);
        }
        else if(cardDataList.get(position).card_type.equals("visa"))
        {
            /*******
             * Load image icon for selected card type...
             */

            Picasso.with(context).load(R.drawable.icon_visa_large)
                    .fit().error(R.drawable.placeholder)
                    .into(cardViewHolder.image_card_type);
        }

        else if(cardDataList.get(position).card_type.equals("amex"))
        {
            /*******
             * Load image icon for selected card type...
             */

            Picasso.with(context).load(R.drawable.amex_icon)
                    .fit().error(R.drawable.placeholder)
                    .into(cardViewHolder.image_card_type);
        }

        else if(cardDataList.get(position).card_type.equals("dinersclub"))
        {
            /*******
             * Load image icon for selected card type...
             */

            Picasso.with(context).load(R.drawable.diners_club_icon)
                    .fit().error(R.drawable.placeholder)
                    .into(cardViewHolder.image_card_type);
        }

        else if(cardDataList.get(position).card_type.equals("discover"))
        {
            /*******
             * Load image icon for selected card type...
             */

            Picasso.with(context).load(R.drawable.discover_icon)
                    .fit().error(R.drawable.placeholder)
                    .into(cardViewHolder.image_card_type);
        }
        else if(cardDataList.get(position).card_type.equals("unionpay"))
        {
            /*******
             * Load image icon for selected card type...
             */

            Picasso.with(context).load(R.drawable.union_pay_icon)
                    .fit().error(R.drawable.placeholder)
                    .into(cardViewHolder.image_card_type);
        }
        else if(cardDataList.get(position).card_type.equals("jcb"))
        {
            /*******
             * Load image icon for selected card type...
             */

            Picasso.with(context).load(R.drawable.jcb_icon)
                    .fit().error(R.drawable.placeholder)
                    .into(cardViewHolder.image_card_type);
        }

        // Giving the card a click listener makes it clickable, so taps on its empty areas are
        // consumed here and trigger nothing.
        cardViewHolder.cv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                /**
                 * do nothing here !
                 */

            }
        });


    }

    /**
     * Replaces card data.
     * @param cardDataModels
     */
    public void removeCard(ArrayList<CardDataModel> cardDataModels)
    {
        // Copies the given list into a fresh ArrayList, so later changes the caller makes to its
        // own list do not affect the adapter. notifyDataSetChanged then rebinds every row against
        // the copy.
        cardDataList=new ArrayList<CardDataModel>();
        cardDataList.addAll(cardDataModels);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return cardDataList.size();
    }


}
