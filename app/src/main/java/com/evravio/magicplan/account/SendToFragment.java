/*
 * Runs the flow that sends one plan to an export customer, picked from the session's export config
 * list by an index taken from the activity intent. onCreateView restores the plan ID and customer
 * and fills the header, then the send button starts a chain of steps. The chain fetches plan info
 * and activates the plan if the customer's policy needs it. It then picks an account ref, either
 * directly or through a picker activity, and picks a listing the same way. Next it uploads through
 * the inherited start(). Once onDone runs, a send-to request goes out, and then either a
 * confirmation page posts in a WebView or a status icon shows. mPlanId, mAccount and mListing
 * carry state across these async steps and activity results.
 */
package com.evravio.magicplan.account;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evravio.magicplan.billing.PlanActivationTask;
import com.evravio.magicplan.common.R;
import com.evravio.magicplan.sdk.base.BaseActivity;
import com.evravio.magicplan.sdk.base.OneFragmentActivity;
import com.evravio.magicplan.sdk.model.WebServiceResponse;
import com.evravio.magicplan.sdk.swig.ExportConfig;
import com.evravio.magicplan.sdk.swig.PlanManager;
import com.evravio.magicplan.sdk.swig.PlanMeta;
import com.evravio.magicplan.sdk.swig.User;
import com.evravio.magicplan.sdk.util.Preferences;
import com.evravio.magicplan.sdk.util.Session;
import com.evravio.magicplan.sdk.util.dialog.AlertDialogFragment;
import com.evravio.magicplan.sdk.util.dialog.ProgressDialogWithBus;
import com.evravio.magicplan.sdk.util.imageloader.ImageCache;
import com.evravio.magicplan.sdk.util.imageloader.ImageFetcher;

import de.greenrobot.event.EventBus;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Locale;

import org.apache.http.util.EncodingUtils;

public class SendToFragment extends UploadFragment implements PlanActivationTask.Listener
{
    /**
     * Request codes for the two picker activities; onActivityResult matches on them to resume the
     * chain at the right step.
     */
    static final int SELECT_ACCOUNT = 1;
    static final int SELECT_LISTING = 2;

    ImageView mIcon;
    ImageView mIconStatus;
    TextView mTitle, mDesription;
    /**
     * Export config at mExportConfigIndex in the session vector; if it is null, onCreateView
     * finishes the activity.
     */
    protected ExportConfig mCustomer;
    protected User mUser;
    protected WebView webview;
    private int mExportConfigIndex;

    /**
     * Chosen account ref and listing ID. onSend resets both for each attempt, and a null account
     * leaves the ref parameter out of the posted form.
     */
    String mAccount, mListing;
    Button mSend;
    public final int PURCHASE_REQUEST_CODE = 5;

    public SendToFragment()
    {
    }

    public void setUser(User user)
    {
        mUser = user;
    }

