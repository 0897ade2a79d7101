/*
 * Loads the help content shipped in raw resources and keeps it in static fields for the whole
 * process. init unpacks the help and icon archives into the help directory, then parses
 * help_android_map.xml and, twice, help.xml with the Simple XML Persister. Each Tutorial's @Commit
 * method turns raw attributes into type, pages, keywords and context keys, looking context names
 * up in helpMap, so the map has to be read before the tutorials. One parsed copy is pruned by
 * removeOtherVersionsTutorials and indexed by context key in buildIndex; the other stays unpruned
 * for findHiddenTutorialByName. If any step fails, still-null lists and the map get empty
 * defaults.
 */
package com.evravio.magicplan.sdk.help;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;

import com.evravio.magicplan.MPApplication;
import com.evravio.magicplan.common.R;
import com.evravio.magicplan.sdk.base.MPEnvironment;
import com.evravio.magicplan.sdk.help.HelpReference.Tutorials.Tutorial;
import com.evravio.magicplan.sdk.swig.AppModeMaskActive;
import com.evravio.magicplan.sdk.swig.AppModeMaskActiveRead;
import com.evravio.magicplan.sdk.swig.swig;
import com.evravio.magicplan.sdk.util.Preferences;
import com.evravio.magicplan.sdk.util.Storage;
import com.evravio.magicplan.sdk.util.Utils;
import com.evravio.magicplan.sdk.util.Zip;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.ElementMap;
import org.simpleframework.xml.Root;
import org.simpleframework.xml.Serializer;
import org.simpleframework.xml.core.Commit;
import org.simpleframework.xml.core.Persister;

@Root(name = "Tutorials", strict = false)
public class HelpReference {

    public static final String HELP = "help";

	/**
	 * Pruned copy that the help screens display and the index is built from.
	 */
	private static Tutorials tutorials;
    private static Tutorials hiddenTutorials; // unfiltered copy, used to look up tutorials
                                              // that are not in the displayed list
    private static Tutorials.HelpMap helpMap;
	/**
	 * Null until buildIndex runs; containsHelp returns false while it is null.
	 */
	private static Map<String, List<Tutorial>> helpIndex;
	/**
	 * Stored by init for Tutorial.build, which has no Context and resolves keyword resources
	 * through these; they must be set before the XML is read.
	 */
	private static Resources resources;
	private static String packageName;

	/**
	 * Becomes true only after every step of init has succeeded.
	 */
	private static boolean isAvailable = false;
	public final static String ACTION_HELP_LOADED = "help_loaded";

	/**
	 * Unpacks only when the help directory is missing or the HELP_BUILT preference is false, and
	 * returns true exactly when it unpacked. Because HELP_BUILT is set only at the end of a
	 * successful init, a failed init leads to unpacking again on the next call.
	 */
	public static synchronized boolean buildHelp(final Context context) {
		File helpDir = Storage.getHelpDirectory(context);
        boolean ret = false;
		if (!helpDir.exists() || !Preferences.getBoolean(context, Preferences.HELP_BUILT)) {
			helpDir.mkdirs();
            ret = true;
			Zip.unzipFromResources(context, R.raw.help, helpDir.getAbsolutePath(), true, false);
			Zip.unzipFromResources(context, R.raw.icons, helpDir.getAbsolutePath(), true, false);
		}
        return ret;
	}

    /**
     * Requires both the help directory on disk and an index built by a successful init.
     */
    public static boolean isInitialized(Context context) {
        // if help directory exists and helpIndex present, then help is initialized
        return Storage.getHelpDirectory(context).exists() && HelpReference.helpIndex != null;
    }

    public static void init(Context context) {
		resources = context.getResources();
		packageName = context.getPackageName();

		try {
			Utils.Log.d("HelpReference.init()...");
			// extract files from res/raw
			buildHelp(context);

			// read xml files.
			Serializer serializer = new Persister();

			// Read before help.xml because each Tutorial's build step looks up its context names
			// in HelpReference.helpMap.
			HelpReference.helpMap = serializer.read(Tutorials.HelpMap.class,
					new File(Storage.getHelpDirectory(context),
							"help_android_map.xml"));
			HelpReference.tutorials = serializer.read(Tutorials.class,
					new File(Storage.getHelpDirectory(context), "help.xml"));

            // A second, separate parse of the same file gives distinct Tutorial objects that
            // removeOtherVersionsTutorials never touches.
            HelpReference.hiddenTutorials = serializer.read(Tutorials.class,
                    new File(Storage.getHelpDirectory(context), "help.xml"));

            // Pruning runs before buildIndex so the index only holds tutorials that remain in the
            // displayed list.
            removeOtherVersionsTutorials();

			buildIndex(context);
			isAvailable = true;
            // Marks the unpacked files as usable, so buildHelp skips unpacking on later runs while
            // the directory exists.
            Preferences.setBoolean(context, Preferences.HELP_BUILT, true);
			Utils.Log.d("HelpReference.init() done");
		} catch (Exception e) {
            if (MPApplication.GetInstance().isDebug()) {
                e.printStackTrace();
            }
            // Only fields still null get empty defaults; whatever was already parsed is kept, and
            // helpIndex and isAvailable stay unchanged.
            if (helpMap == null) {
                helpMap = new Tutorials.HelpMap();
            }
            if (tutorials == null) {
                tutorials = new Tutorials();
                tutorials.tutorials = new ArrayList<Tutorial>();
            }
            if (hiddenTutorials == null) {
                hiddenTutorials = new Tutorials();
                hiddenTutorials.tutorials = new ArrayList<Tutorial>();
            }
		}
	}

