/*
 * Builds requests for a remote web service, sends them, and passes each raw reply to native code
 * that holds the session, plan, token and symbol state. Each factory method creates an anonymous
 * WebServiceRequest subclass with a service name and parameters, mostly taking the stored email
 * and password from Preferences. Its processRawResponse decides which native processor or static
 * cache receives the reply. getWebServiceResponse fetches the raw text, logs the analytics events
 * parsed from it, runs processRawResponse, and then reads the XML into a typed response object.
 * WebServiceAsyncTask runs that same path off the UI thread. sCurrentApp must hold a live context
 * before the symbol helpers or error responses are used.
 */
package com.evravio.magicplan.sdk.util;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Looper;

import com.evravio.magicplan.common.R;
import com.evravio.magicplan.sdk.base.BaseActivity;
import com.evravio.magicplan.sdk.base.MPEnvironment;
import com.evravio.magicplan.sdk.model.PlanManager;
import com.evravio.magicplan.sdk.model.WebServiceResponse;
import com.evravio.magicplan.sdk.network.GetCustomersResponse;
import com.evravio.magicplan.sdk.network.GetExportPreviewResponse;
import com.evravio.magicplan.sdk.network.GetListingResponse;
import com.evravio.magicplan.sdk.network.GetNewsResponse;
import com.evravio.magicplan.sdk.network.HardwareResponse;
import com.evravio.magicplan.sdk.swig.EventVector;
import com.evravio.magicplan.sdk.swig.ExportConfigResponse;
import com.evravio.magicplan.sdk.swig.ExportConfigVector;
import com.evravio.magicplan.sdk.swig.Industries;
import com.evravio.magicplan.sdk.swig.Localization;
import com.evravio.magicplan.sdk.swig.MapStringStringIterator;
import com.evravio.magicplan.sdk.swig.PlanLocation;
import com.evravio.magicplan.sdk.swig.PlanMeta;
import com.evravio.magicplan.sdk.swig.Profile;
import com.evravio.magicplan.sdk.swig.ProfileResponse;
import com.evravio.magicplan.sdk.swig.ProfileVector;
import com.evravio.magicplan.sdk.swig.Response;
import com.evravio.magicplan.sdk.swig.User;
import com.evravio.magicplan.sdk.symbols.SymbolsManager;
import com.evravio.utils.swig.MapStringString;
import com.evravio.utils.swig.MapStringVectorOfStrings;
import com.evravio.utils.swig.VectorOfStrings;

import java.io.File;
import java.lang.ref.WeakReference;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

import org.apache.http.message.BasicNameValuePair;
import org.simpleframework.xml.Serializer;
import org.simpleframework.xml.core.Persister;

/**
 * Holds only static members, so every cache and the context reference below are shared across the
 * whole process.
 */
public class Session
{

	/**
	 * Read with get() by the symbol helpers and by getErrorResponse; get() yields null if the
	 * reference was never set or the context was collected.
	 */
	public static WeakReference<Context> sCurrentApp;

	/**
	 * These caches stay null until a getprofiles or getexportconfigs reply has been processed, and
	 * each later reply replaces them wholesale; getSaveProfileRequest reads the export config
	 * cache.
	 */
	private static ProfileVector sProfileVectorInstance = null;
	private static ExportConfigVector sExportConfigVectorInstance = null;
	private static User sUserInstance = null;
	
	/**
	 * Returns the raw reply text and does not pass it to processRawResponse itself, so nothing
	 * here fills the request's new plan id.
	 */
	private static String callNewPlan(String localPlanId)
	{
		NewPlanRequest request = getNewPlanRequest(localPlanId);
		return request.getRawWebServiceResponse();
	}

	private static String callConsumeToken(String planId)
	{
		WebServiceRequest request = getConsumeTokenRequest(planId);
		return request.getRawWebServiceResponse();
	}

	/**
	 * Returns true only when a reply came back; that reply then goes to processGetSymbolsResponse
	 * with useNRequestSince set to true.
	 */
	private static boolean callGetSymbols()
	{
		String response;
		boolean success;
		WebServiceRequest request = getGetSymbolsRequest(true);
		
		success = false;
		response = request.getRawWebServiceResponse();
		// instanceof is false for null, so this acts as a null check on the raw reply.
		if (response instanceof String)
		{
			request.processRawResponse(response);
			success = true;
		}
		return success;
	}

	/**
	 * Returns null without contacting the service when getPublishSymbols gives no request, which
	 * happens when getCustomerIdAdmin is empty.
	 */
	private static String callOnUploadCustomSymbols()
	{
		WebServiceRequest request = getPublishSymbols();
		if (request == null)
			return null;
		String response = request.getRawWebServiceResponse();
		if (response instanceof String)
			request.processRawResponse(response);
		return response;
	}
	
	/**
	 * Both symbol helpers pass the context from sCurrentApp to SymbolsManager, so that reference
	 * must be set when they run.
	 */
	private static boolean symbolIsInBundle(String id)
	{
		return SymbolsManager.symbolIsInBundle(sCurrentApp.get(), id);
	}

