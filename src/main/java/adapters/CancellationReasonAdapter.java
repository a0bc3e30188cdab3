/*
 * Shows cancellation reasons as rows, each with a label and a radio button, and passes taps on a
 * row or its button to a CancelReasonListener along with the reason model and its position. Each
 * radio button's checked state is read only from the model's isSelected_flag when the row is
 * bound. The adapter never changes that flag, so a new checked state appears only after the flags
 * change and the row is bound again.
 */
package adapters;

import android.content.Context;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.mellalix.payment.kit.R;

import datamodels.CancellationReasonModel;

import java.util.List;

import listeners.CancelReasonListener;

public class CancellationReasonAdapter extends RecyclerView.Adapter<CancellationReasonAdapter.CancellViewHolder>{

    public Context context;
    public AppCompatActivity activity;
    /**
     * Held by reference, not copied, so getItemCount and every bind read the caller's current
     * list.
     */
    private List<CancellationReasonModel> CRList;
    /**
     * Must be set through setCancelReasonListener before any row is tapped, because both click
     * handlers call it without a null check.
     */
    private CancelReasonListener c_r_Listener;

    public void setCancelReasonListener(CancelReasonListener c_r_Listener)
    {
        this.c_r_Listener=c_r_Listener;
    }

    public CancellationReasonAdapter(List<CancellationReasonModel> CRList,Context context,AppCompatActivity activity)
    {
        this.CRList=CRList;
        this.context=context;
        this.activity=activity;

    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }

    /**
     * Looks up the row container, label and radio button once per inflated row, so rebinding a
     * recycled row needs no further findViewById calls.
     */
    public class CancellViewHolder extends RecyclerView.ViewHolder
    {
        private TextView tv_reason;
        private LinearLayout linearRootHolder;
        private RadioButton rb_select_reason;


        CancellViewHolder(View view) {
            super(view);
            linearRootHolder=(LinearLayout)view.findViewById(R.id.linear_root_c_reason) ;
            tv_reason= (TextView) view.findViewById(R.id.txt_cn_reason);
            rb_select_reason = (RadioButton)view.findViewById(R.id.rb_cn_reason);
        }
    }


    @Override
    public CancellationReasonAdapter.CancellViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_cancellation_reason, parent, false);
        return new CancellationReasonAdapter.CancellViewHolder(itemView);

    }

    @Override
    public void onBindViewHolder(final CancellationReasonAdapter.CancellViewHolder holder, final int position) {
        holder.tv_reason.setText(CRList.get(position).getReason());

        // Both branches are needed because holders are recycled. Without the explicit false, a
        // reused row would keep the check from whichever reason it showed before.
        if(CRList.get(position).isSelected_flag())
        {
            holder.rb_select_reason.setChecked(true);
        }
        else
        {
            holder.rb_select_reason.setChecked(false);
        }


        // The click handler uses the position captured at bind time, so it reports the model that
        // was at that index when the row was last bound.
        holder.linearRootHolder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(!CRList.get(position).isSelected_flag()) {

                c_r_Listener.selectReason(CRList.get(position),true,position);

            }

            else
            {
                c_r_Listener.selectReason(CRList.get(position),true,position);
            }
            }
        });

        // The radio button consumes its own clicks rather than passing them to the row container,
        // so it needs its own listener to reach selectReason.
        holder.rb_select_reason.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(!CRList.get(position).isSelected_flag()) {
                    c_r_Listener.selectReason(CRList.get(position),true,position);

                }

                else
                {
                    c_r_Listener.selectReason(CRList.get(position),true,position);

                }

            }
        });


    }

    @Override
    public int getItemCount() {
        return CRList.size();
    }


}
