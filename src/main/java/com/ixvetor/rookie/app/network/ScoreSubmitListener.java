/*
 * One no-argument callback, onFinished, carrying no result or error.
 */
package com.ixvetor.rookie.app.network;

public interface ScoreSubmitListener {
    void onFinished();
}
