package com.lidroid.xutils.view.annotation.event;

// Stand-in for the xUtils 2 annotation: the ids of the views whose clicks call the method (View).

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface OnClick {
	int[] value();
}
