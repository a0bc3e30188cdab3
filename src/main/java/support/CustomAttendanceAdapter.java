/*
 * Binds one attendance record to each list row. Each getView call reuses or inflates a row layout,
 * looks up its views and stripes the background by position. It then picks text colors, a calendar
 * icon and which status views to show from the record's status text. The status is matched without
 * regard to case against four known values, and any other value falls to a gray default. Each
 * branch sets every color, icon and visibility used here, so a recycled row never keeps the look
 * of the record it showed before.
 */
package support;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.sydabex.sanskar.careereducationinstitute.R;

import java.util.List;

import models.AttendanceBean;

public class CustomAttendanceAdapter extends ArrayAdapter<AttendanceBean.TableBean> {
    private Activity activity;
    /**
     * The same list handed to the superclass, read directly by position in getView.
     */
    private List<AttendanceBean.TableBean> data;
    private LayoutInflater inflater=null;
    /**
     * Built once in the constructor and applied to the text views of every row.
     */
    Typeface mTypeFace;

    public CustomAttendanceAdapter(Activity a, int textViewResourceId, List<AttendanceBean.TableBean> arrayList) {
        // getView inflates its own row layout, so textViewResourceId only reaches the superclass.
        super(a, textViewResourceId, arrayList);
        this.activity = a;
        this.data = arrayList;
        this.inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The font is created once per adapter so getView only has to apply it; the asset must
        // exist or createFromAsset throws.
        mTypeFace = Typeface.createFromAsset(activity.getAssets(), "fonts/calibri.ttf");
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View vi = convertView;
        // A non-null convertView is a recycled row of this same layout and is reused as is; no
        // holder is kept, so the views are looked up again on every call.
        if(convertView==null)
            vi = inflater.inflate(R.layout.list_row_attendance, null);

        LinearLayout attendanceTvview = (LinearLayout) vi.findViewById(R.id.LinearLayout1);
        TableRow tr3 = (TableRow) vi.findViewById(R.id.tr3);
        TextView tv_holiday = (TextView) vi.findViewById(R.id.tv_holiday);
        TextView date = (TextView) vi.findViewById(R.id.attendance_date);
        ImageView calendar_image = (ImageView) vi.findViewById(R.id.imageView1);
        ImageView iv_holiday = (ImageView) vi.findViewById(R.id.iv_holiday);

        TextView attendance_status= (TextView) vi.findViewById(R.id.attendance_status);


        date.setTypeface(mTypeFace);
        attendance_status.setTypeface(mTypeFace);

        tv_holiday.setTypeface(mTypeFace);


        // Even positions are white and odd ones light gray, so positions 0, 2 and 4 are white and
        // 1 and 3 are gray.
        if (position % 2 == 0) { //changing background
            attendanceTvview.setBackgroundColor(activity.getResources().getColor(R.color.White));
        } else {
            attendanceTvview.setBackgroundColor(Color.parseColor("#F6F6F6"));
        }

        date.setText(data.get(position).getAddedOn());
        // The status must not be null, since equalsIgnoreCase is called on it; "ABSENT" and
        // "absent" both match here.
        if(data.get(position).getAttendanceStatus().equalsIgnoreCase("Absent")){
            date.setTextColor(Color.RED);
            attendance_status.setTextColor(Color.RED);
            tv_holiday.setTextColor(Color.BLACK);
            calendar_image.setImageResource(R.drawable.calred);
            attendance_status.setText(data.get(position).getAttendanceStatus());
            attendance_status.setVisibility(View.VISIBLE);
            iv_holiday.setVisibility(View.INVISIBLE);
            tv_holiday.setVisibility(View.INVISIBLE);
            tr3.setVisibility(View.GONE);
        }else if(data.get(position).getAttendanceStatus().equalsIgnoreCase("present")){
            date.setTextColor(Color.rgb(57, 178, 73));

            attendance_status.setTextColor(Color.BLACK);
            tv_holiday.setTextColor(Color.BLACK);
            attendance_status.setText(data.get(position).getAttendanceStatus());
            calendar_image.setImageResource(R.drawable.calgreen);
            attendance_status.setVisibility(View.VISIBLE);
            iv_holiday.setVisibility(View.INVISIBLE);
            tv_holiday.setVisibility(View.INVISIBLE);
            tr3.setVisibility(View.GONE);
        }else if(data.get(position).getAttendanceStatus().equalsIgnoreCase("holiday")){
            date.setTextColor(Color.rgb(91, 155, 213));
            attendance_status.setTextColor(Color.rgb(91, 155, 213));
            tv_holiday.setTextColor(Color.BLACK);
            attendance_status.setText(data.get(position).getAttendanceStatus());
            calendar_image.setImageResource(R.drawable.calblue);
            iv_holiday.setVisibility(View.VISIBLE);
            tv_holiday.setVisibility(View.VISIBLE);
            attendance_status.setVisibility(View.INVISIBLE);
            tr3.setVisibility(View.VISIBLE);
        }else if(data.get(position).getAttendanceStatus().equalsIgnoreCase("sunday")){
            date.setTextColor(Color.BLACK);
            attendance_status.setTextColor(Color.BLACK);
            tv_holiday.setTextColor(Color.RED);
            attendance_status.setText(data.get(position).getAttendanceStatus());
            calendar_image.setImageResource(R.drawable.calblue);
            iv_holiday.setVisibility(View.VISIBLE);
            tv_holiday.setVisibility(View.VISIBLE);
            attendance_status.setVisibility(View.INVISIBLE);
            tr3.setVisibility(View.VISIBLE);
        }
        else{
            date.setTextColor(Color.BLACK);
            attendance_status.setTextColor(Color.BLACK);
            tv_holiday.setTextColor(Color.BLACK);
            attendance_status.setText(data.get(position).getAttendanceStatus());
            calendar_image.setImageResource(R.drawable.calgray);
            attendance_status.setVisibility(View.VISIBLE);
            iv_holiday.setVisibility(View.INVISIBLE);
            tv_holiday.setVisibility(View.INVISIBLE);
            tr3.setVisibility(View.GONE);


        }




        return vi;
    }
}
