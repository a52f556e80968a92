package com.amap.api.services.poisearch;

// Stand-in for the AMap POI search: searchPOIAsyn() searches the stand-in's POI data file (see
// com.amap.api.services.core.PoiData) by the query's keyword and city, cuts the page asked for
// (setPageNum counts from 0, setPageSize default 20) and posts onPoiSearched on the main looper:
// rCode 0 with a result holding the same Query object, or rCode 0 with a null result when nothing
// matches, or the error code when the data file cannot be read.

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.PoiData;
import com.amap.api.services.core.PoiItem;

import java.util.ArrayList;

public class PoiSearch {
	public interface OnPoiSearchListener {
		void onPoiSearched(PoiResult result, int rCode);

		void onPoiItemDetailSearched(PoiItemDetail detail, int rCode);
	}

	public static class Query {
		final String keyword;
		final String city;
		int pageSize = 20;
		int pageNum = 0;

		public Query(String keyword, String category, String city) {
			this.keyword = keyword;
			this.city = city;
		}

		public void setPageSize(int pageSize) {
			this.pageSize = pageSize;
		}

		public void setPageNum(int pageNum) {
			this.pageNum = pageNum;
		}
	}

	private final Query query;
	private OnPoiSearchListener listener;

	public PoiSearch(Context context, Query query) {
		this.query = query;
	}

	public void setOnPoiSearchListener(OnPoiSearchListener listener) {
		this.listener = listener;
	}

	public void searchPOIAsyn() {
		PoiResult result = null;
		int rCode = 0;
		try {
			ArrayList<PoiItem> all = PoiData.find(query.keyword, query.city);
			int from = Math.min(all.size(), query.pageNum * query.pageSize);
			int to = Math.min(all.size(), from + query.pageSize);
			if (!all.isEmpty()) {
				result = new PoiResult(query, new ArrayList<PoiItem>(all.subList(from, to)));
			}
		} catch (AMapException e) {
			rCode = e.getErrorCode();
		}
		final PoiResult answer = result;
		final int code = rCode;
		new Handler(Looper.getMainLooper()).post(() -> listener.onPoiSearched(answer, code));
	}
}
