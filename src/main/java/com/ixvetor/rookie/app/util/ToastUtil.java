/*
 * Keeps one toast, one loading dialog and one confirm listener in static fields. Every public call
 * funnels through onMain, so these fields are touched only on the main thread. show also records
 * the context and message it used, and showAction later reuses them, so showAction depends on a
 * prior show. Dialogs are skipped when the context is not a live Activity.
 */
package com.ixvetor.rookie.app.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.Toast;

import java.lang.ref.WeakReference;

/**
 * One toast (show) and one loading dialog (showLoading, dismissLoading); safe to call from any thread
 * (the work is done on the main thread).
 */
public class ToastUtil {

	/** Told when the user confirms the dialog of showDialog. */
	public interface DialogListener {
		void onConfirm();
	}

	/**
	 * Handler bound to the main looper, used to move calls made from other threads onto the main
	 * thread.
	 */
	private static final Handler MAIN = new Handler(Looper.getMainLooper());
	private static Toast toast;
	private static Dialog loading;
	/**
	 * A single listener shared by every showDialog dialog; it is read when the user confirms, so
	 * the most recently set listener is the one called.
	 */
	private static DialogListener dialogListener;
	/**
	 * Weak, so remembering the last toast's context does not keep a finished activity in memory.
	 */
	private static WeakReference<Context> lastContext = new WeakReference<Context>(null);
	private static String lastMessage = "";

	private static void onMain(Runnable r) {
		// On the main thread the work runs at once and in order; otherwise it is queued and runs
		// later.
		if (Looper.myLooper() == Looper.getMainLooper()) {
			r.run();
		} else {
			MAIN.post(r);
		}
	}

	private static boolean canShowDialog(Context context) {
		// A null context is not an Activity, so a cleared weak reference also fails this check.
		return context instanceof Activity && !((Activity) context).isFinishing();
	}

	public static void show(final Context context, final String msg, final int ms) {
		onMain(new Runnable() {
			@Override
			public void run() {
				lastContext = new WeakReference<Context>(context);
				lastMessage = msg;
				if (toast != null) {
					// Cancelling the previous toast keeps at most one on screen, so rapid messages
					// replace each other instead of queueing.
					toast.cancel();
				}
				// Android offers only two durations: ms above 2000 gives LENGTH_LONG, and 2000 or
				// less gives LENGTH_SHORT.
				toast = Toast.makeText(context, msg, ms > 2000 ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT);
				toast.show();
			}
		});
	}

	public static void show(Context context, String msg) {
		show(context, msg, 2000);
	}

	/** The loading dialog. */
	public static void showLoading(final Context context, final String msg, final boolean cancelable) {
		onMain(new Runnable() {
			@Override
			public void run() {
				// Any earlier loading dialog is closed first, even when the new one cannot be
				// shown, so at most one exists.
				closeLoading();
				if (!canShowDialog(context)) {
					return;
				}
				ProgressDialog d = new ProgressDialog(context);
				d.setMessage(msg);
				d.setCancelable(cancelable);
				d.show();
				loading = d;
			}
		});
	}

	private static void closeLoading() {
		if (loading != null) {
			try {
				// Dismissing a dialog whose window is gone can throw; the reference is cleared
				// either way.
				loading.dismiss();
			} catch (RuntimeException e) {
				// its window is already gone
			}
			loading = null;
		}
	}

	public static void dismissLoading() {
		onMain(new Runnable() {
			@Override
			public void run() {
				closeLoading();
			}
		});
	}

	/** A confirm dialog; the listener set by setDialogListener hears the confirmation. */
	public static void showDialog(final Context context, final String msg) {
		onMain(new Runnable() {
			@Override
			public void run() {
				if (!canShowDialog(context)) {
					return;
				}
				new AlertDialog.Builder(context).setMessage(msg)
						.setPositiveButton("确定", new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								if (dialogListener != null) {
									dialogListener.onConfirm();
								}
							}
						}).setNegativeButton("取消", null).show();
			}
		});
	}

	public static void setDialogListener(DialogListener listener) {
		dialogListener = listener;
	}

	/** Offers the last shown message with an "立即更新" button that runs the listener. */
	public static void showAction(final View.OnClickListener listener) {
		onMain(new Runnable() {
			@Override
			public void run() {
				final Context context = lastContext.get();
				if (!canShowDialog(context)) {
					return;
				}
				// The one-element array lets the click callback reach the dialog, which is
				// assigned only after the builder returns.
				final AlertDialog[] d = new AlertDialog[1];
				d[0] = new AlertDialog.Builder(context).setMessage(lastMessage)
						.setPositiveButton("立即更新", new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								// which is the positive button constant, so the listener receives
								// the "立即更新" button view.
								listener.onClick(d[0].getButton(which));
							}
						}).setNegativeButton("取消", null).show();
			}
		});
	}
}
