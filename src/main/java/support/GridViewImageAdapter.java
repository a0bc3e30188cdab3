/*
 * Supplies square image cells to a grid. Each cell is a bare ImageView sized imageWidth by
 * imageWidth, and its photo URL from the list is space-escaped and loaded with Glide. The list and
 * width are fixed at construction. Count and items come straight from the list, and item ids are
 * plain positions.
 */
package support;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.sydabex.sanskar.careereducationinstitute.R;
import com.bumptech.glide.Glide;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.List;

import models.GalleryListBean;

public class GridViewImageAdapter extends BaseAdapter {

    private Activity activity;
    List<GalleryListBean.TableBean> tableBeanList;
    private int imageWidth;

    public GridViewImageAdapter(Activity activity, List<GalleryListBean.TableBean> tableBeanList,
                                int imageWidth) {
        this.activity = activity;
        this.tableBeanList = tableBeanList;
        this.imageWidth = imageWidth;
    }

    @Override
    public int getCount() {
        return this.tableBeanList.size();
    }

    @Override
    public Object getItem(int position) {
        return this.tableBeanList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ImageView imageView;
        // Every cell this adapter returns is an ImageView created here, so the cast on a recycled
        // view holds.
        if (convertView == null) {
            imageView = new ImageView(activity);
        } else {
            imageView = (ImageView) convertView;
        }
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // Uses AbsListView.LayoutParams because the parent is a grid. Equal width and height make
        // the cell square, and CENTER_CROP fills it, trimming whatever overflows.
        imageView.setLayoutParams(new AbsListView.LayoutParams(imageWidth, imageWidth));

        String url = this.tableBeanList.get(position).getPhotoUrl();
        String encodedUrl = null;
        if (url != null) {
            // Only spaces are escaped: "photo 1.jpg" becomes "photo%201.jpg", and every other
            // character passes through unchanged.
            String webURL = url.replaceAll(" ", "%20");
            URL url1 = null;
            // new URL rejects a malformed string. Then the stack trace is printed and encodedUrl
            // stays null, as it does for a null url, and that null is still handed to Glide.
            try {
                url1 = new URL(webURL);
                encodedUrl = url1.toString();

            } catch (MalformedURLException e) {
                e.printStackTrace();
            }
        }
        // no_photo_icon shows while loading, and default_imagethumb if the load fails.
        Glide
                .with(activity)
                .load(encodedUrl)
                .placeholder(R.drawable.no_photo_icon)
                .error(R.drawable.default_imagethumb)
                .dontAnimate()
                .into(imageView);

        return imageView;
    }

}
