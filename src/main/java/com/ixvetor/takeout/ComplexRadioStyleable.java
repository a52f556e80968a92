package com.ixvetor.takeout;

/**
 * The complexRadio attributes of WidgetComplexRadio (index 0 left text, 1 right text, 2 left
 * picture).
 */
public final class ComplexRadioStyleable {
	public static final int[] complexRadio = R.styleable.complexRadio;
}
