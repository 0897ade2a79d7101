/*
 * getSVG picks the drawing from the SVG text or from the instance's form and caches the parsed
 * result keyed by that text, so redraws reuse it. The setters only store and invalidate; onDraw
 * then renders the SVG over the whole view, or falls back to a frame and a centred name. setSymbol
 * drops the SVG text, so set the symbol before calling setSVGString.
 */
package com.evravio.magicplan.sdk.symbols;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.caverock.androidsvg.SVG;
import com.caverock.androidsvg.SVGParseException;
import com.evravio.magicplan.sdk.editor.form.FormSession;
import com.evravio.magicplan.sdk.model.form.Field;
import com.evravio.magicplan.sdk.model.form.SymbolInstance;

import java.util.ArrayList;

/**
 * View that draws a symbol: the SVG text it is given, else the SVG that the symbol instance holds in
 * its form's SVG field (the catalogue names no drawing of a symbol), fitted in the view. With nothing
 * to draw, or SVG that does not parse, it shows a frame with the symbol's name.
 */
public class SymbolView extends View {
	private Symbol mSymbol;
	private SymbolInstance mSymbolInstance;
	private String mSVGString;
	/**
	 * The text mSVG was parsed from; getSVG compares against it to skip reparsing.
	 */
	private String mParsedString;
	private SVG mSVG;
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
		SVG svg = getSVG();
		if (svg != null) {
			svg.renderToCanvas(canvas, new RectF(0, 0, getWidth(), getHeight()));
			return;
		}
		// Reached only without a drawing; with just an instance set and no SVG found, nothing is
		// drawn, not even the frame.
		if (mSymbol == null && mSVGString == null) {
			return;
		}
		mPaint.setColor(Color.GRAY);
		mPaint.setStyle(Paint.Style.STROKE);
		// Inset by 1 px so the stroke is not cut off at the view's edges.
		canvas.drawRect(1, 1, getWidth() - 1, getHeight() - 1, mPaint);

		String name = (mSymbol != null) ? mSymbol.getName() : "";
		if (name.length() > 0) {
			mPaint.setStyle(Paint.Style.FILL);
			mPaint.setTextAlign(Paint.Align.CENTER);
			// The text height is a sixth of the view height, e.g. 30 px on a 180 px view; the
			// baseline sits at the centre.
			mPaint.setTextSize(getHeight() / 6f);
			canvas.drawText(name, getWidth() / 2f, getHeight() / 2f, mPaint);
		}
	}

	/**
	 * The drawing, or null when there is none or it does not parse, sized to fill the view: its view
	 * box, or else its document size, is fitted in the view. It is parsed again only when its text
	 * changes.
	 */
	private SVG getSVG() {
		String text = (mSVGString != null) ? mSVGString : getInstanceSVG();
		if (text == null || text.isEmpty()) {
			return null;
		}
		// A failed parse is cached too: the same text keeps returning null until it changes.
		if (!text.equals(mParsedString)) {
			mParsedString = text;
			try {
				mSVG = SVG.getFromString(text);
				// renderToCanvas fits the view box to the given rect, so one is made from the
				// document size when missing, e.g. width 24 and height 24 give 0,0,24,24; setting
				// width and height to 100% then lets it stretch to the whole view.
				if (mSVG.getDocumentViewBox() == null && mSVG.getDocumentWidth() > 0 && mSVG.getDocumentHeight() > 0) {
					mSVG.setDocumentViewBox(0, 0, mSVG.getDocumentWidth(), mSVG.getDocumentHeight());
				}
				mSVG.setDocumentWidth("100%");
				mSVG.setDocumentHeight("100%");
			} catch (SVGParseException e) {
				mSVG = null;
			}
		}
		return mSVG;
	}

	/**
	 * The value of the SVG field in the form of the instance's symbol, read through a form session of
	 * its own; null without an instance or such a field.
	 */
	private String getInstanceSVG() {
		if (mSymbolInstance == null) {
			return null;
		}
		// Built and disposed on each call, and this runs on every draw that has no SVG text;
		// finally frees the native session even when returning from inside the loop.
		FormSession session = new FormSession();
		try {
			ArrayList<Field> fields = new ArrayList<Field>();
			session.prepareForEdit(mSymbolInstance, fields, null);
			for (Field field : fields) {
				if (field.getType() == Field.FieldType.Svg) {
					return session.getValue(field.getId());
				}
			}
			return null;
		} finally {
			session.disposeNative();
		}
	}
}