	private static boolean copySymbolsFromBundle(String path) {
		return SymbolsManager.extractSymbolsFromBundle(sCurrentApp.get(), new File(path));
	}
	
	//
	// Factory Methods
	//
	public static WebServiceRequest getSigninRequest(final String email, final String password)
	{
		// email and password are captured by the anonymous class so the stored credentials can
		// follow the result of this particular signin attempt.
		WebServiceRequest oRequest = new WebServiceRequest("signin")
		{
			private static final long serialVersionUID = 1L;
			// Evaluated when the request object is built, before it is sent, so processRawResponse
			// can tell whether this signin reply supplied the first device id.
			final boolean hasDeviceId = Preferences.getDeviceId().length() > 0;
				
			public void processRawResponse(String response) {
				Session.processSigninResponse(response);
				// If there was no device Id before the signin request and now we have it then save it.
				if (!hasDeviceId && !Preferences.getDeviceId().isEmpty())
					addGenericNameValuePair(new BasicNameValuePair("device", Preferences.getDeviceId()));
				// Runs the getsymbols request synchronously on the same thread, so processing a
				// signin reply blocks until the symbols reply has been handled.
				callGetSymbols();
			}
			
			protected WebServiceResponse getWebServiceResponseObject(String rawResponse) {
				WebServiceResponse response = super.getWebServiceResponseObject(rawResponse);
				// getWebServiceResponse calls processRawResponse first, so credentials are saved
				// or cleared only after the signin and symbol processing. A parse failure yields
				// the -100 error response, which clears both values, while a null response leaves
				// them unchanged.
				if(response != null) {
					if(response.status == 0) {
						Preferences.setEmail(email);
						Preferences.setPassword(password);
					} else {
						Preferences.setEmail("");
						Preferences.setPassword("");
					}
				}
				return (response);
			}
		};
		
		oRequest.put("email", email);
		oRequest.put("password", password);
		
		return (oRequest);
	}

	/**
	 * The reply goes to processSessionResponse; only the password is added here, alongside
	 * whatever addGenericParameters supplies.
	 */
	public static WebServiceRequest getGetPlansRequest()
	{
		WebServiceRequest oRequest = new WebServiceRequest("getplans")
		{
			private static final long serialVersionUID = 1L;
			public void processRawResponse(String response)
			{
				Session.processSessionResponse(response);
			}
		};
		
		oRequest.put("password", Preferences.getPassword());
		
		return (oRequest);
	}
	
	/**
	 * Uses the same getplans service but adds a plan parameter, and hands the reply to
	 * processGetPlanInfoResponse together with the cloud id.
	 */
	public static WebServiceRequest getGetPlanInfoRequest(final String cloudPlanId)
	{
		WebServiceRequest oRequest = new WebServiceRequest("getplans")
		{
			private static final long serialVersionUID = 1L;
			public void processRawResponse(String response)
			{
				Session.processGetPlanInfoResponse(response, cloudPlanId);
			}
		};
		
		oRequest.put("password", Preferences.getPassword());
		oRequest.put("plan", cloudPlanId);
		
		return (oRequest);
	}

	/**
	 * Adds no parameters of its own; the flag is only passed on to the native processor once the
	 * reply arrives.
	 */
	public static WebServiceRequest getGetSymbolsRequest(final boolean useSymbolsNRequestedSince)
	{
		WebServiceRequest oRequest = new WebServiceRequest("getsymbols")
		{
			private static final long serialVersionUID = 1L;
			public void processRawResponse(String response)
			{
				Session.processGetSymbolsResponse(response, useSymbolsNRequestedSince);
			}
		};

		return (oRequest);
	}

	/**
	 * The plan name comes from PlanManager, and location and address fields are added only if
	 * metadata exists for the plan.
	 */
	public static NewPlanRequest getNewPlanRequest(final String planID)
	{
		NewPlanRequest oRequest = new NewPlanRequest(planID);
		
		oRequest.put("password", Preferences.getPassword());
		oRequest.put("plan", planID);
		oRequest.put("name", PlanManager.getPlanName(planID));
		oRequest.putAddressParameters(planID);
		
		return (oRequest);
	}

	/**
	 * product is always sent as export, and the reply goes to processConsumeTokenResponse.
	 */
	public static WebServiceRequest getConsumeTokenRequest(final String planID)
	{
		WebServiceRequest oRequest = new WebServiceRequest("consumetoken")
		{
			private static final long serialVersionUID = 1L;
			public void processRawResponse(String response) {
				Session.processConsumeTokenResponse(response);
			}
		};
		
		oRequest.put("password", Preferences.getPassword());
		oRequest.put("plan", planID);
		oRequest.put("product", "export");
		
		return (oRequest);
	}
	
	/**
	 * processRawResponse does nothing, so the caller reads the result only through the
	 * GetNewsResponse object built by getWebServiceResponse.
	 */
	public static WebServiceRequest getGetNewsRequest()
	{
		WebServiceRequest oRequest = new WebServiceRequest("getnews")
		{
			private static final long serialVersionUID = 1L;
			public void processRawResponse(String response) {
			}
			
			@Override
			public Class<? extends WebServiceResponse> getResponseClass() {
				return (GetNewsResponse.class);
			}
		};
		
		return (oRequest);
	}
	
