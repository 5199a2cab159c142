// Stand-in for GridViewPager: a ViewPager whose pages are GridViews of rows x columns items from one list.
package net.masonliu.gridviewpager;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;

import java.util.ArrayList;
import java.util.List;

/**
 * Splits the adapter's list into pages of rowInOnePage times columnInOnePage items, builds every
 * page's GridView up front with its own adapter and a click listener that adds the page index,
 * then shows them through a PagerAdapter.
 */
public class GridViewPager extends ViewPager {

    public GridViewPager(Context context) {
        super(context);
    }

    public GridViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public <T> void setGridViewPagerDataAdapter(final GridViewPagerDataAdapter<T> adapter) {
        int pageSize = adapter.rowInOnePage * adapter.columnInOnePage;
        final List<GridView> pages = new ArrayList<>();
        for (int start = 0; start < adapter.list.size(); start += pageSize) {
            final int pageIndex = pages.size();
            List<T> slice = new ArrayList<>(adapter.list.subList(start, Math.min(start + pageSize, adapter.list.size())));
            GridView grid = new GridView(getContext());
            grid.setNumColumns(adapter.columnInOnePage);
            grid.setAdapter(adapter.getGridViewAdapter(slice, pageIndex));
            grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    adapter.onItemClick(parent, view, position, id, pageIndex);
                }
            });
            pages.add(grid);
        }
        setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return pages.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                container.addView(pages.get(position));
                return pages.get(position);
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
    }
}
