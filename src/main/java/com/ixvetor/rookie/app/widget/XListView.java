/*
 * Adds pull-to-refresh and tap-to-load-more to a ListView. A header whose inner height follows the
 * finger sits above the rows, and a tappable footer sits below them. onTouchEvent turns a downward
 * drag at the top into header growth and, on release, either starts a refresh or collapses the
 * header. The owner must call stopRefresh or stopLoadMore when the listener's work ends, because
 * the refreshing and loadingMore flags block new requests until then.
 */
package com.ixvetor.rookie.app.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.ixvetor.takeout.R;

/**
 * A ListView with a "pull to refresh" header and a "load more" footer.
 */
public class XListView extends ListView {

	public interface IXListViewListener {
		void onRefresh();

		void onLoadMore();
	}

	private IXListViewListener listener;

	private View headerContent;
	private TextView headerHint;
	private TextView headerTime;
	private View footerContent;
	private TextView footerHint;

	private boolean pullRefresh = true;
	private boolean pullLoad = true;
	/**
	 * True from a releasing drag that triggers a refresh until stopRefresh; while it is set, drags
	 * do not move the header.
	 */
	private boolean refreshing;
	private boolean loadingMore;
	private float lastY = -1;
	// header height beyond which a release starts a refresh
	private int readyHeight;

	public XListView(Context context) {
		super(context);
		init(context);
	}

	public XListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	private void init(Context context) {
		LayoutInflater inflater = LayoutInflater.from(context);
		// 60dp in pixels, for example 120 at density 2.
		readyHeight = (int) (60 * context.getResources().getDisplayMetrics().density);

		// The outer layout wraps its content, so a content height of 0 hides the header.
		LinearLayout header = new LinearLayout(context);
		headerContent = inflater.inflate(R.layout.xlistview_header, header, false);
		headerContent.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0));
		header.addView(headerContent);
		headerHint = (TextView) headerContent.findViewById(R.id.xlistview_header_hint_textview);
		headerTime = (TextView) headerContent.findViewById(R.id.xlistview_header_time);
		// Added as not selectable, so the header cannot be clicked as a list item.
		addHeaderView(header, null, false);

		LinearLayout footer = new LinearLayout(context);
		footerContent = inflater.inflate(R.layout.xlistview_footer, footer, false);
		footer.addView(footerContent);
		footerHint = (TextView) footerContent.findViewById(R.id.xlistview_footer_hint_textview);
		footerContent.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				startLoadMore();
			}
		});
		addFooterView(footer, null, false);
	}

	public void setXListViewListener(IXListViewListener l) {
		listener = l;
	}

	public void setPullRefreshEnable(boolean enable) {
		pullRefresh = enable;
		if (!enable) {
			setHeaderHeight(0);
		}
	}

	public void setPullLoadEnable(boolean enable) {
		pullLoad = enable;
		footerContent.setVisibility(enable ? View.VISIBLE : View.GONE);
		footerHint.setText(R.string.xlistview_footer_hint_normal);
	}

	public void stopRefresh() {
		refreshing = false;
		headerHint.setText(R.string.xlistview_header_hint_normal);
		setHeaderHeight(0);
	}

	public void stopLoadMore() {
		loadingMore = false;
		footerHint.setText(R.string.xlistview_footer_hint_normal);
	}

	public void setRefreshTime(String time) {
		headerTime.setText(time);
	}

	private void setHeaderHeight(int height) {
		LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) headerContent.getLayoutParams();
		// Negative heights from an upward drag are clamped to 0, which fully hides the header.
		lp.height = Math.max(height, 0);
		headerContent.setLayoutParams(lp);
	}

	private void startLoadMore() {
		// The footer tap is the only caller in this class. It is ignored while loading is disabled
		// or already running, so onLoadMore is not repeated before stopLoadMore.
		if (!pullLoad || loadingMore) {
			return;
		}
		loadingMore = true;
		footerHint.setText(R.string.xlistview_header_hint_loading);
		if (listener != null) {
			listener.onLoadMore();
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			lastY = ev.getRawY();
			break;
		case MotionEvent.ACTION_MOVE:
			float deltaY = ev.getRawY() - lastY;
			lastY = ev.getRawY();
			// The height before this move decides both whether the drag belongs to the header and
			// which hint is shown.
			int height = headerContent.getLayoutParams().height;
			// The header takes the move only at the top of the list and only when it is already
			// open or the finger moves down; an upward move then shrinks it.
			if (pullRefresh && !refreshing && getFirstVisiblePosition() == 0 && (height > 0 || deltaY > 0)) {
				if (height == 0) { // a pull starts: the list drops the press, so the release taps no row
					MotionEvent cancel = MotionEvent.obtain(ev);
					cancel.setAction(MotionEvent.ACTION_CANCEL);
					super.onTouchEvent(cancel);
					cancel.recycle();
				}
				// The drag is damped: 90px of finger travel adds 50px of header.
				setHeaderHeight(height + (int) (deltaY / 1.8f));
				headerHint.setText(height > readyHeight ? R.string.xlistview_header_hint_ready
						: R.string.xlistview_header_hint_normal);
				// The move is consumed so the list does not scroll while the header follows the
				// finger.
				return true;
			}
			break;
		default:
			// Up, cancel and every other action end the drag and reset lastY.
			lastY = -1;
			if (!refreshing && headerContent.getLayoutParams().height > 0) {
				// A release past readyHeight makes the header snap to readyHeight and stay open
				// through the refresh; any shorter pull collapses it.
				if (pullRefresh && headerContent.getLayoutParams().height > readyHeight) {
					refreshing = true;
					setHeaderHeight(readyHeight);
					headerHint.setText(R.string.xlistview_header_hint_loading);
					if (listener != null) {
						listener.onRefresh();
					}
				} else {
					setHeaderHeight(0);
				}
			}
			break;
		}
		return super.onTouchEvent(ev);
	}
}
