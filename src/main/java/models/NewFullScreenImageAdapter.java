/*
 * Feeds a ViewPager with one full-screen page per image in a list of comment-reply entries.
 * instantiateItem inflates a page, hides its share and like icons and loads the entry's image with
 * Glide. It adds the page to the pager and returns the page itself as the key object.
 * isViewFromObject and destroyItem rely on that key.
 */
package models;

import android.app.Activity;
import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.sydabex.sanskar.careereducationinstitute.R;
import com.bumptech.glide.Glide;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.List;

public class NewFullScreenImageAdapter extends PagerAdapter {

    private Activity activity;
    /**
     * Held by reference, not copied; the pager reads it through getCount and get(position), so it
     * must not be null.
     */
    List<CommentsReplyBean.TableBean> responseBeanList;
    private LayoutInflater inflater;

    public NewFullScreenImageAdapter(Activity activity,List<CommentsReplyBean.TableBean> responseBeanList){
        this.activity = activity;
        this.responseBeanList = responseBeanList;
    }

    @Override
    public int getCount() {
        return responseBeanList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Identity check against the returned page; the cast means the layout's root must be a
        // LinearLayout.
        return view == ((LinearLayout) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView imgDisplay,iv_share,iv_like;

        inflater = (LayoutInflater) activity
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View viewLayout = inflater.inflate(R.layout.layout_fullscreen_image, container,
                false);

        imgDisplay = (ImageView) viewLayout.findViewById(R.id.imgDisplay);
        iv_share=(ImageView)viewLayout.findViewById(R.id.iv_share);
        iv_like=(ImageView)viewLayout.findViewById(R.id.iv_like);
        // Both icons are hidden on every page; only the image is shown.
        iv_like.setVisibility(View.GONE);
        iv_share.setVisibility(View.GONE);
        String imgPath = responseBeanList.get(position).getImagename();

        if (imgPath != null) {
            // spaces are not valid in the image URL
            String inputStr = imgPath.replaceAll(" ", "%20");
            String encodedUrl;
            try {
                // Building a URL only checks the format; toString gives back the same text.
                encodedUrl = new URL(inputStr).toString();
            } catch (MalformedURLException e) {
                e.printStackTrace();
                encodedUrl = imgPath;
            }

            // Shows no_photo_icon while loading and default_imagethumb if loading fails. A null
            // path skips loading entirely.
            Glide.with(activity).load(encodedUrl).
                    placeholder(R.drawable.no_photo_icon)

                    .error(R.drawable.default_imagethumb)
                    .into(imgDisplay);
        }

        ((ViewPager) container).addView(viewLayout);

        return viewLayout;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        ((ViewPager) container).removeView((LinearLayout) object);

    }
}
