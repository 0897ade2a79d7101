/*
 * Counts every wall item and object of every room on every floor of a plan at construction, then
 * serves the counts by category. Symbols are named and grouped in the current language, and
 * instances are matched by their localized name.
 */
package com.evravio.magicplan.sdk.model;

import com.evravio.magicplan.sdk.swig.Localization;
import com.evravio.magicplan.sdk.swig.PMRoom;
import com.evravio.magicplan.sdk.swig.Symbol;
import com.evravio.magicplan.sdk.swig.SymbolInstance;
import com.evravio.magicplan.sdk.swig.SymbolManager;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * How many of each symbol (doors, windows, furniture) a plan holds, grouped by category.
 */
public class SymbolStats
{
    public static class SymbolCount
    {
        public String symbol;
        public int count;
    }

    /**
     * LinkedHashMap keeps the categories in the order they were first met while counting.
     */
    private final Map<String, List<SymbolCount>> mByCategory = new LinkedHashMap<String, List<SymbolCount>>();

    public SymbolStats(Plan plan)
    {
        String language = Localization.getCurrentLanguage();
        for (int f = 0; f < plan.getFloorCount(); f++) {
            Floor floor = plan.getFloorAt(f);
            for (int r = 0; r < floor.getRoomCount(); r++) {
                PMRoom room = floor.getRoomAt(r).getSwigRoom();
                for (long i = 0; i < room.getWallItemsCount(); i++) {
                    count(room.getWallItemAt(i), language);
                }
                for (long i = 0; i < room.getObjectsCount(); i++) {
                    count(room.getObjectAt(i), language);
                }
            }
        }
    }

    private void count(SymbolInstance instance, String language)
    {
        Symbol symbol = SymbolManager.get().getSymbol(instance.getSymbolID());
        // Instances whose symbol id SymbolManager does not resolve are skipped.
        if (symbol == null) return;
        String name = symbol.getName(language);
        // Only the first category counts; a symbol with no category is filed under the empty
        // string.
        String category = symbol.getCategoryCount() > 0 ? symbol.getCategoryAt(0).getName(language) : "";
        List<SymbolCount> counts = mByCategory.get(category);
        if (counts == null) {
            counts = new ArrayList<SymbolCount>();
            mByCategory.put(category, counts);
        }
        // The search is linear and by name, so two symbols with the same localized name in one
        // category share a count.
        for (SymbolCount c : counts) {
            if (c.symbol.equals(name)) {
                c.count++;
                return;
            }
        }
        SymbolCount c = new SymbolCount();
        c.symbol = name;
        c.count = 1;
        counts.add(c);
    }

    public List<String> getCategories()
    {
        // Returns a copy of the keys, so changing it does not touch the counts.
        return new ArrayList<String>(mByCategory.keySet());
    }

    public List<SymbolCount> getSymbolsByCategory(String category)
    {
        List<SymbolCount> counts = mByCategory.get(category);
        // A known category gives its live list; any other category gives a new empty list.
        return counts == null ? new ArrayList<SymbolCount>() : counts;
    }
}
