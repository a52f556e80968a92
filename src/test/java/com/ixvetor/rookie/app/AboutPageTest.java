/*
 * Drives the About screen in Robolectric against a stub backend from TestSupport.backend(). Each
 * test builds the activity, clicks a row and checks the resulting intent, toast, dialog or
 * callback. Asynchronous work is awaited by polling with TestSupport.waitFor. Tests that change
 * the backend seed do so before clicking, so the update check reads the changed version.
 */
package com.ixvetor.rookie.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.StrictMode;
import android.widget.TextView;

import com.ixvetor.rookie.app.bean.AppShareEntity;
import com.ixvetor.rookie.app.network.ServerConfigLoader;
import com.ixvetor.rookie.app.network.ShareInfoTask;
import com.ixvetor.rookie.app.ui.AboutActivity;
import com.ixvetor.rookie.app.ui.LoadUrlActivity;
import com.ixvetor.takeout.R;

import java.io.InputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import stubs.backend.Backend;

/** About: service phone, update check, web pages, share content. */
@RunWith(RobolectricTestRunner.class)
public class AboutPageTest {

	@Test
	public void aboutRowsAndWebPage() {
		TestSupport.backend();
		AppContext app = (AppContext) RuntimeEnvironment.getApplication();
		ServerConfigLoader loader = new ServerConfigLoader(app);
		// Loads the welcome settings and waits until the stored phone matches the number the dial
		// intent is checked against.
		loader.setListener(s -> app.setAppSettings(s));
		loader.requestWelcome();
		TestSupport.waitFor(() -> "400-800-1234".equals(app.getSettings().getPhone()));

		AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
		about.findViewById(R.id.kefu_dianhua).performClick();
		Intent dial = shadowOf(about).getNextStartedActivity();
		assertEquals(Intent.ACTION_DIAL, dial.getAction());
		assertEquals("tel:400-800-1234", dial.getDataString());

		about.findViewById(R.id.ruanjian_genxin).performClick();
		// With the stub's unchanged seed, the update check must end in the up-to-date toast.
		TestSupport.waitFor(() -> "已是最新版本".equals(ShadowToast.getTextOfLatestToast()));

		about.findViewById(R.id.pingfen).performClick();
		assertTrue(shadowOf(about).getNextStartedActivity().getDataString().startsWith("market://details?id="));

		about.findViewById(R.id.changjianwenti).performClick();
		Intent page = shadowOf(about).getNextStartedActivity();
		assertEquals("常见问题", page.getStringExtra("title"));
		// Robolectric only records started activities, so the page intent is launched by hand to
		// check that the title extra reaches the header.
		LoadUrlActivity web = Robolectric.buildActivity(LoadUrlActivity.class, page).setup().get();
		assertEquals("常见问题", ((TextView) web.findViewById(R.id.header_title)).getText().toString());
		web.findViewById(R.id.back_btn).performClick();
		assertTrue(web.isFinishing());

		about.findViewById(R.id.back_btn).performClick();
		assertTrue(about.isFinishing());
	}

	@Test
	public void newerVersionDownloadsAndInstalls() throws Exception {
		Backend b = TestSupport.backend();
		// The seeded version makes the check offer an update, which is accepted by pressing the
		// dialog's positive button.
		b.state.seed.getJSONObject("version").put("version", "1.2");
		AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
		about.findViewById(R.id.ruanjian_genxin).performClick();
		TestSupport.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		Intent[] install = new Intent[1];
		// Polls until the download finishes and an install intent is started; the one-element
		// array carries that intent out of the lambda.
		TestSupport.waitFor(() -> (install[0] = shadowOf(about).getNextStartedActivity()) != null);
		assertEquals(Intent.ACTION_VIEW, install[0].getAction());
		assertEquals("content", install[0].getData().getScheme()); // the app's provider opens it
		assertTrue((install[0].getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
		// Reading a byte proves the content URI resolves through the app's provider to a non-empty
		// file.
		try (InputStream in = about.getContentResolver().openInputStream(install[0].getData())) {
			assertTrue(in.read() >= 0);
		}
		// Under this policy, handing a file URI out of the process throws, so
		// prepareToLeaveProcess fails unless the install intent uses a content URI.
		StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().detectFileUriExposure()
				.penaltyDeathOnFileUriExposure().build());
		try {
			install[0].prepareToLeaveProcess(about); // a file:// link throws here
		} finally {
			// Restores the relaxed policy even when the test fails, so later tests are not killed
			// by it.
			StrictMode.setVmPolicy(StrictMode.VmPolicy.LAX);
		}
	}

	@Test
	public void versionPartsCompareAsNumbers() throws Exception {
		Backend b = TestSupport.backend();
		b.state.seed.getJSONObject("version").put("version", "1.10");
		AppContext app = (AppContext) RuntimeEnvironment.getApplication();
		// The installed version is forced to 1.9 against a server version of 1.10. Compared as
		// text, '1' sorts before '9' and no update would be offered; compared part by part, 10
		// exceeds 9 and the dialog appears.
		shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionName = "1.9";
		AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
		about.findViewById(R.id.ruanjian_genxin).performClick();
		TestSupport.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null); // 1.10 is after 1.9
	}

	@Test
	public void shareInfoComesFromItsJob() {
		TestSupport.backend();
		AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
		AppShareEntity[] got = new AppShareEntity[1];
		ShareInfoTask task = new ShareInfoTask(about);
		// The listener writes the array slot, and the wait below polls it.
		task.setListener(e -> got[0] = e);
		task.load();
		TestSupport.waitFor(() -> got[0] != null);
		assertEquals("外卖点餐", got[0].getShare_title());
		assertEquals("http://download.example/apphtml/alldownload.html", got[0].getShare_url());
	}
}
