/*
 * Builds the fixed option lists that a menu shows, each entry pairing a string resource for its
 * label with a drawable resource for its icon. Each factory method returns a new ArrayList on
 * every call. The position of an entry in that list is its meaning, so callers that act on the
 * picked index depend on the order in which entries are added.
 */
package com.evravio.magicplan.sdk.ui;

import com.evravio.magicplan.common.R;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * An entry of a MenuActivity list: a label and an icon (resource ids).
 */
public class MenuEntry implements Serializable
{
    private static final long serialVersionUID = 1L;

    public final int titleId;
    public final int iconId;

    public MenuEntry(int titleId, int iconId)
    {
        this.titleId = titleId;
        this.iconId = iconId;
    }

    /** 0 residential, 1 commercial. */
    public static ArrayList<MenuEntry> getPlanOptionsItems()
    {
        // Entries are added in the index order given in the method comments; inserting or
        // reordering one shifts the index that callers map to an action.
        ArrayList<MenuEntry> entries = new ArrayList<MenuEntry>();
        entries.add(new MenuEntry(R.string.Residential, R.drawable.plan_residential));
        entries.add(new MenuEntry(R.string.Commercial, R.drawable.plan_commercial));
        return entries;
    }

    /** 0 camera, 1 gallery. */
    public static ArrayList<MenuEntry> getPhotoOptionsItems()
    {
        ArrayList<MenuEntry> entries = new ArrayList<MenuEntry>();
        entries.add(new MenuEntry(R.string.TakePhoto, R.drawable.photo_camera));
        entries.add(new MenuEntry(R.string.ChoosePhoto, R.drawable.photo_gallery));
        return entries;
    }

    /** 0 from another app, 1 editor, 2 paste a URL. */
    public static ArrayList<MenuEntry> getSVGOptionsItems()
    {
        ArrayList<MenuEntry> entries = new ArrayList<MenuEntry>();
        entries.add(new MenuEntry(R.string.SvgFromApp, R.drawable.svg_app));
        entries.add(new MenuEntry(R.string.SvgEditor, R.drawable.svg_editor));
        entries.add(new MenuEntry(R.string.SvgPasteUrl, R.drawable.svg_url));
        return entries;
    }
}
