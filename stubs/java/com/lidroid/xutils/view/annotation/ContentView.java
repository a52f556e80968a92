package com.lidroid.xutils.view.annotation;

// Stand-in for the xUtils 2 annotation: the layout ViewUtils.inject sets as the content view.

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface ContentView {
	int value();
}
