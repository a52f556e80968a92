/*
 * Receives either the parsed recharge records or a single error signal from
 * RechargeHistoryCallback, which never calls onStart.
 */
package com.ixvetor.rookie.app.network;

import com.ixvetor.rookie.app.bean.RechargeRecordEntity;

import java.util.List;

/**
 * 监听使用
 *
 */
public interface RechargeListener {
	void onStart();
	void onResult(List<RechargeRecordEntity> list);
	void onError();
}
