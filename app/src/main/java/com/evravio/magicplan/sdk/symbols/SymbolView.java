package com.evravio.magicplan.sdk.symbols;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.evravio.magicplan.sdk.model.form.SymbolInstance;

/**
 * View that stands for a symbol: a frame with the symbol's name. It also keeps the symbol instance
 * and the SVG text it is given; drawing them is not done here.
 */
public class SymbolView extends View {
	private Symbol mSymbol;
	private SymbolInstance mSymbolInstance;
	private String mSVGString;
	private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

	public SymbolView(Context context) {
		super(context);
	}

	public SymbolView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public SymbolView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	/**
	 * Replaces any SVG text given before.
	 */
	public void setSymbol(Symbol symbol) {
		mSymbol = symbol;
		mSVGString = null;
		invalidate();
	}

	public void setSymbolInstance(SymbolInstance symbolInstance) {
		mSymbolInstance = symbolInstance;
		invalidate();
	}

	public void setSVGString(String svg) {
		mSVGString = svg;
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		if (mSymbol == null && mSVGString == null) {
			return;
		}
		mPaint.setColor(Color.GRAY);
		mPaint.setStyle(Paint.Style.STROKE);
		canvas.drawRect(1, 1, getWidth() - 1, getHeight() - 1, mPaint);

		String name = (mSymbol != null) ? mSymbol.getName() : "";
		if (name.length() > 0) {
			mPaint.setStyle(Paint.Style.FILL);
			mPaint.setTextAlign(Paint.Align.CENTER);
			mPaint.setTextSize(getHeight() / 6f);
			canvas.drawText(name, getWidth() / 2f, getHeight() / 2f, mPaint);
		}
	}
}
