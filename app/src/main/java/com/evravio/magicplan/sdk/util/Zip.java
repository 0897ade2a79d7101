/*
 * Reads a zip archive on disk, opened as a ZipFile when the object is built, and writes single
 * entries to files. unzipFromResources copies a raw resource to a cache file and opens it. It then
 * either flattens entries to their base names, optionally skipping those not newer than the
 * existing file, or rebuilds the tree with the first path component removed. It returns the paths
 * it wrote. An IOException stops extraction; the stack trace is printed and the partial list is
 * returned.
 */
package com.evravio.magicplan.sdk.util;

import android.content.Context;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.LinkedList;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipInputStream;

public class Zip {

  private String archivePath;
  private ZipFile zipFile;

  /**
   * Throws IOException if the path is not a readable zip.
   */
  public Zip(String path) throws IOException {
    archivePath = path;
    zipFile = new ZipFile(path);
  }

  /**
   * Opens a new stream over the same file on each call, apart from zipFile; the caller closes it.
   */
  public ZipInputStream getZipInputStream() throws FileNotFoundException{
    return new ZipInputStream(new BufferedInputStream(new FileInputStream(archivePath)));
  }

  public List<ZipEntry> entries(){
    LinkedList<ZipEntry> entries = new LinkedList<>();
    Enumeration<?> e = zipFile.entries();
    while(e.hasMoreElements()){
      ZipEntry entry = (ZipEntry)e.nextElement();
      entries.add(entry);
    }
    return entries;
  }

  public boolean isEncrypted(){
    return false;
  }

  /**
   * Overwrites the target file, whose parent directory must already exist. The copy runs in
   * BUFFER-sized chunks.
   */
  public void uncompress(ZipEntry e, String path) throws IOException {
    // Directory entries are not extracted here
    if(!e.isDirectory()){
      BufferedInputStream is = new BufferedInputStream(zipFile.getInputStream(e));
      int count;
      byte data[] = new byte[BUFFER];
      FileOutputStream fos = new FileOutputStream(path);
      BufferedOutputStream dest = new BufferedOutputStream(fos, BUFFER);
      while ((count = is.read(data, 0, BUFFER)) != -1) {
         dest.write(data, 0, count);
      }
      dest.flush();
      dest.close();
      fos.flush();
      fos.close();
      is.close();
      return;
    }
  }

  static final int BUFFER = 2048;

  public static List<String> unzipFromResources(Context context, int resid, String destination, boolean flat, boolean newerOnly){
    ArrayList<String> uncompressedFiles = new ArrayList<>();
    InputStream zin = context.getResources().openRawResource(resid);
    File temp = Storage.getNewCacheFile(context);
    Utils.inputStreamToFile(zin, temp);
    try {
      Zip zip = new Zip(temp.getAbsolutePath());
      for(ZipEntry entry : zip.entries()){
        if(flat) {
          if(!entry.isDirectory()) {
            String[] tempArray = entry.getName().split("/");
            // "a/b/c.png" becomes "c.png"; entries with the same base name overwrite each other in
            // order.
            String s = (tempArray.length == 1) ? entry.getName() : tempArray[tempArray.length - 1];
            File destinationFile = new File(destination + File.separator + s);
            // A missing file has lastModified 0, so it is always extracted.
            if(!newerOnly || entry.getTime() > destinationFile.lastModified()) {
              zip.uncompress(entry, destinationFile.getAbsolutePath());
              uncompressedFiles.add(destinationFile.getAbsolutePath());
            }
          }
        }
        else{
          // "root/sub/x.txt" goes to destination/sub/x.txt. A name without '/' gives indexOf -1
          // and is kept whole.
          String path = destination + File.separator + entry.getName().substring(entry.getName().indexOf('/') + 1);
          if(entry.isDirectory()) {
            // Files are written only into existing directories, so a parent's directory entry must
            // come before its files.
            new File(path).mkdirs();
          }
          else{
            zip.uncompress(entry, path);
            uncompressedFiles.add(path);
          }
        }
      }
    } catch (IOException e) {
      e.printStackTrace();
    }
    // The temporary copy is deleted whether extraction succeeded or not.
    temp.delete();
    return uncompressedFiles;
  }
}