	/**
	 * As with getnews, nothing is processed here; the result is returned as a HardwareResponse.
	 */
	public static WebServiceRequest getGetHardwareRequest()
	{
		WebServiceRequest oRequest = new WebServiceRequest("getarconfig")
		{
			private static final long serialVersionUID = 1L;
			public void processRawResponse(String response) {
			}
			
			@Override
			public Class<? extends WebServiceResponse> getResponseClass() {
				return (HardwareResponse.class);
			}
		};
		
		return (oRequest);
	}
	
	/**
	 * Sends both metadata and address parameters for the plan, and passes the reply to
	 * processUploadResponse.
	 */
	public static WebServiceRequest getUploadPlanRequest(final String planID)
	{
		WebServiceRequest oRequest = new WebServiceRequest("upload")
		{
			private static final long serialVersionUID = 1L;
			public void processRawResponse(String response) {
				Session.processUploadResponse(response);
			}
		};
		
		oRequest.put("password", Preferences.getPassword());
		oRequest.put("plan", planID);
		oRequest.putMetaDataParameters(planID);
		oRequest.putAddressParameters(planID);
		
		return (oRequest);
	}
	
	/**
	 * The reply is read only as a GetExportPreviewResponse, because processRawResponse
	 * deliberately does nothing.
	 */
	public static WebServiceRequest getExportPlanRequest(final String planID, final boolean bReceiveByEmail, final String exportConfigID, final ExportType exportType)
	{
		WebServiceRequest oRequest = new WebServiceRequest("export")
		{
			private static final long serialVersionUID = 1L;
			public void processRawResponse(String response) {
				// Do nothing
			}
			@Override
			public Class<? extends WebServiceResponse> getResponseClass() {
				return (GetExportPreviewResponse.class);
			}
		};
		
		oRequest.put("password", Preferences.getPassword());
		oRequest.put("plan", planID);
		oRequest.put("previewType", "pdf");
		// Booleans are sent as 1 or 0; map type, unit system and precision come from Preferences.
		oRequest.put("send", bReceiveByEmail?1:0);
		oRequest.put("maptype", String.valueOf(Preferences.getMapType()));
		oRequest.put("units", String.valueOf(Preferences.getUnitSystem()));
		oRequest.put("unitAndPrecision", Preferences.getUnitAndPrecisionIndex());

		// Only Preview changes the parameters: it adds a skip list and an svg previewType after
		// the pdf one. RegularExport and PublishOnTheWeb build identical requests.
		if(exportType == ExportType.Preview) {
			oRequest.put("skip", "jpg,dxf,csv");
			oRequest.put("previewType", "svg");
		}
		
		oRequest.put("exportConfigId", exportConfigID);
		
		oRequest.putAddressParameters(planID);
		oRequest.putMetaDataParameters(planID);

		return (oRequest);
	}

	/**
	 * Sends the stored email as well as the password, and sends bPublic as 1 or 0.
	 */
	public static WebServiceRequest getShowPlanRequest(final String planID, boolean bPublic)
	{
		WebServiceRequest oRequest = new WebServiceRequest("showplan")
		{
			private static final long serialVersionUID = 1L;
			public void processRawResponse(String response) {
				// Do nothing
			}
		};
		
		oRequest.put("email", Preferences.getEmail());
		oRequest.put("password", Preferences.getPassword());
		oRequest.put("public", bPublic ? 1 : 0);
		oRequest.put("plan", planID);
		
		return (oRequest);
	}
	
	/**
	 * Caller parameters are added after the password, so the request carries every entry of params
	 * alongside it.
	 */
	public static WebServiceRequest getPurchasePlanRequest(final Map<String, String> params)
	{
		WebServiceRequest oRequest = new WebServiceRequest("iab")
		{
			private static final long serialVersionUID = 1L;
			public void processRawResponse(String response) {
				// Do nothing
			}
		};
		
		oRequest.put("password", Preferences.getPassword());

		for (Map.Entry<String, String> param : params.entrySet()) {
			oRequest.put(param.getKey(), param.getValue());
		}

		return (oRequest);
	}
	
	/**
	 * send is always 1 here; customer, listing and ref are added only when their arguments are not
	 * null.
	 */
	public static WebServiceRequest getSendToRequest(final String planID, final String sendTo, final String listingNumber, final String reference)
	{
		WebServiceRequest oRequest = new WebServiceRequest("sendto")
		{
			private static final long serialVersionUID = 1L;
			public void processRawResponse(String response) {
				// Do nothing
			}
		};
		
		oRequest.put("password", Preferences.getPassword());
		oRequest.put("plan", planID);
		oRequest.put("send", 1);
		oRequest.put("maptype", String.valueOf(Preferences.getMapType()));
		oRequest.put("units", String.valueOf(Preferences.getUnitSystem()));
		oRequest.put("unitAndPrecision", Preferences.getUnitAndPrecisionIndex());
		
		oRequest.putMetaDataParameters(planID);
		oRequest.putAddressParameters(planID);
		
		if(sendTo != null) {
			oRequest.put("customer", sendTo);
		}
		
		if(listingNumber != null) {
			oRequest.put("listing", listingNumber);
		}
		
		if(reference != null) {
			oRequest.put("ref", reference);
		}
		
		return (oRequest);
	}

