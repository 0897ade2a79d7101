/*
 * Fills a plain list with the strings of the "refs" argument. A tap ends the hosting activity with
 * RESULT_OK and the tapped string as "account".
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

import java.util.ArrayList;

/**
 * Asks which of the accounts of the argument "refs" (the user's references at an export target)
 * the plan is sent for; the chosen one is the result's extra "account".
 */
public class SelectAccountFragment extends Fragment
{
    @Override
    @SuppressWarnings("unchecked")
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.fragment_export_choice, container, false);
        ((TextView) view.findViewById(R.id.export_choice_title)).setText(R.string.ExportChooseAccount);
        // The argument must hold an ArrayList of strings, which the unchecked cast can't check.
        final ArrayList<String> refs = (ArrayList<String>) getArguments().getSerializable("refs");
        ListView list = (ListView) view.findViewById(R.id.export_choice_list);
        list.setAdapter(new ArrayAdapter<String>(getActivity(), android.R.layout.simple_list_item_1, refs));
        list.setOnItemClickListener(new AdapterView.OnItemClickListener()
        {
            @Override
            public void onItemClick(AdapterView<?> parent, View item, int position, long id)
            {
                // The position indexes the same list the adapter shows, so the tapped row is the
                // ref returned.
                getActivity().setResult(Activity.RESULT_OK, new Intent().putExtra("account", refs.get(position)));
                // Finishing right away hands the result to the activity's caller.
                getActivity().finish();
            }
        });
        return view;
    }
}
