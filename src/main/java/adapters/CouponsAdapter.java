/*
 * Lists coupons with brand, offer title, price and a remote image, and lets the user toggle
 * coupons on or off within a total worth limit. A tap on a card reads the allowed and
 * already-selected worth from MerchentPaymentInfoHandler. The coupon is selected only if the sum
 * stays within the limit. Changes are reported through selectedCouponListener, and this adapter
 * never writes the stored worth back itself. Tapping the view icon opens PWECouponsDetailActivity
 * for that coupon.
 */
package adapters;

import ZenteTra.MerchentPaymentInfoHandler;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.mellalix.payment.kit.PWECouponsDetailActivity;
import com.mellalix.payment.kit.R;
import com.squareup.picasso.Picasso;

import datamodels.CouponDataModel;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import listeners.selectedCouponListener;

public class CouponsAdapter extends RecyclerView.Adapter<CouponsAdapter.CouponViewHolder> {
    /*
      *Recyclerview adapter for available Coupons.

     */
    public Context context;
    public AppCompatActivity activity;
    private List<CouponDataModel> CouponDataList;
    /**
     * Must be set before a card is tapped, because the toggle handler calls it without a null
     * check.
     */
    private selectedCouponListener selectedCouponListener;
    public void setSelectedCouponListener(selectedCouponListener selectedCouponListener)
    {
        this.selectedCouponListener=selectedCouponListener;
    }
    private int is_filter_flag=0;

    public  Drawable isSelectedDrawable;

    public CouponsAdapter(List<CouponDataModel> CouponDataList,Context context,AppCompatActivity activity)
    {
        this.CouponDataList=CouponDataList;
        this.context=context;
        this.activity=activity;
        is_filter_flag=0;
        isSelectedDrawable = ContextCompat.getDrawable(context, R.drawable.selected_icon);

    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }

    public class CouponViewHolder extends RecyclerView.ViewHolder
    {
        private TextView textview_coupons_brand,textview_coupons_title,textview_coupons_price;
        private ImageView image_coupon;
        private ImageView image_view_coupon;
        private Button buttonSelect,buttonView;
        private CardView cv;

        CouponViewHolder(View view) {
            super(view);
            cv=(CardView)view.findViewById(R.id.cardviewCoupons);
            textview_coupons_brand= (TextView) view.findViewById(R.id.text_coupons_brand_name);
            textview_coupons_title= (TextView) view.findViewById(R.id.text_coupons_offer_title);
            textview_coupons_price= (TextView) view.findViewById(R.id.text_coupon_price);

            image_coupon = (ImageView) view.findViewById(R.id.img_coupon);
            image_view_coupon = (ImageView) view.findViewById(R.id.image_view_view_coupon);

            buttonSelect = (Button) view.findViewById(R.id.button_select_coupon);
        }
    }


