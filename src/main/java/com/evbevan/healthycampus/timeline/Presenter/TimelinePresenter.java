/*
 * Drives one timeline view. Each constructor fixes the view kind: banner, center pager, grid
 * pager, list or grid, given directly or through a fragment. Calls go in order: registerCellClass,
 * init (loads cached messages for a type and subtype), initAdapter, addAdapter, then getTimeLine,
 * because each step reads state set by the earlier ones. getTimeLine sends a paged request with
 * this object as delegate. onSuccess turns the "messages" array into MessageBeans, replaces the
 * cache for a refresh or adds to it for a later page, and redraws the active view. Listeners get
 * the message at the tapped position.
 */
package com.evbevan.healthycampus.timeline.Presenter;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.BaseAdapter;

import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.evbevan.healthycampus.bean.MessageBean;
import com.evbevan.healthycampus.biz.Message.MessageBiz;
import com.evbevan.healthycampus.customcontrol.NetworkImageHolderView;
import com.evbevan.healthycampus.global.MessageType;
import com.evbevan.healthycampus.global.ViewType;
import com.evbevan.healthycampus.network.TQRequest;
import com.evbevan.healthycampus.network.TQRequestDelegate;
import com.evbevan.healthycampus.project.ui.cell.QuestionZoneCell;
import com.evbevan.healthycampus.timeline.Bean.TimelineParamsBean;
import com.evbevan.healthycampus.timeline.Biz.Timeline;
import com.evbevan.healthycampus.timeline.View.TimelineBannerView;
import com.evbevan.healthycampus.timeline.View.TimelineCenterViewpager;
import com.evbevan.healthycampus.timeline.View.TimelineGridFragment;
import com.evbevan.healthycampus.timeline.View.TimelineGridView;
import com.evbevan.healthycampus.timeline.View.TimelineGridViewPager;
import com.evbevan.healthycampus.timeline.View.TimelineListFragment;
import com.evbevan.healthycampus.timeline.View.TimelineListView;
import com.evbevan.healthycampus.timeline.View.TimelineMessageClickListener;
import com.evbevan.healthycampus.timeline.View.TimelineMessageOnItemClickListener;
import com.evbevan.healthycampus.timeline.View.TimelineMessageOnTouchListener;
import com.evbevan.healthycampus.timeline.adapter.CenterViewPagerAdapter;
import com.evbevan.healthycampus.timeline.adapter.TimelineAdapter;
import com.evbevan.healthycampus.timeline.adapter.TimelineGridAdapter;
import com.evbevan.healthycampus.view.CircleImageView_RoundCorner;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Random;

