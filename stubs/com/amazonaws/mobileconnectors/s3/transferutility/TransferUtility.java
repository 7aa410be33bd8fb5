// Stands in for com.amazonaws:aws-android-sdk-s3 (not served here). No S3 here: an upload keeps a copy
// of the file in the app's own storage, at <filesDir>/s3/<bucket>/<key> (objectFile), and reports
// COMPLETED, or FAILED when the file can't be read, through the observer's listener.
package com.amazonaws.mobileconnectors.s3.transferutility;

import android.content.Context;

import com.amazonaws.services.s3.AmazonS3;
import com.amazonaws.services.s3.model.CannedAccessControlList;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.atomic.AtomicInteger;

public class TransferUtility {
  private static final AtomicInteger NEXT_ID = new AtomicInteger(1);

  private final AmazonS3 s3;
  private final Context context;

  public TransferUtility(AmazonS3 s3, Context context) {
    this.s3 = s3;
    this.context = context.getApplicationContext();
  }

  /** Where the object stored under bucket and key is kept. */
  public static File objectFile(Context context, String bucket, String key) {
    return new File(new File(new File(context.getFilesDir(), "s3"), bucket), key);
  }

  public TransferObserver upload(String bucket, String key, File file, CannedAccessControlList acl) {
    TransferObserver observer = new TransferObserver(NEXT_ID.getAndIncrement());
    try {
      if (!file.isFile()) {
        throw new FileNotFoundException(file.getPath());
      }
      File target = objectFile(context, bucket, key);
      File dir = target.getParentFile();
      if (!dir.isDirectory() && !dir.mkdirs()) {
        throw new IOException("Cannot create " + dir);
      }
      try (InputStream in = new FileInputStream(file); OutputStream out = new FileOutputStream(target)) {
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
          out.write(buffer, 0, n);
        }
      }
      observer.finish(target.length(), null);
    } catch (IOException e) {
      observer.finish(0, e);
    }
    return observer;
  }
}
