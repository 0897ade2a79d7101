/*
 * Application subclass that turns on Stanley mode in the environment and preferences, then runs
 * the base startup, and always reports a non-debug build.
 */
package com.evravio.stanleyfloorplan;

import com.evravio.magicplan.MPApplication;
import com.evravio.magicplan.sdk.base.MPEnvironment;
import com.evravio.magicplan.sdk.util.Preferences;

public class MPApplicationStanley extends MPApplication {

	@Override
	public void onCreate() {
		// Both flags are set before super.onCreate(), so they are already in place while the base
		// startup runs.
		MPEnvironment.setStanleyBuild(true);
		Preferences.setStanleyMode();
		
		super.onCreate();
	}
	
	@Override
	public boolean isDebug() {
		return false;
	}
}