	/**
	 * Targets a full URL instead of a service name, so this constructor skips the generic
	 * parameters and setFunction.
	 */
	public static WebServiceRequest getListingRequest(final String inUrl, HashMap<String, String> rentParameters)
	{
		URL url = null;
		try {
			url = new URL(inUrl);
		} catch (Exception e) {
			e.printStackTrace();
			// A malformed URL makes this method return null, so callers must check before sending.
			return null;
		}
		
		WebServiceRequest oRequest = new WebServiceRequest(url)
		{
			private static final long serialVersionUID = 1L;
			public void processRawResponse(String response) {
			}
			@Override
			public Class<? extends WebServiceResponse> getResponseClass() {
				return GetListingResponse.class;
			}
		};
		
		// A null map is allowed and sends no rent parameters; otherwise each entry is copied as it
		// stands.
		if (rentParameters != null) {
			for (Map.Entry<String, String> parameter : rentParameters.entrySet()) {
				String key = parameter.getKey();
				String value = parameter.getValue();
				oRequest.put(key, value);
			}
		}

		return oRequest;
	}
	
	/**
	 * planID is used only for address and location fields; the reply is typed as
	 * GetCustomersResponse.
	 */
	public static WebServiceRequest getCustomersRequest(final String planID)
	{
		WebServiceRequest oRequest = new WebServiceRequest("getcustomers")
		{
			private static final long serialVersionUID = 1L;
			public void processRawResponse(String response) {
			}
			@Override
			public Class<? extends WebServiceResponse> getResponseClass() {
				return (GetCustomersResponse.class);
			}
		};
		
		oRequest.put("email", Preferences.getEmail());
		oRequest.put("password", Preferences.getPassword());
		oRequest.putAddressParameters(planID);
		
		return (oRequest);
	}
	
	public static WebServiceRequest getSharePlanWithRequest(String planID, String recipient)
	{
		WebServiceRequest oRequest = new WebServiceRequest("sharewith")
		{
			private static final long serialVersionUID = 1L;
			public void processRawResponse(String response) {
			}
		};
		
		oRequest.put("email", Preferences.getEmail());
		oRequest.put("password", Preferences.getPassword());
		oRequest.put("plan", planID);
		oRequest.put("recipient", recipient);
		
		return (oRequest);
	}
	
	/**
	 * The reply goes to processDeleteResponse, so the native state learns of the removal.
	 */
	public static WebServiceRequest getDeletePlanRequest(String planID)
	{
		WebServiceRequest oRequest = new WebServiceRequest("removeplan")
		{
			private static final long serialVersionUID = 1L;
			public void processRawResponse(String response)
			{
				Session.processDeleteResponse(response);
			}
		};
		
		oRequest.put("email", Preferences.getEmail());
		oRequest.put("password", Preferences.getPassword());
		oRequest.put("plan", planID);
		
		return (oRequest);
	}
	
	/**
	 * Sends the currently stored password as proof; this class does not update the stored password
	 * after a successful change.
	 */
	public static WebServiceRequest getChangePasswordRequest(String newPassword)
	{
		WebServiceRequest oRequest = new WebServiceRequest("changepassword")
		{
			private static final long serialVersionUID = 1L;
			public void processRawResponse(String response) {
			}
		};
		
		oRequest.put("password", Preferences.getPassword());
		oRequest.put("newpassword", newPassword);
		
		return (oRequest);
	}
	
	public static WebServiceRequest getForgotPasswordRequest(final String email)
	{
		WebServiceRequest oRequest = new WebServiceRequest("password")
		{
			private static final long serialVersionUID = 1L;
			public void processRawResponse(String response) {
			}
		};

		oRequest.put("email", email);
		
		return (oRequest);
	}
	
	/**
	 * customer is always the same fixed value, and department is sent only in csiBuild builds;
	 * otherwise the argument is ignored.
	 */
	public static WebServiceRequest getSignUpRequest(final String email, final String password, final String department)
	{
		WebServiceRequest oRequest = new WebServiceRequest("signup")
		{
			private static final long serialVersionUID = 1L;
			public void processRawResponse(String response) {
			}
		};

		oRequest.put("email", email);
		oRequest.put("password", password);
		oRequest.put("customer", "Examplesoft");
		if (MPEnvironment.csiBuild())
			oRequest.put("department", department);
		
		return (oRequest);
	}
	
	/**
	 * create is sent as 1 or 0, and each reply replaces sProfileVectorInstance with the result of
	 * ProcessProfileResponse.
	 */
	public static WebServiceRequest getProfileRequest(boolean create) {
		
		WebServiceRequest oRequest = new WebServiceRequest("getprofiles")
		{
			private static final long serialVersionUID = 1L;
			public void processRawResponse(String response) {
				Session.sProfileVectorInstance = ProfileResponse.ProcessProfileResponse(response);
			}
		};
		
		oRequest.put("email", Preferences.getEmail());
		oRequest.put("create", (create?1:0));
		
		return (oRequest);
	}
	
