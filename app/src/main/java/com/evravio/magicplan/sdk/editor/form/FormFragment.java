/*
 * Builds and runs an Android form editor for one symbol instance. It reads a form session, a plan
 * and a symbol instance from the fragment arguments and asks the session to fill the field list,
 * then inflates one cell view per field value into a vertical layout. Each cell's widgets write
 * back into the session, either through the Java session object or through a SWIG wrapper over the
 * same native session. Most writes end in updateAll, which re-evaluates each field's condition,
 * animates cells in or out, reruns per-cell updaters and refreshes the lock and changed markers.
 * Pickers return through onActivityResult, keyed by the request codes and targeted by
 * mSelectedField and mImageIndex, and closing goes through canCloseFragment, which checks required
 * fields, commits the session and sets the activity result.
 */
package com.evravio.magicplan.sdk.editor.form;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnFocusChangeListener;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.ViewTreeObserver.OnGlobalLayoutListener;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.view.inputmethod.InputMethodManager;
import android.webkit.URLUtil;
import android.widget.CompoundButton;
import android.widget.CompoundButton.OnCheckedChangeListener;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.Switch;
import android.widget.TextView;

import com.evravio.magicplan.account.AccountActivity;
import com.evravio.magicplan.common.R;
import com.evravio.magicplan.sdk.base.BaseActivity;
import com.evravio.magicplan.sdk.base.BaseFragment;
import com.evravio.magicplan.sdk.base.MPEnvironment;
import com.evravio.magicplan.sdk.base.OneFragmentActivity;
import com.evravio.magicplan.sdk.dimensionspicker.DimensionsPickerFragment;
import com.evravio.magicplan.sdk.dimensionspicker.DimensionsPickerFragment.OnDimensionsChangeListener;
import com.evravio.magicplan.sdk.dimensionspicker.Setting;
import com.evravio.magicplan.sdk.help.HelpReference;
import com.evravio.magicplan.sdk.model.Plan;
import com.evravio.magicplan.sdk.model.form.DynamicForm;
import com.evravio.magicplan.sdk.model.form.Field;
import com.evravio.magicplan.sdk.model.form.SymbolInstance;
import com.evravio.magicplan.sdk.swig.Actions;
import com.evravio.magicplan.sdk.swig.AppMode;
import com.evravio.magicplan.sdk.swig.CustomAttributeDynamicForm;
import com.evravio.magicplan.sdk.swig.FieldButtonType;
import com.evravio.magicplan.sdk.swig.FormSession.ButtonActionStatusType;
import com.evravio.magicplan.sdk.swig.FormSession.SetValue_Status;
import com.evravio.magicplan.sdk.swig.FormValue;
import com.evravio.magicplan.sdk.swig.PMPlanType;
import com.evravio.magicplan.sdk.swig.PlanIdentification;
import com.evravio.magicplan.sdk.swig.SVGHelper;
import com.evravio.magicplan.sdk.swig.SymbolManager;
import com.evravio.magicplan.sdk.swig.SymbolType;
import com.evravio.magicplan.sdk.symbols.Category;
import com.evravio.magicplan.sdk.symbols.SelectCategoryFragment;
import com.evravio.magicplan.sdk.symbols.Symbol;
import com.evravio.magicplan.sdk.symbols.SymbolView;
import com.evravio.magicplan.sdk.symbols.SymbolsActivity;
import com.evravio.magicplan.sdk.symbols.SymbolsManager;
import com.evravio.magicplan.sdk.ui.HSVColorPickerDialog;
import com.evravio.magicplan.sdk.ui.HSVColorPickerDialog.OnColorSelectedListener;
import com.evravio.magicplan.sdk.ui.MenuActivity;
import com.evravio.magicplan.sdk.ui.MenuEntry;
import com.evravio.magicplan.sdk.util.DisplayInfo;
import com.evravio.magicplan.sdk.util.FragmentsSlider;
import com.evravio.magicplan.sdk.util.ImagePickerActivity;
import com.evravio.magicplan.sdk.util.Preferences;
import com.evravio.magicplan.sdk.util.Session;
import com.evravio.magicplan.sdk.util.Utils;
import com.evravio.magicplan.sdk.util.dialog.AlertDialogFragment;
import com.evravio.magicplan.sdk.util.imageloader.ImageLoader;

import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;

public class FormFragment extends BaseFragment
{
	/**
	 * Request codes for startActivityForResult; onActivityResult branches on these values, so each
	 * must stay distinct from the others and from PICK_IMAGE.
	 */
	public static final int requestCode_SelectCategory = 101;
	public static final int requestCode_PickSVG = 102;
	public static final int requestCode_PickSVGFromAnotherApp = 103;
	public static final int requestCode_PickSVGFromEditor = 104;
	public static final int requestCode_PickValueInList = 105;
	public static final int requestCode_ChangeObject = 106;
	public static final int requestCode_CreateAttribute = 107;
	public static final int requestCode_EditAttribute = 108;
	public static final int requestCode_SignedIn = 109;
	public static final int PICK_IMAGE = 100;
	
	/**
	 * Session holding the symbol instance's values; a new one is created in onCreateView if the
	 * arguments carry none, and it is committed by save and canCloseFragment.
	 */
	protected FormSession mFormSession;
	/**
	 * When set, refreshCells prepares the session without the plan and applies the dynamic form's
	 * defaults, and no symbol header is added.
	 */
	protected DynamicForm mDynamicForm = null;
	
	/**
	 * Filled by the session in prepareForEdit; the field indexes stored in CellInfo point into
	 * this list.
	 */
	protected ArrayList<Field> mFields;
	/**
	 * One record per cell, shown or hidden, in the same order as the cell views in mCellsLayout
	 * after the header. updateAll walks it with a running index, so each field must own exactly
	 * max(1, value count) consecutive entries.
	 */
	ArrayList<CellInfo> mCells;
	private LinearLayout mCellsLayout;
	/**
	 * Directory that image field values are resolved against and that picked images are copied
	 * into.
	 */
	protected String mBasePath;
	
	protected Plan mPlan;
	protected Symbol mSymbol;
	/**
	 * Non-null only once a header has been added; while it is set, child positions in mCellsLayout
	 * are shifted by one.
	 */
	protected SymbolView mSymbolView;
	protected SymbolInstance mSymbolInstance;
	
	protected Listener mListener;
	
	/**
	 * Field targeted by the next picker or activity result; kept across instance-state saves.
	 */
	protected Field mSelectedField;
	/**
	 * Value index of the image cell that launched the image picker; the picked image is stored at
	 * this index.
	 */
	private int mImageIndex;
	private ViewGroup mMainView;
	
	protected boolean mDeleteOnCancel = false;
	/**
	 * Set before leaving through a button action that quits.
	 */
	protected boolean mShouldSave = false;
	/**
	 * Set by Continue on the required-field dialog so that the next canCloseFragment skips
	 * isSessionFinished.
	 */
	protected boolean mForceCanCloseFragment = false;
	/**
	 * Read from the arguments and passed to the native session on each refreshCells.
	 */
	protected boolean mAllowCustomAttributes = false;
	/**
	 * Set when the sign-in activity returns OK; onResume then rebuilds the cells once and clears
	 * it.
	 */
	private boolean userSignedIn = false;
	/**
	 * Cleared when a number field's value fails its range check on focus loss, which makes
	 * isSessionFinished refuse one close; isSessionFinished sets it back to true afterwards.
	 */
	private boolean mCanDismiss = true;
	
	/**
	 * Created lazily by getImageLoader.
	 */
	ImageLoader imageLoader;
	
	public void setListener(Listener listener)
	{
		mListener = listener;
	}
	
