/*
 * Shows one timetable period per row: the time is always set, and the styling depends on the
 * subject. A subject of "Break", in any case, is shown in red with the staff text cleared and the
 * photo and subject label hidden. Any other subject is shown in blue with the staff name, photo
 * and label visible. A null subject shows "----" in black and hides the photo and staff text.
 */
package support;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.sydabex.sanskar.careereducationinstitute.R;

import java.util.List;

import models.NewTimeTableBean;

public class CustomTimetableAdapter extends ArrayAdapter<NewTimeTableBean> {

    List<NewTimeTableBean> timeTableInformationList;
    private LayoutInflater inflater=null;
    Context context;

    public CustomTimetableAdapter(@NonNull Context context, @LayoutRes int resource, @NonNull List<NewTimeTableBean> timeTableInformationList) {
        super(context,  resource, timeTableInformationList);
        this.context=context;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.timeTableInformationList = timeTableInformationList;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View vi = convertView;
        // Recycled rows are reused without a holder, so the views are looked up on every call.
        if(convertView == null)
            vi = inflater.inflate(R.layout.list_row_timetable, null);

        // position must lie within the list, which is read directly rather than through getItem.
        NewTimeTableBean timetableBean=timeTableInformationList.get(position);


        TextView tv_time= (TextView) vi.findViewById(R.id.attendance_date);
        TextView tv_subject= (TextView) vi.findViewById(R.id.attendance_status);
        TextView tv_staff= (TextView) vi.findViewById(R.id.tv_teacherName);
        ImageView photopic=(ImageView)vi.findViewById(R.id.photopic);

        TextView tv_sub = (TextView) vi.findViewById(R.id.tv_subject);

        tv_time.setText(timetableBean.getTime());


        // The null check comes first because equalsIgnoreCase is called on the subject below.
        if(timetableBean.getSubject() != null){
            tv_subject.setText(timetableBean.getSubject());
            // "Break", "BREAK" and "break" all take this path.
            if(timetableBean.getSubject().equalsIgnoreCase("Break")){
                tv_subject.setTextColor(Color.RED);
                tv_staff.setText("");
                photopic.setVisibility(View.GONE);
                tv_sub.setVisibility(View.GONE);
            }else{
                tv_subject.setTextColor(Color.parseColor("#0085c5"));
                tv_staff.setText(timetableBean.getStaff());
                photopic.setVisibility(View.VISIBLE);
                tv_sub.setVisibility(View.VISIBLE);
                tv_staff.setVisibility(View.VISIBLE);
            }
        }else{
            photopic.setVisibility(View.GONE);
            tv_subject.setText("----");
            tv_subject.setTextColor(Color.BLACK);
            tv_staff.setVisibility(View.GONE);
        }



        return vi;

    }
}
