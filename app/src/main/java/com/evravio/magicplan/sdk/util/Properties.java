/*
 * Reads and writes single typed values in XML property files named by a path. Every get loads the
 * whole file anew. Every set loads the file, changes one key and rewrites all of it, so nothing is
 * cached between calls and nothing locks the file. Read and write errors are logged, never thrown.
 */
package com.evravio.magicplan.sdk.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Values kept in a property-set XML file (the java.util.Properties XML format), one file per set:
 * each call reads the file, and each set writes it back. A missing file or key reads as the default.
 */
public class Properties
{
    private static java.util.Properties load(String path)
    {
        java.util.Properties properties = new java.util.Properties();
        // A missing file gives an empty set, so every key falls back to its default; an unreadable
        // file is logged and also reads as empty.
        if (new File(path).exists()) {
            try {
                InputStream in = new FileInputStream(path);
                try {
                    properties.loadFromXML(in);
                } finally {
                    in.close();
                }
            } catch (IOException e) {
                Utils.Log.e("cannot read " + path + ": " + e);
            }
        }
        return properties;
    }

    private static void set(String path, String key, String value)
    {
        // Loading first keeps the file's other keys; setting one key rewrites the file with all of
        // them.
        java.util.Properties properties = load(path);
        properties.setProperty(key, value);
        try {
            OutputStream out = new FileOutputStream(path);
            try {
                properties.storeToXML(out, null, "UTF-8");
            } finally {
                out.close();
            }
        } catch (IOException e) {
            Utils.Log.e("cannot write " + path + ": " + e);
        }
    }

    public static double getDouble(String path, String key, double defaultValue)
    {
        String value = load(path).getProperty(key);
        try {
            // A stored value that is not a number, such as "abc", returns the default instead of
            // throwing.
            return value == null ? defaultValue : Double.parseDouble(value);
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    public static void setDouble(String path, String key, double value)
    {
        set(path, key, Double.toString(value));
    }

    public static boolean getBoolean(String path, String key, boolean defaultValue)
    {
        String value = load(path).getProperty(key);
        // parseBoolean is true only for "true" in any letter case, so other stored text such as
        // "yes" reads as false rather than as the default.
        return value == null ? defaultValue : Boolean.parseBoolean(value);
    }

    public static void setBoolean(String path, String key, boolean value)
    {
        set(path, key, Boolean.toString(value));
    }
}
