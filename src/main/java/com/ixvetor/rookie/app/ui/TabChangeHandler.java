/*
 * Switches the main screen's bottom tabs. Tab 1 only opens the category screen and puts the bar
 * back on the last content tab. Tabs 0, 2 and 3 hide every existing fragment, show or add the
 * selected one, commit, record the tab and set the header. shownTab is the state kept across
 * calls.
 */
package com.ixvetor.rookie.app.ui;

import android.support.v4.app.FragmentTransaction;

import com.ixvetor.rookie.app.bean.MainTabState;
import com.ixvetor.rookie.app.util.ActivityJumper;
import com.ixvetor.rookie.app.ui.fragment.AccountFragment;
import com.ixvetor.rookie.app.ui.fragment.OrderFragment;
import com.ixvetor.rookie.app.widget.WidgetBottomLay.TabChangeListener;
import com.ixvetor.takeout.R;

final class TabChangeHandler implements TabChangeListener {
    final SecondActivity activity;
    /** The tab whose content is shown (tab 1 opens a screen instead). */
    private int shownTab = 0;

    TabChangeHandler(SecondActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void tabChange(int tabIndex) {
        if (tabIndex == 1) { // 全部分类 is its own screen; the bar goes back to the shown tab
            ActivityJumper.start(this.activity, QuanbuFenleiActivity.class);
            // For example, on tab 3 a tap on tab 1 opens the category screen and setCurrentTab(3)
            // returns the bar to tab 3.
            MainTabState.tab = shownTab;
            SecondActivity.bottomLay.setCurrentTab(shownTab);
            return;
        }
        // Every existing fragment is hidden first so that only the chosen one is left showing;
        // null slots are skipped because tabs 2 and 3 may not exist yet.
        FragmentTransaction ft = this.activity.getSupportFragmentManager().beginTransaction();
        if (this.activity.fragments[0] != null) {
            ft.hide(this.activity.fragments[0]);
        }
        if (this.activity.fragments[1] != null) {
            ft.hide(this.activity.fragments[1]);
        }
        if (this.activity.fragments[2] != null) {
            ft.hide(this.activity.fragments[2]);
        }
        if (this.activity.fragments[3] != null) {
            ft.hide(this.activity.fragments[3]);
        }
        // Tabs 2 and 3 create their fragment the first time they are selected. Tab 0 expects
        // fragments[0] to already exist.
        switch (tabIndex) {
            case 0:
                ft.show(this.activity.fragments[0]);
                break;
            case 2:
                if (this.activity.fragments[2] != null) {
                    ft.show(this.activity.fragments[2]);
                    break;
                } else {
                	this.activity.fragments[2] = new OrderFragment();
                	ft.add(R.id.fragment_lay, this.activity.fragments[2]);
                    break;
                }
            case 3:
                if (this.activity.fragments[3] != null) {
                    ft.show(this.activity.fragments[3]);
                } else {
                	this.activity.fragments[3] = new AccountFragment();
                    ft.add(R.id.fragment_lay, this.activity.fragments[3]);
                }
                break;
        }
        // This commit still goes through after the activity's state has been saved, but the change
        // can be lost if that state is restored.
        ft.commitAllowingStateLoss();
        // tabIndex must be a valid index into both MainTabState.tabs and SecondActivity.pageTitles.
        MainTabState.tab = MainTabState.tabs[tabIndex];
        // It is set only after a content tab is committed, never for tab 1, so it always names a
        // content tab.
        shownTab = tabIndex;
        // Tab 0 titles the header with the current address, or a locating message while no
        // position is known, and shows the locate icon; other tabs use their fixed page title and
        // hide it.
        if (tabIndex == 0) {
            if (this.activity.appContext.getPosition() == null) {
                this.activity.mainHeader.setTitle("正在获取你的位置");
            } else {
                this.activity.mainHeader.setTitle(this.activity.appContext.getPosition().getAddress());
            }
            this.activity.mainHeader.showIvLocateicon();
            return;
        }
        this.activity.mainHeader.setTitle(SecondActivity.pageTitles[tabIndex]);
        this.activity.mainHeader.hiddenIvLocateicon();
    }
}
