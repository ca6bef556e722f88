package edu.welvedor.students.android.controllers.adapters.common;

import android.graphics.Bitmap;
import android.widget.ImageView;
import android.widget.ListView;

import edu.welvedor.students.android.R;

/**
 * Header view for a ListView that shows a single image, inflated from header_imageview.
 */
public class ImageViewHeaderView extends BaseHeaderView {

    private ImageView mImageView;

    public ImageViewHeaderView(ListView listView) {
        super(R.layout.header_imageview, listView);
    }

    @Override
    protected void findViews() {
        mImageView = mRootView.findViewById(R.id.ivImageView);
    }

    @Override
    public void bindViews() {
        //No additional views to bind
    }

    /**
     * Setting an image resource
     * @param resId a integer id
     */
    public void setImage(int resId){
        // mImageView is only set by findViews, so an image set before that runs is silently
        // dropped.
        if(mImageView != null){
            mImageView.setImageResource(resId);
        }
    }

    /**
     * Setting an image bitmap
     * @param bitmap a bitmap variable
     */
    public void setImage(Bitmap bitmap){
        // Same rule as the resource overload: nothing is set until findViews has found the
        // ImageView.
        if(mImageView != null){
            mImageView.setImageBitmap(bitmap);
        }
    }
}
