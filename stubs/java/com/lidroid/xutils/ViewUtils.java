package com.lidroid.xutils;

// Stand-in for the xUtils 2 view injector: inject(Activity) applies @ContentView (setContentView),
// fills @ViewInject fields with findViewById and binds @OnClick methods (taking a View) to the
// views' clicks, by reflection over the activity's own classes.

import android.app.Activity;
import android.view.View;

import com.lidroid.xutils.view.annotation.ContentView;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class ViewUtils {

	public static void inject(final Activity activity) {
		Class<?> type = activity.getClass();
		ContentView content = type.getAnnotation(ContentView.class);
		if (content != null) {
			activity.setContentView(content.value());
		}
		for (Class<?> c = type; c != null && !c.getName().startsWith("android."); c = c.getSuperclass()) {
			for (Field f : c.getDeclaredFields()) {
				ViewInject inject = f.getAnnotation(ViewInject.class);
				if (inject != null) {
					try {
						f.setAccessible(true);
						f.set(activity, activity.findViewById(inject.value()));
					} catch (IllegalAccessException e) {
						throw new IllegalStateException(e);
					}
				}
			}
			for (final Method m : c.getDeclaredMethods()) {
				OnClick click = m.getAnnotation(OnClick.class);
				if (click == null) {
					continue;
				}
				m.setAccessible(true);
				for (int id : click.value()) {
					View v = activity.findViewById(id);
					if (v != null) {
						v.setOnClickListener(view -> {
							try {
								m.invoke(activity, view);
							} catch (ReflectiveOperationException e) {
								throw new IllegalStateException(e);
							}
						});
					}
				}
			}
		}
	}
}
