/*
 * Turns the tutorial list argument into a plain list of titles. Tapping a row starts the matching
 * screen and passes it the tapped tutorial in the extra "tutorial".
 */
package com.evravio.magicplan.sdk.help;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.evravio.magicplan.sdk.help.HelpReference.Tutorials.Tutorial;

import java.util.ArrayList;
import java.util.List;

/**
 * One page of the help index: the tutorials of the argument "tutorials", each titled by the string
 * resource named after it (its name when there is none). Picking one opens the video player for a
 * video tutorial and the topic screen otherwise.
 */
public class HelpIndexFragment extends Fragment {

	private List<Tutorial> mTutorials;

	@SuppressWarnings("unchecked")
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		mTutorials = (List<Tutorial>)getArguments().getSerializable("tutorials");
		// A missing argument gives an empty list instead of a crash.
		if (mTutorials == null) {
			mTutorials = new ArrayList<Tutorial>();
		}

		ArrayList<String> titles = new ArrayList<String>(mTutorials.size());
		for (Tutorial t : mTutorials) {
			// getIdentifier looks up a string resource by the tutorial's name at runtime and
			// returns 0 when there is none, hence the fallback to the raw name.
			int resid = getResources().getIdentifier(t.name, "string", getActivity().getPackageName());
			titles.add(resid != 0 ? getString(resid) : t.name);
		}

		ListView list = new ListView(getActivity());
		list.setAdapter(new ArrayAdapter<String>(getActivity(), android.R.layout.simple_list_item_1, titles));
		list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// The titles were built in mTutorials order, so the row position indexes the
				// tutorial directly.
				Tutorial t = mTutorials.get(position);
				Intent intent;
				// Only VIDEOTUTORIAL goes to the video screen. Every other type opens
				// HelpTopicActivity.
				if (t.getType() == Tutorial.Type.VIDEOTUTORIAL) {
					intent = new Intent(getActivity(), HelpVideoSubtitlesActivity.class);
				} else {
					intent = new Intent(getActivity(), HelpTopicActivity.class);
				}
				intent.putExtra("tutorial", t);
				startActivity(intent);
			}
		});
		return list;
	}
}
