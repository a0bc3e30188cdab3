/*
 * Binds a list of teacher comment rows into list items. Each item shows the staff name, a
 * thumbnail loaded from a photo URL, and a date and a time cut out of the row's added-on string.
 * The constructor builds one image dialog and its binding once, and getView reuses them, so
 * tapping any row's thumbnail loads that row's photo into the same shared dialog. Row views are
 * recycled through a ViewHolder kept as each view's tag, so every bind must reset all state it
 * sets.
 */
package models;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sydabex.sanskar.careereducationinstitute.R;
import com.sydabex.sanskar.careereducationinstitute.databinding.CustomShowImageBinding;
import com.bumptech.glide.Glide;

import java.util.List;

public class CustomPersonalListAdapter extends ArrayAdapter<TeacherCommentBean.TableBean> {
    private Activity activity;
    private List<TeacherCommentBean.TableBean> tableBeanList;
    private LayoutInflater inflater = null;
    /**
     * One dialog is shared by every row. It is made non-cancelable, so it closes only through the
     * close image wired up in the thumbnail click handler.
     */
    private Dialog innerDialog;
    private CustomShowImageBinding customShowImageBinding;

    public CustomPersonalListAdapter(@NonNull Activity activity, int resource, @NonNull List<TeacherCommentBean.TableBean> tableBeanList) {
        super(activity, resource, tableBeanList);
        this.activity = activity;
        this.tableBeanList = tableBeanList;
        inflater = (LayoutInflater)
                this.activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        innerDialog = new Dialog(activity);

        // The dialog layout is inflated once with no parent and then handed to the dialog as its
        // content view.
        customShowImageBinding = DataBindingUtil.inflate (
                LayoutInflater.from (activity),
                R.layout.custom_show_image,
                null,
                false
        );

        // Android requires the no-title feature to be requested before setContentView, so these
        // two calls must stay in this order.
        innerDialog.requestWindowFeature (Window.FEATURE_NO_TITLE);

        innerDialog.setContentView (customShowImageBinding.getRoot ());

        innerDialog.setCancelable (false);
    }



    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        final ViewHolder holder;
        // A new row view is inflated only when no recycled view is passed in. Otherwise the holder
        // stored as its tag supplies the cached child views.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.personal_commentlist, null);
            holder = new ViewHolder();
            holder.rel = (LinearLayout) convertView.findViewById(R.id.lid);
            holder.title = (TextView) convertView.findViewById(R.id.tv_seen1);
            holder.addedOn = (TextView) convertView.findViewById(R.id.tv_date);
            holder.ivcalpic = (ImageView) convertView.findViewById(R.id.ivcalPic);
            holder.thumb_image = (ImageView) convertView.findViewById(R.id.list_image);
            holder.tv_category = (TextView) convertView.findViewById(R.id.tv_category);
            holder.tv_date_new=(TextView)convertView.findViewById(R.id.tv_date_new);
            holder.bell=(ImageView) convertView.findViewById(R.id.ivUserchat);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Every bind sets the background, so a recycled view never keeps the previous row's
        // colour. Odd positions get light grey (236, 236, 236) and even ones white: position 3 is
        // grey and position 4 is white.
        if (position % 2 == 1) {
            holder.rel.setBackgroundColor(Color.rgb(236, 236, 236));
        } else {
            holder.rel.setBackgroundColor(Color.WHITE);
        }

        holder.tv_category.setText(tableBeanList.get(position).getStaffname());



        final String photoUri = tableBeanList.get(position).getPhotoURL();
        // Clears any listener left over from a recycled row, so a row whose photo is empty does
        // not open another row's image.
        holder.thumb_image.setOnClickListener(null);
                // A null photo URL throws on equals inside this try and ends in the catch. The
                // catch shows the same placeholder bitmap as an empty URL does.
                try {
        if (!photoUri.equals("")) {

        // The thumbnail is sized to 60 by 60. The no_photo_icon placeholder is shown while the
        // image loads and again if loading fails.
        Glide.with(activity).load(photoUri)
        .placeholder(R.drawable.no_photo_icon)
        .error(R.drawable.no_photo_icon).override(60, 60).dontAnimate().into(holder.thumb_image);
        holder.thumb_image.setOnClickListener (new View.OnClickListener () {
        @Override
        public void onClick(View v) {
                    // The shared dialog is shown first and then filled, so the no_icon placeholder
                    // is visible until the photo arrives. The title is blanked on each tap because
                    // the dialog view is reused.
                    innerDialog.show ();

            Glide.with (activity ).load (photoUri)
            .placeholder (R.drawable.no_icon)
            .error (R.drawable.no_icon)
            .into (customShowImageBinding.showImageView);
            customShowImageBinding.titleTextView.setText ( "" );
            // The close listener is reassigned on every tap, and it only dismisses the shared
            // dialog.
            customShowImageBinding.closeImageView.setOnClickListener (new View.OnClickListener () {
            @Override
            public void onClick(View view) {
                            innerDialog.dismiss ();
            }
            });

        }
        });

        } else {
                    Bitmap bitmap = BitmapFactory.decodeResource(activity.getResources(), R.drawable.no_photo_icon);
        holder.thumb_image.setImageBitmap(bitmap);
        }
        } catch (Exception e) {
        e.printStackTrace();
                    Bitmap bitmap = BitmapFactory.decodeResource(activity.getResources(), R.drawable.no_photo_icon);
        holder.thumb_image.setImageBitmap(bitmap);

        }

                // The added-on string must hold at least four space-separated tokens, because the
                // first four are rejoined with single spaces: "a b c d e f" shows "a b c d". Fewer
                // tokens throw here, outside the try.
                String addedon[]=tableBeanList.get(position).getAddedon1().split(" ");

                holder.tv_date_new.setText(addedon[0]+" "+addedon[1]+" "+addedon[2]+" "+addedon[3]);


                // Shows the last eight characters of the same string, so the string must be at
                // least eight characters long. A value ending in "10:30 AM" shows exactly "10:30
                // AM".
                holder.addedOn.setText(tableBeanList.get(position).getAddedon1().substring(tableBeanList.get(position).getAddedon1().length()-8,tableBeanList.get(position).getAddedon1().length()));
                holder.title.setText("Comment from");

                // The thumbnail is forced visible on every bind.
                holder.thumb_image.setVisibility(View.VISIBLE);

                return convertView;
                }

/**
 * Holds the child views found once per inflated row, so later binds of a recycled view skip
 * findViewById.
 */
private class ViewHolder {
    TextView time,title,addedOn;
    ImageView bell,ivcalpic;

LinearLayout rel;
    TextView tv_date_new;
    TextView tv_category;

ImageView thumb_image;
}
}