	public static ProfileVector GetProfileVectorInstance()
	{
		return sProfileVectorInstance;
	}
	
	/**
	 * Enumerations are sent as their swigValue integers and booleans as 1 or 0, so the server
	 * receives numbers rather than names.
	 */
	public static WebServiceRequest getSaveProfileRequest(final Profile profile) {
		WebServiceRequest oRequest = new WebServiceRequest("saveprofile")
		{
			private static final long serialVersionUID = 1L;
			public void processRawResponse(String response) {
			}
		};
		
		oRequest.put("id", profile.getID());
		oRequest.put("email", profile.getEmail());
		oRequest.put("layout", String.valueOf(profile.getLayout().swigValue()));
		oRequest.put("disclaimer", profile.getDisclaimer());
		oRequest.put("roomnames", String.valueOf(profile.getRoomNames().swigValue()));
		oRequest.put("watermark", profile.getWatermark());
		oRequest.put("watermarkalpha", String.valueOf(profile.getWatermarkAlpha()));
		oRequest.put("scale", String.valueOf(profile.getScale().swigValue()));
		oRequest.put("scaleFloorMetric", String.valueOf(profile.getUserMetricScaleForType(Profile.TypeScale.Floor).swigValue()));
		oRequest.put("scaleRoomMetric", String.valueOf(profile.getUserMetricScaleForType(Profile.TypeScale.Room).swigValue()));
		oRequest.put("scaleFloorImperial", String.valueOf(profile.getUserImperialScaleForType(Profile.TypeScale.Floor).swigValue()));
		oRequest.put("scaleRoomImperial", String.valueOf(profile.getUserImperialScaleForType(Profile.TypeScale.Room).swigValue()));
		oRequest.put("displayfloordim", String.valueOf((profile.getDisplayFloorDimensions() ? 1 : 0)));
		oRequest.put("dimroom", String.valueOf(profile.getDimRoom().swigValue()));
		oRequest.put("dimfloor", String.valueOf(profile.getDimFloor().swigValue()));
		oRequest.put("picturesize", String.valueOf(profile.getPictureSize().swigValue()));
		oRequest.put("legend", String.valueOf(profile.getLegend().swigValue()));
		oRequest.put("displaytitleblock", String.valueOf((profile.getDisplayTitleBlock() ? 1 : 0)));
		oRequest.put("papersize", String.valueOf(profile.getPaperSize().swigValue()));
		oRequest.put("contactname", profile.getContactName());
		oRequest.put("contactemail", profile.getContactEmail());
		oRequest.put("contactphone", profile.getContactPhone());
		oRequest.put("contactfax", profile.getContactFax());
		oRequest.put("contactwebsite", profile.getContactWebsite());
		oRequest.put("contactstreet", profile.getContactStreet());
		oRequest.put("contactcity", profile.getContactCity());
		oRequest.put("contactprovince", profile.getContactProvince());
		oRequest.put("contactcountry", profile.getContactCountry());
		oRequest.put("contactzipcode", profile.getContactZipCode());
		oRequest.put("contacttaxnumber", profile.getContactTaxNumber());
		oRequest.put("contactnotes", profile.getContactNotes());
		oRequest.put("contactphoto", profile.getContactPhoto());
		oRequest.put("contactlogo", profile.getContactLogo());
		oRequest.put("lockFloorOrientation", String.valueOf((profile.isFloorOrientationLocked() ? 1 : 0)));
		oRequest.put("estimateShowPrices", String.valueOf(profile.getEstimateShowPrices().swigValue()));
		oRequest.put("estimateRoomDetails", String.valueOf(profile.getEstimateRoomDetails() ? 1 : 0));
		oRequest.put("orientation", String.valueOf(profile.getOrientation().swigValue()));
		oRequest.put("areatype", String.valueOf(profile.getAreaType().swigValue()));
		
		// Format fields are sent only when export configs were loaded earlier; if the cache is
		// null, the request carries no format parameters.
		if(Session.GetExportConfigVectorInstance() != null) {
			
			MapStringVectorOfStrings mapProfileFormats = profile.getProfileFormats();
			
			for(int i = 0; i < Session.GetExportConfigVectorInstance().size(); i++)
			{
				String strConfigID = Session.GetExportConfigVectorInstance().get(i).getID();
				
				VectorOfStrings vofConfigFormats = null;
				// A config id with no entry in the profile's map produces no format_ parameter at
				// all.
				if(mapProfileFormats.has_key(strConfigID))
					vofConfigFormats = mapProfileFormats.get(strConfigID);
				
				if(vofConfigFormats != null) {
					// Joins the formats with commas; for config id a with formats pdf and jpg,
					// this sends format_a=pdf,jpg.
					String strFormats = "";
					for(int j = 0; j < vofConfigFormats.size(); j++) {
						if(strFormats.equals(""))
							strFormats = vofConfigFormats.get(j);
						else
							strFormats += "," + vofConfigFormats.get(j);
					}
					oRequest.put("format_" + strConfigID, strFormats);
				}
			}
		}
		
		return (oRequest);
	}
	
