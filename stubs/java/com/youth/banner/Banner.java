// Stand-in for Banner (com.youth.banner.Banner): a ViewPager of images made and filled by an
// ImageLoader, turning to the next image every few seconds. Only the members the app calls.
package com.youth.banner;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewCompat;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * No indicator, title or wrap-around page is made here: after the last image the pager steps back
 * to the first, unlike the library, which loops through an extra page and can draw indicator dots.
 */
public class Banner extends FrameLayout {

    private static final long DELAY_TIME = 3000;

    private final ViewPager mViewPager;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final List<ImageView> mPages = new ArrayList<>();
    private ImageLoader mImageLoader;
    private List<?> mImages;
    private boolean mStarted;

    private final Runnable mNextPage = new Runnable() {
        @Override
        public void run() {
            if (mPages.size() > 1) {
                mViewPager.setCurrentItem((mViewPager.getCurrentItem() + 1) % mPages.size());
                mHandler.postDelayed(this, DELAY_TIME);
            }
        }
    };

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
        mViewPager = new ViewPager(context);
        addView(mViewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * These setters and start() return nothing here, unlike the library, where they return the
     * Banner so calls can be chained.
     */
    public void setImageLoader(ImageLoader imageLoader) {
        this.mImageLoader = imageLoader;
    }

    public void setImages(List<?> images) {
        this.mImages = images;
    }

    /**
     * Builds one page per image, shows the first and starts turning pages.
     */
    public void start() {
        mPages.clear();
        if (mImages != null && mImageLoader != null) {
            for (Object path : mImages) {
                ImageView imageView = mImageLoader.createImageView(getContext());
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                mImageLoader.displayImage(getContext(), path, imageView);
                mPages.add(imageView);
            }
        }
        mViewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return mPages.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                View page = mPages.get(position);
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        mStarted = true;
        mHandler.removeCallbacks(mNextPage);
        if (ViewCompat.isAttachedToWindow(this)) {
            mHandler.postDelayed(mNextPage, DELAY_TIME);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (mStarted) {
            mHandler.removeCallbacks(mNextPage);
            mHandler.postDelayed(mNextPage, DELAY_TIME);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // No page turns while the banner is off screen.
        mHandler.removeCallbacks(mNextPage);
        super.onDetachedFromWindow();
    }
}
