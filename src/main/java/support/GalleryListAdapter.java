/*
 * Binds a list of gallery album records to ListView rows. getView inflates a row or reuses one,
 * then fills in the title, date, category and like count. It also stripes alternate rows and
 * passes the thumbnail to getImages, which loads it with Glide. Rows are read by position from the
 * list given at construction. getCroppedBitmap is a separate helper that masks a bitmap into a
 * circle.
 */
package support;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sydabex.sanskar.careereducationinstitute.R;
import com.bumptech.glide.Glide;

import java.util.List;

import models.GalleryBean;

public class GalleryListAdapter extends ArrayAdapter<GalleryBean.TableBean> {

    /**
     * Provides the layout inflater and is the context Glide ties its requests to.
     */
    Activity context;
    /**
     * Read by position in getView and getImages, so every position the ListView asks for must lie
     * within its size.
     */
    List<GalleryBean.TableBean> galleryBeanList;
    String encodedUrl;

    public GalleryListAdapter(@NonNull Activity context, @LayoutRes int resource, @NonNull List<GalleryBean.TableBean> objects) {
        super(context, resource, objects);
        this.context = context;
        this.galleryBeanList = objects;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        LayoutInflater inflater = this.context.getLayoutInflater();
        // A row is built only when no recycled row is offered. The ViewHolder stored as its tag
        // lets later reuse skip the findViewById lookups.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = inflater.inflate(R.layout.gallery_list_row, null);
            viewHolder.rel = convertView.findViewById(R.id.lid);
            viewHolder.txtTitle = convertView.findViewById(R.id.tv_title);
            viewHolder.imageView = convertView.findViewById(R.id.list_image);
            viewHolder.addedOn = convertView.findViewById(R.id.tv_date);
            viewHolder.category = convertView.findViewById(R.id.tv_category);
            viewHolder.tvLikeCount = convertView.findViewById(R.id.tvLikeCount);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // Concatenating with "" makes the value a String whatever its type, so setText shows it as
        // text; a bare int would be read as a string resource id.
        viewHolder.tvLikeCount.setText(""+galleryBeanList.get(position).getAlbumlikecount());
        // Both branches set a colour because a recycled row keeps its old background. Positions 1,
        // 3, 5 get light grey and 0, 2, 4 get white.
        if (position % 2 == 1) {
            viewHolder.rel.setBackgroundColor(Color.rgb(236, 236, 236));
        } else {
            viewHolder.rel.setBackgroundColor(Color.WHITE);
        }
        viewHolder.txtTitle.setText(galleryBeanList.get(position).getTitle());
        viewHolder.addedOn.setText(galleryBeanList.get(position).getOndate1());
        viewHolder.category.setText(galleryBeanList.get(position).getAlbumcategory());

        getImages(viewHolder.imageView, position);
        return convertView;
    }

    public class ViewHolder {
        ImageView imageView;
        TextView txtTitle, addedOn, category, tvLikeCount;
        LinearLayout rel;
    }


    /**
     * Glide shows nophoto while loading and when loading fails. A new request into a recycled
     * ImageView replaces that view's earlier request. dontAnimate skips the crossfade, so a reused
     * row switches image at once.
     */
    public void getImages(ImageView photos, int pos) {

        Glide
                .with(context)
                .load(galleryBeanList.get(pos).getImagename1())
                .placeholder(R.drawable.nophoto)
                .error(R.drawable.nophoto)
                .dontAnimate()
                .into(photos);
    }

    /**
     * Draws the source into an 80x80 ARGB_8888 bitmap clipped to a circle of radius 40 centred at
     * (40, 40). The whole source rect is scaled into the square, so a 160x80 image is squeezed to
     * half width before clipping, and the corners stay transparent.
     */
    public Bitmap getCroppedBitmap(Bitmap bitmap) {
        Bitmap output = Bitmap.createBitmap(80, 80, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);

        final int color = 0xff424242;
        final Paint paint = new Paint();
        final Rect rect = new Rect(0, 0, 80, 80);
        final Rect rectF = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());

        paint.setAntiAlias(true);
        // Clears every pixel to fully transparent, so whatever lies outside the circle stays
        // see-through.
        canvas.drawARGB(0, 0, 0, 0);
        paint.setColor(color);
        canvas.drawCircle(40, 40, 40, paint);
        // SRC_IN keeps source pixels only where the circle was drawn, weighted by its alpha. Only
        // the circle's shape matters; its colour never reaches the output.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(bitmap, rectF, rect, paint);
        return output;
    }


}
