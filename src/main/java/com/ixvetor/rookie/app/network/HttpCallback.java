package com.ixvetor.rookie.app.network;

/**
 * The HttpRequestThread listener under its other name.
 */
public interface HttpCallback extends OrderListener {
}
