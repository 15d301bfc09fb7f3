/*
 * Stand-in for the SlidingMenu library, which no registry here serves. Written from the app's
 * callers (ShowDastan, Web), with only the members they call: a horizontal drag on the content
 * slides it aside and shows the menu behind it; on release the menu stays open or closes.
 */
package com.jeremyfeinstein.slidingmenu.lib;

import android.app.Activity;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class SlidingMenu extends FrameLayout {

	public static final int SLIDING_CONTENT = 1;

	private final FrameLayout behind;
	private final FrameLayout above;
	private final Paint fade = new Paint();
	private final int touchSlop;
	private int mode;
	private int touchModeAbove;
	private Drawable shadow;
	private int shadowWidth;
	private float fadeDegree;
	private int behindWidth;
	private float downX;
	private float downOffset;
	private boolean dragging;

	public SlidingMenu(Activity activity) {
		super(activity);
		touchSlop = ViewConfiguration.get(activity).getScaledTouchSlop();
		behind = new FrameLayout(activity);
		above = new FrameLayout(activity);
		addView(behind, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		addView(above, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		setWillNotDraw(false);
		setOffset(0);
	}

	/** 0: the menu is on the left; 1: on the right. */
	public void setMode(int mode) {
		this.mode = mode;
		setBehindWidth(behindWidth);
	}

	/** 1: a drag anywhere on the content opens the menu. */
	public void setTouchModeAbove(int touchModeAbove) {
		this.touchModeAbove = touchModeAbove;
	}

	public void setShadowDrawable(int resId) {
		shadow = getContext().getResources().getDrawable(resId, getContext().getTheme());
	}

	public void setShadowWidth(int width) {
		shadowWidth = width;
	}

	public void setFadeDegree(float degree) {
		fadeDegree = degree;
	}

	/** Wraps the content view that the activity has already set. */
	public void attachToActivity(Activity activity, int slideStyle) {
		ViewGroup content = activity.findViewById(android.R.id.content);
		while (content.getChildCount() > 0) {
			View child = content.getChildAt(0);
			content.removeViewAt(0);
			above.addView(child);
		}
		content.addView(this);
	}

	public void setBehindWidth(int width) {
		behindWidth = width;
		behind.setLayoutParams(new LayoutParams(width, LayoutParams.MATCH_PARENT,
				mode == 1 ? Gravity.RIGHT : Gravity.LEFT));
	}

	/** Inflated with the activity as its context, so that the activity finds its views. */
	public void setMenu(int resId) {
		behind.removeAllViews();
		LayoutInflater.from(getContext()).inflate(resId, behind, true);
	}

	/** The content's shift when the menu is open: towards the left for a menu on the right. */
	private float openOffset() {
		// Every mode but 1 acts as a left menu here, while the library also has mode 2 for menus
		// on both sides.
		return mode == 1 ? -behindWidth : behindWidth;
	}

	private void setOffset(float offset) {
		float open = openOffset();
		above.setTranslationX(Math.max(Math.min(offset, Math.max(open, 0)), Math.min(open, 0)));
		behind.setVisibility(above.getTranslationX() == 0 ? INVISIBLE : VISIBLE);
		invalidate();
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		// Only touch mode 1 drags; the library's mode 0 opens by a drag from the edge, but here it
		// gives no drag at all.
		if (touchModeAbove != 1) {
			return false;
		}
		if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
			downX = ev.getX();
			downOffset = above.getTranslationX();
			dragging = false;
		} else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && Math.abs(ev.getX() - downX) > touchSlop) {
			dragging = true;
		}
		return dragging;
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		if (touchModeAbove != 1) {
			return false;
		}
		// onInterceptTouchEvent has seen the ACTION_DOWN first and kept where it started.
		switch (ev.getActionMasked()) {
		case MotionEvent.ACTION_MOVE:
			setOffset(downOffset + ev.getX() - downX);
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			dragging = false;
			boolean open = Math.abs(above.getTranslationX()) > behindWidth / 2f;
			setOffset(open ? openOffset() : 0);
			break;
		}
		return true;
	}

	/** Dims the shown part of the menu while it is partly hidden, and shades the content's edge. */
	@Override
	protected void dispatchDraw(Canvas canvas) {
		super.dispatchDraw(canvas);
		float offset = above.getTranslationX();
		if (offset == 0) {
			return;
		}
		int edge = (int) (mode == 1 ? getWidth() + offset : offset);
		float hidden = 1 - Math.abs(offset) / behindWidth;
		fade.setColor(((int) (fadeDegree * hidden * 255) << 24));
		if (mode == 1) {
			canvas.drawRect(edge, 0, getWidth(), getHeight(), fade);
		} else {
			canvas.drawRect(0, 0, edge, getHeight(), fade);
		}
		if (shadow != null) {
			shadow.setBounds(mode == 1 ? edge : edge - shadowWidth, 0,
					mode == 1 ? edge + shadowWidth : edge, getHeight());
			shadow.draw(canvas);
		}
	}
}
