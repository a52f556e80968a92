/*
 * Draws a bitmap clipped to a circle, or to a rounded rectangle for the round type, at the size
 * worked out during measurement. onMeasure stores the final width and height in mWidth and
 * mHeight, and onDraw and the masking helpers read them, so drawing relies on measurement having
 * run first. The source bitmap starts as a drawable resource and can be replaced through either
 * setMap overload. Each draw builds a fresh masked bitmap and copies it onto the canvas at the
 * top-left corner. super.onDraw is not called, so the ImageView's own drawable is never painted.
 */
package com.ixvetor.rookie.app.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.ixvetor.takeout.R;

public class WidgetCircleImageView extends ImageView {
	private static final int TYPE_CIRCLE = 0;
	private static final int TYPE_ROUND = 1;
	/**
	 * Field initializers run after the superclass constructor, so getResources() is available
	 * here; every constructor therefore starts with this default bitmap.
	 */
	private Bitmap mSrc = BitmapFactory.decodeResource(getResources(), R.drawable.user);
	private int mRadius;
	/**
	 * Set by onMeasure and read by onDraw and createRoundConerImage.
	 */
	private int mWidth;
	private int mHeight;
	private int type;

	public WidgetCircleImageView(Context context) {
		super(context);
	}

	public WidgetCircleImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public WidgetCircleImageView(Context context, AttributeSet attrs,
			int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	/*
	 *
	 * 根据原图和变长绘制圆形图片
	 */
	private Bitmap createCircleImage(Bitmap source, int min) {
		// Paints an opaque circle of diameter min into a new transparent min x min bitmap, then
		// draws source with SRC_IN so only pixels inside the circle remain. Integer division sets
		// the centre and radius: min 121 gives centre (60, 60) and radius 60.
		final Paint paint = new Paint();
		paint.setAntiAlias(true);
		Bitmap target = Bitmap.createBitmap(min, min, Bitmap.Config.ARGB_8888);

		Canvas canvas = new Canvas(target);
		canvas.drawCircle(min / 2, min / 2, min / 2, paint);

		// SRC_IN has to be set after the circle is drawn; set before, the circle would meet an
		// empty bitmap and nothing would be kept.
		paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
		canvas.drawBitmap(source, 0, 0, paint);
		return target;

	}

	/**
	 * 根据原图添加圆角
	 */
	private Bitmap createRoundConerImage(Bitmap source) {
		// The output takes the measured view size, while the mask covers the source bitmap's own
		// size with fixed 50-pixel corner radii.
		final Paint paint = new Paint();
		paint.setAntiAlias(true);
		Bitmap target = Bitmap.createBitmap(mWidth, mHeight, Bitmap.Config.ARGB_8888);

		Canvas canvas = new Canvas(target);
		RectF rect = new RectF(0, 0, source.getWidth(), source.getHeight());
		canvas.drawRoundRect(rect, 50, 50, paint);

		paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
		canvas.drawBitmap(source, 0, 0, paint);
		return target;

	}

	@Override
	protected void onDraw(Canvas canvas) {
		// 如果类型为圆形，强制宽度和高度一致，取宽高中较小的值。
		int min;
		// A type other than TYPE_CIRCLE or TYPE_ROUND matches no case, and nothing is drawn.
		switch (type) {
		case TYPE_CIRCLE:
			// e.g. a 200x120 view gives min 120; the bitmap is squeezed to 120x120 whatever its
			// aspect ratio. The field keeps the original for later, larger draws.
			min = Math.min(mWidth, mHeight);
			/**
			 * 将原始的bitmap根据min改变大小
			 */
			Bitmap scaled = Bitmap.createScaledBitmap(mSrc, min, min, false);

			// A null paint draws the masked bitmap as is at the view's top-left corner, without
			// applying padding.
			canvas.drawBitmap(createCircleImage(scaled, min), 0, 0, null);
			break;
		case TYPE_ROUND:
			// The unscaled source is masked here, so a source larger than the view is cut off at
			// the right and bottom.
			canvas.drawBitmap(createRoundConerImage(mSrc), 0, 0, null);
			break;
		}

	}

	/**
	 * 设置最终宽度和高度
	 */
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

		int widthSpecMode = MeasureSpec.getMode(widthMeasureSpec);
		int widthSpecSize = MeasureSpec.getSize(widthMeasureSpec);
		// 如果是Exactly的话，直接使用给出的建议大小即可。
		if (widthSpecMode == MeasureSpec.EXACTLY) {
			mWidth = widthSpecSize;
		} else {
			// Without an exact size, the wanted width is the bitmap width plus horizontal padding.
			// Example: padding 10 and 10, bitmap 100 wide, AT_MOST 80 gives desire 120 and width
			// min(120, 80) = 80; UNSPECIFIED would give 120.
			int desireByImg = getPaddingLeft() + getPaddingRight()
					+ mSrc.getWidth();
			// 如果是AT_MOST，则需要通过实际的内容和AT_MOST给出的最大的值来比较，取其中较小值
			if (widthSpecMode == MeasureSpec.AT_MOST) {
				mWidth = Math.min(desireByImg, widthSpecSize);
			} else {
				mWidth = desireByImg;
			}
		}
		int heightSpecMode = MeasureSpec.getMode(heightMeasureSpec);
		int heightSpecSize = MeasureSpec.getSize(heightMeasureSpec);
		// Height follows the same three-way rule, using vertical padding and the bitmap height.
		if (heightSpecMode == MeasureSpec.EXACTLY) {
			mHeight = heightSpecSize;
		} else {
			int desire = getPaddingTop() + getPaddingBottom()
					+ mSrc.getHeight();
			if (heightSpecMode == MeasureSpec.AT_MOST) {
				mHeight = Math.min(desire, heightSpecSize);
			} else {
				mHeight = desire;
			}
		}
		// Required before onMeasure returns; the same values stay in mWidth and mHeight for
		// drawing.
		setMeasuredDimension(mWidth, mHeight);
	}

	/**
	 * Decodes the resource straight away; the view is not redrawn here, so the new image shows on
	 * the next measure and draw.
	 */
	public void setMap(int resid) {
		this.mSrc = BitmapFactory.decodeResource(getResources(), resid);
	}

	public void setMap(Bitmap bitmap) {
		this.mSrc = bitmap;
	}
}