	@Override
	public void onSaveInstanceState(Bundle outState)
	{
		// Commits the session and saves the plan before the state is written. The selected field
		// and image index are kept so that results arriving after recreation still find their
		// target.
		save();
		outState.putSerializable("mSelectedField", mSelectedField);
	    outState.putInt("mImageIndex", mImageIndex);
		super.onSaveInstanceState(outState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle args)
	{
		// Saved state restores only the picker target; the session and the other inputs come from
		// the fragment arguments.
		if (args != null) {
			mSelectedField = (Field)args.getSerializable("mSelectedField");
	        mImageIndex = args.getInt("mImageIndex");
		}
		
		mMainView = (ViewGroup)inflater.inflate(R.layout.fragment_form_editor, null);
		mCellsLayout = (LinearLayout)mMainView.findViewById(R.id.scrollViewContent);

		// retrieveParameters overwrites mFormSession from the arguments, so the null check below
		// only chooses between that argument and a fresh session.
		retrieveParameters();
		
		if (mFormSession == null) {
			if ((FormSession)getArguments().getSerializable("formSession") != null) {
				//Restore existing mFormSession
				mFormSession = (FormSession)getArguments().getSerializable("formSession");
			}
			else {
				//Create new mFormSession
				mFormSession = new FormSession();
			}
		}
		
		if (getArguments().getSerializable("injectedValues") != null)
		{
			// Injected values go straight into the native session through a wrapper over the same
			// native object. The false flag is the SWIG memory-ownership flag, so this wrapper
			// does not free the session. canCloseFragment clears these values again before
			// committing.
			com.evravio.magicplan.sdk.swig.FormSession formSessionSwig = new com.evravio.magicplan.sdk.swig.FormSession(mFormSession.getNativeObject(), false);
			HashMap<String, String> injectedValuesMap = (HashMap<String, String>)getArguments().getSerializable("injectedValues");
			for (Map.Entry<String, String> entry : injectedValuesMap.entrySet()) {
				formSessionSwig.injectValue(entry.getKey(), new FormValue(entry.getValue()));
			}
		}
		
		if (mPlan == null) {
			mPlan = (Plan)getArguments().getSerializable("plan");
		}
		// The symbol instance is required, because the symbol is read from it and the session
		// prepares the fields from it.
		if (mSymbolInstance == null) {
			throw new IllegalArgumentException("Missing argument: symbolInstance");
		}
		
		// Only a true argument is copied; otherwise the field keeps its false default.
		if (getArguments().getBoolean("allowCustomAttributes")) {
			mAllowCustomAttributes = getArguments().getBoolean("allowCustomAttributes");
		}	
		
		mSymbol = mSymbolInstance.getSymbol();
		
		// Starts empty; refreshCells asks the session to fill it.
		mFields = new ArrayList<Field>();

		
		// The cell views are only built on the first layout pass, not here.
		refreshCells();
		// Releasing a tap on the background hides the keyboard; the touch counts as consumed only
		// when a view had focus.
		mMainView.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent ev) {
				return ev.getAction() == MotionEvent.ACTION_UP && hideKeyboard();
			}
		});
		
		hideKeyboard();
		
		return mMainView;
	}
	
	/**
	 * Clears the current cells and asks the session to fill mFields again. Building the cell views
	 * waits for the first global layout in which mCellsLayout has a non-zero width, because
	 * createCell measures each cell against that width. Also called after custom attributes are
	 * created or edited and after sign-in.
	 */
	private void refreshCells()
	{	
		com.evravio.magicplan.sdk.swig.FormSession formSessionSwig = new com.evravio.magicplan.sdk.swig.FormSession(mFormSession.getNativeObject(), false);
		formSessionSwig.setAllowCustomAttributes(mAllowCustomAttributes);
		
		if (mCells != null)
		{
			//Remove all elements from mCells list
			mCells.clear();
			// Nulling the list is what lets the layout callback below rebuild it; while mCells is
			// non-null that callback skips the build.
			mCells = null;
		}
		
		if(mFields != null) {
			mFields.clear();
		}
		
		mCellsLayout.removeAllViews();
		
		// With a dynamic form the session is prepared without the plan and then receives the
		// form's defaults; otherwise the plan is passed in.
		if(mDynamicForm != null) {
			mFormSession.prepareForEdit(mSymbolInstance, mFields, null);
			mDynamicForm.setDefaultValues(mFormSession);
		}
		else {
			mFormSession.prepareForEdit(mSymbolInstance, mFields, mPlan);
		}
		
		ViewTreeObserver vto = mCellsLayout.getViewTreeObserver();
		vto.addOnGlobalLayoutListener(new OnGlobalLayoutListener() {
			@SuppressWarnings("deprecation")
			@Override
			public void onGlobalLayout() {
				// Callbacks at zero width keep the listener registered until a pass with a real
				// width arrives.
				if (mCellsLayout.getWidth() > 0)
				{
					if (mCells == null)
					{
						mCells = new ArrayList<CellInfo>(mFields.size());
						
						if (mFields != null)
						{
							// The header goes in as child 0, ahead of every cell.
							if (mSymbol != null && mDynamicForm == null)
								addHeader(mCellsLayout);
							
							int i;
							for (i = 0; i < mFields.size(); ++i) 
							{				
								// A field with zero or one value gets one cell for value 0. A
								// field with n values, n being two or more, gets n cells with
								// value indexes 0 to n-1, which matches the max(1, count) walk in
								// updateAll. Example: a multi-image field holding 3 images yields
								// 3 cells.
								if (mFormSession.getValueCount(mFields.get(i).getId()) < 2)
								{
									createCell(mCellsLayout, i, -1, 0);
								}
								else {
									for (int v = 0; v < mFormSession.getValueCount(mFields.get(i).getId()); v++) {
										createCell(mCellsLayout, i, -1, v);
									}
								}
							}
						}
						
						// Runs without animation, so fields whose condition is false collapse to
						// zero height at once.
						updateAll(false);				
					}
		            // The listener is removed only after a pass with a width, so the build runs
		            // once per refreshCells.
		            ViewTreeObserver obs = mCellsLayout.getViewTreeObserver();  
		            obs.removeGlobalOnLayoutListener(this);  
				}
			}
		});
	}

	@Override
	public void onResume() {
		// onActivityResult for the sign-in request runs before onResume, so the cells are rebuilt
		// here with the fragment resumed.
		super.onResume();
		if(userSignedIn)
		{
			refreshCells();
			userSignedIn = false;
		}
		
	}
	
	/**
	 * Builds the field's view and measures its full height at the layout's exact width; updateAll
	 * uses that height for its show and hide animations. Records the cell's position in a CellInfo
	 * and inserts both the record and the view. A cellIndex_ of -1 appends at the end; any other
	 * value inserts at that cell position, as the add-picture button does after shifting the later
	 * cells.
	 */
	public void createCell(LinearLayout cellsLayout, int fieldIndex, int cellIndex_, int valueIndex)
	{
		Field field = mFields.get(fieldIndex);
		
		FieldUI fieldUI = addField(field, cellsLayout, valueIndex);
		View cellView = fieldUI.mView;
		// A zero-size placeholder: the real params are set when the view is added below, and
		// updateAll later replaces them with explicit heights.
		cellView.setLayoutParams(new ViewGroup.LayoutParams(0, 0));
		// The height is unspecified, so the measured height is the content's full height, not
		// limited by the layout's current height.
		cellView.measure(
				View.MeasureSpec.makeMeasureSpec(cellsLayout.getWidth(), View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(cellsLayout.getHeight(), View.MeasureSpec.UNSPECIFIED));
		int cellHeight = cellView.getMeasuredHeight();

		CellInfo ci = new CellInfo();
		
		int cellIndex;
		if (cellIndex_ == -1) {
			cellIndex = mCells.size();
		}
		else {
			cellIndex = cellIndex_;
		}
		
		ci.mFieldUI = fieldUI;
		ci.mVisible = true; // assume it is visible at first
		ci.mHeight = cellHeight;
		ci.mFieldIndex = fieldIndex;
		ci.mCellIndex = cellIndex;
		ci.mValueIndex = valueIndex;
		mCells.add(cellIndex, ci);
		// The tag links the view back to its record; image cell handlers read their current
		// indexes from it because insertions and removals change those indexes.
		cellView.setTag(ci);
		if (cellIndex_ == -1) {
			cellsLayout.addView(cellView, getFormCellLayoutParams());
		}
		else {
			// A header, when there is one, is child 0 of the layout, ahead of the cells.
			cellsLayout.addView(cellView, cellIndex + (mSymbolView != null ? 1 : 0), getFormCellLayoutParams());
		}
	}
	
	/**
	 * Reads the base path, symbol instance and session from the arguments; a missing session
	 * argument leaves mFormSession null.
	 */
	protected void retrieveParameters() {
		mBasePath = (String)getArguments().getSerializable("basePath");
		mSymbolInstance = (SymbolInstance)getArguments().getSerializable("symbolInstance");
		mFormSession = (FormSession)getArguments().getSerializable("formSession");
	}
	
	/**
	 * Re-syncs every cell with the session. Cells are paired with fields by walking mFields and
	 * taking max(1, value count) cells per field from mCells in order, so mCells must match that
	 * layout exactly. The field's condition decides visibility: a cell becoming visible grows from
	 * 0 to its measured height, and one becoming hidden shrinks to 0. This takes 250 ms when
	 * animate is true and happens at once otherwise. Then the cell's updater runs and its marker
	 * icon is refreshed.
	 */
	protected void updateAll(boolean animate)
	{
		if (mCells != null) {
			int cellIndex = 0;
			for (int fieldIndex = 0; fieldIndex < mFields.size(); ++fieldIndex)
			{
				Field field = mFields.get(fieldIndex);

				// Example: a field with a value count of 0 or 1 takes one cell; with a count of 3
				// it takes three consecutive cells, value indexes 0 to 2.
				for (int valueIndex = 0; valueIndex < Math.max(1, mFormSession.getValueCount(field.getId())); valueIndex++) 
				{

					CellInfo ci = mCells.get(cellIndex);
					cellIndex++;
				
					// The condition is per field, so all cells of a multi-valued field show or
					// hide together.
					if (mFormSession.evaluateCondition(field)) {
						// Only changes of state are animated; a cell already in the target state
						// keeps its layout params.
						if (!ci.mVisible) {
							ci.mVisible = true;
							final float h0 = ci.mHeight;
							Animation anim = new Animation() {
								@Override
								protected void applyTransformation(float interpolatedTime, Transformation t) {
									super.applyTransformation(interpolatedTime, t);
									ci.mFieldUI.mView.setLayoutParams(new LinearLayout.LayoutParams(
											LayoutParams.MATCH_PARENT, (int)(h0 * interpolatedTime)));
								}
							};  
							// A zero duration still runs the animation, which applies the full
							// height at once.
							anim.setDuration(animate ? 250 : 0);
							ci.mFieldUI.mView.startAnimation(anim);
						}
					}
					else {
						if (ci.mVisible) {
							ci.mVisible = false;
							final float h0 = ci.mHeight;
							if (animate) {
								Animation anim = new Animation() {
									@Override
									protected void applyTransformation(float interpolatedTime, Transformation t) {
										super.applyTransformation(interpolatedTime, t);
										ci.mFieldUI.mView.setLayoutParams(new LinearLayout.LayoutParams(
												LayoutParams.MATCH_PARENT, (int)(h0 * (1 - interpolatedTime))));
									}
								};  
								anim.setDuration(animate ? 250 : 0);
								ci.mFieldUI.mView.startAnimation(anim);
							}
							else {
								ci.mFieldUI.mView.setLayoutParams(new LinearLayout.LayoutParams(
										LayoutParams.MATCH_PARENT, 0));
							}
						}
					}
					// Cells without an updater (text, multi-line text, number, date, time, color,
					// separator, subform) are only changed by their own listeners.
					if (ci.mFieldUI.mUpdater != null) {
						ci.mFieldUI.mUpdater.update();
					}
					
					
					// check for Changed flags:
					ImageView imgView = ((ImageView)ci.mFieldUI.mView.findViewById(R.id.hasChanged));
					// Cells whose layout has no marker view skip this step.
					if (imgView != null)
					{
						// A locked field always shows the lock icon; otherwise the edit icon
						// appears only when the session reports this value index as changed.
						if (!mFormSession.canChange(field))
						{
							// locked
							imgView.setImageResource(R.drawable.whitelocked); 
							imgView.setVisibility(View.VISIBLE);
						}
						else
						{
							imgView.setImageResource(R.drawable.editcircle); 
							imgView.setVisibility(mFormSession.hasChangedAtIndex(field, valueIndex) ? View.VISIBLE : View.INVISIBLE);
						}
					}
				}
			}
			
			// The header preview is redrawn after each update so that it shows the session's
			// current symbol instance.
			if (mSymbolView != null) {
				mSymbolView.invalidate();
			}
		}
	}

	/**
	 * Adds the symbol's title, description and a preview bound to the session's symbol instance as
	 * the first child. The header has no entry in mCells, which is why child positions are offset
	 * by one while mSymbolView is set.
	 */
	public void addHeader(LinearLayout cellsLayout) 
	{
		View cellView = LayoutInflater.from(getActivity()).inflate(R.layout.form_header, null);
		LayoutParams formCellLayoutParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT); 
		formCellLayoutParams.setMargins(0, 0, 0, 0);
		cellsLayout.addView(cellView, formCellLayoutParams);
		
		TextView title = (TextView)cellView.findViewById(R.id.symbol_title);
		title.setText(mSymbol.getName());
		TextView desc = (TextView)cellView.findViewById(R.id.symbol_description);
		desc.setText(mSymbol.getDescription());
		
		mSymbolView = (SymbolView)cellView.findViewById(R.id.symbol_view);
		mSymbolView.setSymbol(mSymbol);
		mSymbolView.setSymbolInstance(mFormSession.getSymbolInstance());
	}
	
	/**
	 * Each cell gets full width and 3 dp top and bottom margins, converted to pixels.
	 */
	public LinearLayout.LayoutParams getFormCellLayoutParams() 
	{
		LayoutParams formCellLayoutParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT); 
		formCellLayoutParams.setMargins(0, DisplayInfo.dpToPx(3), 0, DisplayInfo.dpToPx(3));	
		return formCellLayoutParams;
	}

	/**
	 * Returns true when a view had focus and the soft keyboard was asked to hide from its window.
	 * With no focused view, focus moves to the layout's dummy view instead and false is returned,
	 * so the background touch listener does not consume the event.
	 */
	protected boolean hideKeyboard() {
        View v = getActivity().getCurrentFocus();
        boolean handled;
        if (v != null) {
            InputMethodManager inputManager = (InputMethodManager)getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            inputManager.hideSoftInputFromWindow(v.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            handled = true;
        } else {
            View dummyView = mMainView.findViewById(R.id.dummyView);
            dummyView.requestFocus();
            handled = false;
        }
        return handled;
	}
	
	/**
	 * Chooses a builder by field type; each builder inflates the cell and wires it to the session.
	 * Label fields share the list builder. A type with no case leaves ui null, and createCell
	 * expects a non-null result.
	 */
	public FieldUI addField(Field field, LinearLayout cellsLayout, int valueIndex) 
	{
		FieldUI ui = null;
		switch (field.getType())
		{
		case Text :					ui = addField_Text(field, cellsLayout); break;
		case MultiLineText :	ui = addField_MultiLineText(field, cellsLayout); break;
		case Boolean :		ui = addField_Boolean(field, cellsLayout); break;
		case List:				ui = addField_List(field, cellsLayout); break;
		case Int:					ui = addField_Number(field, cellsLayout, false); break;
		case Float:				ui = addField_Number(field, cellsLayout, true); break;
		case Distance:		ui = addField_Distance(field, cellsLayout); break;
		case Date:				ui = addField_Date(field, cellsLayout); break;
		case Time:				ui = addField_Time(field, cellsLayout); break;
		case Image:				ui = addField_Image(field, cellsLayout, valueIndex); break;
		case Color:				ui = addField_Color(field, cellsLayout); break;
		case Svg:					ui = addField_SVG(field, cellsLayout); break;
		case Label:				ui = addField_List(field, cellsLayout); break;
		case Separator:		ui = addField_Separator(field, cellsLayout); break;
		case Form:				ui = addField_SubForm(field, cellsLayout); break;
		case Button:			ui = addField_Button(field, cellsLayout); break;
		default : break;
		}
		return ui;
	}
	
	protected FormValue formValueFromString(String string)
	{
		// An empty string becomes an empty FormValue rather than one holding an empty string;
		// example: "" gives new FormValue(), while "12" gives new FormValue("12").
		return (string.length() > 0) ? new FormValue(string) : new FormValue();
	}
	
	/**
	 * Takes the status returned by a native setValue. When the session asks for more information
	 * and the activity is up and running, a dialog shows the session's description, with the first
	 * action on OK and the second on Cancel. Choosing one completes the request with that action
	 * and then refreshes the cells. Any other status just refreshes. If the activity is not
	 * running, nothing is shown and no refresh happens.
	 */
	public void handleAskForInformationResult(final SetValue_Status status)
	{
		if (status == SetValue_Status.SetValueStatus_AskForMoreInformation) 
		{
			final com.evravio.magicplan.sdk.swig.FormSession formSessionSwig = new com.evravio.magicplan.sdk.swig.FormSession(mFormSession.getNativeObject(), false);
			final Actions actions = formSessionSwig.getLastInformation().getActions();
			
			if (((BaseActivity)getActivity()).isUpAndRunning())
			{
				AlertDialogFragment alert = new AlertDialogFragment();
				alert.setListener(new AlertDialogFragment.Listener() {
					
					@Override
					public void onOk() {
						formSessionSwig.getLastInformation().completeWithAction(actions.get(0));
						updateAll(false);
					}
					
					@Override
					public void onCancel() {
						formSessionSwig.getLastInformation().completeWithAction(actions.get(1));
						updateAll(false);
					}
				});
				
				Bundle args = new Bundle();
				args.putString(AlertDialogFragment.PARAM_MESSAGE, formSessionSwig.getLastInformation().getDescription());
				
				// Button labels come from the actions only when they exist; with fewer actions the
				// matching label argument is simply not set.
				if (actions.size() > 0) {
					args.putString(AlertDialogFragment.PARAM_OK, actions.get(0).getName());
				}
				if (actions.size() > 1) {
					args.putString(AlertDialogFragment.PARAM_CANCEL, actions.get(1).getName());
				}
				
				alert.setArguments(args);
				alert.show(getActivity().getSupportFragmentManager(), null);
			}
		}
		else {
			updateAll(false);
		}
	}
	
	/**
	 * Every edit updates the native session through updateValue, while leaving the field commits
	 * the text through setValue, whose status may open the ask-for-information dialog. The cell
	 * has no updater, so later refreshes do not rewrite its text.
	 */
	public FieldUI addField_Text(final Field field, LinearLayout cellsLayout) 
	{
		View cellView = LayoutInflater.from(getActivity()).inflate(R.layout.form_cell_text, null);		
		TextView label = (TextView)(cellView.findViewById(R.id.fieldName));
		final TextView value = (TextView)(cellView.findViewById(R.id.fieldValue));
		label.setText(field.getLabel());
		value.setText(mFormSession.getValue(field.getId()));
		value.addTextChangedListener(new TextWatcher(){
		    public void afterTextChanged(Editable s) {
		    	FormValue newValue = formValueFromString(s.toString());
		    	com.evravio.magicplan.sdk.swig.FormSession formSessionSwig = new com.evravio.magicplan.sdk.swig.FormSession(mFormSession.getNativeObject(), false);
		    	formSessionSwig.updateValue(field.getId(), newValue);

		    }
		    public void  beforeTextChanged(CharSequence s, int start, int count, int after){}
		    public void  onTextChanged (CharSequence s, int start, int before, int count){}
		}); 
		value.setOnFocusChangeListener(new OnFocusChangeListener() {
			@Override
			public void onFocusChange(View view, boolean hasFocus) {
				if (!hasFocus) 
				{
			    	FormValue newValue = formValueFromString(value.getEditableText().toString());
			    	com.evravio.magicplan.sdk.swig.FormSession formSessionSwig = new com.evravio.magicplan.sdk.swig.FormSession(mFormSession.getNativeObject(), false);
			    	SetValue_Status status = formSessionSwig.setValue(field.getId(), newValue);
			    	handleAskForInformationResult(status);					
				}
			}
		});
		
		return new FieldUI(cellView, null);
	}
	
	/**
	 * The field label serves as the hint. Each keystroke stores the whole text with the Java
	 * session's setValue and runs an animated updateAll, so conditions that depend on this field
	 * react while typing.
	 */
	public FieldUI addField_MultiLineText(final Field field, LinearLayout cellsLayout) 
	{
		View cellView = LayoutInflater.from(getActivity()).inflate(R.layout.form_cell_multilinetext, null);		
		final TextView value = (TextView)(cellView.findViewById(R.id.fieldValue));
		value.setHint(field.getLabel());
		value.setText(mFormSession.getValue(field.getId()));
		value.addTextChangedListener(new TextWatcher(){
		    public void afterTextChanged(Editable s) {
		    	mFormSession.setValue(field.getId(), s.toString());
		    	updateAll(true);
		    }
		    public void  beforeTextChanged(CharSequence s, int start, int count, int after){}
		    public void  onTextChanged (CharSequence s, int start, int before, int count){}
		}); 
		
		return new FieldUI(cellView, null);
	}
	
	/**
	 * The cell is filled only by its updater, which first runs in the updateAll at the end of the
	 * initial build.
	 */
	public FieldUI addField_Boolean(final Field field, LinearLayout cellsLayout) 
	{
		final View cellView = LayoutInflater.from(getActivity()).inflate(R.layout.form_cell_boolean, null);		
		return new FieldUI(cellView, new FieldUI.Updater() {
			
			@Override
			public void update() {
				updateBoolean(cellView, field);
			}
		});
	}
	
	/**
	 * Rebuilds the switch cell from the field and session: optional image, label, description,
	 * checked state and a click counter kept in the uvalue tag. It runs on every updateAll, so the
	 * listener is replaced each time and the counter restarts from the session's changed flag.
	 */
	public void updateBoolean(final View cellView, final Field field)
	{
		ImageView fieldImageView = (ImageView)cellView.findViewById(R.id.field_image_view);
		SymbolView fieldSVGView = (SymbolView)cellView.findViewById(R.id.field_svg_view);
		
		TextView descriptionTextView = (TextView)cellView.findViewById(R.id.description_text_view);
		
		if (!field.getImageName().equals(""))
		{
			// The image name, minus the default/ prefix and the png suffix, is looked up as a
			// drawable resource; when none matches (id 0), the name is given to the SVG view as
			// SVG text.
			String mDrawableName = field.getImageName().replaceAll("default/", "").replaceAll(".png", "");
			
			int resID = getResources().getIdentifier(mDrawableName, "drawable", getActivity().getPackageName());
			if (resID != 0) {
				fieldImageView.setVisibility(View.VISIBLE);
				fieldSVGView.setVisibility(View.VISIBLE);
				fieldImageView.setBackgroundDrawable(getActivity().getResources().getDrawable(resID));
			}
			else {
				fieldImageView.setVisibility(View.GONE);
				fieldSVGView.setVisibility(View.VISIBLE);
				fieldSVGView.setSVGString(field.getImageName());		
			}
		}
		else 
		{
			// With no image only the bitmap view is hidden; the SVG view keeps the visibility its
			// layout gives it.
			fieldImageView.setVisibility(View.GONE);
		}
		
		final Switch s = (Switch)(cellView.findViewById(R.id.switch1));
		s.setText(field.getLabel());
		
		if (!field.getDescription().equals("")) {
			descriptionTextView.setVisibility(View.VISIBLE);
			descriptionTextView.setText(field.getDescription());
		}
		else {
			descriptionTextView.setVisibility(View.GONE);
		}
		
		String value = mFormSession.getValue(field.getId());
		// The switch is checked only for the stored values "1" or "1.true"; null, empty, "0" and
		// anything else show unchecked.
		s.setChecked(value != null && (value.equals("1") || value.equals("1.true")));
		
		// The counter starts at 0 for an unchanged field and at 1 for a changed one.
		s.setTag(R.id.uvalue, Integer.valueOf(!mFormSession.hasChanged(field) ? 0 : 1));
		
		s.setOnCheckedChangeListener(new OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				
				// Counter 2 clears the value and then sets the switch from the value the session
				// reports, checked if it ends in 1. Counter 3 leaves the value alone, and 0 or 1
				// store "1" or "0". The counter then advances, modulo 4 for fields that can
				// trigger an annotation and modulo 2 otherwise, but only when both the session and
				// the listener allow changes. Example with annotation: 0 sets, 1 sets, 2 clears, 3
				// keeps, then back to 0.
				Integer curVal = (Integer)s.getTag(R.id.uvalue);
				if (curVal == 2) {
					mFormSession.setValue(field.getId(), "");
					
					// Posted, so the switch is reset after this callback has returned rather than
					// from inside it.
					Handler handler = new Handler();
					handler.post(new Runnable() {
						@Override
						public void run() {
							boolean checked = mFormSession.getValue(field.getId()).endsWith("1");
							s.setChecked(checked);	
							updateAll(true);
						}
					});
				}
				else if (curVal == 3) {
					// leave the value unchanged
				}
				else {
					mFormSession.setValue(field.getId(), isChecked ? "1" : "0");
					updateAll(true);
				}
		
				if (mFormSession.canChange(field) && (mListener == null || mListener.canChange(field)))
				{
					if (field.canTriggerAnnotation()) {				
						s.setTag(R.id.uvalue, (curVal + 1) % 4);
					}
					else {
						s.setTag(R.id.uvalue, (curVal + 1) % 2);		
					}
				}
			}
		});
	}
	
	/**
	 * Empty text counts as valid, so a field can be cleared. Otherwise the text must parse as a
	 * double within min and max, both inclusive. Example with min 0 and max 10: "12.5" is invalid,
	 * "abc" is invalid, "10" and "" are valid.
	 */
	boolean checkNumberValue(String s, double min, double max)
	{
	    boolean valid = true;
	    if (s.length() != 0)
	    {
	        try 
	        {
	            double number = Double.parseDouble(s.toString());
	            if ((number < min) || (number > max)) {
	                valid = false;
	            }
            }
	        catch (Exception e) {
	            valid = false;
	        }
	    }

	    return valid;
	}

	public FieldUI addField_Number(final Field field, LinearLayout cellsLayout, final boolean decimal) 
	{
		View cellView = LayoutInflater.from(getActivity()).inflate(R.layout.form_cell_number, null);		
		TextView label = (TextView)(cellView.findViewById(R.id.fieldName));
		final TextView value = (TextView)(cellView.findViewById(R.id.fieldValue));
		// The defaults are the int range and apply unless the session reports non-zero bounds;
		// one-element arrays let the listener overwrite them.
		final double[] min = {-2147483648.0};
		final double[] max = {2147483647.0};
		
		// Decimal fields allow a fraction but no sign on the keyboard; integer fields allow a sign
		// but no fraction.
		if (decimal) {			
			value.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
		} else {
			value.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_SIGNED);
		}
		
		label.setText(field.getLabel());
		value.setText(mFormSession.getValue(field.getId()));
		value.addTextChangedListener(new TextWatcher(){
		    public void afterTextChanged(Editable s) { 
		    }
		    public void  beforeTextChanged(CharSequence s, int start, int count, int after){}
		    public void  onTextChanged (CharSequence s, int start, int before, int count){}
		});
		// The value is stored only when focus leaves the field, and only after a range check. A
		// failed check shows a range message, puts the stored value back into the text and sets
		// mCanDismiss to false so that a pending close is refused. OK on that dialog then empties
		// the text.
		value.setOnFocusChangeListener(new OnFocusChangeListener() {
			@Override
			public void onFocusChange(View view, boolean hasFocus) {
				if (!hasFocus) 
				{
					com.evravio.magicplan.sdk.swig.FormSession formSessionSwig = new com.evravio.magicplan.sdk.swig.FormSession(mFormSession.getNativeObject(), false);
					String str = value.getEditableText().toString();
					// accept a comma as decimal separator
					str = str.replace(",", ".");
			    	FormValue newValue = formValueFromString(str);
			    	// A session bound of exactly 0 counts as absent, and the default bound stays.
			    	if(mFormSession.getMinValue(field.getId()) != 0)
			    		min[0] = mFormSession.getMinValue(field.getId());					
			    	if(mFormSession.getMaxValue(field.getId()) != 0)
			    		max[0] = mFormSession.getMaxValue(field.getId());
				
			    	if(checkNumberValue(str, min[0], max[0])) 
			    	{
				    	SetValue_Status status = formSessionSwig.setValue(field.getId(), newValue);
				    	handleAskForInformationResult(status);
			    	}
			    	else 
			    	{
			    		mCanDismiss = false;
			    		AlertDialogFragment alert = new AlertDialogFragment();
			    		
						Bundle args = new Bundle();
						args.putString(AlertDialogFragment.PARAM_OK, getString(R.string.OK));
			    		
			    		// Decimal bounds print with two decimals, integer bounds with none;
			    		// example: min 0 and max 100 give "0.00" and "100.00", or "0" and "100".
			    		if(decimal) {
			    			String fmt = getString(R.string.InvalidFloatRange);
			    			String smin = String.format("%.2f", min[0]);
			    			String smax = String.format("%.2f", max[0]);
							args.putString(AlertDialogFragment.PARAM_MESSAGE, String.format(fmt, smin, smax));
			    		}
			    		else {
			    			String fmt = getString(R.string.InvalidIntRange);
			    			String smin = String.format("%.0f", min[0]);
			    			String smax = String.format("%.0f", max[0]);
							args.putString(AlertDialogFragment.PARAM_MESSAGE, String.format(fmt, smin, smax));
			    		}
						
			    		alert.setListener(new AlertDialogFragment.Listener() {
							
							@Override
							public void onOk() {
								value.setText(null);
							}
						});
			    		
						alert.setArguments(args);
						alert.show(getActivity().getSupportFragmentManager(), null);
						// Restores the last stored value; the text watcher ignores the change.
						value.setText(mFormSession.getValue(field.getId()));
			    	}
				    	// The text color depends on the entered text: black when it passed the
				    	// range check, dark red when it failed.
				    	boolean ok = (checkNumberValue(str, min[0], max[0]));
				    	value.setTextColor(getResources().getColor(ok ? android.R.color.black : android.R.color.holo_red_dark));
				    	
				}
				else 
				{
					// Gaining focus on a locked field hides the keyboard at once.
					if (!mFormSession.canChange(field)) {
						hideKeyboard();
					}
				}
				
			}
		});
		
		return new FieldUI(cellView, null);
	}
	
	public FieldUI addField_List(final Field field, LinearLayout cellsLayout) 
	{
		final View cellView = LayoutInflater.from(getActivity()).inflate(R.layout.form_cell_list, null);		
		// The cell is filled now and again on every updateAll through its updater.
		updateFieldList(cellView, field);		
		return new FieldUI(cellView, new FieldUI.Updater() {
			
			@Override
			public void update() {
				updateFieldList(cellView, field);
			}
		});
	}
	
	/**
	 * Shows the label and the session's display name for the current value. A click opens a
	 * picker, but only when both the session and the listener allow changes. Fields whose values
	 * carry images or descriptions use a full activity whose result comes back under
	 * requestCode_PickValueInList. Other fields use a FormListFragment dialog filtered by app
	 * mode.
	 */
	protected void updateFieldList(View cellView, final Field field)
	{
		TextView label = (TextView)(cellView.findViewById(R.id.field_name));
		label.setText(field.getLabel());
		
		final TextView btn = (TextView)(cellView.findViewById(R.id.button1));
		btn.setText(mFormSession.getValueName(field));
		
		btn.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if ((mFormSession.canChange(field)) && (mListener == null || mListener.canChange(field)))
				{
					Bundle args = new Bundle();
					args.putSerializable("field", field);
					args.putString("currentValue", mFormSession.getValue(field.getId()));
					
					com.evravio.magicplan.sdk.swig.Field fieldSwig = SymbolManager.get().getField(field.getId());
					if (fieldSwig.valuesHaveImagesOrDescriptions()) {
						mSelectedField = field;				
						Intent intent = new Intent(getActivity(), FormListDetailsActivity.class);
						intent.putExtra("bundle", args);
						startActivityForResult(intent, requestCode_PickValueInList);
					}
					else {					
						final FormListFragment formListFragment = (FormListFragment)Fragment.instantiate(getActivity(), FormListFragment.class.getName(), args);
						// All app modes apply unless there is a plan, in which case the mask comes
						// from the plan's type.
						int appModeMask = AppMode.AppModeAll.swigValue();
						if (mPlan != null) {
							appModeMask = PlanIdentification.GetAppMode(PMPlanType.swigToEnum(mPlan.getType().getValue()));
						}
						formListFragment.setAppModeMask(appModeMask);
						formListFragment.setListener(new FormListFragment.Listener() {
							// Always returns true; the value is stored and the button label
							// refreshed only when the listener accepts the value or there is no
							// listener.
							@Override public boolean changeValue(String value) {
								if (mListener == null || mListener.canChange(field, value)) {
									FormValue newValue = formValueFromString(value);
					    	        com.evravio.magicplan.sdk.swig.FormSession formSessionSwig = new com.evravio.magicplan.sdk.swig.FormSession(mFormSession.getNativeObject(), false);
									SetValue_Status status = formSessionSwig.setValue(field.getId(), newValue);
									handleAskForInformationResult(status);
									btn.setText(mFormSession.getValueName(field));
								}
								return true; 
								}	
							@Override public void editValue(String valueID) {
							}
						});
						formListFragment.show(getActivity().getSupportFragmentManager(), null);
					}
				}
			}
		});
	}
	
	/**
	 * The date cell has no updater; its button text changes only through the picker callback. A
	 * click opens a FormDateFragment as a child dialog; an accepted value is stored, shown, and
	 * followed by an animated refresh.
	 */
	public FieldUI addField_Date(final Field field, LinearLayout cellsLayout) 
	{
		final View cellView = LayoutInflater.from(getActivity()).inflate(R.layout.form_cell_date, null);		
		
		TextView label = (TextView)(cellView.findViewById(R.id.fieldName));
		label.setText(field.getLabel());		
		final TextView btn = (TextView)(cellView.findViewById(R.id.button1));	
		updateDate(cellView, field);		
		
		btn.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if ((mFormSession.canChange(field)) && (mListener == null || mListener.canChange(field)))
				{
					Bundle args = new Bundle();
					args.putSerializable("field", field);
					args.putSerializable("formSession", mFormSession);
					FormDateFragment f  =
							(FormDateFragment)Fragment.instantiate(getActivity(), FormDateFragment.class.getName(), args);
		
					f.setListener(new FormDateFragment.Listener() {	
						@Override
						public boolean changeValue(String newValue) {
							if ((mListener == null) || (mListener.canChange(field, newValue)))
							{
								mFormSession.setValue(field.getId(), newValue);
								updateDate(cellView, field);
							
								updateAll(true);
							}
							return true;
						}
					});
					f.show(getChildFragmentManager(), null);
				}
			}
		});
		return new FieldUI(cellView, null);
	}
	
	/**
	 * Shows the stored string as it is on the button.
	 */
	protected void updateDate(View cellView, final Field field)
	{
		final TextView btn = (TextView)(cellView.findViewById(R.id.button1));
		String value = mFormSession.getValue(field.getId());
		btn.setText(value);
	}
	
	/**
	 * Same flow as the date cell, with a FormTimeFragment and the date layout. Its callback
	 * refreshes the button through updateDate, which reads the same value as updateTime.
	 */
	public FieldUI addField_Time(final Field field, LinearLayout cellsLayout) 
	{
		final View cellView = LayoutInflater.from(getActivity()).inflate(R.layout.form_cell_date, null);		
		
		TextView label = (TextView)(cellView.findViewById(R.id.fieldName));
		label.setText(field.getLabel());		
		final TextView btn = (TextView)(cellView.findViewById(R.id.button1));	
		updateTime(cellView, field);		
		
		btn.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if ((mFormSession.canChange(field)) && (mListener == null || mListener.canChange(field)))
				{
					Bundle args = new Bundle();
					args.putSerializable("field", field);
					args.putSerializable("formSession", mFormSession);
					FormTimeFragment f  =
							(FormTimeFragment)Fragment.instantiate(getActivity(), FormTimeFragment.class.getName(), args);
		
					f.setListener(new FormTimeFragment.Listener() {	
						@Override
						public boolean changeValue(String newValue) {
							if ((mListener == null) || (mListener.canChange(field, newValue)))
							{
								mFormSession.setValue(field.getId(), newValue);
								updateDate(cellView, field);
			
								updateAll(true);
							}
							return true;
						}
					});
					f.show(getChildFragmentManager(), null);
				}
			}
		});
		return new FieldUI(cellView, null);
	}
	
	protected void updateTime(View cellView, final Field field)
	{
		final TextView btn = (TextView)(cellView.findViewById(R.id.button1));
		String value = mFormSession.getValue(field.getId());
		btn.setText(value);
	}
	
	/**
	 * Each image cell shows one value index of the field. The updater takes the index from the
	 * cell's tag rather than the captured valueIndex, because adding or removing images moves it.
	 */
	public FieldUI addField_Image(final Field field, LinearLayout cellsLayout, final int valueIndex) 
	{
		final View cellView = LayoutInflater.from(getActivity()).inflate(R.layout.form_cell_image, null);	
		updateImageView(cellView, field, valueIndex);
		return new  FieldUI(cellView, new FieldUI.Updater() {
			
			@Override
			public void update() {
				CellInfo ci = (CellInfo)cellView.getTag();
				updateImageView(cellView, field, ci.mValueIndex);
			}
		});       
	}
	
	/**
	 * Loads the image stored at this value index from the base path, or shows the camera icon when
	 * the value is empty. The add and delete buttons appear only for fields with multiplicity.
	 * Tapping the image records the field and the cell's current value index for onActivityResult,
	 * then opens the image picker, passing the existing file's path when there is one.
	 */
	protected void updateImageView(final View cellView, final Field field, final int valueIndex) 
	{
		ImageButton imageView = (ImageButton)cellView.findViewById(R.id.imageView1);
		ImageButton addPicturesImageButton = (ImageButton)cellView.findViewById(R.id.add_picture_image_button);
		ImageButton deletePicturesImageButton = (ImageButton)cellView.findViewById(R.id.delete_picture_image_button);
		
		if (field.isFieldMultiplicity()) {
			addPicturesImageButton.setVisibility(View.VISIBLE);
			deletePicturesImageButton.setVisibility(View.VISIBLE);
		} else {
			addPicturesImageButton.setVisibility(View.GONE);
			deletePicturesImageButton.setVisibility(View.GONE);
		}
		
		final String imageValue = mFormSession.getValueAtIndex(field.getId(), valueIndex);
		
		if (imageValue != null && imageValue.length() > 0) {
			try {
				File photoPath = new File(mBasePath, imageValue);
				getImageLoader().loadImage(photoPath.getPath(), imageView);
				imageView.setPadding(0, 100, 0 ,100);
			}
			catch (Exception e) 
			{
				// If loading throws, the field value is cleared and a placeholder picture is shown
				// on a spinner-style background.
				e.printStackTrace();
				
				mFormSession.setValue(field.getId(), "");
				imageView.setBackgroundDrawable(getResources().getDrawable(R.drawable.dimensions_picker_spinner_background_holo_dark));   	
				imageView.setImageResource(R.drawable.content_picture);
			}
		} else {
			imageView.setImageResource(R.drawable.largecamera);
		}
		
		imageView.setOnClickListener(new OnClickListener() {	
			@Override
			public void onClick(View v) {
	    		CellInfo ci = (CellInfo)cellView.getTag();
				
    		    mSelectedField = field;
    		    mImageIndex = ci.mValueIndex;
    		    
    			Intent intent = new Intent(getActivity(), ImagePickerActivity.class);
    			if (imageValue != null && imageValue.length() > 0) {
    				intent.putExtra("path", new File(mBasePath, imageValue).getPath());
    			}
    			
    			startActivityForResult(intent, PICK_IMAGE);
			}
		});
		
		// Inserts an empty value right after this cell's index, shifts the records of all later
		// cells, then builds the new cell at the next position. Example: a field with values 0, 1,
		// 2 in cells 3, 4, 5; adding from cell 4 inserts value 2. The old cell 5 becomes cell 6
		// with value 3, and the new cell takes position 5 with value 2.
		addPicturesImageButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
	    		CellInfo ci = (CellInfo)cellView.getTag();
	    		
	    		int currentIndex = ci.mValueIndex;
	    		int insertIndex = currentIndex + 1;
	    		mFormSession.addValue(field.getId(), insertIndex);

				// When the session reports one value after an insert from value 0, index 1 is set
				// to empty explicitly.
				if (ci.mValueIndex == 0 && mFormSession.getValueCount(field.getId()) == 1) {
					mFormSession.setValueAtIndex(field.getId(), "", insertIndex);
				}

				// Every later cell moves one position down; only cells of the same field also
				// shift their value index.
				for (int i = ci.mCellIndex + 1; i < mCells.size(); i++) {
					CellInfo cell = mCells.get(i);
					cell.mCellIndex++;
					if (cell.mFieldIndex == ci.mFieldIndex) {
						cell.mValueIndex++;
					}
				}
				
				// Inserts by cell position; createCell adds one for the header when it places the
				// view.
				createCell(mCellsLayout, mFields.indexOf(field), ci.mCellIndex + 1, insertIndex);
		    	updateAll(false);
			}
		});
		
		deletePicturesImageButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				removeImage(cellView);
			}
		});
	}
	
	/**
	 * With fewer than two values the cell stays, and value 0 is emptied if it is not empty
	 * already. Otherwise later cells move one position up, and same-field cells also lose one
	 * value index. The record and the view are then removed and the value deleted from the
	 * session, so the records again match updateAll's walk.
	 */
	void removeImage(View cellView)
	{
		CellInfo ci = (CellInfo)cellView.getTag();
		Field field = mFields.get(ci.mFieldIndex);

		if (mFormSession.getValueCount(field.getId()) < 2) {
			if (!mFormSession.getValueAtIndex(field.getId(), ci.mValueIndex).equals("")) {
				mFormSession.setValueAtIndex(field.getId(), "", 0);
			}
		}
		else {
	    	for (int i = ci.mCellIndex + 1; i < mCells.size(); i++) {
				CellInfo cell = mCells.get(i);
				cell.mCellIndex--;
				if (cell.mFieldIndex == ci.mFieldIndex) {
					cell.mValueIndex--;
				}
			}
	    	// Removing by position relies on mCellIndex matching the order of the list.
	    	mCells.remove(ci.mCellIndex);
			mCellsLayout.removeView(cellView);
			
			mFormSession.removeValue(field.getId(), ci.mValueIndex);
		}
    	
    	updateAll(false);
	}

	
	/**
	 * Created on first use and shared by every image cell.
	 */
	public ImageLoader getImageLoader() {
		if (imageLoader == null)
		{
			imageLoader = new ImageLoader(getActivity(), 400, 150);
		}
		return imageLoader;
	}
	
	public FieldUI addField_SVG(final Field field, LinearLayout cellsLayout) 
	{
		final View cellView = LayoutInflater.from(getActivity()).inflate(R.layout.form_cell_svg, null);		
		updateSVGView(cellView, field);	
		
		// Refreshed on every updateAll through the updater.
		return new FieldUI(cellView, new FieldUI.Updater() {
			
			@Override
			public void update() {
				updateSVGView(cellView, field);
			}
		});
		
	}
	
	/**
	 * A non-empty value is drawn as SVG text on a transparent background; an empty one shows a
	 * blank symbol. A click remembers the field and opens the SVG source menu, whose choice
	 * returns under requestCode_PickSVG.
	 */
	protected void updateSVGView(View cellView, final Field field)
	{
		final SymbolView svgView = (SymbolView)cellView.findViewById(R.id.svg_symbol_view);
		
		String svgValue = mFormSession.getValue(field.getId());	
		
		if (!svgValue.isEmpty()) {
			svgView.setBackgroundDrawable(getResources().getDrawable(R.drawable.transparent));
			svgView.setSVGString(svgValue);
		}
		else {
			svgView.setSymbol(new Symbol());
		}
		
		svgView.invalidate();

		svgView.setOnClickListener(new OnClickListener() {		
			@Override
			public void onClick(View v) {
				mSelectedField = field;
	    		Intent intent = new Intent(getActivity(), MenuActivity.class);
	    		ArrayList<MenuEntry> menuItems = MenuEntry.getSVGOptionsItems();
	    		intent.putExtra("menuEntries", menuItems);
			    startActivityForResult(intent, requestCode_PickSVG);
			}
		});
	}
	
	/**
	 * Reuses the list layout; the button shows the formatted distance and opens the dimensions
	 * picker.
	 */
	public FieldUI addField_Distance(final Field field, LinearLayout cellsLayout) 
	{
		final View cellView = LayoutInflater.from(getActivity()).inflate(R.layout.form_cell_list, null);
		TextView label = (TextView)(cellView.findViewById(R.id.field_name));
		label.setText(field.getLabel());	
		
		updateDistance(cellView, field);
		
		return new FieldUI(cellView, new FieldUI.Updater() {
			
			@Override
			public void update() {
				updateDistance(cellView, field);
			}
		});
	}
	
	/**
	 * Reads the stored value as meters; a value that does not parse becomes 0. Example: "2.5" is
	 * shown as Utils.formatDistance(2.5), while "" shows nothing. A click hides the keyboard and,
	 * if changes are allowed, slides in a DimensionsPickerFragment. It receives the meters, the
	 * saved unit setting, and a locked flag when the session reports the field as changed.
	 */
	void updateDistance(final View cellView, final Field field)
	{
		final String value = mFormSession.getValue(field.getId());	
		final double[] min = {-2147483648.0};
		final double[] max = {2147483647.0};
		double parsedMeters = 0.0;
		try  
		  {  
			parsedMeters = Double.valueOf(value);  
		  } 
		catch(Exception e){  
		  } 
		final double meters = parsedMeters;
		
		final TextView btn = (TextView)(cellView.findViewById(R.id.button1));
		btn.setText(value.equals("") ? "" : Utils.formatDistance(meters));
		
		btn.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				hideKeyboard();
				
				if ((mFormSession.canChange(field)) && (mListener == null || mListener.canChange(field)))
				{
					Bundle args = new Bundle();
					args.putSerializable("field", field);
					args.putDouble("valueInMeters",  meters);
					
					if (mFormSession.hasChanged(field)) {
						args.putBoolean("locked", true);
					}
					args.putSerializable("setting", Preferences.getUnitAndPrecision());
					
					// A picker already present under this tag in the child manager is reused with
					// a new listener; otherwise a new one is created from these arguments.
					DimensionsPickerFragment f = (DimensionsPickerFragment) getChildFragmentManager().findFragmentByTag(DimensionsPickerFragment.class.getName());
	
					if (f == null) {
						f =	(DimensionsPickerFragment) Fragment.instantiate(getActivity(), 	DimensionsPickerFragment.class.getName(), args);
					}
					f.setOnDimensionsChangeListener(new OnDimensionsChangeListener() {	
						@Override
						public void onNextDimension(double valueInMeters, Setting setting, boolean withLaser) {
						}
						// Saves the chosen unit setting, then checks the value against the field's
						// bounds: the int range unless the session reports non-zero ones. Out of
						// range, a message appears and the back stack is left as it is. In range,
						// if the listener accepts, the value is stored as Double.toString text and
						// the cell refreshed. The back stack is popped whenever the range check
						// passes.
						@Override
						public void onFinished(double valueInMeters, Setting setting, boolean withLaser) {
							String newValue = Double.toString(valueInMeters);
							Preferences.setUnitAndPrecision(setting);
							if(mFormSession.getMinValue(field.getId()) != 0)
								min[0] = mFormSession.getMinValue(field.getId());					
					    	if(mFormSession.getMaxValue(field.getId()) != 0)
					    		max[0] = mFormSession.getMaxValue(field.getId());
					    	if(Double.parseDouble(newValue) < min[0] || Double.parseDouble(newValue) > max[0])
					    	{
					    		String fmt = getString(R.string.InvalidAttributeValueRange);
			    				String smin = String.format("%.2f", min[0]);
			    				String smax = String.format("%.2f", max[0]);
			    				AlertDialogFragment fragment = new AlertDialogFragment();
		    					Bundle args = new Bundle();
		    					args.putString(AlertDialogFragment.PARAM_MESSAGE, String.format(fmt, smin, smax));
		    					fragment.setArguments(args);
		    					fragment.show(getChildFragmentManager(), null);   						
					    	} 
					    	else 
					    	{
								if ((mListener == null)	|| (mListener.canChange(field, newValue)))
								{
									int res = mFormSession.setValue(field.getId(), newValue);
									// A setValue result of 3 shows the EqualizationFailed message;
									// the distance display and the cells are refreshed either way.
									if (res == 3) 
									{
										AlertDialogFragment fragment = new AlertDialogFragment();
										Bundle args = new Bundle();
										args.putString(AlertDialogFragment.PARAM_MESSAGE, getString(R.string.EqualizationFailed));
										fragment.setArguments(args);
										fragment.show(getChildFragmentManager(), null);
									}
									
									updateDistance(cellView, field);
									updateAll(true);
								}
								getActivity().getSupportFragmentManager().popBackStack();
					    	}
						}
						@Override
						public void onDimensionUnlocked() {
							if (mListener != null) {
							}
							mFormSession.setValue(field.getId(), "");
							updateDistance(cellView, field);
							updateAll(true);
							getActivity().getSupportFragmentManager().popBackStack();
						}
						@Override
						public void onCancel() {
							getActivity().getSupportFragmentManager().popBackStack();
						}
						@Override public void onDeleteDimensionConstraint() { }
					});
					FragmentsSlider.addFragmentFromBottom(getActivity(), f, true, true, R.id.bottom_fragment_container);
				}
			}
		});		
	}
	
	/**
	 * Reads the first six characters of the value as hex red, green and blue; example: "ff8000"
	 * gives red 255, green 128, blue 0. Shorter values keep opaque black as the picker's starting
	 * color and leave the swatch background untouched.
	 */
	public FieldUI addField_Color(Field field, LinearLayout cellsLayout) 
	{
		View cellView = LayoutInflater.from(getActivity()).inflate(R.layout.form_cell_color, null);
		
		TextView label = (TextView)(cellView.findViewById(R.id.field_name));
		final ViewGroup colorValueLayout = (ViewGroup)(cellView.findViewById(R.id.field_color_layout));
		label.setText(field.getLabel());
		
		int fieldColor = Color.argb(255, 0, 0, 0);
		
		final Field fFinal = field;
		
		String fieldValue = mFormSession.getValue(fFinal.getId());
		
		if (fieldValue.length() >= 6)
		{
			int red = Integer.parseInt((String)fieldValue.subSequence(0, 2), 16);
			int green = Integer.parseInt((String)fieldValue.subSequence(2, 4), 16);
			int blue = Integer.parseInt((String)fieldValue.subSequence(4, 6), 16);
			fieldColor = Color.argb(255, red, green, blue);
			
			colorValueLayout.setBackgroundColor(fieldColor); 
		}
		
		final int finalFieldColor = fieldColor;
		
		colorValueLayout.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				HSVColorPickerDialog cpd = new HSVColorPickerDialog(getActivity(), finalFieldColor, new OnColorSelectedListener() {
						
					@Override
					public void colorSelected(Integer color) {
						// Integer.toHexString of an opaque color gives "ffRRGGBB". Dropping the
						// first two characters and appending "ff" stores "RRGGBBff", whose first
						// six characters are what this builder parses back. Example: 0xffff8000
						// becomes "ff8000ff".
						String hexColorStr = Integer.toHexString(color).substring(2) + "ff";
	
						colorValueLayout.setBackgroundColor(Color.argb(255, 	
								Integer.parseInt((String)hexColorStr.subSequence(0, 2), 16),
												Integer.parseInt((String)hexColorStr.subSequence(2, 4), 16),
												Integer.parseInt((String)hexColorStr.subSequence(4, 6), 16)));
		
						// Stored with no cell refresh; the cell has no updater, and the swatch was
						// already set just above.
						mFormSession.setValue(fFinal.getId(), hexColorStr);
						
					}
				});
				// The dialog title is the stored hex string.
				cpd.setTitle(mFormSession.getValue(fFinal.getId()));
				cpd.show();
			}
		});
		
		return new FieldUI(cellView, null);
	}
	
	/**
	 * A static view with no session binding.
	 */
	public FieldUI addField_Separator(Field field, LinearLayout cellsLayout) 
	{
		View cellView = LayoutInflater.from(getActivity()).inflate(R.layout.form_cell_separator, null);
		return new FieldUI(cellView, null);
	}
	
	/**
	 * Shows only the label; the cell has no click handling.
	 */
	public FieldUI addField_SubForm(Field field, LinearLayout cellsLayout)
	{
		View cellView = LayoutInflater.from(getActivity()).inflate(R.layout.form_cell_subform, null);
		
		TextView label = (TextView)(cellView.findViewById(R.id.fieldSubFormNameTextView));
		label.setText(field.getLabel());	
		
		return new FieldUI(cellView, null);
	}
	
	/**
	 * The layout depends on the session's button type: accessory uses the list layout, link its
	 * own layout, and add and edit a custom button layout. Any other type uses the plain button
	 * layout. updateButton runs now and on every updateAll.
	 */
	public FieldUI addField_Button(final Field field, LinearLayout cellsLayout)
	{
		View cellView;
		final int buttonType = mFormSession.getButtonType(field.getId());
		
		if (buttonType == FieldButtonType.FieldButtonType_Accessory.swigValue()) {
			cellView = LayoutInflater.from(getActivity()).inflate(R.layout.form_cell_list, null); 	
		}
		else if (buttonType == FieldButtonType.FieldButtonType_Link.swigValue()) {
			cellView = LayoutInflater.from(getActivity()).inflate(R.layout.form_cell_link, null); 
		}
		else if (buttonType == FieldButtonType.FieldButtonType_Add.swigValue() || buttonType == FieldButtonType.FieldButtonType_Edit.swigValue())
		{
			cellView = LayoutInflater.from(getActivity()).inflate(R.layout.form_cell_custom_button, null);
		}
		else
		{
			cellView = LayoutInflater.from(getActivity()).inflate(R.layout.form_cell_button, null);
		}
		
		updateButton(cellView, field);
		
		final View view1 = cellView;
		
		return new FieldUI(cellView, new FieldUI.Updater() {
			
			@Override
			public void update() {
				updateButton(view1, field);
			}
		});
	}
	
	/**
	 * Accessory buttons use their button1 text view as the click target, and every other type uses
	 * field_button_layout. Delete buttons get a red label, and add and edit buttons get an icon.
	 */
	public void updateButton(View cellView, final Field field)
	{
		final int buttonType = mFormSession.getButtonType(field.getId());
		
		ViewGroup buttonLayout = null;
		TextView buttonDetailsLayout = null;
		
		if (buttonType == FieldButtonType.FieldButtonType_Accessory.swigValue()) {
			buttonDetailsLayout = (TextView)(cellView.findViewById(R.id.button1));
		}
		else {
			buttonLayout = (ViewGroup)(cellView.findViewById(R.id.field_button_layout));
		}
		
		TextView label = (TextView)(cellView.findViewById(R.id.field_name));
		
		if (buttonType == FieldButtonType.FieldButtonType_Delete.swigValue()) {
			label.setTextColor(Color.RED);
		}
		
		label.setText(field.getLabel());
		
		if (buttonType == FieldButtonType.FieldButtonType_Add.swigValue()) {
			ImageView imageView = (ImageView)cellView.findViewById(R.id.image_view);
			
			// When this environment check is true, the add icon is tinted a fixed red with SRC_IN
			// on a mutated copy, so the shared drawable state is left unchanged; otherwise the
			// icon is set as the background.
			if(MPEnvironment.stanleyBuild()) {
				
				Drawable addDrawable = getActivity().getResources().getDrawable(R.drawable.plans_addplan);
				addDrawable.mutate().setColorFilter(Color.argb(255, 183,63,57), PorterDuff.Mode.SRC_IN);
				imageView.setImageDrawable(addDrawable);
			}
			else {
			imageView.setBackgroundResource(R.drawable.plans_addplan);
			}
		}
		else if (buttonType == FieldButtonType.FieldButtonType_Edit.swigValue()) {
			ImageView imageView = (ImageView)cellView.findViewById(R.id.image_view);
			imageView.setBackgroundResource(R.drawable.plans_icon_edit);
		}
		
		if (buttonDetailsLayout != null) {
			// The value's display name is used to look up a category, whose name is shown. A click
			// opens category selection, and its result sets the value under
			// requestCode_SelectCategory.
			Category category = SymbolsManager.getCategory(mFormSession.getValueName(field));
			buttonDetailsLayout.setText(category.getName());
			
			buttonDetailsLayout.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					mSelectedField = field;
					
					Intent intent = new Intent(getActivity(), OneFragmentActivity.class);
					intent.putExtra("fragmentClass", SelectCategoryFragment.class);
					
					intent.putExtra("basePath", getArguments().getSerializable("basePath"));
					intent.putExtra("plan", getArguments().getSerializable("plan"));
					intent.putExtra("currentCategoryID", getArguments().getString("currentCategoryID"));
					
					startActivityForResult(intent, requestCode_SelectCategory);
				}
			});
		}
		
		if (buttonLayout != null ) {
			// The session handles the press first and reports a status. RequestingConfirmation
			// asks the user, and ShouldQuit quits with saving at once. WasNotHandled falls through
			// to the actions this fragment handles by name, and any other status refreshes the
			// cells.
			buttonLayout.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View arg0) {
					mSelectedField = field;
					final String action = mFormSession.getButtonAction(field.getId());
					
					int actionStatus = mFormSession.onButtonPressed(field.getId(), action);
					ButtonActionStatusType actionStatusType = ButtonActionStatusType.swigToEnum(actionStatus);
		
					if (actionStatusType == ButtonActionStatusType.RequestingConfirmation) {
						
						AlertDialogFragment af = new AlertDialogFragment();
						af.setListener(new AlertDialogFragment.Listener() {
							
							@Override
							public void onOk() {
								// OK quits with saving only when the session says this action
								// should quit; otherwise the dialog just closes.
								if (mFormSession.shouldStatusQuit(field.getId(), action)) {
									mShouldSave = true;
									getActivity().onBackPressed();
								}
							}
							
							@Override
							public void onCancel() {
								
							}
						});
						Bundle args = new Bundle();
						
						// Title and message both come from getActionTitle, chosen by its boolean
						// argument.
						args.putString(AlertDialogFragment.PARAM_TITLE, mFormSession.getActionTitle(field.getId(), action, true));
						args.putString(AlertDialogFragment.PARAM_MESSAGE, mFormSession.getActionTitle(field.getId(), action, false));
						args.putString(AlertDialogFragment.PARAM_CANCEL,getString(R.string.Cancel));
						args.putString(AlertDialogFragment.PARAM_OK, getString(R.string.Confirm));
						
						af.setArguments(args);
						af.show(getActivity().getSupportFragmentManager(), null);
					}
					else if (actionStatusType == ButtonActionStatusType.ShouldQuit) {
						mShouldSave = true;
						getActivity().onBackPressed();
					}
					else if (actionStatusType == ButtonActionStatusType.WasNotHandled) {
		
						// Opens symbol selection limited to symbols compatible with the current
						// instance; the result replaces the symbol under requestCode_ChangeObject.
						// Requires mPlan to be set.
						if (action.equals("sku")) {
							Intent intent = new Intent(getActivity(), SymbolsActivity.class);
							intent.putExtra("plan_activated", Session.isPlanActivated(mPlan.getId()));
							intent.putExtra("plan", mPlan);
							intent.putExtra("type_filter", SymbolType.SymbolTypeAll.swigValue());
							intent.putExtra("compatible_symbol_instance", mFormSession.getSymbolInstance());
							startActivityForResult(intent, requestCode_ChangeObject);
						}
						else if (action.equals("help")) {
							HelpReference.Tutorials.Tutorial tutorial = HelpReference.findByName("faqcustomization");
							HelpReference.showHelp(getActivity(), tutorial);
						} else if (action.equals("measurewithcamera")) {
							AlertDialogFragment af = new AlertDialogFragment();
							af.setListener(new AlertDialogFragment.Listener() {
								
								@Override
								public void onOk() {
								}
								
								@Override
								public void onCancel() {
									
								}
							});
							Bundle args = new Bundle();
							args.putString(AlertDialogFragment.PARAM_MESSAGE, "Feature not available. Coming soon.");
							args.putString(AlertDialogFragment.PARAM_OK, getString(R.string.OK));
							af.setArguments(args);
							af.show(getActivity().getSupportFragmentManager(), null);
						}
						else if (action.equals("customize.add")) 
					    {
							// Creating a custom attribute requires being logged in. Otherwise the
							// account activity opens, and a successful sign-in rebuilds the cells
							// in onResume.
							if(Session.isLogged())
							{
								// A new dynamic form for this symbol provides the instance that
								// NewDynamicFormFragment edits; it is locked natively before going
								// into the intent, and its result rebuilds the cells.
								DynamicForm dynamicForm = new DynamicForm(mFormSession.getSymbolInstance().getSymbol().getId());
								dynamicForm.lockNative();
								SymbolInstance selectedSymbolInstance = dynamicForm.getSymbolInstance();
								
								if (selectedSymbolInstance != null) {
									Intent intent = new Intent(getActivity(), OneFragmentActivity.class);
									intent.putExtra("fragmentClass", NewDynamicFormFragment.class);
									String basePath = mPlan.getBasePath();
									intent.putExtra("dynamicForm", dynamicForm);
									intent.putExtra("symbolID", mFormSession.getSymbolInstance().getSymbol().getId());
									intent.putExtra("basePath", basePath);
									intent.putExtra("symbolInstance", selectedSymbolInstance);
									intent.putExtra("plan", mPlan);
									intent.putExtra("creationCustomAttribute", true);
									startActivityForResult(intent, requestCode_CreateAttribute);	
								}	
							}
							else 
							{
								Intent intent = new Intent(getActivity(), AccountActivity.class);
								startActivityForResult(intent, requestCode_SignedIn);
							}
					    }
						else if (action.equals("customize.edit")) {

			    			// The custom-attributes list field decides the flow: with more than
			    			// one attribute a list opens, and its edit action opens the chosen
			    			// attribute. With exactly one, that attribute opens directly. A null
			    			// field or zero values does nothing.
			    			final com.evravio.magicplan.sdk.swig.Field fieldSwig = CustomAttributeDynamicForm.GetCustomAttributesListField(SymbolManager.get().getSymbol(mFormSession.getSymbolInstance().getSymbol().getId()));
			    			if (fieldSwig != null && fieldSwig.getValueCount() > 1) {
								Bundle args = new Bundle();
								args.putBoolean("editCustomAttribute", true);
								
								final FormListFragment formListFragment = (FormListFragment)Fragment.instantiate(getActivity(), FormListFragment.class.getName(), args);
								int appModeMask = AppMode.AppModeAll.swigValue();
								if (mPlan != null) {
									appModeMask = PlanIdentification.GetAppMode(PMPlanType.swigToEnum(mPlan.getType().getValue()));
								}
								formListFragment.setValues(fieldSwig.getFilteredValues(appModeMask, mFormSession.getValue(fieldSwig.getID())));

								formListFragment.setListener(new FormListFragment.Listener() {
									// Selecting a row does nothing; only the edit action is
									// handled.
									@Override public boolean changeValue(String value) { return false;	}	
									@Override public void editValue(String valueID) 
									{
										DynamicForm dynamicForm = new DynamicForm(mFormSession.getSymbolInstance().getSymbol().getId());
										dynamicForm.lockNative();
										SymbolInstance selectedSymbolInstance = dynamicForm.getSymbolInstance();
										
										if (selectedSymbolInstance != null) {
											Intent intent = new Intent(getActivity(), OneFragmentActivity.class);
											intent.putExtra("fragmentClass", NewDynamicFormFragment.class);
											String basePath = mPlan.getBasePath();
											intent.putExtra("dynamicForm", dynamicForm);
											intent.putExtra("fieldID", valueID);
											intent.putExtra("basePath", basePath);
											intent.putExtra("symbolInstance", selectedSymbolInstance);
											intent.putExtra("plan", mPlan);
											startActivityForResult(intent, requestCode_EditAttribute);	
											return;
										}
									}
								});
								
								formListFragment.show(getActivity().getSupportFragmentManager(), null);
								return;
			    			}
			    			else if(fieldSwig != null && fieldSwig.getValueCount() == 1)
							{
								DynamicForm dynamicForm = new DynamicForm(mFormSession.getSymbolInstance().getSymbol().getId());
								dynamicForm.lockNative();
								SymbolInstance selectedSymbolInstance = dynamicForm.getSymbolInstance();
								
								if (selectedSymbolInstance != null) {
									Intent intent = new Intent(getActivity(), OneFragmentActivity.class);
									intent.putExtra("fragmentClass", NewDynamicFormFragment.class);
									String basePath = mPlan.getBasePath();
									intent.putExtra("dynamicForm", dynamicForm);
									intent.putExtra("fieldID", fieldSwig.getValueAt(0).getValue());
									intent.putExtra("basePath", basePath);
									intent.putExtra("symbolInstance", selectedSymbolInstance);
									intent.putExtra("plan", mPlan);
									startActivityForResult(intent, requestCode_EditAttribute);	
									return;
								}
							}
						}
					}
					else
					{
						updateAll(false);
					}
				}
			});
		}

		// Tapping the label of a link button opens the same customization help as the help action.
		if (label != null && buttonType == FieldButtonType.FieldButtonType_Link.swigValue()) {
			label.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View arg0) {
					HelpReference.Tutorials.Tutorial tutorial = HelpReference.findByName("faqcustomization");
					HelpReference.showHelp(getActivity(), tutorial);		
				}
			});
		}
	}

	/**
	 * Commits the session's edits and saves the plan when there is one.
	 */
	public void save() {
		mFormSession.commitEdit();
		if (mPlan != null) {
			mPlan.save();
		}
	}

	@Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {	
    	// Dispatches on the request code, and every branch needs RESULT_OK. Branches that write
    	// values use mSelectedField, which the launching click set and onSaveInstanceState
    	// preserves.
    	if (requestCode == PICK_IMAGE && resultCode == Activity.RESULT_OK) { 	
    		if (mSelectedField != null) 
    		{	
    			// A returned path means a new picture; without one, the removed extra means the
    			// user deleted the picture.
    			String path = intent.getStringExtra("path");
    			if (path != null) 
    			{    	  
	    			String basePath = mBasePath;
	    			int i = 0;
	    			String name;
	    			// Finds the first free name img0.png, img1.png and so on in the base path;
	    			// example: with img0 and img1 present, the copy becomes img2.png. On a failed
	    			// copy the loop stops without storing anything. On success the source file is
	    			// deleted and the name is stored at the picked index.
	    			while (true) {
	    				name = "img" + i + ".png";
	    				String photoPath = basePath + File.separator + name;
	    		        File photoFile = new File(photoPath);
	    		        if (!photoFile.exists()) {
	    		        	if (Utils.copyfile(path, photoPath)) {
	    		        		//delete source file
	    		        		new File(path).delete();
	    		        		mFormSession.setValueAtIndex(mSelectedField.getId(), name, mImageIndex);
	    		        		updateAll(false);
	    		        	}
	    		        	break;
	    		        }
	    		        ++i;
	    			}
    			}
    			else if (intent.getBooleanExtra("removed", false)) {
    				// The loop steps over the header view, if any. A cell matches only when both its
    				// field id and its value index equal the picked image's.
    				for (int i = (mSymbolView != null ? 1 : 0); i < mCellsLayout.getChildCount(); i++) {
    					View cellView = mCellsLayout.getChildAt(i);
    					CellInfo ci = (CellInfo)cellView.getTag();
    					if (mFields.get(ci.mFieldIndex).getId().equals(mSelectedField.getId()) && ci.mValueIndex == mImageIndex) {
    						removeImage(cellView);
    						
    						break;
    					}
    				}
    			}
    		}
    		else {
	    		Utils.Log.e("Error: no selected field");
    		}  	
    	}
    	else if (resultCode == Activity.RESULT_OK && requestCode == requestCode_PickSVG)
    	{
    		Integer index = (Integer) intent.getSerializableExtra("selectedItem");
    		if (index != null)
    		{
    			// Index 0 asks another app for an SVG, and 1 opens the SVG editor with the current
    			// value. Any other index reads a URL from the clipboard's first item and downloads
    			// it in the background.
    			if (index == 0) {
    				Intent openIntent = new Intent();
    				openIntent.setType("image/svg+xml");
    				openIntent.setAction(Intent.ACTION_GET_CONTENT);
    				startActivityForResult(openIntent, requestCode_PickSVGFromAnotherApp);
    			}
    			else if(index == 1) {
    				Intent svgEditorIntent = new Intent(getActivity(), SVGEditorActivity.class);
    				svgEditorIntent.putExtra("svgContent", mFormSession.getValue(mSelectedField.getId()));
    				startActivityForResult(svgEditorIntent, requestCode_PickSVGFromEditor);
    			}
    			else {
    				String svgURL = "";
    				ClipboardManager clipboard = (ClipboardManager)getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
    				if(clipboard.getPrimaryClip() != null)
    					if(clipboard.getPrimaryClip().getItemAt(0).getText() != null)
    						svgURL = clipboard.getPrimaryClip().getItemAt(0).getText().toString();
    				
    				// Empty or invalid clipboard text shows the paste error instead of starting a
    				// request.
    				if(!svgURL.isEmpty() && URLUtil.isValidUrl(svgURL))
    				{
    					new HttpSVGRequestTask().execute(svgURL);
    				}
    				else
    				{
						AlertDialogFragment af = new AlertDialogFragment();
						af.setListener(new AlertDialogFragment.Listener() {
							@Override
							public void onOk() {
							}
							
							@Override
							public void onCancel() {
								
							}
						});
						Bundle args = new Bundle();
						args.putString(AlertDialogFragment.PARAM_TITLE, getString(R.string.Paste));
						args.putString(AlertDialogFragment.PARAM_MESSAGE, getString(R.string.SVGPasteErrorMessage));
						args.putString(AlertDialogFragment.PARAM_OK, getString(R.string.OK));
						af.setArguments(args);
						af.show(getActivity().getSupportFragmentManager(), null);
    				}
    			}
    		}
    	}
    	else if (resultCode == Activity.RESULT_OK && requestCode == requestCode_PickSVGFromAnotherApp)
    	{
    		Uri svgUri = intent.getData();
    		String svgPath = svgUri.getPath();
    		// Content URIs, and file paths ending in ".svg", are read. Read failures are only logged.
    		if(svgPath.endsWith(".svg") || "content".equals(svgUri.getScheme()))
    		{
    			String svgValue;
				try {
					// Content URIs are read through the content resolver and decoded as UTF-8;
					// file paths are read directly.
					if ("content".equals(svgUri.getScheme())) {
						svgValue = new String(Utils.InputStreamToByteArray(getActivity().getContentResolver().openInputStream(svgUri)), "UTF-8");
					}
					else {
						svgValue = Utils.getStringFromFile(svgPath);
					}
	    			checkSVGContentValid(svgValue);
				} catch (Exception e) {
					e.printStackTrace();
				}
    		}
    		else
    		{
				AlertDialogFragment af = new AlertDialogFragment();
				af.setListener(new AlertDialogFragment.Listener() {
					@Override
					public void onOk() {
					}
					
					@Override
					public void onCancel() {
						
					}
				});
				Bundle args = new Bundle();
				args.putString(AlertDialogFragment.PARAM_TITLE, getString(R.string.Paste));
				args.putString(AlertDialogFragment.PARAM_MESSAGE, getString(R.string.SVGPasteErrorWrongFileType));
				args.putString(AlertDialogFragment.PARAM_OK, getString(R.string.OK));
				af.setArguments(args);
				af.show(getActivity().getSupportFragmentManager(), null);
    		}
    	}
    	else if (resultCode == Activity.RESULT_OK && requestCode == requestCode_PickSVGFromEditor)
    	{
			// The editor returns the SVG as text, which is validated like the other sources.
			checkSVGContentValid(intent.getStringExtra("svgValue"));
    	}
    	
    	else if (resultCode == Activity.RESULT_OK && requestCode == requestCode_SelectCategory)
    	{
    		// Stores the chosen category id in the field that opened the selection.
    		mFormSession.setValue(mSelectedField.getId(), intent.getStringExtra("categoryID"));
			updateAll(false);
    	}
    	else if (resultCode == Activity.RESULT_OK && requestCode == requestCode_PickValueInList)
    	{
    		// The detail list returns the chosen value under currentValue; it is set natively so
    		// that the ask-for-information flow can follow.
    		FormValue newValue = formValueFromString(intent.getStringExtra("currentValue"));
	        com.evravio.magicplan.sdk.swig.FormSession formSessionSwig = new com.evravio.magicplan.sdk.swig.FormSession(mFormSession.getNativeObject(), false);
			SetValue_Status status = formSessionSwig.setValue(mSelectedField.getId(), newValue);
			handleAskForInformationResult(status);
    	}
    	else if (resultCode == Activity.RESULT_OK && requestCode == requestCode_ChangeObject)
    	{
    		// Swaps the instance's symbol through the native session, then finishes the hosting
    		// activity without going through canCloseFragment.
    		Symbol symbol = (Symbol)intent.getExtras().getSerializable("symbols");
    		com.evravio.magicplan.sdk.swig.Symbol symbolSwig = SymbolManager.get().getSymbol(symbol.getId());

	        com.evravio.magicplan.sdk.swig.FormSession formSessionSwig = new com.evravio.magicplan.sdk.swig.FormSession(mFormSession.getNativeObject(), false);
			formSessionSwig.changeSymbol(mSelectedField.getId(), symbolSwig);
			
			getActivity().finish();
    	}
    	else if (resultCode == Activity.RESULT_OK && requestCode == requestCode_CreateAttribute)
    	{
 
    		// Custom attributes changed, so the fields and cells are rebuilt from the session.
    		refreshCells();
    	}
    	else if (resultCode == Activity.RESULT_OK && requestCode == requestCode_EditAttribute)
    	{
    		// An edited attribute can change the field list, so the cells are rebuilt.
    		refreshCells();
    	}
    	else if (resultCode == Activity.RESULT_OK && requestCode == requestCode_SignedIn)
    	{
    		// Only marks the sign-in here; the rebuild waits for onResume.
    		mSymbol=mSymbolInstance.getSymbol();
    		userSignedIn = true;
    	}
    	
    	super.onActivityResult(requestCode, resultCode, intent);
    }
    
	/**
	 * Returns whether the screen may close; unless the close is forced, isSessionFinished decides,
	 * and it may show a dialog. On closing, the injected values are cleared and save commits the
	 * session and saves the plan. A further commitEdit then chooses the activity result: OK with
	 * the locked session attached, or CANCELED.
	 */
	@Override
	public boolean canCloseFragment() {
		
		boolean canClose = true;
		
		if (!mForceCanCloseFragment) {
			canClose = isSessionFinished();
		}
		if (mForceCanCloseFragment || canClose) {
			mFormSession.clearInjectedValues();
			save();
			if (mFormSession.commitEdit()) {
				Intent data = new Intent();
				mFormSession.lockNative();
				data.putExtra("formSession", mFormSession);
				getActivity().setResult(Activity.RESULT_OK, data);
			}
			else {
				getActivity().setResult(Activity.RESULT_CANCELED);
			}
		}

		
		return canClose;
	}

	/**
	 * A missing required field blocks closing and offers Continue, which forces the next close and
	 * repeats the back press. Otherwise, if a text view has focus, clearing its focus runs that
	 * cell's focus listener, which stores or rejects the typed value. Closing then needs both the
	 * native canDismiss and mCanDismiss, which a rejected number sets false; mCanDismiss is reset
	 * to true afterwards. With no focused text view the result is true.
	 */
	protected boolean isSessionFinished() 
	{
		boolean canClose = true;

		com.evravio.magicplan.sdk.swig.FormSession formSessionSwig = new com.evravio.magicplan.sdk.swig.FormSession(mFormSession.getNativeObject(), false);
		
		if (formSessionSwig.getMissingRequiredField() != null) {
			canClose = false;	
			
			AlertDialogFragment af = new AlertDialogFragment();
			final FormFragment fragment = this;
			af.setListener(new AlertDialogFragment.Listener() {
				@Override
				public void onOk() {
					mForceCanCloseFragment = true;	
					fragment.getActivity().onBackPressed();
				}
				
				@Override
				public void onCancel() {
				}
			});
			Bundle args = new Bundle();
			args.putString(AlertDialogFragment.PARAM_MESSAGE, getString(R.string.RequiredFieldMissing));
			args.putString(AlertDialogFragment.PARAM_OK, getString(R.string.Continue));
			args.putString(AlertDialogFragment.PARAM_CANCEL, getString(R.string.Cancel));
			
			af.setArguments(args);
			af.show(getActivity().getSupportFragmentManager(), null);
		}
		else {
			View focusedView = getView().findFocus();
			if (focusedView instanceof TextView) {
				focusedView.clearFocus();
				// Making sure everything is saved
				if(formSessionSwig.canDismiss() && mCanDismiss) {
					canClose = true;
				}
				else {
					canClose = false;
				}
				mCanDismiss = true;
			}
		}
		
		return canClose;
	}
	
	/**
	 * Record for one cell: mHeight is the measured full height used by the animations, and
	 * mVisible the last visibility applied. mFieldIndex indexes mFields, mCellIndex is the
	 * position in mCells (header excluded), and mValueIndex is the value of the field that the
	 * cell shows.
	 */
	static class CellInfo {
		int mHeight;
		FieldUI mFieldUI;
		boolean mVisible;
		int mFieldIndex;
		int mCellIndex;
		int mValueIndex;
	}
	/**
	 * A cell view plus an optional updater, which updateAll calls so the cell reads the session
	 * again.
	 */
	static class FieldUI {
		FieldUI(View view, Updater updater) {
			mView = view;
			mUpdater = updater;
		}
		View mView;
		Updater mUpdater;
		interface Updater {
			void update();
		}
	}
	
	/**
	 * Optional host check. When set, a change to a field and each specific new value must both be
	 * allowed, in addition to the session's own canChange.
	 */
	public interface Listener {
		boolean canChange(Field field);
		boolean canChange(Field field, String value);
	}
	/**
	 * Downloads the URL's body as text off the main thread. Any of the caught exceptions leaves
	 * the result null, which checkSVGContentValid reports as unable to fetch. Progress is shown
	 * before the request and hidden after the result has been handled.
	 */
	private class HttpSVGRequestTask extends AsyncTask<String, Void, String> {
            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                showProgress(true);
            }
             
            @Override
            protected String doInBackground(String... params) {
            	String svgValue = null;
            	
            	try {
					DefaultHttpClient httpClient = new DefaultHttpClient();
					HttpGet httpGet = new HttpGet(params[0]);
					
					HttpResponse httpResponse = httpClient.execute(httpGet);
					svgValue = EntityUtils.toString(httpResponse.getEntity());				
				} catch (UnsupportedEncodingException e) {
					e.printStackTrace();
				} catch (ClientProtocolException e) {
					e.printStackTrace();
				} catch (IOException e) {
					e.printStackTrace();
				} catch (IllegalArgumentException e) {
					e.printStackTrace();
				}
                return svgValue;
			}
             
            @Override
            protected void onPostExecute(String svgValue) {
    			checkSVGContentValid(svgValue);
            	showProgress(false);
            }
        }
	
	/**
	 * Extracts the SVG part of the text and, if it is valid, stores it in the selected field and
	 * refreshes. Invalid content shows the wrong-type message, and null shows the unable-to-fetch
	 * message. Shared by the other-app, editor and download paths.
	 */
	private void checkSVGContentValid(String svgValue) {
		if (svgValue != null) {
			String extractedSvg = SVGHelper.extractSVG(svgValue);
			if (SVGHelper.isSVGValid(extractedSvg)) {
	    		mFormSession.setValue(mSelectedField.getId(), extractedSvg);
	    		updateAll(false);
			}
			else {
				AlertDialogFragment af = new AlertDialogFragment();
				af.setListener(new AlertDialogFragment.Listener() {
					@Override
					public void onOk() {
					}
					
					@Override
					public void onCancel() {
						
					}
				});
				Bundle args = new Bundle();
				args.putString(AlertDialogFragment.PARAM_TITLE, getString(R.string.Paste));
				args.putString(AlertDialogFragment.PARAM_MESSAGE, getString(R.string.SVGPasteErrorWrongFileType));
				args.putString(AlertDialogFragment.PARAM_OK, getString(R.string.OK));
				af.setArguments(args);
				af.show(getActivity().getSupportFragmentManager(), null);
			}
		}
		else {
			AlertDialogFragment af = new AlertDialogFragment();
			af.setListener(new AlertDialogFragment.Listener() {
				@Override
				public void onOk() {
				}
				
				@Override
				public void onCancel() {
					
				}
			});
			Bundle args = new Bundle();
			args.putString(AlertDialogFragment.PARAM_TITLE, getString(R.string.Paste));
			args.putString(AlertDialogFragment.PARAM_MESSAGE, getString(R.string.SVGPasteErrorUnableToFetch));
			args.putString(AlertDialogFragment.PARAM_OK, getString(R.string.OK));
			af.setArguments(args);
			af.show(getActivity().getSupportFragmentManager(), null);
		}
	}
}
