/*
 * Shows a fixed list of already-built views as pages. instantiateItem adds the view at that
 * position to the pager and returns the view itself as the page key. isViewFromObject matches that
 * key by identity, and destroyItem removes it.
 */
package com.evbevan.healthycampus.timeline.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.evbevan.healthycampus.view.CircleImageView_RoundCorner;

import java.util.List;

/**
 * One page per image card, in list order.
 */
public class CenterViewPagerAdapter extends PagerAdapter {
    private List<CircleImageView_RoundCorner> mViews;

    /**
     * The context is not kept. The list is held rather than copied, so a change to it needs
     * notifyDataSetChanged.
     */
    public CenterViewPagerAdapter(Context context, List<CircleImageView_RoundCorner> views) {
        mViews = views;
    }

    @Override
    public int getCount() {
        return mViews.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = mViews.get(position);
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
