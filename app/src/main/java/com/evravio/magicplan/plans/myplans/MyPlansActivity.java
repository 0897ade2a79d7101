/*
 * Shows the user's plans in a grid and drives creating, opening, syncing and managing them. The
 * grid always starts with a "new plan" cell, so grid position p maps to plan index p-1, and the
 * selected position is shared by the adapter, the toolbar and every toolbar action. onCreate wires
 * the views and shows a splash screen. onResume loads help ids in the background and then polls
 * SessionUpdater until it accepts the update; only then does onResumeCompleted list the plans,
 * build the adapter, start thumbnail downloads and hide the splash. The flags mResumed and
 * mRefreshing decide whether the grid shows plans or only the new-plan cell.
 */
package com.evravio.magicplan.plans.myplans;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.format.DateFormat;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.evravio.magicplan.account.AccountActivity;
import com.evravio.magicplan.account.DownloadFragment;
import com.evravio.magicplan.account.ExportActivity;
import com.evravio.magicplan.account.UploadFragment;
import com.evravio.magicplan.billing.PlanActivationTask;
import com.evravio.magicplan.common.R;
import com.evravio.magicplan.network.CloudActivationActivity;
import com.evravio.magicplan.plans.NewPlanCallBacks;
import com.evravio.magicplan.plans.NewPlanOptionsFragment;
import com.evravio.magicplan.plans.description.PlanDescriptionActivity;
import com.evravio.magicplan.prefs.PrefsActivity;
import com.evravio.magicplan.sdk.base.MPEnvironment;
import com.evravio.magicplan.sdk.base.OneFragmentActivity;
import com.evravio.magicplan.sdk.help.HelpBaseActivity;
import com.evravio.magicplan.sdk.help.HelpReference;
import com.evravio.magicplan.sdk.model.Plan;
import com.evravio.magicplan.sdk.model.WebServiceResponse;
import com.evravio.magicplan.sdk.model.form.SymbolInstance;
import com.evravio.magicplan.sdk.swig.AppMode;
import com.evravio.magicplan.sdk.swig.Field;
import com.evravio.magicplan.sdk.swig.Industries;
import com.evravio.magicplan.sdk.swig.MapStringStringIterator;
import com.evravio.magicplan.sdk.swig.PlanManager;
import com.evravio.magicplan.sdk.swig.PlanMeta;
import com.evravio.magicplan.sdk.swig.SortedMeta;
import com.evravio.magicplan.sdk.swig.SortedMetas;
import com.evravio.magicplan.sdk.swig.SymbolManager;
import com.evravio.magicplan.sdk.swig.VectorOfMapsString;
import com.evravio.magicplan.sdk.swig.swig;
import com.evravio.magicplan.sdk.symbols.SymbolsManager;
import com.evravio.magicplan.sdk.ui.MenuActivity;
import com.evravio.magicplan.sdk.ui.MenuEntry;
import com.evravio.magicplan.sdk.util.Analytics;
import com.evravio.magicplan.sdk.util.DisplayInfo;
import com.evravio.magicplan.sdk.util.FragmentsSlider;
import com.evravio.magicplan.sdk.util.Preferences;
import com.evravio.magicplan.sdk.util.Session;
import com.evravio.magicplan.sdk.util.SessionUpdater;
import com.evravio.magicplan.sdk.util.Storage;
import com.evravio.magicplan.sdk.util.Utils;
import com.evravio.magicplan.sdk.util.dialog.AlertDialogFragment;
import com.evravio.magicplan.sdk.util.s3.BitmapUtils;
import com.evravio.magicplan.sdk.util.s3.S3;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyPlansActivity extends HelpBaseActivity implements AdapterView.OnItemClickListener, NewPlanCallBacks, PlanActivationTask.Listener, AdapterView.OnItemSelectedListener{
	static int REQUEST_CODE_SENSOR_CALIBRATION = 100;

	static final int RequestCode_Purchase = 100;
    /**
     * Request code for the tablet plan-type chooser; onActivityResult handles it whatever the
     * result code is.
     */
    public static final int RequestCode_PlanOptions = 102;
    /**
     * Request code for the industries form; its result is saved and logged only when it is
     * RESULT_OK.
     */
    public static final int requestCode_Industries  = 103;

    /**
     * Holds the chooser's result until the activity is up and running;
     * processPlanTypeRequestOptions consumes it and sets it back to null.
     */
    private Intent mPlanTypeOptionsIntent;

	/**
	 * Plan whose native side setCurrentPlan keeps locked; replacing it disposes the previous one
	 * first.
	 */
	Plan mPlan;

	/**
	 * True when super.onCreate left the requested orientation unchanged. It is saved in the
	 * instance state so that a recreated activity with it set hides the splash at once.
	 */
	boolean didSplash = false;
	/**
	 * Stays false until onResumeCompleted has listed the plans; until then PlansAdapter.getCount
	 * reports only the new-plan cell.
	 */
	boolean mResumed = false;
	/**
	 * True while a cloud refresh is in flight; it also makes getCount report only the new-plan
	 * cell.
	 */
	boolean mRefreshing = false;
	/**
	 * When true, downloadPlanWithId adds the sharedPlan flag to the download fragment's arguments.
	 */
	boolean isFromEmail=false;
	/**
	 * Ensures PlanManager.listPlans runs once per activity instance; later resumes reuse the
	 * listed plans.
	 */
	boolean didListPlans=false;

	 /**
	  * Static, so DisplayInfo.init runs once per process rather than once per activity.
	  */
	 static boolean sDidInitDisplayInfo = false;
	/**
	 * Backing list handed to PlansAdapter; the adapter's count and cells come from PlanManager
	 * instead, and the list's size feeds the analytics event.
	 */
	private List<File> planDirectories;
	/**
	 * Null until the first onResumeCompleted and rebuilt by every reloadCells; updateToolbar
	 * checks for null.
	 */
	private PlansAdapter plansAdapter;
	GridView plansGrid;
	Button refreshButton;
    ImageView refreshNotification;
	ToggleButton cloud;

	ViewGroup buttonsBar;
	ViewGroup mDuplicateButtonLayout;
	ViewGroup mUploadButtonLayout;
	ViewGroup mDownloadButtonLayout;
	ViewGroup mShareButtonLayout;
	ViewGroup mBuyButtonLayout;

    TextView mDuplicateTextView;
    TextView mUploadTextView;
    TextView mDownloadTextView;
    TextView mShareTextView;
    TextView mBuyTextView;

	Spinner mSortSpinner;

	Menu mMenu;

    ImageView mSearchOrCancelImageView;
    EditText mSearchEditText;

	/**
	 * At most one task is kept: downloadThumbnails cancels the previous one, and onPause cancels
	 * the current one.
	 */
	DownloadThumbnailsTask mDownloadThumbnailsTask;

	/**
	 * Static flags, so each prompt is launched at most once per process.
	 */
	static boolean				sDidShowIndustriesSelection		= false;
	static boolean				sDidShowCloudactiovationSelection		= false;

	@Override
	protected void onSaveInstanceState(Bundle outState){
		// Read back in onCreate so that a recreated activity skips the splash screen.
		outState.putBoolean("didSplash",didSplash);
        super.onSaveInstanceState(outState);
	}

	@Override
	protected void onCreate(Bundle savedState){
		// Cleared so the adapter keeps showing only the new-plan cell until resume work completes.
		mResumed = false;
		int orientationBefore=getRequestedOrientation();
		super.onCreate(savedState);
		int orientationAfter=getRequestedOrientation();
		// Example: if super.onCreate changes the requested orientation, before differs from after
		// and didSplash stays false.
		didSplash = (orientationBefore==orientationAfter);

        // make the app icon activatable
        getActionBar().setDisplayShowHomeEnabled(true);

		setContentView(R.layout.activity_my_plans_2);

        //
        // Use the landscape splash image depending on the device type
        //
        boolean tablet=(DisplayInfo.getDeviceType()==DisplayInfo.DEVICE_TYPE_TABLET);
        // Tablets get the landscape splash image; other devices keep the layout's default.
        if(tablet){
            ImageView img=(ImageView)findViewById(R.id.splashscreen);
            img.setImageResource(R.drawable.splashscreen_land);
        }

		buttonsBar = (ViewGroup)findViewById(R.id.buttons_bar_layout);

        plansGrid = (GridView)findViewById(R.id.grid_view);

        mSearchOrCancelImageView = (ImageView)findViewById(R.id.search_cancel_image_view);
        mSearchEditText = (EditText)findViewById(R.id.search_edit_text);
        mSearchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {}

            @Override
            public void afterTextChanged(Editable s) {
                // The icon only reflects whether text is present; tapping it always clears the
                // search, whichever icon is shown.
                mSearchOrCancelImageView.setImageResource(s.length() > 0 ? R.drawable.ic_action_cancel : R.drawable.ic_action_search);
            }
        });

        mSearchEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            	boolean handled = false;
                // Only the search IME action applies the filter; for other actions false is
                // returned, so default handling continues.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // Order matters: filter the native manager, refresh the model that reads from
                    // it, then rebuild the cells that read the model.
                    PlanManager.Instance().filter(mSearchEditText.getText().toString());
    				com.evravio.magicplan.sdk.model.PlanManager.refresh();
                    reloadCells();
                    hideSoftKeyboard(MyPlansActivity.this);
                    mSearchEditText.clearFocus();
                    handled = true;
                }
                return handled;
            }
        });

        mSearchOrCancelImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears the field, passes an empty filter and then refreshes in the same order as
                // a search.
                mSearchEditText.setText(null);
                PlanManager.Instance().filter("");
                com.evravio.magicplan.sdk.model.PlanManager.refresh();
                reloadCells();
            }
        });

        mSortSpinner = (Spinner)findViewById(R.id.sort_spinner);
        mSortSpinner.setOnItemSelectedListener(this);
        // The order of these labels defines the positions onItemSelected maps: 0 is date, 1 is
        // name and 2 is city.
        ArrayList<String> sortOptions=new ArrayList<String>(3);
        sortOptions.add(getString(R.string.Sort_ByDate));
        sortOptions.add(getString(R.string.Sort_ByName));
        sortOptions.add(getString(R.string.Sort_ByCity));

        ArrayAdapter<String> dataAdapter=new ArrayAdapter<String>(this,android.R.layout.simple_spinner_item,sortOptions);
        dataAdapter.setDropDownViewResource(R.layout.myplans_spinner_item);
        mSortSpinner.setAdapter(dataAdapter);

        refreshButton = (Button)findViewById(R.id.refresh_button);
        refreshNotification = (ImageView)findViewById(R.id.refresh_notification);

		cloud=(ToggleButton)findViewById(R.id.cloud_toggle_button);

        mDuplicateButtonLayout = (ViewGroup)findViewById(R.id.duplicate_button_layout);
        mUploadButtonLayout = (ViewGroup)findViewById(R.id.upload_button_layout);
        mDownloadButtonLayout = (ViewGroup)findViewById(R.id.download_button_layout);
        mShareButtonLayout = (ViewGroup)findViewById(R.id.share_button_layout);
        mBuyButtonLayout = (ViewGroup)findViewById(R.id.buy_button_layout);

        mDuplicateTextView = (TextView)findViewById(R.id.duplicate_text_view);
        mUploadTextView = (TextView)findViewById(R.id.upload_text_view);
        mDownloadTextView = (TextView)findViewById(R.id.download_text_view);
        mShareTextView = (TextView)findViewById(R.id.share_text_view);
        mBuyTextView = (TextView)findViewById(R.id.buy_text_view);

		// Only a restored state with didSplash set skips the splash; a fresh start shows it and
		// hides the action bar until hideSplashScreen.
		if (savedState!=null&&savedState.getBoolean("didSplash",false)){
			hideSplashScreen();
		}
		else{
			findViewById(R.id.splashscreen).setVisibility(View.VISIBLE);
			getActionBar().hide();
		}

		//calculate number of columns
		{
			final View v=findViewById(android.R.id.content);
			ViewTreeObserver observer=v.getViewTreeObserver();
			// One-shot layout listener that sizes the grid columns once the content view has a
			// width.
			observer.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
				@SuppressLint("NewApi")
				@SuppressWarnings("deprecation")
				@Override
				 public void onGlobalLayout(){
					// The listener is removed first so it runs only once; the method was renamed
					// at API 16, hence the version check.
					if (android.os.Build.VERSION.SDK_INT < 16) {
		                v.getViewTreeObserver().removeGlobalOnLayoutListener(this);
		            } else {
		                v.getViewTreeObserver().removeOnGlobalLayoutListener(this);
		            }

					int width=v.getWidth();
					int wpref=DisplayInfo.dpToPx(180);
					// Integer division of content width by 180 dp. Example: 1080 px at density 3
					// gives wpref 540, so n is 2; a 1000 px width gives n of 1.
					int n=width/wpref;
				    plansGrid.setNumColumns(n);
				}
			});
		}
	}

	@SuppressWarnings("deprecation")
	@Override
	public void onResume(){

		// Initialize display info if it was not done yet
		if(!sDidInitDisplayInfo){
			// The flag is set before init and before super.onResume, so the base class sees
			// initialized display info.
			sDidInitDisplayInfo = true;
			DisplayInfo.init(this);
		}

		super.onResume();


		// Drop the focus from the search field
		mSearchEditText.clearFocus();

		// load the help ids from file in the background
		AsyncTask<Void, Void, Void> t=new AsyncTask<Void, Void, Void>(){

			@Override
			protected Void doInBackground(Void... params){
				if(!HelpReference.isInitialized(getApplicationContext())){
					HelpReference.init(getApplicationContext());
				}
				return null;
			}

			@Override
			protected void onPreExecute(){
				super.onPreExecute();
				showProgress(true);
			}

			@Override
			protected void onPostExecute(Void result){
				super.onPostExecute(result);
				showProgress(false);
				onResumed();
			}
		};

		t.execute();

	}

	/**
	 * Posts a runnable that asks SessionUpdater to update. When update returns false, the runnable
	 * shows progress and reposts itself every 500 ms until it returns true. onResumeCompleted runs
	 * only from the updater's onUpdateDone callback.
	 */
	void onResumed(){
		final Handler handler=new Handler();
		handler.post(new Runnable(){
			@Override
			public void run(){
				showProgress(false);


				boolean updateStatus=SessionUpdater.update(MyPlansActivity.this, new SessionUpdater.Listener(){
					@Override
					public void onUpdateDone(){
						onResumeCompleted();
					}
				});
				if(updateStatus!=true){
					Utils.Log.w("waiting for SessionUpdater...");
					showProgress(true);
					// Reposts this same runnable, so the retry continues until SessionUpdater
					// accepts the update.
					handler.postDelayed(this, 500);
				}
			}
		});

	}

	void onResumeCompleted(){
		// The plans are listed and refreshed only on the first completed resume; later resumes
		// keep PlanManager's current list.
		if(!didListPlans)
		{
			com.evravio.magicplan.sdk.model.PlanManager.listPlans();
			com.evravio.magicplan.sdk.model.PlanManager.refresh();
			didListPlans=true;
		}

		// Without a login or cloud activation, the toggle is unchecked and the model is told to
		// hide cloud plans before the adapter is built.
		if(!Session.isLogged()||!Preferences.isCloudActivated())
		{
			cloud.setChecked(false);
			com.evravio.magicplan.sdk.model.PlanManager.showCloudPlans(false);
		}
		planDirectories=Storage.getExisitingPlansDirectories(this);

		Analytics.logEvent("MyPlans", "count", String.valueOf(planDirectories.size()));

		// Must be set before the adapter is created so that getCount returns the plan count plus
		// one.
		mResumed = true;

		plansAdapter = new PlansAdapter(this, planDirectories);
		plansGrid.setAdapter(plansAdapter);
        plansGrid.setOnItemClickListener(this);

        // Runs after the adapter exists; the new adapter has no selection, so the buttons bar is
        // hidden.
        updateToolbar();
        this.invalidateOptionsMenu();

		downloadThumbnails();

		updateIndustries();


		// When the stored device id is empty, one is requested. A status of 0 saves preferences;
		// any other result only logs the status or "no response". Progress is hidden in both
		// cases.
		if(Preferences.getDeviceId().isEmpty())
		{
			Session.WebServiceRequest request = Session.newDeviceID();
			Session.WebServiceAsyncTaskForBaseActivity asyncTask = new Session.WebServiceAsyncTaskForBaseActivity(this)
			{
				@Override
				protected void onPostExecute(WebServiceResponse result)
				{
					super.onPostExecute(result);

					if ((result != null) && (result.getStatus() == 0))
					{
						Preferences.save();
						showProgress(false);
					}
					else
					{
						Utils.Log.d("New device ID error " + (result != null ? String.valueOf(result.getStatus()) : "no response"));


						showProgress(false);
					}

				}
			};
			asyncTask.execute(request);
		}

		// The splash is hidden before the cloud activation screen is launched, at most once per
		// process and only if no cloud mode was chosen.
		hideSplashScreen();
		if(false==sDidShowCloudactiovationSelection && !Preferences.didSelectCloudMode())
		{
			sDidShowCloudactiovationSelection=true;
			Intent intent=new Intent(this, CloudActivationActivity.class);
			startActivity(intent);
		}


		askForIndustries();

		// Handles a chooser result that arrived while the activity was not yet up and running.
		processPlanTypeRequestOptions();
	}

	@Override
	protected void onPause()
	{
		// cancel(true) stops the thumbnail loop at its next isCancelled check; cells that are not
		// updated load their thumbnail from disk in getView.
		if(mDownloadThumbnailsTask != null)
			mDownloadThumbnailsTask.cancel(true);

		super.onPause();
	}

	protected void hideSplashScreen(){
		// The splash view is shown or hidden directly here and in onCreate.
		if(findViewById(R.id.splashscreen).getVisibility()!=View.GONE){
			findViewById(R.id.splashscreen).setVisibility(View.GONE);
		}

		getActionBar().show();
		// Re-runs onCreateOptionsMenu, which enables account, settings and help now that the
		// splash is GONE.
		this.invalidateOptionsMenu();
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View v, int position, long id)
	{
		PlanManager planManager=PlanManager.Instance();
        // Any position above 1 falls to city sorting.
        if(position==0)		planManager.sort(PlanManager.SortingScheme.SortingScheme_ByDate);
        else if(position==1)planManager.sort(PlanManager.SortingScheme.SortingScheme_ByName);
        else				planManager.sort(PlanManager.SortingScheme.SortingScheme_ByCity);
        // The model is refreshed after the native sort, then reloadCells rebuilds the grid and
        // clears the selection.
        com.evravio.magicplan.sdk.model.PlanManager.refresh();

        reloadCells();
	}

	@Override
	public void onNothingSelected(AdapterView<?> parent)
	{
	}

	public void updateToolbar(){
		// The selection is a grid position, so the plan index is selection minus one. Example:
		// selecting position 3 acts on the plan at index 2.
		if(plansAdapter!=null&&plansAdapter.getSelectedItem()!=-1){
			String planId=com.evravio.magicplan.sdk.model.PlanManager.getPlanAt(plansAdapter.getSelectedItem()-1);

			PlanManager planManager=PlanManager.Instance();

			// Each disabled button is dimmed to 0.70 alpha. Duplicate, share and buy need a local
			// copy of the plan.
			mDuplicateButtonLayout.setAlpha(planManager.getMeta(planId).storageLocation().hasOption(PlanMeta.StorageLocation.StorageLocation_Local) ? 1f : 0.70f);
			mDuplicateButtonLayout.setEnabled(planManager.getMeta(planId).storageLocation().hasOption(PlanMeta.StorageLocation.StorageLocation_Local));
			Utils.fitText(mDuplicateTextView);

			final boolean hasLocalModifications = planManager.getMeta(planId).hasLocalModifications();
			mUploadButtonLayout.setAlpha(hasLocalModifications ? 1f : 0.70f);
			mUploadButtonLayout.setEnabled(hasLocalModifications);
			Utils.fitText(mUploadTextView);

			// Download is offered when the cloud has newer changes or when no local copy exists.
			boolean allowDownload=planManager.getMeta(planId).hasRemoteModifications()
										| !planManager.getMeta(planId).storageLocation().hasOption(PlanMeta.StorageLocation.StorageLocation_Local);
			mDownloadButtonLayout.setAlpha(allowDownload?1f:0.70f);
			mDownloadButtonLayout.setEnabled(allowDownload);
			Utils.fitText(mDownloadTextView);

			mShareButtonLayout.setAlpha(planManager.getMeta(planId).storageLocation().hasOption(PlanMeta.StorageLocation.StorageLocation_Local) ? 1f : 0.70f);
			mShareButtonLayout.setEnabled(planManager.getMeta(planId).storageLocation().hasOption(PlanMeta.StorageLocation.StorageLocation_Local));
			Utils.fitText(mShareTextView);

			mBuyTextView.setText(Session.isPlanActivated(planId) ? getString(R.string.BoughtTxt) : getString(R.string.Buy));
			Utils.fitText(mBuyTextView);
			// An activated plan shows the bought label and a disabled button; otherwise buying
			// needs a local copy.
			if(Session.isPlanActivated(planId))
			{
				mBuyButtonLayout.setAlpha(0.70f);
				mBuyButtonLayout.setEnabled(false);
			}
			else
			{
				mBuyButtonLayout.setAlpha(planManager.getMeta(planId).storageLocation().hasOption(PlanMeta.StorageLocation.StorageLocation_Local) ? 1f : 0.70f);
				mBuyButtonLayout.setEnabled(!planManager.getMeta(planId).storageLocation().hasOption(PlanMeta.StorageLocation.StorageLocation_Local)?false:true);
			}

            buttonsBar.setVisibility(View.VISIBLE);
		}
		else{
			buttonsBar.setVisibility(View.GONE);
		}

		// Runs after the selection block, so with cloud off upload stays disabled whatever plan is
		// selected.
		if(!Preferences.isCloudActivated())
		{
			mUploadButtonLayout.setAlpha(0.70f);
			mUploadButtonLayout.setEnabled(false);
            refreshButton.setVisibility(View.GONE);
			cloud.setAlpha(0.70f);
		}
		else
		{
			refreshButton.setVisibility(View.VISIBLE);
			cloud.setAlpha(1.0f);
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu){
		// Inflate the menu; this adds items to the action bar if it is present.
		MenuInflater inflater=getMenuInflater();
		inflater.inflate(R.menu.action_bar_menu, menu);

		// While the splash is visible, the account, settings and help items are disabled.
		if(findViewById(R.id.splashscreen).getVisibility()==View.VISIBLE){
			menu.findItem(R.id.account).setEnabled(false);
			menu.findItem(R.id.settings).setEnabled(false);
			menu.findItem(R.id.help).setEnabled(false);
		}
		else{
			menu.findItem(R.id.account).setEnabled(true);
			menu.findItem(R.id.settings).setEnabled(true);
			menu.findItem(R.id.help).setEnabled(true);
		}

		// Kept so that updateMenu can change the account icon outside menu creation; it is null
		// until the first menu is created.
		mMenu=menu;
		updateMenu();

		return true;
	}

	void updateMenu(){
		// With the on-demand subscription policy, the account icon changes, and only once the menu
		// exists.
		if(Session.getSubscriptionPolicy().equals("on-demand") && mMenu != null){
			MenuItem accountMenuItem=mMenu.findItem(R.id.account);

			if( MPEnvironment.stanleyBuild()){
				Drawable icon=accountMenuItem.getIcon();
				// mutate() gives this drawable its own state, so the color filter does not alter
				// other drawables loaded from the same resource.
				icon.mutate().setColorFilter(Color.argb(255, 183, 63, 57), PorterDuff.Mode.SRC_IN);
				accountMenuItem.setIcon(icon);
			}
			else accountMenuItem.setIcon(R.drawable.plans_account_subscriber);
		}

		if(refreshNotification!=null){
			// The refresh badge shows only with cloud activated and a pending symbols update.
			if(Preferences.isCloudActivated()&&Session.shouldUpdateSymbols()){
				refreshNotification.setVisibility(View.VISIBLE);
			}
			else{
				refreshNotification.setVisibility(View.GONE);
				if(!Session.isLogged()){
					refreshNotification.setVisibility(View.GONE);
				}
			}

		}
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item){

		// Account and settings are handled here; other items go to the base class, whose return
		// value is passed on.
		boolean handled=true;
		if(item.getItemId()==R.id.account){
			Intent intent=new Intent(this, AccountActivity.class);
			startActivity(intent);
		}
		else if(item.getItemId()==R.id.settings){
			Intent intent=new Intent(this, PrefsActivity.class);
			startActivity(intent);
		}
		else
			handled=super.onOptionsItemSelected(item);

		return handled;
	}


	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id){
		// Position 0 is the new-plan cell; tapping it clears any plan selection first.
		if(position==0){ // create new plan
			plansAdapter.setSelectedItem(-1);

			//
			// determine what plan types are available
			//
			long mode=AppMode.AppModeNone.swigValue();
			Field field=SymbolManager.get().getField(swig.getFieldRoomType());
			if(field!=null){
				for(long v=0; v<field.getValueCount(); v++){
					long fieldmode=field.getValueAt(v).getMode();
					if(fieldmode!=AppMode.AppModeAll.swigValue()) mode|=fieldmode;
				}
			}

			//
			// create plan type options dialog if both value types are allowed
			//

			boolean singleTypeChooser=false;
			final int all=(AppMode.AppModeCommercial.swigValue() | AppMode.AppModeResidential.swigValue());
			// The chooser is needed only when both the commercial and residential bits are
			// present.
			if( (mode&all)==all){
				//
				// show chooser as a menu activity depending on the device type
				//
				singleTypeChooser=(DisplayInfo.getDeviceType()==DisplayInfo.DEVICE_TYPE_TABLET);
				if(singleTypeChooser){
					final Intent intent=new Intent(this, MenuActivity.class);
					final ArrayList<MenuEntry> menuItems=MenuEntry.getPlanOptionsItems();

					intent.putExtra("menuEntries", menuItems);
					intent.putExtra("activateTint", true);

					startActivityForResult(intent, RequestCode_PlanOptions);
				}
				else{
					NewPlanOptionsFragment f=new NewPlanOptionsFragment();
					FragmentsSlider.addFragmentFromBottom(this, f, true, true, R.id.bottom_fragment_container);
				}
			}

			//
			// otherwise create a commercial plan and go directly to it without showing the chooser
			//
			else{
				final String planId = com.evravio.magicplan.sdk.model.PlanManager.createPlan(Plan.PlanType.PMPlanTypeCommercial);
				openPlan(planId);
			}
		}
		else{ // open existing plan
			// Two-tap behaviour: the first tap selects a cell, and a second tap on the same cell
			// opens the plan and clears the selection.
			if(plansAdapter.getSelectedItem()==position){
				openPlan(com.evravio.magicplan.sdk.model.PlanManager.getPlanAt(position-1));
				plansAdapter.setSelectedItem(-1);
			}
			else plansAdapter.setSelectedItem(position);
		}
		// Redraws the cells so the activated state and the "open" label follow the new selection.
		plansAdapter.notifyDataSetChanged();
	}

	protected void setCurrentPlan(final Plan plan){
		// The previous plan's native object is disposed before the reference is replaced; passing
		// null releases it without locking a new one.
		if(mPlan!=null){
			mPlan.disposeNative();
		}

		mPlan=plan;

		if(mPlan!=null){
			mPlan.lockNative();
		}
	}

	@Override
	public void onNewPlanResidential(View v){
		// The incremented new-plan count is logged, then the chooser fragment is popped before the
		// plan is created and opened.
		Analytics.logEvent("NewPlan", "type", "residential", "count", String.valueOf(Preferences.incrementNewPlansCount(this)));
		getSupportFragmentManager().popBackStack();

		final String planId = com.evravio.magicplan.sdk.model.PlanManager.createPlan(Plan.PlanType.PMPlanTypeResidential);
		openPlan(planId);

	}

	@Override
	public void onNewPlanCommercial(View v){
		Analytics.logEvent("NewPlan", "type", "commercial", "count", String.valueOf(Preferences.incrementNewPlansCount(this)));
		getSupportFragmentManager().popBackStack();

		final String planId = com.evravio.magicplan.sdk.model.PlanManager.createPlan(Plan.PlanType.PMPlanTypeCommercial);
		openPlan(planId);

	}

	@Override
	public void onNewPlan(View v){
		NewPlanOptionsFragment f=new NewPlanOptionsFragment();
		FragmentsSlider.addFragmentFromBottom(this, f, true, true, R.id.bottom_fragment_container);
	}

	public void onCancelNewPlan(View v){
		getSupportFragmentManager().popBackStack();
	}

	public void openPlan(final String planId){
		// The plan data lock is cleared before opening. A plan without a local copy cannot be
		// opened; the user is asked to download it first.
		PlanMeta meta = (PlanManager.Instance()).getMeta(planId);
		meta.clearPlanDataLock(planId);
		if(!meta.storageLocation().hasOption(PlanMeta.StorageLocation.StorageLocation_Local))
		{
			final AlertDialogFragment alert=new AlertDialogFragment();
			alert.setListener(new AlertDialogFragment.Listener(){
				@Override
				public void onOk(){
					downloadPlanWithId(planId);
				}
			});

			Bundle args=new Bundle();
			args.putString(AlertDialogFragment.PARAM_MESSAGE, getString(R.string.Cloud_DownloadFirst));
			args.putString(AlertDialogFragment.PARAM_OK, getString(R.string.Download));
	        args.putString(AlertDialogFragment.PARAM_CANCEL, getString(R.string.Cancel));

			alert.setArguments(args);
			alert.show(getSupportFragmentManager(),null);
		}
		else
		{
			// Local plans are loaded and passed to the description screen as both the plan object
			// and its id.
			Plan plan = com.evravio.magicplan.sdk.model.PlanManager.loadPlan(planId);
			final Intent intent=new Intent(this, PlanDescriptionActivity.class);
			intent.putExtra("plan", plan);
			intent.putExtra("planId", planId);
			startActivity(intent);
		}
	}

	public void onDuplicate(View v){
		// Acts on the selected plan, then clears the selection and refreshes the model before the
		// grid redraws.
		String planId = com.evravio.magicplan.sdk.model.PlanManager.getPlanAt(plansAdapter.getSelectedItem()-1);

		com.evravio.magicplan.sdk.model.PlanManager.duplicatePlan(planId);

		plansAdapter.setSelectedItem(-1);
		com.evravio.magicplan.sdk.model.PlanManager.refresh();
		plansAdapter.notifyDataSetChanged();

	}


	public void onUpload(View v){
		String planId = com.evravio.magicplan.sdk.model.PlanManager.getPlanAt(plansAdapter.getSelectedItem()-1);
		uploadPlanWithId(planId);
	}


	public void onUploadInfo(View v){
		if(!Preferences.isCloudActivated()){
			Intent intent=new Intent(this, CloudActivationActivity.class);
			startActivity(intent);
		}
		else{
			// The plan id comes from the view's tag, which getView sets on the upload badge of
			// each cell.
			final String planId=(String)v.getTag();

			AlertDialogFragment alert=new AlertDialogFragment();
			alert.setCancelable(true);

			alert.setListener(new AlertDialogFragment.Listener(){
				@Override
				public void onOk(){
					uploadPlanWithId(planId);
				}
			});

			Bundle args=new Bundle();
			args.putString(AlertDialogFragment.PARAM_CANCEL, getString(R.string.Cancel));
			args.putString(AlertDialogFragment.PARAM_MESSAGE, String.format(getString(R.string.UploadInfo), com.evravio.magicplan.sdk.model.PlanManager.getPlanName(planId)));
			args.putString(AlertDialogFragment.PARAM_OK, getString(R.string.Upload));

			alert.setArguments(args);
			alert.show(getSupportFragmentManager(),null);


		}
	}

	private void uploadPlanWithId(String planId)
	{
		// Upload and download both send a logged-out user to the account screen instead of
		// starting a transfer.
		if(!Session.isLogged())
		{
			Intent intent=new Intent(this, AccountActivity.class);
			startActivity(intent);
		}
		else
		{
			// The upload starts on its own in a full-screen fragment, and the grid reloads when
			// the fragment reports it is done.
			UploadFragment uploadFragment=new UploadFragment();

			Bundle args=new Bundle();
			args.putString("planId", planId);
			args.putBoolean("autostart", true);
			uploadFragment.setArguments(args);
			uploadFragment.mListener=new UploadFragment.Listener(){
				@Override
				public void onUploadFragmentDone(){
					reloadCells();
				}
			};

			FragmentsSlider.replaceFragment(this, uploadFragment, true, true, R.id.fullscreen_fragment_container);
		}
	}


	public void onDownload(View v){
		String planId=com.evravio.magicplan.sdk.model.PlanManager.getPlanAt(plansAdapter.getSelectedItem()-1);
		downloadPlanWithId(planId);
	}


	public void onDownloadInfo(View v){
		final String planId=(String)v.getTag();
		PlanMeta meta=(PlanManager.Instance()).getMeta(planId);
		// The modification date is in seconds as a double, converted to milliseconds with the
		// fraction dropped. Example: 1500000000.7 becomes 1500000000000 ms.
		Date modificationDate=new Date(Double.valueOf(meta.getLastModificationDate()).longValue()*1000L);

		AlertDialogFragment alert=new AlertDialogFragment();
		alert.setCancelable(true);

		alert.setListener(new AlertDialogFragment.Listener(){
			@Override
			public void onOk(){
				downloadPlanWithId(planId);
			}
		});

		Bundle args=new Bundle();
		args.putString(AlertDialogFragment.PARAM_CANCEL, getString(R.string.Cancel));
		args.putString(AlertDialogFragment.PARAM_MESSAGE, String.format(getString(R.string.DownloadInfo), com.evravio.magicplan.sdk.model.PlanManager.getPlanName(planId), DateFormat.format("dd MMM. yyyy hh:mm", modificationDate)));
		args.putString(AlertDialogFragment.PARAM_OK, getString(R.string.Download));

		alert.setArguments(args);
		alert.show(getSupportFragmentManager(),null);
	}

	private void downloadPlanWithId(String planId)
	{
		if(!Session.isLogged())
		{
			Intent intent=new Intent(this, AccountActivity.class);
			startActivity(intent);
		}
		else
		{
			DownloadFragment downloadFragment=new DownloadFragment();

			Bundle args=new Bundle();
			args.putString("planId", planId);
			args.putBoolean("autostart", true);
			if(isFromEmail)
				args.putBoolean("sharedPlan", true);

			downloadFragment.setArguments(args);
			downloadFragment.mListener=new DownloadFragment.Listener(){
				@Override
				public void onDownloadFragmentDone(){
					reloadCells();
				}
			};

			FragmentsSlider.replaceFragment(this, downloadFragment, true, true, R.id.fullscreen_fragment_container);
		}
	}


	public void onShare(View v){
		String planId=com.evravio.magicplan.sdk.model.PlanManager.getPlanAt(plansAdapter.getSelectedItem()-1);
		PlanManager planManager=PlanManager.Instance();
		// Export is refused with an alert for a plan with no floors, then for any non-empty
		// blocking message from the metadata; otherwise ExportActivity opens.
		if(planManager.getMeta(planId).getFloorCount()==0)
		{
			AlertDialogFragment alert=new AlertDialogFragment();
			Bundle args=new Bundle();
			args.putString(AlertDialogFragment.PARAM_MESSAGE, getString(R.string.ExportEmpty));
			alert.setArguments(args);
			alert.show(getSupportFragmentManager(),null);
		}
		else
		{
			String message = planManager.getMeta(planId).getErrorPreventingExport();
			if(message.length()>0)
			{
				AlertDialogFragment alert=new AlertDialogFragment();
				Bundle args=new Bundle();
				args.putString(AlertDialogFragment.PARAM_MESSAGE, message);
				alert.setArguments(args);
				alert.show(getSupportFragmentManager(),null);
			}
			else
			{
				Intent intent=new Intent(this, ExportActivity.class);
				intent.putExtra("planId", planId);
				startActivity(intent);
			}
		}

	}

	public void onBuyOrActivate(View v){
		String planId=com.evravio.magicplan.sdk.model.PlanManager.getPlanAt(plansAdapter.getSelectedItem()-1);
		// PlanActivationTask reports back through onPlanActivationDone.
		PlanActivationTask.run(this,planId);
	}


	@Override
	public void onPlanActivationDone(PlanActivationTask.Status status, String planId){
		// The grid reloads whatever the activation status is.
		reloadCells();
	}

	public void reloadCells(){
		// Does nothing until the base activity is up and running. A fresh adapter re-reads
		// PlanManager, and clearing the selection also refreshes the toolbar.
		if(isUpAndRunning()){
			plansAdapter = new PlansAdapter(this, planDirectories);
			plansGrid.setAdapter(plansAdapter);
			plansGrid.invalidateViews();

            plansAdapter.notifyDataSetChanged();
            plansAdapter.setSelectedItem(-1);
            updateMenu();
		}
	}

	public void onRemove(View v){
		final String planId = com.evravio.magicplan.sdk.model.PlanManager.getPlanAt(plansAdapter.getSelectedItem()-1);

		Bundle	bundle 							= new Bundle();
		bundle.putString("planId" , planId);
		final DeletePlanFragment dialog 		= new DeletePlanFragment();
		dialog.setArguments(bundle);
		// Activated plans need an extra confirmation before the delete dialog appears. In both
		// paths the delete listener is set just before showing, so the grid reloads after
		// deletion.
		if(Session.isPlanActivated(planId))
		{
			AlertDialogFragment alert=new AlertDialogFragment();
			alert.setListener(new AlertDialogFragment.Listener(){
				@Override
				public void onOk(){
					dialog.mDeleteListener = new DeletePlanFragment.DeleteListener()
					{
						@Override
						public void onDelete()
						{
							reloadCells();
						}
					};
					dialog.show(getSupportFragmentManager(), null);
				}
			});
			Bundle args=new Bundle();
			args.putString(AlertDialogFragment.PARAM_CANCEL, getString(R.string.Cancel));
			args.putString(AlertDialogFragment.PARAM_MESSAGE, getString(R.string.ConfirmPurchasedPlanDelete));
			args.putString(AlertDialogFragment.PARAM_OK, getString(R.string.Yes));
			alert.setArguments(args);
			alert.show(getSupportFragmentManager(),null);
		}
		else
		{
			dialog.mDeleteListener = new DeletePlanFragment.DeleteListener()
			{
				@Override
				public void onDelete()
				{
					reloadCells();
				}
			};
			dialog.show(getSupportFragmentManager(), null);
		}



	}


	public void onRefreshCloud(View v){
        // Runs before the request: marks the refresh in flight, which makes getCount report only
        // the new-plan cell, and spins the refresh button.
        Runnable preExecuteRunnable = new Runnable() {
            @Override
            public void run() {
                mRefreshing = true;
				Animation animRotate = AnimationUtils.loadAnimation(MyPlansActivity.this, R.anim.anim_rotate);
                refreshButton.startAnimation(animRotate);
            }
        };

        Runnable refreshPlansRunnable = new Runnable() {
            @Override
            public void run() {
                // Fetches the plan list from the cloud once SymbolsManager has made sure custom
                // symbols are synced.
                final Session.WebServiceRequest	getPlansRequest=Session.getGetPlansRequest();
                final Session.WebServiceAsyncTask getPlansTask=new Session.WebServiceAsyncTaskForBaseActivity(MyPlansActivity.this){
                    @Override
                    protected void onPostExecute(final WebServiceResponse result){
                        // The model is refreshed before the base onPostExecute and before the
                        // cells are rebuilt.
                        com.evravio.magicplan.sdk.model.PlanManager.refresh();
                        super.onPostExecute(result);

                        refreshButton.clearAnimation();

                        // Cleared before reloadCells so getCount reports the full list again.
                        mRefreshing = false;

                        // A null result shows the network error. Status 0 shows the empty-cloud
                        // message or starts thumbnail downloads. Any other status shows the
                        // server's message.
                        String msg = null;
                        if(result == null){
                            msg = getResources().getString(R.string.FTPError);
                        } else if(result.status == 0)
                        {
                            if (Session.isCloudEmpty())
                            {
                                msg = getResources().getString(R.string.Cloud_Empty);
                            } else {
                                downloadThumbnails();
                            }
                        } else
                        {
                            msg = result.message;
                        }

                        reloadCells();
                        if(msg != null)
                        {
                            // The alert is shown only if the activity is still up and running when
                            // the response arrives.
                            if (isUpAndRunning())
                            {
                                AlertDialogFragment alert = new AlertDialogFragment();
                                Bundle args = new Bundle();
                                args.putString(AlertDialogFragment.PARAM_MESSAGE, msg);
                                alert.setArguments(args);
                                alert.show(getSupportFragmentManager(), null);
                            }
                        }
                    }
                };
                getPlansTask.execute(getPlansRequest);
            }
        };
        SymbolsManager.DoActionEnsuringCustomSymbolsAreSynched(this, preExecuteRunnable, refreshPlansRunnable);
	}

	public void onToggleCloud(View v){
		// Without cloud activation, the toggle only opens the activation screen.
		if(!Preferences.isCloudActivated())
		{
			Intent featureIntent=new Intent(this, CloudActivationActivity.class);
			startActivity(featureIntent);
		}
		else
		{
			if(Utils.isNetworkAvailable(this)){
				// A logged-out user gets the toggle reset, cloud plans hidden and the account
				// screen opened.
				if(!Session.isLogged()){
					cloud.setChecked(false);
					com.evravio.magicplan.sdk.model.PlanManager.showCloudPlans(false);

					Intent intent=new Intent(this, AccountActivity.class);
					startActivity(intent);
				}
				else{
					// The click has already flipped the toggle; showCloudPlans returns whether a
					// cloud fetch is needed before the grid can be redrawn.
					boolean needRefresh=com.evravio.magicplan.sdk.model.PlanManager.showCloudPlans(cloud.isChecked());
					if(needRefresh){
						onRefreshCloud(v);
					}
					else{
						reloadCells();
						downloadThumbnails();
					}
				}
			}
			else
			{
				// Offline: the network error alert is shown and the toggle state is left as
				// clicked.
				AlertDialogFragment alert=new AlertDialogFragment();
				alert.setListener(new AlertDialogFragment.Listener(){
					@Override
					public void onOk(){}
				});
				Bundle args=new Bundle();
				args.putString(AlertDialogFragment.PARAM_MESSAGE, getString(R.string.FTPError));
				alert.setArguments(args);
				alert.show(getSupportFragmentManager(),null);
			}
		}
	}

	void downloadThumbnails(){
		// Cancels any running download so only one task updates the grid.
		if(mDownloadThumbnailsTask!=null)
			mDownloadThumbnailsTask.cancel(true);

		mDownloadThumbnailsTask=new DownloadThumbnailsTask();
		mDownloadThumbnailsTask.execute();
	}


	/**
	 * Fetches missing thumbnails for cloud-only plans and pushes each decoded bitmap into the
	 * matching visible cell.
	 */
	class DownloadThumbnailsTask extends AsyncTask<Void, Void, Void>{
		ArrayList<ThumbInfo> thumbs=new ArrayList<ThumbInfo>();

		class ThumbInfo{
			String planId;
			String planThumb;
		}

		@SuppressLint("NewApi")
		@Override
		protected void onPreExecute(){
			// Runs on the UI thread and reads the native plan manager there. It collects plans
			// whose storage location equals exactly cloud and whose local thumbnail file is
			// missing.
			String thumbName=PlanManager.GetPlanThumbName();
			SortedMetas metas=PlanManager.Instance().getSortedMetas();
			for(int i=0; i<metas.size(); i++){
				SortedMeta sortedMeta=metas.get(i);
				String planId=sortedMeta.getFirst();
				String planDirectory=PlanManager.Instance().getPlanDirectory(planId);
				String planThumb=planDirectory+"/"+thumbName;
				PlanMeta meta=sortedMeta.getSecond();

				if(meta.storageLocation().getValue()==PlanMeta.StorageLocation.StorageLocation_Cloud.swigValue()){
					if(!new File(planThumb).exists()){
						ThumbInfo ti=new ThumbInfo();
						ti.planId=planId;
						ti.planThumb=planThumb;
						thumbs.add(ti);
					}
				}
			}
			super.onPreExecute();
		}

		@Override
		protected Void doInBackground(Void... params){
			for(ThumbInfo ti : thumbs){
				// Stops between downloads once the task is cancelled; a download already started
				// runs to its end.
				if(isCancelled()) break;
				// Tries the plan.thumb key first and then thumb.jpg, saving either one to the same
				// local path.
				boolean didDownload=S3.downloadFile("plans.example", ti.planId+"/plan.thumb", ti.planThumb);
				if(!didDownload){
					didDownload=S3.downloadFile("plans.example", ti.planId+"/thumb.jpg", ti.planThumb);
				}
				if(didDownload){
					// Decoded at a 320 by 240 sample size; a null decode leaves the cell
					// unchanged.
					final Bitmap bm=BitmapUtils.decodeSampledBitmapFromFile(ti.planThumb, 320, 240);
					if(bm!=null){
						final ThumbInfo fti=ti;
						runOnUiThread(new Runnable(){
							@Override
							public void run(){
								// Scans child views from index 1, skipping the new-plan cell, and
								// sets the bitmap on the first holder whose plan id matches. A
								// cell that is not on screen keeps its thumbnail until getView
								// reads the file.
								for(int i=1; i<plansAdapter.getCount(); i++){
									View cellView=plansGrid.getChildAt(i);
									if(cellView!=null){
										Object tag = cellView.getTag();
										if(tag!=null && tag instanceof PlansAdapter.ViewHolder){
											PlansAdapter.ViewHolder vh = (PlansAdapter.ViewHolder)tag;
											if(vh.mPlanId.equals(fti.planId))
											{
												vh.planThumb.setImageBitmap(bm);
												return;
											}
										}
									}
								}
							}
						});
					}
				}
			}
			return null;
		}
	}

 	/**
 	 * Keeps the selected grid position; -1 means no selection.
 	 */
 	private interface PlansAdapterSelection{
		int getSelectedItem();

		void setSelectedItem(int sel);
	}

	public class PlansAdapter extends ArrayAdapter<File>{
		PlansAdapterSelection selection=new PlansAdapterSelection(){
			private int sel=-1;

			@Override
			public int getSelectedItem(){
				return sel;
			}

			@Override
			public void setSelectedItem(final int selection){

				// Deactivates the old child and activates the new one, when each index is within
				// the current child count, then refreshes the toolbar for the new selection.
				if(sel!=-1&&sel<plansGrid.getChildCount()) plansGrid.getChildAt(sel).setActivated(false);
				sel=selection;
				if(sel!=-1&&sel<plansGrid.getChildCount()) plansGrid.getChildAt(sel).setActivated(true);

				updateToolbar();
			}
		};

		public int getSelectedItem(){
			return selection.getSelectedItem();
		}

		public void setSelectedItem(int sel){
			selection.setSelectedItem(sel);
		}

		public PlansAdapter(Context context, List<File> objects){
			super(context, 0, objects);
		}

		@Override
		public int getCount(){
			// Example: with 4 plans and no refresh running, the count is 5. Before resume
			// completes or during a cloud refresh, it is 1.
			return mResumed&&!mRefreshing
					? com.evravio.magicplan.sdk.model.PlanManager.getPlansCount()+1
					: 1;
		}

		@Override
		public int getViewTypeCount(){
			return 2;
		}

		@Override
		public int getItemViewType(int position){
			// Two view types keep the new-plan layout from being recycled as a plan cell.
			return position==0
					? VIEW_TYPE_NEW
					: VIEW_TYPE_ITEM;
		}

		public static final int VIEW_TYPE_NEW=0;
		public static final int VIEW_TYPE_ITEM=1;

		@Override
		public View getView(int position, View convertView, ViewGroup parent){
			View view=null;
			switch(getItemViewType(position)){
				case VIEW_TYPE_NEW:
					// The new-plan cell is inflated each time rather than reused from convertView.
					view=LayoutInflater.from(getContext()).inflate(R.layout.myplans_grid_new, null);
					break;

				case VIEW_TYPE_ITEM:

					String planId=com.evravio.magicplan.sdk.model.PlanManager.getPlanAt(position-1);
					view=convertView;
					// A recycled view already carries its ViewHolder; a new one is inflated and
					// tagged once.
					if(view==null){
						view=LayoutInflater.from(getContext()).inflate(R.layout.myplans_grid_item, null);
						ViewHolder vh=new ViewHolder();
						vh.planName=(TextView)view.findViewById(R.id.planName);
						vh.planThumb=(ImageView)view.findViewById(R.id.planThumb);
						vh.open=(TextView)view.findViewById(R.id.open);
						vh.mPurchasedCircleImageView=(ImageView)view.findViewById(R.id.purchased_circle_image_view);
						vh.mPurchasedImageView=(ImageView)view.findViewById(R.id.purchased_image_view);
						vh.mCloudCircleImageView=(ImageView)view.findViewById(R.id.cloud_circle_image_view);
						vh.mCloudDownloadImageView=(ImageView)view.findViewById(R.id.cloud_download);
						vh.mCloudUploadImageView=(ImageView)view.findViewById(R.id.cloud_upload);
						vh.mCloudConflictImageView=(ImageView)view.findViewById(R.id.cloud_conflict);
						vh.mCloudShape=view.findViewById(R.id.cloudShape);
						view.setTag(vh);
					}

					// A bound cell is activated only when its position matches the current
					// selection.
					view.setActivated(position==getSelectedItem());

					ViewHolder vh=(ViewHolder)view.getTag();

					view.setSelected(false);
					vh.mPlanId=planId;
					vh.planName.setText(com.evravio.magicplan.sdk.model.PlanManager.getPlanName(planId));
					vh.open.setVisibility(selection.getSelectedItem()==position ? View.VISIBLE : View.GONE);

					// The purchase badges show only for activated plans that are not rented.
					boolean bought = Session.isPlanActivated(planId) & !Session.isPlanRented(planId);
					vh.mPurchasedCircleImageView.setVisibility(bought?View.VISIBLE:View.GONE);
					vh.mPurchasedImageView.setVisibility(bought?View.VISIBLE:View.GONE);

					PlanMeta meta = PlanManager.Instance().getMeta(planId);
					// Without metadata, the cell is returned with its name and purchase badges set
					// but cloud badges and thumbnail untouched.
					if(meta == null)
					{
						Utils.Log.e("no meta for plan id " + planId);
						return view;
					}
					vh.mCloudDownloadImageView.setVisibility(meta.shouldDownload() ? View.VISIBLE : View.GONE);
					// The plan id is stored on the badges so onDownloadInfo and onUploadInfo can
					// read it from the clicked view.
					vh.mCloudDownloadImageView.setTag(vh.mPlanId);
					vh.mCloudUploadImageView.setVisibility(meta.shouldUpload() ? View.VISIBLE : View.GONE);
					vh.mCloudUploadImageView.setTag(vh.mPlanId);
					vh.mCloudConflictImageView.setVisibility(meta.isInConflict() ? View.VISIBLE : View.GONE);
					vh.mCloudCircleImageView.setVisibility(meta.shouldDownload() || meta.shouldUpload() || meta.isInConflict()? View.VISIBLE : View.GONE);
					// The cloud shape marks plans that have no local copy.
					vh.mCloudShape.setVisibility(meta.storageLocation().hasOption(PlanMeta.StorageLocation.StorageLocation_Local) ? View.GONE : View.VISIBLE);


					File file = new File(com.evravio.magicplan.sdk.model.PlanManager.getPlanPath(planId),"plan.thumb");
					int w = vh.planThumb.getWidth();
					// Decodes the local thumbnail at the view's current width in both dimensions;
					// without a bitmap, the image is cleared so a recycled cell shows no other
					// plan's thumbnail.
					Bitmap bm = BitmapUtils.decodeSampledBitmapFromFile(file.getPath(),w,w);
					if(bm!=null){
						vh.planThumb.setImageBitmap(bm);
					}
					else {
						vh.planThumb.setImageDrawable(null);
					}

					// Thumbnails of plans with no local copy are dimmed to 0.25 alpha.
					if(!meta.storageLocation().hasOption(PlanMeta.StorageLocation.StorageLocation_Local))
					{
						vh.planThumb.setAlpha(0.25f);
					}
					else
					{
						vh.planThumb.setAlpha(1.0f);
					}


					break;
			}

			return view;
		}

		private class ViewHolder{
			String mPlanId;
			TextView planName;
			TextView open;
			ImageView planThumb;
			ImageView mPurchasedCircleImageView;
			ImageView mPurchasedImageView;
			ImageView mCloudCircleImageView;
			ImageView mCloudDownloadImageView;
			ImageView mCloudUploadImageView;
			ImageView mCloudConflictImageView;
			View mCloudShape;
		}
	}

	static public void hideSoftKeyboard(Activity activity){
		// Does nothing when the activity, its window or the decor view is null.
		if(activity!=null&&activity.getWindow()!=null&&activity.getWindow().getDecorView()!=null){
			InputMethodManager imm=(InputMethodManager)activity.getSystemService(Context.INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(activity.getWindow().getDecorView().getWindowToken(), 0);
		}
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev){
		View v=getCurrentFocus();
		// Only on up or move, when a non-webkit EditText has focus, does a touch outside it clear
		// focus and hide the keyboard.
		if(v!=null&&(ev.getAction()==MotionEvent.ACTION_UP||ev.getAction()==MotionEvent.ACTION_MOVE)
				&&v instanceof EditText&&!v.getClass().getName().startsWith("android.webkit.")){
			int[] scrcoords=new int[2];
			v.getLocationOnScreen(scrcoords);
			// Converts the raw screen point into the view's parent coordinates. Example: view left
			// 20, screen x 50 and raw x 40 give x 10, which is less than 20, so the touch is
			// outside.
			float x=ev.getRawX()+v.getLeft()-scrcoords[0];
			float y=ev.getRawY()+v.getTop()-scrcoords[1];
			if(x<v.getLeft()||x>v.getRight()||y<v.getTop()||y>v.getBottom()){
				v.clearFocus();
				hideSoftKeyboard(this);

			}

		}
		// The event is always passed on, so taps outside the field still reach their targets.
		return super.dispatchTouchEvent(ev);
	}

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent)
    {
        if(requestCode==RequestCode_PlanOptions){
            // A cancelled chooser returns no intent, so nothing is created.
            mPlanTypeOptionsIntent=intent;
            processPlanTypeRequestOptions();
        }
        else if ( Activity.RESULT_OK == resultCode && requestCode == requestCode_Industries)
        {
            // Saves the chosen industries and logs one analytics event for each map returned,
            // copying every key and value pair into a Java map.
            Industries.Get().save();
            VectorOfMapsString dataForEventMap = Industries.Get().getDataForEvent();
            for (int e = 0; e < dataForEventMap.size(); ++e)
            {
                Map<String,String> paramsMap = new HashMap<String, String>();
                MapStringStringIterator mapIterator = new MapStringStringIterator(dataForEventMap.get(e));
                while(mapIterator.hasNext())
                {
                    String paramName = mapIterator.getKey();
                    String paramValue = mapIterator.getValue();
                    paramsMap.put(paramName, paramValue);
                    // Advances only after reading the key and value of the current entry.
                    mapIterator.next();
                }
                Analytics.logEvent(Industries.GetEventName(),paramsMap);
            }
        }

        super.onActivityResult(requestCode, resultCode, intent);
    }

    public void processPlanTypeRequestOptions()
    {
		//
		// wait for everything to be reloaded and processed
		//
        if(mPlanTypeOptionsIntent!=null && isUpAndRunning()){
            final Integer i=(Integer)(mPlanTypeOptionsIntent.getSerializableExtra("selectedItem"));
            if(i!=null){
                // 0 creates a residential plan and 1 a commercial one; other or missing values are
                // dropped, and the intent is cleared in every case.
                if(i==0)    onNewPlanResidential(null);
                else if(i==1)onNewPlanCommercial(null);
            }
            mPlanTypeOptionsIntent=null;
        }
    }

    private void askForIndustries()
    {
        // The industries form is launched at most once per process and only when Industries says
        // to ask.
        if(!sDidShowIndustriesSelection && Industries.Get().shouldAskForIndustry())
        {
            sDidShowIndustriesSelection=true;

            // Wraps the native Industries object in a SymbolInstance for the form.
            // setOwnership(false) stops the Java proxy of Industries.Get() from freeing the native
            // object shared with this wrapper.
            final SymbolInstance    symbolInstance  = new SymbolInstance(com.evravio.magicplan.sdk.swig.SymbolInstance.getCPtr(Industries.Get()));
            Industries.Get().setOwnership(false);

            final Intent             intent=new Intent(this, OneFragmentActivity.class);
            intent.putExtra("fragmentClass", IndustriesFormFragment.class);
            intent.putExtra("symbolInstance", symbolInstance);
            startActivityForResult(intent, requestCode_Industries);
        }
    }

    private void updateIndustries()
    {
        // Calls the web service only when Industries asks for it; progress is hidden on success
        // and on failure, and failures are only logged.
        if(Industries.Get().shouldCallWebService()){
            showProgress(true);

            final Session.WebServiceRequest request = Session.updateIndustriesRequest();
            final Session.WebServiceAsyncTaskForBaseActivity asyncTask = new Session.WebServiceAsyncTaskForBaseActivity(this) {
                @Override
                protected void onPostExecute(final WebServiceResponse result) {
                    super.onPostExecute(result);

                    if ((result != null) && (result.getStatus() == 0)) {
						showProgress(false);
					}
                    else {
                        Utils.Log.d("Update Industries Error " + (result != null ? String.valueOf(result.getStatus()) : "no response"));
                        showProgress(false);
                    }

                }
            };

            asyncTask.execute(request);
        }
    }
}
