package com.lidroid.xutils.view.annotation;

// Stand-in for the xUtils 2 annotation: the view id ViewUtils.inject looks up for the field.

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface ViewInject {
	int value();
}