	/**
	 * The reply goes to processNewWorkgroupResponse, which updates the native state.
	 */
	public static WebServiceRequest getNewWorkgroup() {
		WebServiceRequest oRequest = new WebServiceRequest("newworkgroup")
		{
			private static final long serialVersionUID = 1L;
			public void processRawResponse(String response) {
				Session.processNewWorkgroupResponse(response);
			}
		};
		
		oRequest.put("email", Preferences.getEmail());
		oRequest.put("password", Preferences.getPassword());
		
		return (oRequest);
	}
	
	/**
	 * Returns null when the admin customer id is empty, so callers must handle null, as
	 * callOnUploadCustomSymbols does.
	 */
	public static WebServiceRequest getPublishSymbols()
	{
		WebServiceRequest oRequest = null;
		String customerID = getCustomerIdAdmin();
		if (!customerID.isEmpty())
		{
			oRequest = new WebServiceRequest("publishsymbols")
			{
				private static final long serialVersionUID = 1L;
				public void processRawResponse(String response) {
					Session.processPublishSymbolResponse(response);
				}
			};
			
			oRequest.put("email", Preferences.getEmail());
			oRequest.put("password", Preferences.getPassword());
			oRequest.put("customer", customerID);
		}
		
		return (oRequest);
	}
	
	/**
	 * Both arguments must not be null because equals is called on them; an empty string means that
	 * part is left out of the request.
	 */
	public static WebServiceRequest getExportConfigsRequest(String planID, String exportConfigID) {
		WebServiceRequest oRequest = new WebServiceRequest("getexportconfigs")
		{
			private static final long serialVersionUID = 1L;
			public void processRawResponse(String response)
			{
				// One reply fills two caches, both the export config list and the user.
				Session.sExportConfigVectorInstance = ExportConfigResponse.ProcessExportConfigsResponse(response);
				Session.sUserInstance = ExportConfigResponse.ProcessReleaseUser(response);
			}
		};
		
		oRequest.put("email", Preferences.getEmail());
		oRequest.put("password", Preferences.getPassword());
		if (!planID.equals(""))
		{
			oRequest.putMetaDataParameters(planID);
			oRequest.putAddressParameters(planID);
		}
		if (!exportConfigID.equals(""))
			oRequest.put("exportconfig", exportConfigID);
		
		return (oRequest);
	}
	
	public static ExportConfigVector GetExportConfigVectorInstance() {
		return sExportConfigVectorInstance;
	}
	
	/**
	 * Lets other code replace the cache that getSaveProfileRequest reads when it adds format
	 * parameters.
	 */
	public static void SetExportConfigVectorInstance(ExportConfigVector exportConfigVector) {
		sExportConfigVectorInstance = exportConfigVector;
	}
	
	public static User GetUserInstance() {
		return sUserInstance;
	}
	
	/**
	 * Every key and value from Industries.toQueryParams is added after the credentials, and the
	 * reply goes back to Industries.
	 */
	public static WebServiceRequest updateIndustriesRequest() {
		WebServiceRequest oRequest = new WebServiceRequest("updateindustries")
		{
			private static final long serialVersionUID = 1L;
			public void processRawResponse(String response) {
				Industries.Get().processUpdateResponse(response);
			}
		};

		oRequest.put("email", Preferences.getEmail());
		oRequest.put("password", Preferences.getPassword());
		MapStringString queryParams = Industries.Get().toQueryParams();
		MapStringStringIterator it = new MapStringStringIterator(queryParams);
		// Reads the current entry before calling next(), so advancing first would skip an entry.
		while (it.hasNext()) {
			oRequest.put(it.getKey(), it.getValue());
			it.next();
		}

		return (oRequest);
	}
	
	//! Allow to make a request for a new unique Device Id
	public static WebServiceRequest newDeviceID() {
		// After the native processor stores the new id, this same request object is given it as a
		// device parameter.
		WebServiceRequest oRequest = new WebServiceRequest("newdevice")
		{
			private static final long serialVersionUID = 1L;
			public void processRawResponse(String response)
			{
				Session.processNewDeviceIDResponse(response);
				if (!Preferences.getDeviceId().isEmpty())
					addGenericNameValuePair(new BasicNameValuePair("device", Preferences.getDeviceId()));			}
		};
		
		return (oRequest);
	}

	//
	// Native functions
	//
	public native static int getCloudPlans();
	/**
	 * These are declared only here and implemented in a native library loaded through JNI; calling
	 * them before that library is loaded throws UnsatisfiedLinkError.
	 */
	public native static boolean isCloudEmpty();
	public native static int getAvailableTokens();
	
	public native static void creditPlan(String cloudPlanId, boolean withToken);
	
	public native static boolean isPlanRented(String cloudPlanId);
	public native static boolean isPlanActivated(String cloudPlanId);
	public native static boolean isPlanActivatedWithProPrivileges(String cloudPlanId);
	public native static String getSubscriptionPolicy();
	public native static int getTokenCount();
	public native static int getCreditCount();
	public native static HashMap<String, Product> getProducts();
	public native static boolean isProductAvailable(String productName);
	public native static boolean hasSubscription();
	public native static String getSubscriptionExpirationDate();
	