    private static void removeOtherVersionsTutorials() {
        List<Tutorial> tutorialsToRemove = new ArrayList<Tutorial>();
        for (Tutorial t : tutorials.tutorials) {
            // Drops tutorials whose app flag does not match the build's CSI setting; BOTH is kept
            // in either kind of build.
            boolean toRemoveType = (!MPEnvironment.csiBuild() && t.getApp() == Tutorial.App.CSI) ||
                                   (MPEnvironment.csiBuild() && t.getApp() == Tutorial.App.NOT_CSI);
            // Tutorials with no context, of type DESCRIPTION, or of type NONE (the "hidden" type
            // or a mode not valid for the current user) are also dropped.
            if (toRemoveType || t.context == null || t.getType() == Tutorial.Type.DESCRIPTION ||
                    t.getType() == Tutorial.Type.NONE) {
                tutorialsToRemove.add(t);
            }
        }
        // Removal happens after the loop because removing while iterating with for-each would
        // throw ConcurrentModificationException.
        tutorials.tutorials.removeAll(tutorialsToRemove);
    }

	/**
	 * Always opens HelpTopicActivity, whatever the tutorial's type.
	 */
	public static void showHelp(Context context, Tutorial tutorial) {
		Intent intent = new Intent(context, HelpTopicActivity.class);
		intent.putExtra("tutorial", tutorial);
		context.startActivity(intent);
	}

	public static List<Tutorial> getAllTutorials() {
		// Returns the stored list itself, not a copy.
		return tutorials.tutorials;
	}

	/**
	 * Linear search of the pruned list; returns the first tutorial with that name, or null.
	 */
	public static Tutorial findByName(String name) {
		if (tutorials != null) {
			for (Tutorial t : tutorials.tutorials) {
				if (t.name.equals(name)) {
					return t;
				}
			}
		}

		return null;
	}

	/**
	 * Same search over the unpruned copy, so it also finds tutorials removed from the displayed
	 * list.
	 */
	public static Tutorial findHiddenTutorialByName(String name) {
		if (hiddenTutorials != null) {
			for (Tutorial t : hiddenTutorials.tutorials) {
				if (t.name.equals(name)) {
					return t;
				}
			}
		}

		return null;
	}

	public static boolean isAvailable() {
		return isAvailable;
	}

	public static boolean containsHelp(String name) {
		return helpIndex != null && helpIndex.get(name) != null;
	}

	/**
	 * Returns the tutorials registered under a context key, or null when the key has none.
	 */
	public static List<Tutorial> getHelpTopics(String name) {
		return helpIndex.get(name);
	}

	// maps each context key to the tutorials that reference it
	private static void buildIndex(Context context) {
		// Rebuilt from scratch on each call; each context key maps to a list that holds each
		// tutorial at most once. A context name missing from helpMap was turned into null by
		// build, so such tutorials are filed under the null key.
		helpIndex = new HashMap<String, List<Tutorial>>();
		for (Tutorial t : tutorials.tutorials) {
			for (String ite : t.context) {
				if (helpIndex.get(ite) == null) {
					List<Tutorial> topics = new LinkedList<Tutorial>();
					topics.add(t);
					helpIndex.put(ite, topics);
				} else if(!helpIndex.get(ite).contains(t)){
					helpIndex.get(ite).add(t);
				}
			}
		}
	}

	@Root(strict = false)
	public static class Tutorials {

		/**
		 * Reads every repeated <tutorial> element directly under the root into this list.
		 */
		@ElementList(entry = "tutorial", inline = true)
		private List<HelpReference.Tutorials.Tutorial> tutorials;

		@Root(strict = false)
		public static class HelpMap {
			/**
			 * Keyed by each item element's iosController attribute.
			 */
			@ElementMap(entry = "item", key = "iosController", attribute = true, inline = true)
			public Map<String, String> helpMap;
		}