    @Override
    public CouponViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.custom_coupon, parent, false);
        return new CouponViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final CouponViewHolder couponViewHolder, final int position) {
        couponViewHolder.textview_coupons_brand.setText(CouponDataList.get(position).coupon_brand);
        couponViewHolder.textview_coupons_title.setText(CouponDataList.get(position).coupon_offer_title);
        // The integer price is shown with a single leading space and no currency formatting.
        String text_price=Integer.toString(CouponDataList.get(position).coupon_price);
        couponViewHolder.textview_coupons_price.setText(" "+text_price);

        // A coupon_selectedFlag of 1 shows the selected icon at the right of the select button,
        // and any other value clears it. Both branches are needed because recycled holders would
        // otherwise keep a stale icon.
        if(CouponDataList.get(position).coupon_selectedFlag==1)
        {
            couponViewHolder.buttonSelect.setCompoundDrawablesWithIntrinsicBounds(null, null,isSelectedDrawable,null);
        }

        else
        {
            couponViewHolder.buttonSelect.setCompoundDrawablesWithIntrinsicBounds(null, null,null,null);

        }


        // Passes the coupon to the detail screen as a Serializable extra under the key
        // selectedCoupon, so the detail activity must read it back with the same key.
        couponViewHolder.image_view_coupon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final CouponDataModel selectedCoupon=CouponDataList.get(position);

                Intent intent = new Intent(context, PWECouponsDetailActivity.class);
                Bundle args = new Bundle();
                args.putSerializable("selectedCoupon",selectedCoupon);
                intent.putExtras(args);
                activity.startActivity(intent);

            }
        });

        // coupon_image_location is loaded as a remote URI. If the download fails, the placeholder
        // drawable is shown in its place.
        String imageUri=CouponDataList.get(position).coupon_image_location;
        /*******
         *
         * Load coupon image from remote Url...
         */

        Picasso.with(context).load(imageUri)
                .fit().error(R.drawable.placeholder)
                .into(couponViewHolder.image_coupon);

        // Selecting checks the running total against the cap. For example, with an allowed worth
        // of 500 and 300 already selected, a coupon of 200 gives 500, which is within the cap and
        // is accepted. A coupon of 250 gives 550, which triggers the toast. The sum is computed
        // before the branch but is used only when selecting.
        couponViewHolder.cv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MerchentPaymentInfoHandler mpif = new MerchentPaymentInfoHandler(context);
                allowedCouponWorth=mpif.getCouponAllowedWorthLong();
                selectedCouponWorth=mpif.getCouponSelectedWorthLong();

                current_coupon_cost=CouponDataList.get(position).coupon_price;
                new_selected_worth=selectedCouponWorth+current_coupon_cost;

                if(CouponDataList.get(position).coupon_selectedFlag==0)
                {
                    if(new_selected_worth<=allowedCouponWorth) {
                        CouponDataList.get(position).coupon_selectedFlag=1;
                        couponViewHolder.buttonSelect.setCompoundDrawablesWithIntrinsicBounds(null, null,isSelectedDrawable,null);

                        selectedCouponListener.selectedCouponPrice(CouponDataList.get(position),true,position);
                    }

                    else
                    {
                        Toast.makeText(context,"Sorry ! you can not select more coupons",Toast.LENGTH_LONG).show();

                    }


                }
              else
                {
                    // Deselecting never checks the cap. It clears the flag and icon and tells the
                    // listener with false so the listener can reduce the selected total.
                    CouponDataList.get(position).coupon_selectedFlag=0;
                    couponViewHolder.buttonSelect.setCompoundDrawablesWithIntrinsicBounds(null, null,null,null);

                    selectedCouponListener.selectedCouponPrice(CouponDataList.get(position),false,position);

                }
            }
        });

    }

    /**
     * Maps 1 to 12 to upper-case month abbreviations, with September as the four-letter "SEPT".
     * Any other number comes back as its decimal text, so 13 gives "13".
     */
    private String getMonthName(int monthno)
    {
        String month;
        switch (monthno)
        {
            case 1:month="JAN";break;
            case 2:month="FEB";break;
            case 3:month="MAR";break;
            case 4:month="APR";break;
            case 5:month="MAY";break;
            case 6:month="JUN";break;
            case 7:month="JUL";break;
            case 8:month="AUG";break;
            case 9:month="SEPT";break;
            case 10:month="OCT";break;
            case 11:month="NOV";break;
            case 12:month="DEC";break;
            default:month=""+monthno;
        }

        return month;
    }
    /**
     * Scratch values overwritten on every card tap. They only hold the inputs and result of the
     * latest cap check.
     */
    public long allowedCouponWorth, selectedCouponWorth,current_coupon_cost,new_selected_worth;

    private Dialog dialogCouponsDetail;
    public static int selected_position;
    /**
     * Parses a year-month-day string and reformats it as day, short English month name and year,
     * with the day not zero-padded. On a ParseException it prints the stack trace and returns
     * null.
     */
    private String getDate(String paymentDate)
    {
        String payDate=null;
        SimpleDateFormat apiFormat=new SimpleDateFormat("yyyy-MM-dd");
        try
        {

            Date date = apiFormat.parse(paymentDate);
            SimpleDateFormat targetFormat = new SimpleDateFormat("d MMM yyyy", Locale.ENGLISH);
            payDate=targetFormat.format(date);


        }

        catch(ParseException e)
        {
            e.printStackTrace();
        }
        return payDate;

    }
    @Override
    public int getItemCount() {
        return CouponDataList.size();
    }


    public void setFilter(ArrayList<CouponDataModel> couponDataModels) {
        // Replaces the displayed list with a fresh copy of the given coupons, so filtering never
        // changes the caller's list. It then rebinds all rows.
        CouponDataList = new ArrayList<>();
        CouponDataList.addAll(couponDataModels);
        notifyDataSetChanged();

    }
}
