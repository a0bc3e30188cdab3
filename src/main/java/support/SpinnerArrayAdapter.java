/*
 * Shows loan type records in a Spinner: getView inflates or reuses a simple_spinner_dropdown_item
 * row and sets its loanType text from the record at that position. Only the closed view is built
 * here; the open list comes from ArrayAdapter's own getDropDownView using the resource passed to
 * the constructor.
 */
package support;

import android.app.Activity;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.sydabex.sanskar.careereducationinstitute.R;

import java.util.List;

import models.LoanTypeBean;

public class SpinnerArrayAdapter extends ArrayAdapter<LoanTypeBean> {
    Activity activity;
    List<LoanTypeBean> loanTypeBeanList;

    public SpinnerArrayAdapter(@NonNull Activity activity, @LayoutRes int resource, @NonNull List<LoanTypeBean> objects) {
        super(activity, resource, objects);
        this.activity = activity;
        this.loanTypeBeanList = objects;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        LayoutInflater layoutInflater = activity.getLayoutInflater();
        // The row and its TextView are looked up once, and later calls reuse them through the tag.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = layoutInflater.inflate(R.layout.simple_spinner_dropdown_item, null);
            viewHolder.txtTitle = convertView.findViewById(R.id.loanType);
            convertView.setTag(viewHolder);

        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // Reads the constructor's list by position, so it must stay the list the superclass
        // counts.
        viewHolder.txtTitle.setText(loanTypeBeanList.get(position).getLoantype());
        return convertView;
    }

    public class ViewHolder {
        TextView txtTitle;
    }
}
