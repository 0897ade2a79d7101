package com.evravio.magicplan.sdk.symbols;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;

import com.evravio.magicplan.sdk.swig.Localization;
import com.evravio.magicplan.sdk.swig.SymbolManager;
import com.evravio.magicplan.sdk.util.Session;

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
        preExecute.run();
        if (!Session.isFileWasModified()) {
            action.run();
            return;
        }
        new AsyncTask<Void, Void, Void>()
        {
            @Override
            protected Void doInBackground(Void... params)
            {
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
     * This build ships no symbol bundle, so every symbol comes from the catalogue files.
     */
    public static boolean symbolIsInBundle(Context context, String id)
    {
        return false;
    }

    public static boolean extractSymbolsFromBundle(Context context, File directory)
    {
        return false;
    }

    public static Category getCategory(String id)
    {
        com.evravio.magicplan.sdk.swig.Category category = SymbolManager.get().getCategory(id);
        return category == null ? null : new Category(id, category.getName(Localization.getCurrentLanguage()));
    }
}
