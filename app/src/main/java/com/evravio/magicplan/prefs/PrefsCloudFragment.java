/*
 * A settings screen that shows a Profile's print and export options in views and writes each user
 * change straight back into that Profile. The host activity, cast to PrefsCallBacks in onAttach,
 * supplies the Profile on every access and has its save() called on pause. initLayout binds every
 * view field and registers this fragment as the click and check listener, so it must run before
 * loadProfileValues. After each click or check change, loadProfileValues refreshes the whole view
 * set from the Profile. Options with their own list screens go to callback methods, while the
 * total-area option is edited in a form hosted by another activity and read back in
 * onActivityResult.
 */
package com.evravio.magicplan.prefs;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.evravio.magicplan.common.R;
import com.evravio.magicplan.sdk.base.BaseFragment;
import com.evravio.magicplan.sdk.base.MPEnvironment;
import com.evravio.magicplan.sdk.base.OneFragmentActivity;
import com.evravio.magicplan.sdk.editor.form.FormFragment;
import com.evravio.magicplan.sdk.editor.form.FormSession;
import com.evravio.magicplan.sdk.swig.FormValue;
import com.evravio.magicplan.sdk.swig.Profile;
import com.evravio.magicplan.sdk.swig.Symbol;
import com.evravio.magicplan.sdk.swig.SymbolInstance;
import com.evravio.magicplan.sdk.swig.SymbolManager;
import com.evravio.magicplan.sdk.swig.swig;
import com.evravio.magicplan.sdk.util.Preferences;

/**
 * Acts as the click listener for rows and for the paper, orientation and picture-size choices, and
 * as the checked-change listener for all toggles; both handlers pick the source view by reference
 * identity.
 */
public class PrefsCloudFragment extends BaseFragment implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {

    /**
     * Row containers bound in initLayout; onClick compares the clicked view to them by reference,
     * and titleBlock is only used to hide its row.
     */
    private ViewGroup pageLayout;
    private ViewGroup roomLabels;
    private ViewGroup roomPlanDimensions;
    private ViewGroup protection;
    private ViewGroup contact;
    private ViewGroup titleBlock;
    private ViewGroup displayTotalAreaLayout;

    /**
     * Root view returned by onCreateView; its vertical offset is kept across pause and resume.
     */
    private ScrollView scrollView;

    /**
     * Scroll offset captured in onPause and reapplied in onResume; it lives only in this field, so
     * it starts at 0 for a new fragment instance.
     */
    private int lastScrollPosition;

    private ImageView layoutImg1;
    private ImageView layoutImg2;
    private TextView layoutText;
    private TextView roomLabelText;
    private TextView dimRoomText;
    private TextView mSmallPicture;
    private TextView mBigPicture;
    private TextView usLetter;
    private TextView usLegal;
    private TextView usLedger;
    private TextView a4;
    private TextView a3;
    private TextView a2;
    private TextView mPortraitTextView;
    private TextView mLandscapeTextView;
    private TextView floorValueScaleTextView;
    private TextView roomValueScaleTextView;
    private TextView areaExampleText;
    private TextView mainDimExampleText;

    private ImageView scaleImg;
    private ImageView dimRoomImg;
    private ImageView mFloorPlanDimensionsImageView;

    /**
     * Toggles whose checked state loadProfileValues derives from Profile fields and
     * onCheckedChanged writes back.
     */
    private ToggleButton displayScale;
    private ToggleButton mRotateScale;
    private ToggleButton mainToggle;
    private ToggleButton areaToggle;
    private ToggleButton manuallyToggle;
    private ToggleButton mDetailedToggleButton;
    private ToggleButton mDisplayTitleBlock;
    private ToggleButton displayNrRoomsToggle;
    
	/**
	 * Request code for the total-area form; onActivityResult acts only on results that carry it
	 * together with RESULT_OK.
	 */
	public static final int requestCode_DisplayTotalArea = 9730;