import net.masonliu.gridviewpager.GridViewPagerDataAdapter;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TimelinePresenter implements TQRequestDelegate {

	private Timeline timeLine;
	private String mCellClassName;
	private int mResId;
	private Context mContext;

	// 用来请求并处理时间线的数据
	private int numColumns;
	private boolean firstLoading;
	private boolean isLoading;
	private int firstnRows;
	private int nextnRows;
	/**
	 * Set by onSuccess when a page came back full. While it is false, a load-more call ends at
	 * once without a request; it starts false, so the first call must be a refresh.
	 */
	private boolean moreRows;
	private MessageType type;
	private int subType;
	private int numRows;
	/**
	 * List position for the next response: 0 for a refresh, the current count for load-more.
	 * onSuccess also reads 0 as "replace the cache".
	 */
	private int insertPosition;
	private String lastMessageCreatedDateOrig;

	// 界面类型
	private ViewType mViewType;
	private TimelineGridFragment mGridFragment;
	private TimelineListFragment mListFragment;
	private TimelineListView mTimelineListView;
	private TimelineMessageClickListener mMessageClickListener;
	private TimelineMessageOnItemClickListener mMessageOnItemClickListener;
	private TimelineMessageOnTouchListener mOntouchListener;
	private TimelineAdapter mTimelineAdapter;
	private QuestionZoneCell.Clickcallback listener;
	private TimelineGridAdapter mTimelineGripAdapter;
	private TimelineGridView mTimelineGridView;
	private TimelineGridViewPager mTimelineGridViewPager;
	private TimelineBannerView mTimelineBannerView;
	private TimelineCenterViewpager mTimelineCenterViewPager;
	private CenterViewPagerAdapter centerViewPagerAdapter;

	public Timeline getTimeLine() {
		return timeLine;
	}

	public void setTimeLine(Timeline timeLine) {
		this.timeLine = timeLine;
	}

	public TimelineMessageClickListener getMessageClickListener() {
		return mMessageClickListener;
	}

	public void setMessageClickListener(
			TimelineMessageClickListener messageClickListener) {
		this.mMessageClickListener = messageClickListener;
	}

	public void setMessageOnItemClickListener(
			TimelineMessageOnItemClickListener messageOnItemClickListener) {
		this.mMessageOnItemClickListener = messageOnItemClickListener;
	}

	public void setMessageOntouchListener(
			TimelineMessageOnTouchListener mOntouchListener) {
		this.mOntouchListener = mOntouchListener;
	}

	public String getCellClassName() {
		return mCellClassName;
	}

	public void setCellClassName(String cellClassName) {
		this.mCellClassName = cellClassName;
	}

	// 注册Cell
	public void registerCellClass(String cellClassName, int resId) {
		// initAdapter reads both values, so this must run before it.
		this.mCellClassName = cellClassName;
		this.mResId = resId;
	}
	/**
	 * The callback is passed on only by initAdapter_lisner.
	 */
	public void registerCellClass(String cellClassName, int resId,QuestionZoneCell.Clickcallback listener) {
		this.mCellClassName = cellClassName;
		this.mResId = resId;
		this.listener=listener;
	}

	public TimelinePresenter(Context context, TimelineBannerView bannerView) {
		this.mTimelineBannerView = bannerView;
		this.mContext = context;
		mViewType = ViewType.VIEW_TYPE_BANNER;
		
	}
	public TimelinePresenter( Context context,TimelineCenterViewpager centerViewPager) {
		this.mTimelineCenterViewPager = centerViewPager;
		this.mContext = context;
		mViewType = ViewType.VIEW_TYPE_CENTERVIEWPAGER;
		
	}
	public TimelinePresenter(Context context,
			TimelineGridViewPager timelineGridViewPager) {
		this.mTimelineGridViewPager = timelineGridViewPager;
		this.mContext = context;
		mViewType = ViewType.VIEW_TYPE_GRID_VIEW_PAGER;
	}

	public TimelinePresenter(Context context,
			TimelineListView timelineListView) {
		this.mTimelineListView = timelineListView;
		this.mContext = context;
		mViewType = ViewType.VIEW_TYPE_LIST;
	}

	public TimelinePresenter(Context context,
			TimelineGridView timelineGridView) {
		this.mTimelineGridView = timelineGridView;
		this.mContext = context;
		mViewType = ViewType.VIEW_TYPE_GRID;
	}

	// 初始化时间线
	public TimelinePresenter(TimelineListFragment listFragment) {
		this.mListFragment = listFragment;
		// Reads the fragment's activity during construction, so the fragment must already be
		// attached.
		this.mContext = listFragment.getActivity().getBaseContext();
		mViewType = ViewType.VIEW_TYPE_LIST;
	}

	// 初始化时间线
	public TimelinePresenter(TimelineGridFragment gridFragment) {
		this.mGridFragment = gridFragment;
		this.mContext = gridFragment.getActivity().getBaseContext();
		mViewType = ViewType.VIEW_TYPE_GRID;
	}

	// 初始化Adapter
	public void initAdapter() {
		// Wraps the current timeLine, so init must run first. Banner and center pager modes also
		// need this, because they read the adapter's timeline.
		mTimelineAdapter = new TimelineAdapter(mContext, timeLine,
				mCellClassName, mResId);
	}
	public void initAdapter_lisner() {
		mTimelineAdapter = new TimelineAdapter(mContext, timeLine,
				mCellClassName, mResId,listener);
	}

	// Adapter添加到相关视图
	public void addAdapter() {
		// A fragment-hosted view is used when present, otherwise the view passed in directly.
		// Banner and center pager modes attach nothing here and are drawn in onSuccess.
		if (mViewType == ViewType.VIEW_TYPE_LIST) {
			if (mListFragment != null) {
				mListFragment.getListView().setAdapter(mTimelineAdapter);
			} else {
				mTimelineListView.setAdapter(mTimelineAdapter);
			}
		} else if (mViewType == ViewType.VIEW_TYPE_GRID) {
			if (mGridFragment != null) {
				mGridFragment.getGridView().setAdapter(mTimelineAdapter);
				
			}else {
				mTimelineGridView.setAdapter(mTimelineAdapter);
			}
		} else if (mViewType == ViewType.VIEW_TYPE_GRID_VIEW_PAGER) {
			addGridViewPagerAdapter();
		}
	}


    public void showBanner(){
       // Builds one banner page per image URL from the adapter's timeline, each drawn by a
       // NetworkImageHolderView.
       mTimelineBannerView.getConvenientBanner().setPages(
                new CBViewHolderCreator<NetworkImageHolderView>() {
                    @Override
                    public NetworkImageHolderView createHolder() {
                        return new NetworkImageHolderView();
                    }
                }, mTimelineAdapter.getTimeline().getBannerImageUrls());
    }
    
    public void showCenterViewPager(Context contex){
    	initPager(contex);
    }
    /**
     * Makes one rounded image card per URL, loads the image into it and tags it with its index.
     * Tapping card i reports timeLine.messageAtIndex(i), so both timelines must keep the same
     * order.
     */
    private void initPager(Context con) {
		List<CircleImageView_RoundCorner> views = new ArrayList<CircleImageView_RoundCorner>();
		List<String> imageUrl = mTimelineAdapter.getTimeline().getBannerImageUrls();
		if(imageUrl!=null){
			for (int i = 0; i <imageUrl.size(); i++) {
				CircleImageView_RoundCorner card = new CircleImageView_RoundCorner(
						con, null);
				// The loop index is copied into a final local so the anonymous listener can
				// capture it.
				final int index = i;
				card.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {	
						mMessageClickListener.clickOnMessage(timeLine.messageAtIndex(index));
					}
				});
				card.setType(1);
				ImageLoader.getInstance().displayImage(imageUrl.get(i),card);
				card.setTag(i);
				views.add(card);
		}
			CenterViewPagerAdapter adapter = new CenterViewPagerAdapter(
				con, views);
		    mTimelineCenterViewPager.setAdapter(adapter);
		}
		
		
	}
    private int getRandomColor() {
		Random rnd = new Random();
		// Fully opaque, with red, green and blue each drawn from 0 to 255.
		return Color.argb(255, rnd.nextInt(256), rnd.nextInt(256),
				rnd.nextInt(256));
	}

	
	// 初始化数据源
	public void init(MessageType type, int subType,
			TimelineParamsBean timelineParamsBean) {
		// Copies the paging settings, then builds a new Timeline and fills it from storage in the
		// bean's sort order.
		this.type = type;
		this.subType = subType;
		this.firstnRows = timelineParamsBean.getFirstNRows();
		this.nextnRows = timelineParamsBean.getNextNRows();
		this.numColumns = timelineParamsBean.getNumColumns();
		this.numRows = timelineParamsBean.getNumRows();
		timeLine = new Timeline(this.type, this.subType);
		timeLine.loadAllMessages(timelineParamsBean.isAsc());
		// Keeps the last cached message's original created date, and leaves it unchanged when the
		// cache is empty.
		int count = timeLine.count();
		if (count > 0) {
			MessageBean msg = timeLine.messageAtIndex(count - 1);
			lastMessageCreatedDateOrig = msg.getCreatedDateOrig();
		}
	}

	// GridViewPager添加Adapter
	public void addGridViewPagerAdapter() {
		// Each page change is passed as the page index to the touch listener, if one is set.
		mTimelineGridViewPager
				.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

					@Override
					public void onPageSelected(int position) {
						Log.e("test", "page" + position);
						onTochListener(position);
					}

					@Override
					public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

					}

					@Override
					public void onPageScrollStateChanged(int state) {

					}
				});
		// Each call builds a new data adapter over a getMessages snapshot, so the pager must be
		// rebuilt after the timeline changes, as onSuccess does. Each page's sublist gets its own
		// TimelineAdapter over new Timeline(currentList), which reads the first element, so pages
		// must not be empty.
		mTimelineGridViewPager
				.setGridViewPagerDataAdapter(new GridViewPagerDataAdapter<Object>(
						timeLine.getMessages(), numRows, numColumns) {

					@Override
					public BaseAdapter getGridViewAdapter(
							List<Object> currentList, int pageIndex) {
						return new TimelineAdapter(mContext, new Timeline(
								currentList), mCellClassName, mResId);
					}

					@Override
					public void onItemClick(AdapterView<?> parent, View view,
							int position, long id, int pageIndex) {
						Log.e("postition-------", position + "---" + pageIndex);
						// Turns a position within a page into a timeline index, with page size
						// numRows*numColumns. E.g. 2 rows of 4 columns, page 1, position 3 gives
						// 2*1*4+3 = 11.
						itemClickOnMessage(numRows * pageIndex * numColumns
								+ position);
					}
				});
	}
    private void onTochListener(int index){
	
    	if(mOntouchListener!=null)
    		mOntouchListener.onTochListener(index);
   }
    /**
     * Positions at or past the end reach the listener as null.
     */
    private void itemClickOnMessage(int position){
    	if(mMessageOnItemClickListener!=null)
    	mMessageOnItemClickListener.clickOnMessage(timeLine.messageAtIndex(position));
    	
    }
    
	//获取时间线数据并处理
	public void getTimeLine(boolean isMore) {
		
		// With this presenter as delegate, the response arrives in onSuccess or onFailure.
		TQRequest request = new TQRequest();
		request.setDelegate(this);
		
		// 参数的设置
		HashMap<String, String> paraMap = new HashMap<String, String>();
		paraMap.put("type", type.toString());
		paraMap.put("sub_type", subType + "");
		// page_num is always the first-page size, even for load-more; nextnRows only caps how many
		// results are kept.
		paraMap.put("page_num", firstnRows + "");
		// Three cases. Load-more with rows left appends at the end. Load-more after a short page
		// only stops the pull-to-refresh animations and sends nothing. A refresh starts at 0.
		if (isMore && moreRows) {
			insertPosition = timeLine.count();
		} else if (isMore && !moreRows) {
			if (mListFragment != null) {
				mListFragment.getPullToRefreshLayout().refreshFinish(0);
				mListFragment.getPullToRefreshLayout().loadmoreFinish(0);
			}
			if (mGridFragment != null) {
				mGridFragment.getPullToRefreshLayout().refreshFinish(0);
				mGridFragment.getPullToRefreshLayout().loadmoreFinish(0);
			}
			return;
		} else {
			insertPosition = 0;
		}
		// Pages count from 1 and follow the current count. E.g. firstnRows 20 and 40 cached
		// messages give now_page 40/20+1 = 3; a refresh always asks for page 1.
		paraMap.put("now_page", insertPosition / firstnRows + 1 + "");
		
		// 请求数据
		request.getTimeline(type, paraMap);
	}

	@Override
	public void onSuccess(JSONArray timeline) {
		}
    /**
     * The listener gets null for a position past the end.
     */
    public void clickOnMessage(int position){
    	if(mMessageClickListener!=null)
    		mMessageClickListener.clickOnMessage(timeLine.messageAtIndex(position));
    }


	// 加载成功后调用的方法
	@Override
	public void onSuccess(JSONObject response) {
		Log.e("test", "getSuccess<><><><>><><>");
		
		// The pull-to-refresh animations stop before parsing, whatever the response holds.
		if (mListFragment != null) {
			mListFragment.getPullToRefreshLayout().refreshFinish(0);
			mListFragment.getPullToRefreshLayout().loadmoreFinish(0);
		}
		if (mGridFragment != null) {
			mGridFragment.getPullToRefreshLayout().refreshFinish(0);
			mGridFragment.getPullToRefreshLayout().loadmoreFinish(0);
		}
		
		JSONArray jsonArray = null;
		// A missing or non-array "messages" key leaves jsonArray null. The method then returns
		// with loading cleared and the view unchanged.
		try {
			jsonArray = response.getJSONArray("messages"); // json中的key是"messages"
		} catch (JSONException e1) {
			e1.printStackTrace();
		}
		if (jsonArray == null) {
			isLoading = false;
			return;
		}

		Log.e("test", "jsonArray" + jsonArray.toString());
		
		int n = jsonArray.length();
		
		// Caps n at the page size and sets moreRows when the page was full. E.g. firstnRows 20: 25
		// results keep 20 and allow load-more; 12 keep 12 and stop it.
		if (insertPosition == 0) {
			if (n >= firstnRows) {
				n = firstnRows;
				moreRows = true;
			} else {
				moreRows = false;
			}
			if (n == 0 && type.toInt() != MessageType.MESSAGE_TYPE_DEFAULT.toInt()
					&& type.toInt() == MessageType.MESSAGE_TYPE_MEMBER.toInt()) {
			}
		} else {
			if (mListFragment != null) {

			}
			if (mGridFragment != null) {
			}
			if (n >= nextnRows) {
				n = nextnRows;
				moreRows = true;
			} else {
				moreRows = false;
			}
		}
		// A refresh removes the stored messages for this type and subtype through MessageBiz and
		// clears the adapter before inserting, so the new page replaces the cache.
		if (insertPosition == 0) {
			timeLine.removeAllMessage(type, subType);
			mTimelineAdapter.clear(type, subType);
		}
		
		// 对返回的json数据进行处理
		if (n > 0) {
			// Walks the results from last to first, so inserting each at one fixed position keeps
			// response order. E.g. a refresh with [a,b,c] inserts c, b, then a at 0, giving
			// [a,b,c].
			for (int i = n - 1; i >= 0; i--) {
				try {
						
					JSONObject jsonObject = (JSONObject) jsonArray.get(i);
					Log.d("boy", "jsonObject_messge==>>"+jsonObject.toString());
					MessageBean msg = MessageBiz.initMessageBeanWithJsonDic(jsonObject);
					Log.d("boy", "messgeBean==>>>"+msg.toString());
					// Home-category and video types differ. A refresh appends each at the end,
					// giving [c,b,a]. Load-more inserts each at 0, putting the new page in
					// response order ahead of older messages.
					if ((type.toInt() == MessageType.MESSAGE_TYPE_HOME_CATEGORY.toInt()) || (type.toInt() == MessageType.MESSAGE_TYPE_VIDEO.toInt())) {
						if (insertPosition != 0) {
							timeLine.insertMessage(msg, 0);
						} else {
							timeLine.insertMessage(msg, timeLine.count());
						}
					} else {
						timeLine.insertMessage(msg, insertPosition);
					}
					
				} catch (JSONException e) {
					e.printStackTrace();
				}

			}
			
		}

		isLoading = false;

		// Redraws the view this presenter was built for. The grid pager gets a new data adapter,
		// and the banner and center pager are rebuilt from the image URLs.
		if (mViewType == ViewType.VIEW_TYPE_BANNER) {
			showBanner();
		}
		else if (mViewType == ViewType.VIEW_TYPE_LIST
				|| mViewType == ViewType.VIEW_TYPE_GRID) {
			mTimelineAdapter.notifyDataSetChanged();
		} else if (mViewType == ViewType.VIEW_TYPE_GRID_VIEW_PAGER) {
			addGridViewPagerAdapter();
		}else if (mViewType == ViewType.VIEW_TYPE_CENTERVIEWPAGER) {
			showCenterViewPager(mContext);
		}
	}

	@Override
	public void onFailure(Throwable error, String content) {
		// Clears the loading flags and stops the pull-to-refresh animations; moreRows and the
		// timeline stay as they were.
		isLoading = false;
		firstLoading = false;
		if (mListFragment != null) {
			mListFragment.getPullToRefreshLayout().refreshFinish(0);
			mListFragment.getPullToRefreshLayout().loadmoreFinish(0);
		}
		if (mGridFragment != null) {
			mGridFragment.getPullToRefreshLayout().refreshFinish(0);
			mGridFragment.getPullToRefreshLayout().loadmoreFinish(0);
		}
	}
}