		@Root(strict = false)
		public static class Tutorial implements Serializable{
			/**
			 * The attributes below ending in Temp, plus mode, hold raw XML values only until build
			 * converts them and sets them to null.
			 */
			@Attribute(name = "name", required = false)
			String name;
			@Attribute(name = "pages", required = false)
			private String pagesTemp;
			@Attribute(name = "context", required = false)
			private String contextTemp;
			@Attribute(name = "type", required = false)
			private String typeTemp;
			@Attribute(name = "mode", required = false)
			private String mode;
			@ElementList(name = "keyword", inline = true, required = false)
			private List<Keyword> keywordsTemp;
			
			/**
			 * Not read from XML; build sets it to BOTH.
			 */
			private App app;
			
			@Root(strict = false)
			private static class Keyword implements Serializable{
				@Attribute
				String value;
			}

			@Attribute(name = "identifier", required = false)
			private String identifier;

			@Attribute(name = "className", required = false)
			private String theClass;

			/**
			 * Filled by build from the raw attributes.
			 */
			private List<String> keywords;
			private Type type;

			private String[] pages;
			private String[] context;
			
			public static enum Type {
				FAQ, TUTORIAL, VIDEOTUTORIAL, DESCRIPTION, NONE
			};
			
			public static enum App {
				CSI, NOT_CSI, BOTH
			}

			@Override
			public String toString() {
				return "Tutorial [name=" + name + "]";
			}

			public String[] getPages() {
				return this.pages;
			}
			
			public App getApp() {
				return this.app;
			}

			public String getIdentifier() {
				return identifier;
			}

			public Type getType() {
				return this.type;
			}

			
			public List<String> getKeywords() {
				return this.keywords;
			}

			
			private Type getType(String t) {
				// Maps the type attribute, e.g. "video-tutorial" to VIDEOTUTORIAL and "hidden" to
				// NONE; any unlisted value becomes DESCRIPTION.
				return t.equals("faq") ? Type.FAQ
						: t.equals("tutorial") ? Type.TUTORIAL
								: t.equals("video-tutorial") ? Type.VIDEOTUTORIAL 
										: t.equals("hidden") ? Type.NONE
                                                : Type.DESCRIPTION;
			}

			// this method is invoked only after xml.read() is done
			@Commit
			private void build() {
				// Type is set first so the mode check below can override it with NONE, which
				// removeOtherVersionsTutorials later drops.
				this.type = getType(typeTemp);
				this.app = App.BOTH;
                if (mode != null && !mode.isEmpty()) {
                    // The mode mask is checked only when getFirst() reports that the string was
                    // parsed; otherwise the type stays as mapped.
                    AppModeMaskActiveRead modeRead = swig.GetAppModeFromStr(mode);
                    if (modeRead.getFirst()) {
                        AppModeMaskActive modeMask = modeRead.getSecond();
                        if (!com.evravio.magicplan.sdk.swig.Preferences.get().isAppModeValid(modeMask)) {
                            this.type = Type.NONE;   // do not display a topic if it related to a mode inapplicable for
                                                     // current user
                        }
                    }
                }

				if (pagesTemp != null) {
					// Pages are separated by single spaces, e.g. "p1 p2" gives {"p1", "p2"}.
					this.pages = pagesTemp.split(" ");
				}

				if (keywordsTemp != null) {
					this.keywords = new ArrayList<String>(keywordsTemp.size());
					for (int i = 0; i < keywordsTemp.size(); i++) {
						String keyword = keywordsTemp.get(i).value;
						// Keywords starting with "KW" are string resource names;
						// resolve them to readable text when the resource exists.
						if (keyword.startsWith("KW")) {
							// Depends on resources and packageName having been set by init before
							// parsing; a keyword with no matching resource keeps its raw text.
							int resid = resources.getIdentifier(keyword,
									"string", packageName);
							if (resid != 0) {
								keyword = resources.getString(resid);
							}
						}

						this.keywords.add(keyword);
					}
				}
				
				if (this.contextTemp!=null) {
					// Each space-separated context name is replaced in place by its helpMap value,
					// e.g. "A B" becomes the values mapped for A and B.
					this.context = this.contextTemp.split(" ");
					for (int i = 0;  i < this.context.length; i++) {
						this.context[i] = HelpReference.helpMap.helpMap.get(this.context[i]);
					}
				}

				// With these cleared, only the derived fields carry data when a Tutorial is
				// serialized into an Intent extra.
				this.pagesTemp = null;
				this.keywordsTemp = null;
				this.contextTemp = null;
				this.typeTemp = null;
                this.mode = null;
			}

            /**
             * Shortens pages to its first entry; pages must be non-null and non-empty.
             */
            public void keepFirstPageOnly() {
                String page1 = this.pages[0];
                this.pages = new String[1];
                this.pages[0] = page1;
            }
		}
	}
	
	public static interface OnHelpBuiltListener{
		public void onHelpBuilt(boolean result);
	};

	public static class HelpAvailableEvent {

	}

}
