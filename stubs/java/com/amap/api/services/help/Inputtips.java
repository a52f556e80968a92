package com.amap.api.services.help;

// Stand-in for the AMap input suggestions: requestInputtips(keyword, city) searches the stand-in's
// POI data file (see com.amap.api.services.core.PoiData) and posts the matching names to the
// listener on the main looper with rCode 0 (an empty list when nothing matches). It throws
// AMapException when the data file cannot be read.

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.PoiData;
import com.amap.api.services.core.PoiItem;

import java.util.ArrayList;
import java.util.List;

public class Inputtips {
	public interface InputtipsListener {
		void onGetInputtips(List<Tip> tips, int rCode);
	}

	private final InputtipsListener listener;

	public Inputtips(Context context, InputtipsListener listener) {
		this.listener = listener;
	}

	public void requestInputtips(String keyword, String city) throws AMapException {
		final List<Tip> tips = new ArrayList<Tip>();
		for (PoiItem p : PoiData.find(keyword, city)) {
			tips.add(new Tip(p.getTitle()));
		}
		new Handler(Looper.getMainLooper()).post(() -> listener.onGetInputtips(tips, 0));
	}
}
