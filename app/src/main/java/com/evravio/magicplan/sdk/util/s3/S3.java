package com.evravio.magicplan.sdk.util.s3;

import com.amazonaws.ClientConfiguration;
import com.amazonaws.auth.BasicAWSCredentials;
import com.amazonaws.services.s3.AmazonS3Client;
import com.amazonaws.services.s3.model.CannedAccessControlList;
import com.amazonaws.services.s3.model.GetObjectRequest;
import com.amazonaws.services.s3.model.ObjectListing;
import com.amazonaws.services.s3.model.PutObjectRequest;
import com.amazonaws.services.s3.model.S3Object;
import com.amazonaws.services.s3.model.S3ObjectSummary;
import com.evravio.magicplan.sdk.model.CloudFile;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Date;

/**
 * Static helpers around one shared AmazonS3Client.
 */
public class S3 {

  // Amazon Web Services bucket for profile data
  public static final String AWS_PROFILE_BUCKET = "profile.company.example";

  public static final int MAX_RETRIES = 10;

  public static AmazonS3Client client;

  /** Where the store answers (this machine's S3-compatible store). */
  public static String sEndpoint = "http://localhost:9000";

  public static native void init();

  public static final native String key1();
  public static final native String key2();

  /**
   * Built on first call and then reused, with credentials from the native key1() and key2(). The
   * SDK itself retries each request up to 5 times with a 15-second socket timeout.
   */
  public static AmazonS3Client getClient(){
    if(client == null){
      ClientConfiguration conf = new ClientConfiguration();
      conf.setMaxErrorRetry(5);
      conf.setSocketTimeout(15 * 1000);
      BasicAWSCredentials credentials = new BasicAWSCredentials(key1(), key2());
      client = new AmazonS3Client(credentials, conf);
      client.setEndpoint(sEndpoint);
    }
    return client;
  }

  /**
   * Add file to Amazon bucket
   * @return true if no error was reported
   */
  public static boolean addFile(String bucket, String awsFilePath, String localFilePath, boolean isPublic){
    AmazonS3Client s3 = getClient();
    boolean result = false;
    // Up to MAX_RETRIES attempts, and the SDK may retry inside each attempt. The loop stops at the
    // first upload that does not throw; the failure of the last attempt is reported.
    for(int i = 0; i < MAX_RETRIES; i++) {
      try {
        // PublicRead makes the object readable without credentials.
        CannedAccessControlList acl = isPublic ? CannedAccessControlList.PublicRead : CannedAccessControlList.Private;
        s3.putObject(new PutObjectRequest(bucket, awsFilePath, new File(localFilePath)).withCannedAcl(acl));
        result = true;
        break;
      }
      catch(Exception e){
        if(i < MAX_RETRIES - 1){
          continue;
        }
        else {
          e.printStackTrace();
        }
      }
    }
    return result;
  }

  /**
   * Remove file from Amazon bucket
   * @return true if no error was reported
   */
  public static boolean removeFile(String bucket, String path){
    AmazonS3Client s3 = getClient();
    try{
      s3.deleteObject(bucket, path);
      return true;
    }
    catch(Exception e){
      e.printStackTrace();
      return false;
    }
  }

  /**
   * List files at specified path in Amazon bucket
   * @return array list of files, null if error
   */
  public static ArrayList<CloudFile> listFiles(String bucket, String path) {

    ArrayList<CloudFile> directory = null;

    try {

      AmazonS3Client s3 = getClient();
      ObjectListing objects = s3.listObjects(bucket, path);
      ArrayList<S3ObjectSummary> keys = new ArrayList<>();
      keys.addAll(objects.getObjectSummaries());

      for (objects = s3.listNextBatchOfObjects(objects); objects.isTruncated(); objects = s3.listNextBatchOfObjects(objects)) {
        keys.addAll(objects.getObjectSummaries());
      }

      keys.addAll(objects.getObjectSummaries());
      directory = new ArrayList<>();

      for(int i = 0; i < keys.size(); i++) {
        String rawName = keys.get(i).getKey();
        
        /* Keep only keys that contain a path separator */
        if(rawName.indexOf('/') != -1){
          S3ObjectSummary summary = keys.get(i);
          Date last_modified = summary.getLastModified();
          String etag = summary.getETag();
          // CloudFile gets the full key, the modification time in milliseconds and the ETag.
          CloudFile cf = new CloudFile(rawName, last_modified.getTime(), etag);
          directory.add(cf);
        }
      }
    } catch (Exception e) {
      e.printStackTrace();
      // null reports a failure, as distinct from an empty list when no key matched.
      directory = null;
    }

    return directory;
  }

  /**
   * Read file content from Amazon
   * @return file bytes or null
   */
  public static byte[] getFileContent(String bucket, String awsFilePath){

    byte[] content = null;

    try {
      AmazonS3Client s3 = getClient();

      // The whole object is buffered in memory. Any failure leaves content null.
      S3Object object = s3.getObject(new GetObjectRequest(bucket, awsFilePath));
      if(object != null) {
        InputStream is = object.getObjectContent();
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        int nRead;
        byte[] data = new byte[16384];
        while ((nRead = is.read(data, 0, data.length)) != -1)
          outputStream.write(data, 0, nRead);
        outputStream.flush();
        content = outputStream.toByteArray();
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
    return content;
  }

  /**
   * On a failed download content is null, so false is returned and no local file is touched.
   */
  public static boolean downloadFile(String bucket, String awsFilePath, String localFilePath){
    byte[] content = getFileContent(bucket, awsFilePath);
    if(content == null){
      return false;
    }
    try{
      BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(new File(localFilePath)));
      bos.write(content);
      bos.flush();
      bos.close();
      return true;
    }
    catch(Exception e){
      e.printStackTrace();
      return false;
    }
  }
}
