/*
 * Shows the choice layout at once with an empty list, then sends the listing request built from
 * the arguments. When the answer comes, the list fills with its listings, and a tap ends the
 * activity with RESULT_OK and the listing's id. Errors go through ExportActivity.alert and leave
 * the list empty.
 */
package com.evravio.magicplan.account;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.evravio.magicplan.common.R;
import com.evravio.magicplan.sdk.base.BaseActivity;
import com.evravio.magicplan.sdk.model.WebServiceResponse;
import com.evravio.magicplan.sdk.network.GetListingResponse;
import com.evravio.magicplan.sdk.util.Session;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Asks which listing of the account "account" at the export target "customer" the plan "planId"
 * belongs to. The listings are read from the target's list "url" (Session.getListingRequest, sent
 * with the target's "customerKey" as key, the account as ref and the plan); the chosen listing's
 * id is the result's extra "listing".
 */
public class SelectListingFragment extends Fragment
{
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.fragment_export_choice, container, false);
        // The "customer" argument names the target in the title, and a missing one leaves the name
        // empty.
        final Bundle args = getArguments();
        ((TextView) view.findViewById(R.id.export_choice_title)).setText(getString(R.string.ExportChooseListing, args.getString("customer", "")));
        final ListView list = (ListView) view.findViewById(R.id.export_choice_list);

        // These three parameters travel with the request to the target's url.
        HashMap<String, String> parameters = new HashMap<String, String>();
        parameters.put("key", args.getString("customerKey"));
        parameters.put("ref", args.getString("account"));
        parameters.put("plan", args.getString("planId"));
        new Session.WebServiceAsyncTaskForBaseActivity((BaseActivity) getActivity())
        {
            @Override
            protected void onPostExecute(WebServiceResponse result)
            {
                super.onPostExecute(result);
                // The answer is dropped once the fragment has left its activity.
                if (getActivity() == null) {
                    return;
                }
                // No answer, or a nonzero status, ends here, before the result is cast.
                if (result == null || result.status != 0) {
                    ExportActivity.alert(getActivity(), result == null ? null : result.message);
                    return;
                }
                final ArrayList<GetListingResponse.Listing> listings = new ArrayList<GetListingResponse.Listing>();
                // The answer to a listing request is read as a GetListingResponse, and a null
                // listing list shows as an empty list.
                if (((GetListingResponse) result).listings != null) {
                    listings.addAll(((GetListingResponse) result).listings);
                }
                // Each row shows its Listing's toString().
                list.setAdapter(new ArrayAdapter<GetListingResponse.Listing>(getActivity(), android.R.layout.simple_list_item_1, listings));
                list.setOnItemClickListener(new AdapterView.OnItemClickListener()
                {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View item, int position, long id)
                    {
                        // The final copy is what the adapter shows, so the position picks the
                        // tapped listing.
                        getActivity().setResult(Activity.RESULT_OK, new Intent().putExtra("listing", listings.get(position).id));
                        getActivity().finish();
                    }
                });
            }
        }.execute(Session.getListingRequest(args.getString("url"), parameters));
        return view;
    }
}
