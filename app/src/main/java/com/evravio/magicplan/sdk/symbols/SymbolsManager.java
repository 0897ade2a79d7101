/*
 * Static helpers over SymbolManager and Session: one delays an action until the custom symbols are
 * uploaded, one copies the bundled catalogue file to disk, and one turns a native category into
 * the plain Category.
 */
package com.evravio.magicplan.sdk.symbols;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;

import com.evravio.magicplan.common.R;
import com.evravio.magicplan.sdk.swig.Localization;
import com.evravio.magicplan.sdk.swig.SymbolManager;
import com.evravio.magicplan.sdk.util.Session;
import com.evravio.magicplan.sdk.util.Utils;

import java.io.File;

/**
 * The symbol catalogue as the screens use it, and the upload of the account's custom symbols.
 */
public class SymbolsManager
{
    /**
     * Runs preExecute at once, then action on the UI thread, after the modified custom symbols
     * (if any) have been uploaded in the background.
     */
    public static void DoActionEnsuringCustomSymbolsAreSynched(Activity activity, Runnable preExecute, final Runnable action)
    {
        // preExecute runs unconditionally and first, so it must not be null.
        preExecute.run();
        if (!Session.isFileWasModified()) {
            // Nothing modified: action runs right away, on the calling thread, before this method
            // returns.
            action.run();
            return;
        }
        new AsyncTask<Void, Void, Void>()
        {
            @Override
            protected Void doInBackground(Void... params)
            {
                // Runs off the UI thread; action follows in onPostExecute back on the UI thread,
                // and execute is meant to be called from the UI thread.
                Session.uploadCustomSymbols();
                return null;
            }

            @Override
            protected void onPostExecute(Void result)
            {
                action.run();
            }
        }.execute();
    }

    /**
     * The bundle holds no symbol files of its own, only the catalogue.
     */
    public static boolean symbolIsInBundle(Context context, String id)
    {
        return false;
    }

    /**
     * Copies the bundled catalogue (symbols with their forms) into directory, where the engine reads it.
     */
    public static boolean extractSymbolsFromBundle(Context context, File directory)
    {
        directory.mkdirs();
        // mkdirs also returns false when the directory already exists, so the return value is the
        // copy's result alone; the file is always named catalogue.txt.
        return Utils.inputStreamToFile(context.getResources().openRawResource(R.raw.catalogue), new File(directory, "catalogue.txt"));
    }

    public static Category getCategory(String id)
    {
        com.evravio.magicplan.sdk.swig.Category category = SymbolManager.get().getCategory(id);
        return category == null ? null : new Category(id, category.getName(Localization.getCurrentLanguage()));
    }
}
