/*
 * Shows student alerts as list rows and keeps each row's views in a ViewHolder stored as the row's
 * tag, so recycled rows skip the lookups. For each position it stripes the background and fills in
 * the comment and category. It splits the added-on text into a date part and a time part, renders
 * a "Posted by" label through HTML, and picks a read or unread icon from the seen flag.
 */
package support;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sydabex.sanskar.careereducationinstitute.R;

import java.util.List;

import models.StudentAlertBean;

public class CustomListAlertAdapter extends ArrayAdapter<StudentAlertBean.TableBean> {
    Context context;
    List<StudentAlertBean.TableBean> studentAlertBeanList;
    private LayoutInflater inflater=null;
    String listType="";
    Typeface mTypeFace;

    public CustomListAlertAdapter(@NonNull Context context, @LayoutRes int resource, @NonNull List<StudentAlertBean.TableBean> studentAlertBeanList) {
        super(context, resource, studentAlertBeanList);
        this.context=context;
        this.studentAlertBeanList =studentAlertBeanList;

        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View vi = convertView;
        ViewHolder holder;
        // On first use the row is inflated and its views cached in the tag; later calls get the
        // holder back from the recycled view.
        if(convertView==null)
        {
            vi = inflater.inflate(R.layout.list_row_alert, null);
            holder = new ViewHolder();
            holder.rel = (LinearLayout)vi.findViewById(R.id.lid);
            holder.title = (TextView)vi.findViewById(R.id.tv_title);
            holder.postedBy = (TextView)vi.findViewById(R.id.tv_posted_by);
            holder.category=(TextView)vi.findViewById(R.id.tv_category);
            holder.addedOn=(TextView)vi.findViewById(R.id.tv_date);
            holder.tv_time = (TextView) vi.findViewById(R.id.tv_time);
            holder.bell=(ImageView)vi.findViewById(R.id.ivUserPic);
            holder.seenUnseenImageView = (ImageView) vi.findViewById(R.id.seenUnseenImageView);
            vi.setTag(holder);
        }
        else
            holder = (ViewHolder)vi.getTag();

        // Odd positions are light gray and even ones white, the reverse of a zero-based count
        // starting on gray.
        if(position%2==1){
            holder.rel.setBackgroundColor(Color.rgb(236, 236, 236));
        }
        else{
            holder.rel.setBackgroundColor(Color.WHITE);
        }

        holder.title.setText(studentAlertBeanList.get(position).getComment());
        holder.category.setText(studentAlertBeanList.get(position).getCategoryname());

        String dt=studentAlertBeanList.get(position).getAddedOn1();
        // The value must hold at least four space-separated words or reading w[3] throws; only the
        // first four are shown, joined by single spaces.
        String w[]= dt.split(" ");
        holder.addedOn.setText(w[0]+" "+w[1]+" "+w[2]+" "+w[3]);
        String time = studentAlertBeanList.get(position).getAddedOn1();
        // The last eight characters are taken as the time. For a 20-character value this is
        // substring(12, 20), and a value shorter than eight characters throws.
        holder.tv_time.setText(time.substring(time.length()-8,time.length()));
        // Only the label is wrapped in the black font tag; the poster's name keeps the TextView's
        // own color.
        String source = "<font color=\"black\">Posted by </font>"+studentAlertBeanList.get(position).getPostedBy();
        holder.postedBy.setText(Html.fromHtml(source));

        // Only the exact string "0" counts as unseen; any other value shows the read icon.
        if(studentAlertBeanList.get(position).getIsseen().equals("0")){

            holder.seenUnseenImageView.setImageResource(R.drawable.unread);
        } else {
            holder.seenUnseenImageView.setImageResource(R.drawable.read);
        }

        return vi;


    }
    /**
     * Holds a row's views between getView calls; getView fills rel, title, category, addedOn,
     * postedBy, tv_time and seenUnseenImageView.
     */
    public class ViewHolder{
        LinearLayout rel;
        TextView title,category,addedOn,postedBy,time,tv_time;
        ImageView bell;
        ImageView thumb_image;
        ImageView seenUnseenImageView;

    }
}