	public native static void update();
	public native static boolean shouldUpdateSymbols();	
	public native static void signOut();
	public native static boolean isFileWasModified();
	public native static void uploadCustomSymbols();
	public native static String getCustomerIdAdmin();
	public native static int getState();
	public native static void processNewDeviceIDResponse(String response);
	public native static void processNewWorkgroupResponse(String response);
	public native static void processPublishSymbolResponse(String response);
	
	//
	// Native wrapper functions
	//
	private native static String processNewPlanResponse(String localPlanId, String response);
	/**
	 * These private native processors are called from the processRawResponse methods of the
	 * factory requests above and receive the raw reply text.
	 */
	private native static void processGetSymbolsResponse(String response, boolean useNRequestSince);
	private native static void processConsumeTokenResponse(String response);
	private native static void processUploadResponse(String response);
	private native static void processDeleteResponse(String response);
	
	private native static void processSigninResponse(String response);
	private native static void processSessionResponse(String response);
	private native static void processGetPlanInfoResponse(String response, String cloudPlanId);
	
	//
	// Nested classes
	//
	public static class WebServiceAsyncTaskForBaseActivity extends WebServiceAsyncTask
	{
		/**
		 * May be null, in which case the task runs with no progress indicator.
		 */
		BaseActivity mActivity = null;
		public WebServiceAsyncTaskForBaseActivity(BaseActivity act)
		{
			mActivity = act;
		}
        /**
         * AsyncTask runs this on the UI thread before doInBackground, so the progress indicator
         * appears before the request starts.
         */
        @Override
        protected void onPreExecute() 
        {
        	if (mActivity != null)
        		mActivity.showProgress(true);
            super.onPreExecute();
        }

        /**
         * Runs on the UI thread after the request returns, so the indicator is hidden whether the
         * response is a success or an error.
         */
        @Override
        protected void onPostExecute(WebServiceResponse result) 
        {
        	if (mActivity != null)
        		mActivity.showProgress(false);
        	super.onPostExecute(result);
        }	
	}
	
	/**
	 * Runs a single request with getWebServiceResponse on a background thread and delivers the
	 * typed response to onPostExecute.
	 */
	public static class WebServiceAsyncTask extends AsyncTask<WebServiceRequest, Integer, WebServiceResponse>
	{
		/**
		 * Only requests[0] is executed; any further requests are ignored, and an empty argument
		 * list throws ArrayIndexOutOfBoundsException.
		 */
		@Override
		protected WebServiceResponse doInBackground(WebServiceRequest... requests) {
		    // Prepare a looper for this thread if it has none yet.
		    if (Looper.myLooper() == null) 
		    {
		        // AsyncTask worker threads are reused, and preparing twice throws, so a looper is
		        // prepared only once per thread. Code that creates a Handler during the request
		        // then has a looper to use.
		        Looper.prepare();
		    }
			return requests[0].getWebServiceResponse();
		}
	}
	
