package io.fabric.sdk.android;

import android.content.Context;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Stand-in for the Fabric crash-report SDK: keeps the kits it was started with; nothing is sent.
 */
public class Fabric
{
    private static List<Kit> sKits = Collections.emptyList();

    /**
     * Returns nothing here, while the SDK's with hands back the Fabric instance.
     */
    public static void with(Context context, Kit... kits)
    {
        sKits = Arrays.asList(kits);
    }
}