    /**
     * Fills the header from the customer and needs the views from onCreateView. Name and
     * description are left unchanged when null. A logo loads only when its URL is non-empty, sized
     * to the icon's current width and height.
     */
    public void setCustomer(ExportConfig customer)
    {
        String name = customer.getName();
        if (name != null)
        {
            mTitle.setText(name);
        }

        String desc = customer.getDescription();
        if (desc != null)
        {
            mDesription.setText(desc);
        }

        if (customer.getLogo() != null && customer.getLogo().length() > 0)
        {
            ImageFetcher imgLoader = new ImageFetcher(getActivity(), mIcon.getWidth(), mIcon.getHeight());
            ImageCache.ImageCacheParams cacheParams = new ImageCache.ImageCacheParams(getActivity(), getActivity().getCacheDir().getAbsolutePath());
            imgLoader.addImageCache(getFragmentManager(), cacheParams);
            imgLoader.loadImage(customer.getLogo(), mIcon);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState)
    {
        super.onSaveInstanceState(outState);
        // The plan ID is saved here so that onCreateView can restore it after recreation; without
        // it the activity would finish on a null ID.
        outState.putString("mPlanId", mPlanId);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        ViewGroup mainView = (ViewGroup) inflater.inflate(R.layout.fragment_sendto, container, false);

        LinearLayout verticalLayout = (LinearLayout) mainView.findViewById(R.id.vertical_layout);
        LinearLayout horizontalLayout = (LinearLayout) verticalLayout.findViewById(R.id.horizontal_layout);
        mIcon = (ImageView) horizontalLayout.findViewById(R.id.icon);
        mTitle = (TextView) horizontalLayout.findViewById(R.id.title);
        mDesription = (TextView) verticalLayout.findViewById(R.id.description);
        mIconStatus = (ImageView) verticalLayout.findViewById(R.id.statusIcon);

        mSend = (Button) mainView.findViewById(R.id.send_button);
        mSend.setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View v)
            {
                onSend(v);
            }
        });

        // The saved plan ID is applied after readParameters, so it overrides any value that call
        // set.
        readParameters();

        if (savedInstanceState != null)
        {
            mPlanId = savedInstanceState.getString("mPlanId");
        }

        if (getActivity().getIntent() != null)
        {
            // The index defaults to 0, the first export config, when the intent has no such extra.
            mExportConfigIndex = getActivity().getIntent().getIntExtra("exportConfigIndex", 0);
        }

        mCustomer = Session.GetExportConfigVectorInstance().get(mExportConfigIndex);
        mUser = Session.GetUserInstance();
        // The view is still returned because onCreateView must return one, even though the
        // activity is finishing.
        if (mPlanId == null || mCustomer == null)
        {
            getActivity().finish();
            return mainView;
        }

        setCustomer(mCustomer);
        setUser(mUser);

        return mainView;
    }

    public void onSend(View v)
    {
        mAccount = null;
        mListing = null;
        // Plan info is fetched first. Its result is not read here, because the activation check
        // below runs once the task completes, whatever the result.
        Session.WebServiceRequest request = Session.getGetPlanInfoRequest(mPlanId);

        Session.WebServiceAsyncTask task = new Session.WebServiceAsyncTaskForBaseActivity((BaseActivity) getActivity())
        {
            @Override
            protected void onPostExecute(WebServiceResponse result)
            {
                super.onPostExecute(result);
                // Activation is started only for a customer whose policy matches this value
                // (case-insensitive) and whose plan is not yet activated. In every other case the
                // flow goes straight to account selection.
                if (mCustomer.getPolicy().equalsIgnoreCase("requiresEvravio") && !Session.isPlanActivated(mPlanId))
                {
                    PlanActivationTask.run(SendToFragment.this, mPlanId);
                }
                else
                {
                    selectAccountAndContinue();
                }
            }
        };

        task.execute(request);
    }

    @Override
    public void onPlanActivationDone(PlanActivationTask.Status status, String planId)
    {
        // The ID reported by activation replaces mPlanId. If the plan is still not activated, the
        // chain stops here without a message.
        mPlanId = planId;
        if (Session.isPlanActivated(mPlanId))
        {
            selectAccountAndContinue();
        }
    }

    public void selectAccountAndContinue()
    {
        ArrayList<String> refs = new ArrayList<String>();

        // The count comes from the session user and the refs come from mUser; onCreateView sets
        // mUser to that same session user.
        int refCount = Session.GetUserInstance().getRefCount(mCustomer.getID());
        if (refCount > 0)
        {
            for (int r=0; r<refCount; ++r)
            {

                 refs.add(mUser.getRefAt(mCustomer.getID(), r));
            }
        }

        // With 0 refs no ref is sent and with 1 ref it is used without asking. With 2 or more a
        // picker opens, and onActivityResult resumes the chain.
        if (refs.size() == 0)
        {
            mAccount = null;
            selectListingAndContinue();
        }
        else if (refs.size() == 1)
        {
            mAccount = refs.get(0);
            selectListingAndContinue();
        }
        else
        {
            Intent intent = new Intent(getActivity(), OneFragmentActivity.class);
            intent.putExtra("fragmentClass", SelectAccountFragment.class);
            intent.putExtra("refs", refs);
            startActivityForResult(intent, SELECT_ACCOUNT);
        }
    }

    void selectListingAndContinue()
    {
        // A listing already recorded in the plan meta for this customer is reused, which skips the
        // listing picker.
        PlanMeta meta = PlanManager.Instance().getMeta(mPlanId);
        PlanMeta.Listing listing = meta.getListingByCustomerID(mCustomer.getID());
        if (listing.isValid())
        {
            mListing = listing.getListingID();
            upload();
        }
        else if (mCustomer.getListURL() != null && mCustomer.getListURL().length() > 0)
        {
            // The picker gets the list URL, account and plan ID, plus the customer name and key
            // when present; its result comes back under SELECT_LISTING.
            Intent intent = new Intent(getActivity(), OneFragmentActivity.class);
            intent.putExtra("fragmentClass", SelectListingFragment.class);
            intent.putExtra("url", mCustomer.getListURL());
            intent.putExtra("account", mAccount);
            intent.putExtra("planId", mPlanId);

            String name = mCustomer.getName();
            if (name != null)
            {
                intent.putExtra("customer", name);
            }

            if (mCustomer.getKey() != null && mCustomer.getKey().length() > 0)
            {
                intent.putExtra("customerKey", mCustomer.getKey());
            }

            startActivityForResult(intent, SELECT_LISTING);
        }
        else
        {
            // With no stored listing and no list URL, the upload runs with mListing still null.
            upload();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        // A cancelled picker matches neither branch, so the chain ends without uploading. super is
        // called in every case.
        if (requestCode == SELECT_ACCOUNT && resultCode == Activity.RESULT_OK)
        {
            mAccount = data.getStringExtra("account");
            selectListingAndContinue();
        }

        if (requestCode == SELECT_LISTING && resultCode == Activity.RESULT_OK)
        {
            mListing = data.getStringExtra("listing");
            upload();
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    void upload()
    {
        // One extra progress step is added for the send-to request that onDone issues after the
        // upload finishes.
        mProgressDialog.onEvent(new ProgressDialogWithBus.AddStepsEvent(1));
        start();
    }

    @Override
    protected void onDone(boolean success, String planId, String error)
    {
        // Success needs both the flag and an empty error; otherwise the error text goes to
        // onError.
        if(success && (error==null || error.length()==0)){
            // The fragment may have been detached while the upload ran, so nothing is sent then.
            if (getActivity()==null) {
                return;
            }
            // The plan ID reported by the upload is the one used for the send-to request and the
            // posted form.
            mPlanId=planId;
            EventBus.getDefault().post(new ProgressDialogWithBus.UpdateProgressEvent(0, getActivity().getResources().getString(R.string.Cloud_UpdateMetaInformation)));
            Session.WebServiceRequest request = Session.getSendToRequest(mPlanId, mCustomer.getID(), mListing, mAccount);

            Session.WebServiceAsyncTaskForBaseActivity asyncTask = new Session.WebServiceAsyncTaskForBaseActivity((BaseActivity) getActivity())
            {
                @Override
                protected void onPostExecute(WebServiceResponse result)
                {
                    super.onPostExecute(result);
                    // Marks the extra progress step added in upload as done.
                    mProgressDialog.onEvent(new ProgressDialogWithBus.UpdateProgressEvent(1, null));

                    if (result !=null && result.status==0)
                    {

                         // The confirmation page is shown only when the customer has a
                         // confirmation URL and is not this one customer ID. Otherwise the send
                         // button hides and the status icon appears.
                         if(mCustomer.getConfirmationURL()!=null && !mCustomer.getID().equals("Floorplanner"))
                        {
                            if (getActivity() != null)
                            {
                                webview = new WebView(getActivity());
                                webview.getSettings().setJavaScriptEnabled(true);
                                webview.getSettings().setSupportZoom(true);
                                webview.getSettings().setUseWideViewPort(true);
                                webview.getSettings().setBuiltInZoomControls(false);

                                webview.setWebViewClient(new WebViewClient());
                                // The WebView replaces the whole activity content, so the page
                                // takes over the screen.
                                getActivity().setContentView(webview);

                                // The form body from urlWithParams is turned into bytes and posted
                                // to the confirmation URL.
                                byte[] post = EncodingUtils.getBytes(urlWithParams(), "BASE64");
                                webview.postUrl(mCustomer.getConfirmationURL(), post);
                                if (mCustomer.getConfirmationURL().isEmpty())
                                {
                                    getActivity().finish();
                                }

                            }
                        }
                        else
                        {
                            mSend.setVisibility(View.INVISIBLE);
                            mIconStatus.setVisibility(View.VISIBLE);
                        }
                    }
                    else
                    {
                        // A null response passes null, which onError replaces with the generic
                        // error string.
                        if (result != null)
                        {
                            onError(result.message);
                        }
                        else
                        {
                            onError(null);
                        }
                    }
                }
            };
            asyncTask.execute(request);
        }
        else
        {
            onError(error);
        }
    }

    /**
     * Shows the message in an alert whose OK finishes the activity. A null or empty message
     * becomes the FTPError string, and nothing is shown once the fragment is detached.
     */
    void onError(String msg)
    {
        if (getActivity() != null)
        {
            if (msg == null || msg.length() == 0)
            {
                msg = getActivity().getString(R.string.FTPError);
            }

            AlertDialogFragment alert = new AlertDialogFragment();

            alert.setListener(new AlertDialogFragment.Listener()
            {
                @Override
                public void onOk()
                {
                    getActivity().finish();
                }
            });

            Bundle args = new Bundle();
            args.putString(AlertDialogFragment.PARAM_MESSAGE, msg);
            alert.setArguments(args);

            alert.show(getActivity().getSupportFragmentManager(), null);
        }
    }

    // Form-encodes a parameter value so that characters like '&' or '+' cannot break the posted form
    private static String encodeParam(Object value)
    {
        // String.valueOf turns null into the text "null", so a missing value is still sent. For
        // example "a&b" encodes to "a%26b" and a space becomes "+".
        String text = String.valueOf(value);
        try
        {
            return URLEncoder.encode(text, "UTF-8");
        }
        catch (UnsupportedEncodingException e)
        {
            // Java always supports UTF-8, so this fallback returns the raw text only in theory.
            return text;
        }
    }

    /**
     * Builds the form body posted to the confirmation page. Text values go through encodeParam,
     * while coordinates are appended as plain numbers. For example:
     * "key=a%26b&email=...&plan=...&language=en&country=US&latitude=45.5&longitude=-73.6". The ref
     * is added only when an account was chosen, the coordinates only when the plan has a location, and
     * address fields only when non-empty.
     */
    String urlWithParams()
    {
        // Language and country come from the device's default locale, for example "en" and "US".
        String res =  "key=" + encodeParam(mCustomer.getKey()) + "&email=" + encodeParam(Preferences.getEmail()) + "&plan=" + encodeParam(mPlanId) + "&language=" + encodeParam(Locale.getDefault().getLanguage()) + "&country=" + encodeParam(Locale.getDefault().getCountry());
        if(mAccount!=null)
        {
            res+="&ref="+encodeParam(mAccount);
        }

        PlanManager planManager = PlanManager.Instance();
        // Location and address are read from the stored meta of the current plan ID, the one set
        // by onDone.
        PlanMeta meta = planManager.getMeta(mPlanId);

        if (meta.getLocation() != null)
        {
            res+= "&latitude=" + meta.getLocation().getLatitude() + "&longitude=" + meta.getLocation().getLongitude();
        }
        if (meta.getAddress().getStreet() != null && meta.getAddress().getStreet().length() > 0)        {
            res+="&street=" + encodeParam(meta.getAddress().getStreet());
        }
        if (meta.getAddress().getCity() != null && meta.getAddress().getCity().length() > 0)
        {
            res+="&city=" + encodeParam(meta.getAddress().getCity());
        }
        if (meta.getAddress().getCountry() != null && meta.getAddress().getCountry().length() > 0)
        {
            // The address country goes under "countryname" so that it stays apart from the locale
            // "country" parameter above.
            res+="&countryname=" + encodeParam(meta.getAddress().getCountry());
        }
        if (meta.getAddress().getPostalCode() != null && meta.getAddress().getPostalCode().length() > 0)
        {
            res+="&postalcode=" + encodeParam(meta.getAddress().getPostalCode());
        }

        return res;
    }
}