	public static abstract class WebServiceRequest
		extends BaseWebServiceRequest
	{
		private static final long serialVersionUID = 1L;
		
		/**
		 * Runs the whole request pipeline: fetch, event logging, processRawResponse, then XML
		 * parsing. A missing reply skips everything except building the error response.
		 */
		public WebServiceResponse getWebServiceResponse() {
			WebServiceResponse oWSResponse = null;
			String rawResponse = getRawWebServiceResponse();
			if (rawResponse instanceof String)
			{
				Response response = new Response();
				// The length passed is the byte count in the platform default charset, not the
				// character count; in UTF-8, for example, é counts as two bytes.
				response.parse(rawResponse, rawResponse.getBytes().length, Localization.getCurrentLanguage());
				EventVector events = response.getEvents();
				for (int i = 0; i < events.size(); i++)
				{
					Map<String, String> params = new HashMap<String, String>();
					MapStringStringIterator eventParams = new MapStringStringIterator(events.get(i).getParams());
					final String eventName = events.get(i).getName();
					while (eventParams.hasNext())
					{
						String key = eventParams.getKey();
						String value = eventParams.getValue();
						params.put(key, value);
						eventParams.next();
					}
					
					// Each event's parameters are copied from the native map into a Java HashMap
					// before logging, one event at a time.
					Analytics.logEvent(eventName, params);
				}
				// The processor's side effects happen before the typed object is read, and they
				// still happen even if that object later fails to parse.
				processRawResponse(rawResponse);
				oWSResponse = getWebServiceResponseObject(rawResponse);
			}
			else
			{
				// A null raw reply never reaches processRawResponse; the caller gets a -100 status
				// instead.
				oWSResponse = getErrorResponse();
			}
			return (oWSResponse);
		}
		
		/**
		 * Runs on the calling thread, which is a background thread when WebServiceAsyncTask is
		 * used, and it exists only for its side effects.
		 */
		protected abstract void processRawResponse(String response);
		
		/**
		 * Overridden by requests that expect a richer reply, and used both for parsing and for
		 * building the error object.
		 */
		public Class<? extends WebServiceResponse> getResponseClass() {
			return (WebServiceResponse.class);
		}
		
		/**
		 * If instantiation fails, or sCurrentApp has no live context, the exception is caught and
		 * this returns null.
		 */
		public WebServiceResponse getErrorResponse() {
			WebServiceResponse response = null;
			try {
				response = getResponseClass().newInstance();
						
				// -100 marks a local failure with no usable reply, unlike a status that came from
				// the server; signin treats it like any non-zero status.
				response.status = -100;
				response.message = Session.sCurrentApp.get().getString(R.string.FTPError);
			} catch (Exception ex) {
				ex.printStackTrace();
				response = null;
			}
			
			return (response);
		}

		/**
		 * Generic parameters are added first, before the service function is set.
		 */
		protected WebServiceRequest(String serviceName) {
			super();
			addGenericParameters();
			setFunction(serviceName);
		}

		/**
		 * Only the URL is set here: no generic parameters and no function.
		 */
		protected WebServiceRequest(URL url) {
			super();
			setUrl(url.toString());
		}
		
		/**
		 * Uses Simple XML's Persister to read the reply into getResponseClass(). Any parse error
		 * turns into the -100 error response, so null appears only if building that error response
		 * also fails.
		 */
		protected WebServiceResponse getWebServiceResponseObject(String rawResponse) {
			Serializer serializer = new Persister();
			
			WebServiceResponse response = null;
			try {
				response = serializer.read(getResponseClass(), rawResponse);
			} catch (Exception ex) {
				response = getErrorResponse();
				ex.printStackTrace();
			}
			return (response);
		}
		
		/**
		 * name is always added, even when there is no metadata; version and last modification date
		 * are added only when the metadata exists.
		 */
		public void putMetaDataParameters(String localPlanId) {
			put("name", PlanManager.getPlanName(localPlanId));
			
			com.evravio.magicplan.sdk.swig.PlanManager oPM = com.evravio.magicplan.sdk.swig.PlanManager.Instance();
			
			PlanMeta planMeta = oPM.getMeta(localPlanId);
			if (planMeta != null)
			{
				put("planVersion", planMeta.getMagicPlanVersion());
				put("lastModificationDate", planMeta.getLastModificationDate());
			}
		}
		
		/**
		 * Adds nothing at all when the plan has no metadata; latitude and longitude are sent as
		 * decimal strings.
		 */
		public void putAddressParameters(String pPlanId) {
			// Add the location and address to the request
			com.evravio.magicplan.sdk.swig.PlanManager oPM = com.evravio.magicplan.sdk.swig.PlanManager.Instance();
			PlanMeta planMeta = oPM.getMeta(pPlanId);
			if (planMeta != null)
			{
				PlanLocation planLocation = planMeta.getLocation();
				if (planLocation != null)
				{
					put("latitude", String.valueOf(planLocation.getLatitude()));
					put("longitude", String.valueOf(planLocation.getLongitude()));
				}
				
				if(planMeta.getAddress() != null) {
					// Joins number and street with a comma: 12 and Main St give 12, Main St, a
					// street alone gives Main St, and neither gives an empty street.
					String street = "";
					if(!planMeta.getAddress().getStreetNumber().isEmpty()) {
						street = planMeta.getAddress().getStreetNumber();
					}
					if(!planMeta.getAddress().getStreet().isEmpty()) {
						if(!street.isEmpty()) {
							street += ", ";
						}
						street +=  planMeta.getAddress().getStreet();
					}
					put("street", street);
					put("city", planMeta.getAddress().getCity());
					put("province", planMeta.getAddress().getProvince());
					put("country", planMeta.getAddress().getCountry());
					put("postalcode", planMeta.getAddress().getPostalCode());
				}
				
				// csiBuild builds also send 2 when cloud is activated and 1 otherwise, but only
				// for plans that have metadata.
				if (MPEnvironment.csiBuild())
					put("cloudActivated", Preferences.isCloudActivated() ? 2 : 1);
			}
		}
	}
	
	/**
	 * Selects how getExportPlanRequest fills its parameters; only Preview changes them.
	 */
	public enum ExportType
	{
		RegularExport,
		Preview,
		PublishOnTheWeb
	}

	public static class NewPlanRequest
		extends WebServiceRequest
	{
		static final long serialVersionUID = 1L;
		
		/**
		 * newPlanId stays null until processRawResponse has run with a reply; mLocalPlanId is the
		 * local id passed to the native processor.
		 */
		String newPlanId;
		String mLocalPlanId;
		
		public String getNewPlanId() {
			return (newPlanId);
		}
		
		protected NewPlanRequest(String planId) {
			super("newplan");
			mLocalPlanId = planId;
		}
		
		/**
		 * Stores whatever id the native processor returns for the local plan, and getNewPlanId
		 * exposes it afterwards.
		 */
		@Override
		public void processRawResponse(String response) {
			newPlanId = processNewPlanResponse(mLocalPlanId, response);
		}
	}

	public static boolean isLogged()
	{
		String email = Preferences.getEmail();
		String password = Preferences.getPassword();
		
		// True only when both stored values are non-null and non-empty; a failed signin clears
		// both, which makes this false.
		return email != null && password != null && !email.equals("") && !password.equals("");
	}

}