    /**
     * Host activity seen through its callback interface; it is the source of the Profile that
     * every handler reads and writes, and it receives navigation requests.
     */
    private PrefsCallBacks mPrefsCallBacks;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Throws ClassCastException if the host activity does not implement PrefsCallBacks, so
        // only such activities can host this fragment.
        mPrefsCallBacks = (PrefsCallBacks) activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needed so that onCreateOptionsMenu and onOptionsItemSelected are called for this
        // fragment.
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // Used only to retitle the action bar; no menu items are inflated here.
        getActivity().getActionBar().setTitle(R.string.Customize);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home: {
                // Home (up) acts like the back key; the item still goes to super afterwards, so
                // the base class decides the return value.
                getActivity().onBackPressed();
            }
            break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.scrollView = (ScrollView) inflater.inflate(R.layout.fragment_prefs_cloud, container, false);
        // Views must be bound and listeners set before profile values are applied, since
        // loadProfileValues writes into those fields.
        this.initLayout(this.scrollView);

        // Listeners are already attached, so any toggle whose checked state changes here runs
        // onCheckedChanged, which stores that value in the Profile and reloads the views again.
        loadProfileValues(this.mPrefsCallBacks.getProfile());

        return this.scrollView;
    }

    /**
     * Reads the Profile and sets view state to match; the only Profile writes on this path come
     * from toggle listeners that setChecked can trigger when a state actually changes. Enum
     * wrappers are compared by swigValue, not by reference. Called at creation and after each
     * click or check change.
     */
    private void loadProfileValues(Profile profile) {

        Profile.Layout layout = profile.getLayout();
        // Only three layouts are matched; any other value leaves the text and images as they were.
        // The second image is shown only for the floors-and-rooms layout, so LayoutOnePagePerFloor
        // shows layoutone and hides it.
        if (layout.swigValue() == Profile.Layout.LayoutAllOnOnePage.swigValue()) {
            this.layoutText.setText(R.string.LayoutAll);
            this.layoutImg1.setImageResource(R.drawable.layoutall);
            this.layoutImg2.setVisibility(View.GONE);
        } else if (layout.swigValue() == Profile.Layout.LayoutOnePagePerFloor.swigValue()) {
            this.layoutText.setText(R.string.LayoutOnePerPage);
            this.layoutImg1.setImageResource(R.drawable.layoutone);
            this.layoutImg2.setVisibility(View.GONE);
        } else if (layout.swigValue() == Profile.Layout.LayoutFloorsAndRooms.swigValue()) {
            this.layoutText.setText(R.string.LayoutFloorAndRooms);
            this.layoutImg1.setImageResource(R.drawable.layoutone);
            this.layoutImg2.setImageResource(R.drawable.layoutroom);
            this.layoutImg2.setVisibility(View.VISIBLE);
        }


        // Marks exactly the paper size the Profile holds; if it matches none of the six, no size
        // appears selected.
        usLetter.setSelected(profile.getPaperSize().swigValue() == Profile.PaperSize.PaperSizeUSLetter.swigValue());
        usLegal.setSelected(profile.getPaperSize().swigValue() == Profile.PaperSize.PaperSizeUSLegal.swigValue());
        usLedger.setSelected(profile.getPaperSize().swigValue() == Profile.PaperSize.PaperSizeLedger.swigValue());
        a4.setSelected(profile.getPaperSize().swigValue() == Profile.PaperSize.PaperSizeA4.swigValue());
        a3.setSelected(profile.getPaperSize().swigValue() == Profile.PaperSize.PaperSizeA3.swigValue());
        a2.setSelected(profile.getPaperSize().swigValue() == Profile.PaperSize.PaperSizeA2.swigValue());
        
        mPortraitTextView.setSelected(profile.getOrientation().swigValue() ==  Profile.Orientation.OrientationPortrait.swigValue());
        mLandscapeTextView.setSelected(profile.getOrientation().swigValue() ==  Profile.Orientation.OrientationLandscape.swigValue());

        Profile.RoomNames roomName = profile.getRoomNames();
        // As with layout, an unmatched value leaves the previous label text in place.
        if (roomName.swigValue() == Profile.RoomNames.RoomNamesNone.swigValue()) {
            this.roomLabelText.setText(R.string.RoomNamesNone);
        } else if (roomName.swigValue() == Profile.RoomNames.RoomNamesMainOnly.swigValue()) {
            this.roomLabelText.setText(R.string.RoomNamesMainOnly);
        } else if (roomName.swigValue() == Profile.RoomNames.RoomNamesAll.swigValue()) {
            this.roomLabelText.setText(R.string.RoomNamesAll);
        }

        // Image and toggle both follow ScaleShow; any other scale value gives scaleoff and an
        // unchecked toggle.
        this.scaleImg.setImageResource(profile.getScale().swigValue() == Profile.Scale.ScaleShow.swigValue() ? R.drawable.scale : R.drawable.scaleoff);
        this.displayScale.setChecked(profile.getScale().swigValue() == Profile.Scale.ScaleShow.swigValue());


        // All four indexes are read, but only the pair for the current unit system is displayed.
        int scaleFloorMetric =  profile.getUserMetricScaleForType(Profile.TypeScale.Floor).swigValue();
        int scaleRoomMetric = profile.getUserMetricScaleForType(Profile.TypeScale.Room).swigValue();
        int scaleFloorImperial = profile.getUserImperialScaleForType(Profile.TypeScale.Floor).swigValue();
        int scaleRoomImperial = profile.getUserImperialScaleForType(Profile.TypeScale.Room).swigValue();

        // Unit system 1 shows metric scales, anything else imperial ones
        if (Preferences.getUnitSystem() == Preferences.UNIT_METERS) {
        	// Index 0 means no scale and 1 means automatic; index 2 and up is turned into text by
        	// Profile.getMetricScaleForIndex. For example, an index of 0 shows the NoScale string
        	// rather than a numeric scale.
        	if (scaleFloorMetric == 0) {
        		this.floorValueScaleTextView.setText(this.getString(R.string.NoScale));
        	} else if (scaleFloorMetric == 1) {
        		this.floorValueScaleTextView.setText(this.getString(R.string.AutoScale));
        	} else {
        		this.floorValueScaleTextView.setText(Profile.getMetricScaleForIndex(scaleFloorMetric).toString());
        	}
        	
        	
        	if (scaleRoomMetric == 0) {
        		this.roomValueScaleTextView.setText(this.getString(R.string.NoScale));
        	} else if (scaleRoomMetric == 1) {
        		this.roomValueScaleTextView.setText(this.getString(R.string.AutoScale));
        	} else {
        		this.roomValueScaleTextView.setText(Profile.getMetricScaleForIndex(scaleRoomMetric).toString());
        	}
        	
        } else {
        	// Same index rules as the metric branch, but formatted by getImperialScaleForIndex.
        	if (scaleFloorImperial == 0) {
        		this.floorValueScaleTextView.setText(this.getString(R.string.NoScale));
        	} else if (scaleFloorImperial == 1) {
        		this.floorValueScaleTextView.setText(this.getString(R.string.AutoScale));
        	} else {
        		this.floorValueScaleTextView.setText(Profile.getImperialScaleForIndex(scaleFloorImperial).toString());
        	}
        	
        	
        	if (scaleRoomImperial == 0) {
        		this.roomValueScaleTextView.setText(this.getString(R.string.NoScale));
        	} else if (scaleRoomImperial == 1) {
        		this.roomValueScaleTextView.setText(this.getString(R.string.AutoScale));
        	} else {
        		this.roomValueScaleTextView.setText(Profile.getImperialScaleForIndex(scaleRoomImperial).toString());
        	}
        }

        // Checked means the floor may rotate, so the toggle shows the inverse of the lock flag;
        // onCheckedChanged inverts it back.
        this.mRotateScale.setChecked(!profile.isFloorOrientationLocked());

        // The image and the detailed toggle both track the same floor-dimensions flag.
        this.mFloorPlanDimensionsImageView.setImageResource(profile.getDisplayFloorDimensions() ? R.drawable.roomlabeldim : R.drawable.roomlabel);

        this.mDetailedToggleButton.setChecked(profile.getDisplayFloorDimensions());


        // DimFloor is treated as a bit set: each toggle is checked when its own bit is fully
        // present, whatever the others are, so main and area can both be on at once.
        this.mainToggle.setChecked((profile.getDimFloor().swigValue() & Profile.DimFloor.DimFloorMainOnly.swigValue()) == Profile.DimFloor.DimFloorMainOnly.swigValue());
        this.areaToggle.setChecked((profile.getDimFloor().swigValue() & Profile.DimFloor.DimFloorAreaOnly.swigValue()) == Profile.DimFloor.DimFloorAreaOnly.swigValue());
        this.manuallyToggle.setChecked((profile.getDimFloor().swigValue() & Profile.DimFloor.DimFloorSetOnly.swigValue()) == Profile.DimFloor.DimFloorSetOnly.swigValue());

        // Example lines appear only for the bits that are set; the manually-set bit has no example
        // line.
        this.mainDimExampleText.setVisibility((profile.getDimFloor().swigValue() & Profile.DimFloor.DimFloorMainOnly.swigValue()) == Profile.DimFloor.DimFloorMainOnly.swigValue() ? View.VISIBLE : View.GONE);
        this.areaExampleText.setVisibility((profile.getDimFloor().swigValue() & Profile.DimFloor.DimFloorAreaOnly.swigValue()) == Profile.DimFloor.DimFloorAreaOnly.swigValue() ? View.VISIBLE : View.GONE);

        Profile.DimRoom roomDimensions = profile.getDimRoom();
        // Each of the four room-dimension modes sets a matching text and image; other values leave
        // both unchanged.
        if (roomDimensions.swigValue() == Profile.DimRoom.DimRoomNone.swigValue()) {
            this.dimRoomText.setText(R.string.DimRoomNone);
            this.dimRoomImg.setImageResource(R.drawable.dimnone);
        } else if (roomDimensions.swigValue() == Profile.DimRoom.DimRoomMainOnly.swigValue()) {
            this.dimRoomText.setText(R.string.DimRoomMainOnly);
            this.dimRoomImg.setImageResource(R.drawable.dimmain);
        } else if (roomDimensions.swigValue() == Profile.DimRoom.DimRoomSetOnly.swigValue()) {
            this.dimRoomText.setText(R.string.DimRoomSetOnly);
            this.dimRoomImg.setImageResource(R.drawable.dimset);
        } else if (roomDimensions.swigValue() == Profile.DimRoom.DimRoomAll.swigValue()) {
            this.dimRoomText.setText(R.string.DimRoomAll);
            this.dimRoomImg.setImageResource(R.drawable.dimall);
        }

        // Picture size works like paper size: one of the two text views is marked selected, or
        // neither.
        this.mSmallPicture.setSelected(profile.getPictureSize().swigValue() == Profile.PictureSize.PictureSizeSmall.swigValue());
        this.mBigPicture.setSelected(profile.getPictureSize().swigValue() == Profile.PictureSize.PictureSizeBig.swigValue());

        this.mDisplayTitleBlock.setChecked(profile.getDisplayTitleBlock());

        // Only the rooms bit of the Legend set drives this toggle; the area bit is edited through
        // the total-area form.
        this.displayNrRoomsToggle.setChecked((profile.getLegend().swigValue() & Profile.Legend.LegendRooms.swigValue()) == Profile.Legend.LegendRooms.swigValue());
    }

    @Override
    public void onPause() {
        super.onPause();

        // Read here, while the view still exists, so onResume can restore it.
        this.lastScrollPosition = this.scrollView.getScrollY();
        // Gives the host a chance to persist the Profile each time the screen leaves the
        // foreground.
        this.mPrefsCallBacks.save();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Posted so it runs after the pending layout pass; a scroll applied before the content is
        // measured could be clamped or lost.
        this.scrollView.post(new Runnable() {
            public void run() {
                PrefsCloudFragment.this.scrollView.scrollTo(0, PrefsCloudFragment.this.lastScrollPosition);
            }
        });

    }

    /**
     * Binds every view field and registers this fragment as listener; loadProfileValues
     * dereferences these fields, so this must run first.
     */
    private void initLayout(ViewGroup mainView) {

        this.pageLayout = (ViewGroup) mainView.findViewById(R.id.page_layout);
        this.layoutImg1 = (ImageView) mainView.findViewById(R.id.layout_img1_image_view);
        this.layoutImg2 = (ImageView) mainView.findViewById(R.id.layout_img2_image_view);
        this.layoutText = (TextView) mainView.findViewById(R.id.layout_description_text_view);
        this.pageLayout.setOnClickListener(this);

        this.roomLabels = (ViewGroup) mainView.findViewById(R.id.room_labels_layout);
        this.roomLabels.setOnClickListener(this);
        this.roomLabelText = (TextView) mainView.findViewById(R.id.room_label_text_view);

        this.usLetter = (TextView) mainView.findViewById(R.id.size_letter_text_view);
        this.usLegal = (TextView) mainView.findViewById(R.id.size_legal_text_view);
        this.usLedger = (TextView) mainView.findViewById(R.id.size_ledger_text_view);
        this.a4 = (TextView) mainView.findViewById(R.id.size_a4_text_view);
        this.a3 = (TextView) mainView.findViewById(R.id.size_a3_text_view);
        this.a2 = (TextView) mainView.findViewById(R.id.size_a2_text_view);

        this.mPortraitTextView = (TextView) mainView.findViewById(R.id.portrait_text_view);
        this.mLandscapeTextView = (TextView) mainView.findViewById(R.id.landscape_text_view);

        this.usLetter.setOnClickListener(this);
        this.usLegal.setOnClickListener(this);
        this.usLedger.setOnClickListener(this);
        this.a4.setOnClickListener(this);
        this.a3.setOnClickListener(this);
        this.a2.setOnClickListener(this);
        
        this.mPortraitTextView.setOnClickListener(this);
        this.mLandscapeTextView.setOnClickListener(this);

        this.scaleImg = (ImageView) mainView.findViewById(R.id.scale_image_view);

        this.displayScale = (ToggleButton) mainView.findViewById(R.id.scale_toggle_button);
        this.displayScale.setOnCheckedChangeListener(this);

        this.floorValueScaleTextView = (TextView) mainView.findViewById(R.id.floor_scale_value_text_view);
        // The scale value labels are click targets that ask the host for a list; they are not
        // toggles.
        this.floorValueScaleTextView.setOnClickListener(this);

        this.roomValueScaleTextView = (TextView) mainView.findViewById(R.id.room_scale_value_text_view);
        this.roomValueScaleTextView.setOnClickListener(this);

        this.mRotateScale = (ToggleButton) mainView.findViewById(R.id.rotate_toggle_button);
        this.mRotateScale.setOnCheckedChangeListener(this);

        this.mFloorPlanDimensionsImageView = (ImageView) mainView.findViewById(R.id.floor_plan_dimensions_image_view);

        this.mDetailedToggleButton = (ToggleButton) mainView.findViewById(R.id.detailed_dimensions_toggle_button);
        this.mainToggle = (ToggleButton) mainView.findViewById(R.id.main_dimensions_toggle_button);
        this.areaToggle = (ToggleButton) mainView.findViewById(R.id.area_toggle_button);
        this.manuallyToggle = (ToggleButton) mainView.findViewById(R.id.manually_set_toggle_button);

        this.mDetailedToggleButton.setOnCheckedChangeListener(this);
        this.mainToggle.setOnCheckedChangeListener(this);
        this.areaToggle.setOnCheckedChangeListener(this);
        this.manuallyToggle.setOnCheckedChangeListener(this);

        this.mainDimExampleText =(TextView) mainView.findViewById(R.id.dimensions_main_dim_ex_text_view);
        this.areaExampleText = (TextView) mainView.findViewById(R.id.dimensions_area_ex_text_view);
        // The sample text is set once here; loadProfileValues changes only its visibility.
        this.areaExampleText.setText("117 " + this.getString(R.string.ft2));

        this.roomPlanDimensions = (ViewGroup) mainView.findViewById(R.id.room_plan_dimensions_layout);
        this.dimRoomText = (TextView) mainView.findViewById(R.id.room_plan_dimensions_text_view);
        this.dimRoomImg = (ImageView) mainView.findViewById(R.id.room_image_view);
        this.roomPlanDimensions.setOnClickListener(this);

        this.mSmallPicture = (TextView) mainView.findViewById(R.id.small_picture_text_view);
        this.mBigPicture = (TextView) mainView.findViewById(R.id.large_picture_text_view);
        this.mSmallPicture.setOnClickListener(this);
        this.mBigPicture.setOnClickListener(this);

        this.mDisplayTitleBlock = (ToggleButton) mainView.findViewById(R.id.title_block_toggle_button);
        this.displayNrRoomsToggle = (ToggleButton) mainView.findViewById(R.id.nr_of_rooms_toggle_button);
        this.displayTotalAreaLayout = (ViewGroup) mainView.findViewById(R.id.total_area_layout);
        this.mDisplayTitleBlock.setOnCheckedChangeListener(this);
        this.displayTotalAreaLayout.setOnClickListener(this);
        this.displayNrRoomsToggle.setOnCheckedChangeListener(this);

        this.protection = (ViewGroup) mainView.findViewById(R.id.protection_layout);
        this.protection.setOnClickListener(this);
        
        this.contact = (ViewGroup) mainView.findViewById(R.id.contact_layout);
        this.contact.setOnClickListener(this);

        this.titleBlock = (ViewGroup) mainView.findViewById(R.id.title_block_layout);
        
        // When MPEnvironment.csiBuild() is true the contact and title-block rows are hidden, but
        // their fields stay bound and listened to, so loadProfileValues still updates them.
        if (MPEnvironment.csiBuild()) {
        	this.contact.setVisibility(View.GONE);
        	titleBlock.setVisibility(View.GONE);
        }
        
    }

    /**
     * Stores the changed toggle in the Profile, then reloads all views so dependent controls stay
     * consistent. An unmatched button changes nothing but still triggers the reload.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        Profile profile = this.mPrefsCallBacks.getProfile();

        if (buttonView == this.displayScale) {
            profile.setScale(isChecked ? Profile.Scale.ScaleShow : Profile.Scale.ScaleNone);
        } else if (buttonView == this.mRotateScale) {
            // Inverse mapping: checked allows rotation, so the lock flag is set to false.
            profile.setLockFloorOrientation(!isChecked);
        } else if (buttonView == this.mDetailedToggleButton) {
            profile.setDisplayFloorDimensions(isChecked);
        } else if (buttonView == this.mainToggle) {
            // Each dim-floor toggle sets or clears only its own bit and keeps the others. For
            // example, with the main and area bits set, unchecking areaToggle leaves the main bit
            // alone. The combined int goes back through swigToEnum, so DimFloor must accept the
            // result as a value.
            if (isChecked) {
                profile.setDimFloor(Profile.DimFloor.swigToEnum(profile.getDimFloor().swigValue() | Profile.DimFloor.DimFloorMainOnly.swigValue()));
            } else {
                profile.setDimFloor(Profile.DimFloor.swigToEnum(profile.getDimFloor().swigValue() & ~Profile.DimFloor.DimFloorMainOnly.swigValue()));
            }

        } else if (buttonView == this.areaToggle) {
            if (isChecked) {
                profile.setDimFloor(Profile.DimFloor.swigToEnum(profile.getDimFloor().swigValue() | Profile.DimFloor.DimFloorAreaOnly.swigValue()));
            } else {
                profile.setDimFloor(Profile.DimFloor.swigToEnum(profile.getDimFloor().swigValue() & ~Profile.DimFloor.DimFloorAreaOnly.swigValue()));
            }

        } else if (buttonView == this.manuallyToggle) {
            if (isChecked) {
                profile.setDimFloor(Profile.DimFloor.swigToEnum(profile.getDimFloor().swigValue() | Profile.DimFloor.DimFloorSetOnly.swigValue()));
            } else {
                profile.setDimFloor(Profile.DimFloor.swigToEnum(profile.getDimFloor().swigValue() & ~Profile.DimFloor.DimFloorSetOnly.swigValue()));
            }

        } else if (buttonView == this.mDisplayTitleBlock) {
            profile.setDisplayTitleBlock(isChecked);
            // Turning the title block off clears every legend bit, including area, and unchecks
            // the rooms toggle; that nested setChecked re-enters this method for
            // displayNrRoomsToggle, which clears a bit that is already clear.
            if (!isChecked) {
                profile.setLegend(Profile.Legend.LegendNone);
                if (this.displayNrRoomsToggle.isChecked()) this.displayNrRoomsToggle.setChecked(false);
            }
        } else if (buttonView == this.displayNrRoomsToggle) {
            // The room count needs the title block, so it is switched on first; if it was off, the
            // nested callback stores displayTitleBlock true before the rooms bit is added.
            if (isChecked) {
                this.mDisplayTitleBlock.setChecked(true);
                profile.setLegend(Profile.Legend.swigToEnum(profile.getLegend().swigValue() | Profile.Legend.LegendRooms.swigValue()));
            } else {
                profile.setLegend(Profile.Legend.swigToEnum(profile.getLegend().swigValue() & ~Profile.Legend.LegendRooms.swigValue()));
            }
        }

        // Runs after every toggle, including nested calls; the outermost call reloads last, after
        // all nested changes.
        this.loadProfileValues(profile);
    }

    @Override
    public void onClick(View view) {
        Profile profile = this.mPrefsCallBacks.getProfile();

        if (view == this.pageLayout) {
            this.mPrefsCallBacks.onCloudPrefsLayoutRequested();
        } else if (view == this.usLetter) {
            profile.setPaperSize(Profile.PaperSize.PaperSizeUSLetter);
        } else if (view == this.usLegal) {
            profile.setPaperSize(Profile.PaperSize.PaperSizeUSLegal);
        } else if (view == this.usLedger) {
            profile.setPaperSize(Profile.PaperSize.PaperSizeLedger);
        } else if (view == this.a4) {
            profile.setPaperSize(Profile.PaperSize.PaperSizeA4);
        } else if (view == this.a3) {
            profile.setPaperSize(Profile.PaperSize.PaperSizeA3);
        } else if (view == this.a2) {
            profile.setPaperSize(Profile.PaperSize.PaperSizeA2);
        } else if (view == this.roomLabels) {
            this.mPrefsCallBacks.onCloudPrefsRoomLabelsRequested();
        } else if (view == this.floorValueScaleTextView) {
            this.mPrefsCallBacks.onCloudPrefsScaleFloorListRequested();
        } else if (view == this.roomValueScaleTextView) {
            this.mPrefsCallBacks.onCloudPrefsScaleRoomListRequested();
        } else if (view == this.roomPlanDimensions) {
            this.mPrefsCallBacks.onCloudPrefsRoomPlanDimensionsRequested();
        } else if (view == this.protection) {
            this.mPrefsCallBacks.onCloudPrefsProtectionRequested();
        } else if (view == this.contact) {
            this.mPrefsCallBacks.onCloudPrefsContactRequested();
        } else if (view == this.mSmallPicture) {
            profile.setPictureSize(Profile.PictureSize.PictureSizeSmall);
        } else if (view == this.mBigPicture) {
            profile.setPictureSize(Profile.PictureSize.PictureSizeBig);
        }  else if (view == this.mPortraitTextView) {
            profile.setOrientation(Profile.Orientation.OrientationPortrait);
        } else if (view == this.mLandscapeTextView) {
            profile.setOrientation(Profile.Orientation.OrientationLandscape);
        } else if (view == this.displayTotalAreaLayout) {
        	// Builds an areatype form instance pre-filled from the Profile: display is set when
        	// the Legend has its area bit, and interior and exterior encode the area type.
        	// AreaTypeWithWalls sets both, AreaTypeWithInteriorWallsOnly sets interior only, and
        	// without the area bit no field is set. onActivityResult decodes the same fields back.
        	Symbol symbol = SymbolManager.get().getSymbol("areatype");
        	SymbolInstance symbolInstanceSwig = new SymbolInstance(symbol);
            if ((profile.getLegend().swigValue() & Profile.Legend.LegendArea.swigValue()) != 0) {
	            symbolInstanceSwig.setValue(swig.getFieldAreaTypeDisplay(), new com.evravio.magicplan.sdk.swig.FormValue("1"));
	            if (profile.getAreaType() == com.evravio.magicplan.sdk.swig.AreaType.AreaTypeWithInteriorWallsOnly) {
	                symbolInstanceSwig.setValue(swig.getFieldAreaTypeInterior(), new com.evravio.magicplan.sdk.swig.FormValue("1"));
	            }
	            if (profile.getAreaType() == com.evravio.magicplan.sdk.swig.AreaType.AreaTypeWithWalls) {
	                symbolInstanceSwig.setValue(swig.getFieldAreaTypeInterior(), new com.evravio.magicplan.sdk.swig.FormValue("1"));
	                symbolInstanceSwig.setValue(swig.getFieldAreaTypeExterior(), new com.evravio.magicplan.sdk.swig.FormValue("1"));
	            }
        	}
        	
        	// The model wrapper is built around the same native pointer, so the form edits the
        	// instance prepared above.
        	com.evravio.magicplan.sdk.model.form.SymbolInstance symbolInstance = 
        			new com.evravio.magicplan.sdk.model.form.SymbolInstance(SymbolInstance.getCPtr(symbolInstanceSwig));
        	symbolInstanceSwig.setOwnership(false);  // The native instance is now owned by the model wrapper
        	
        	Intent intent = new Intent(this.getActivity(), OneFragmentActivity.class);
        	// These extras tell the hosting activity which fragment class to show and which
        	// instance to edit.
        	intent.putExtra("fragmentClass", FormFragment.class);
    		intent.putExtra("symbolInstance", symbolInstance);
    		
    		// Started from the fragment so the result arrives in this fragment's onActivityResult
    		// with this request code.
    		this.startActivityForResult(intent, PrefsCloudFragment.requestCode_DisplayTotalArea);
        	
        }

        this.loadProfileValues(profile);
    }
    
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
    	
    	super.onActivityResult(requestCode, resultCode, intent);
    	
    	if (resultCode == Activity.RESULT_OK && requestCode == PrefsCloudFragment.requestCode_DisplayTotalArea) {
    		
    		if (this.mPrefsCallBacks != null && this.mPrefsCallBacks.getProfile() != null) {
    			
	    		FormSession formSession = (FormSession) intent.getSerializableExtra("formSession");
	    		
	    		// Wraps the session's native object without taking ownership (false), so only
	    		// disposeNative below releases the native session.
	    		com.evravio.magicplan.sdk.swig.FormSession formSessionSwig = 
	    				new com.evravio.magicplan.sdk.swig.FormSession(formSession.getNativeObject(), false);
	    		
	    		// Only results for the areatype symbol change the Profile; any other session is
	    		// disposed with no effect.
	    		if (formSessionSwig.getSymbolInstance().getSymbolID().equals("areatype")) {
		    		
		    		// Default used when display is off; it is stored together with clearing the
		    		// legend area bit.
		    		com.evravio.magicplan.sdk.swig.AreaType areaType = com.evravio.magicplan.sdk.swig.AreaType.AreaTypeNone;
		    		FormValue formValue = formSessionSwig.getWorkingInstance().getValue(swig.getFieldAreaTypeDisplay(), false);
		    		// Decodes the fields into an area type in order: display alone gives
		    		// WithoutWalls, display plus interior gives WithInteriorWallsOnly, and all
		    		// three give WithWalls. Exterior is read only when interior is set, so display
		    		// and exterior without interior still yields WithoutWalls.
		    		if (formValue.asBool()) {
		    			this.mPrefsCallBacks.getProfile().setLegend(Profile.Legend.swigToEnum(this.mPrefsCallBacks.getProfile().getLegend().swigValue() | Profile.Legend.LegendArea.swigValue()));
		    			// Showing the total area turns the title block on, just as the rooms
		    			// legend toggle forces it on.
		    			this.mPrefsCallBacks.getProfile().setDisplayTitleBlock(true);
		    			// adjust the title block as well
		    			this.mDisplayTitleBlock.setChecked(this.mPrefsCallBacks.getProfile().getDisplayTitleBlock());
		    			
			            areaType = com.evravio.magicplan.sdk.swig.AreaType.AreaTypeWithoutWalls;
			            formValue = formSessionSwig.getWorkingInstance().getValue(swig.getFieldAreaTypeInterior(), false);
			            if (formValue.asBool()) {
			                areaType = com.evravio.magicplan.sdk.swig.AreaType.AreaTypeWithInteriorWallsOnly;
			                formValue = formSessionSwig.getWorkingInstance().getValue(swig.getFieldAreaTypeExterior(), false);
			                if (formValue.asBool()) {
			                    areaType = com.evravio.magicplan.sdk.swig.AreaType.AreaTypeWithWalls;
			                }
			            }
		    		} else {
		    			// Clearing the display flag removes only the area bit; the rooms bit and
		    			// the title block stay as they were.
		    			this.mPrefsCallBacks.getProfile().setLegend(Profile.Legend.swigToEnum(this.mPrefsCallBacks.getProfile().getLegend().swigValue() & ~Profile.Legend.LegendArea.swigValue()));
		    		}
		    		
		            // Written in both branches, so turning display off also resets the area type
		            // to none.
		            this.mPrefsCallBacks.getProfile().setAreaType(areaType);
	    		}
	    		
	    		// Releases the native session once all reads through formSessionSwig are done; the
	    		// non-owning wrapper must not be used after this.
	    		formSession.disposeNative();
    		}
    	}
    }

}
