/*
 * AsyncTask that downloads one URL into destFile on a background thread and calls the callback on
 * the UI thread only when the download succeeds. doInBackground copies the params into a String[]
 * and calls download. download reads the whole body into memory, writes it to the file and returns
 * TRUE, or returns FALSE on any exception. onPostExecute unboxes that result into handleResult.
 * Every entry point first checks CrashShieldHandler: if the object is marked as crashing it
 * returns at once, and any throwable is handed to the handler instead of propagating.
 */
package unnamed;

import android.os.AsyncTask;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.Arrays;

import org.jetbrains.annotations.NotNull;

import com.facebook.internal.instrument.crashshield.CrashShieldHandler;

import kotlin.jvm.internal.Intrinsics;

public final class FileDownloadTask extends AsyncTask {
   private final String url;
   private final File destFile;
   private final DownloadCallback callback;

   public FileDownloadTask(@NotNull String uriStr, @NotNull File destFile, @NotNull DownloadCallback onSuccess) {
      super();
      Intrinsics.checkNotNullParameter(uriStr, "uriStr");
      Intrinsics.checkNotNullParameter(destFile, "destFile");
      Intrinsics.checkNotNullParameter(onSuccess, "onSuccess");
      this.url = uriStr;
      this.destFile = destFile;
      this.callback = onSuccess;
   }

   /**
    * Downloads the URL into the destination file; returns false if the download fails.
    */
   @NotNull
   public Boolean download(@NotNull String... args) {
      // Returns null without downloading when CrashShieldHandler marks this object as crashing.
      if (CrashShieldHandler.isObjectCrashing(this)) {
         return null;
      }
      try {
         // Only args is checked; the address always comes from the url field set in the
         // constructor.
         Intrinsics.checkNotNullParameter(args, "args");
         try {
            URL url = new URL(this.url);
            URLConnection connection = url.openConnection();
            Intrinsics.checkNotNullExpressionValue(connection, "conn");
            // The length comes from this connection, but the body is read through openStream,
            // which opens a separate connection.
            int totalSize = connection.getContentLength();
            DataInputStream stream = new DataInputStream(url.openStream());
            byte[] buffer;
            // With a known length the buffer is sized exactly, and readFully throws EOFException
            // if the stream ends early, which yields FALSE. A length of 0 writes an empty file and
            // returns TRUE.
            if (totalSize >= 0) {
               buffer = new byte[totalSize];
               stream.readFully(buffer);
            } else {
               // A length of -1 means the size is unknown, so the body is collected in 8192-byte
               // chunks until read returns -1.
               ByteArrayOutputStream out = new ByteArrayOutputStream();
               byte[] chunk = new byte[8192];
               int n;
               while ((n = stream.read(chunk)) != -1) {
                  out.write(chunk, 0, n);
               }
               buffer = out.toByteArray();
            }
            stream.close();
            // The file is opened only after the whole body has been read, so a failed download
            // never truncates an existing destFile. A successful one overwrites it.
            DataOutputStream fos = new DataOutputStream(new FileOutputStream(this.destFile));
            fos.write(buffer);
            fos.flush();
            fos.close();
            return Boolean.TRUE;
         } catch (Exception e) {
            return Boolean.FALSE;
         }
      } catch (Throwable e) {
         CrashShieldHandler.handleThrowable(e, this);
         return null;
      }
   }

   /**
    * On failure nothing happens; an exception thrown by the callback goes to CrashShieldHandler.
    */
   protected void handleResult(boolean success) {
      if (CrashShieldHandler.isObjectCrashing(this)) {
         return;
      }
      if (success) {
         try {
            this.callback.onDownloaded(this.destFile);
         } catch (Throwable e) {
            CrashShieldHandler.handleThrowable(e, this);
         }
      }
   }

   @Override
   public Object doInBackground(Object[] params) {
      if (CrashShieldHandler.isObjectCrashing(this)) {
         return null;
      }
      try {
         // A param that is not a String makes copyOf throw ArrayStoreException, which is caught,
         // and null is returned.
         return this.download(Arrays.copyOf(params, params.length, String[].class));
      } catch (Throwable e) {
         CrashShieldHandler.handleThrowable(e, this);
         return null;
      }
   }

   @Override
   public void onPostExecute(Object result) {
      if (CrashShieldHandler.isObjectCrashing(this)) {
         return;
      }
      try {
         // A null result fails when unboxed to boolean; that throwable goes to CrashShieldHandler
         // and the callback is not called.
         this.handleResult((Boolean) result);
      } catch (Throwable e) {
         CrashShieldHandler.handleThrowable(e, this);
      }
   }

   public interface DownloadCallback {
      void onDownloaded(@NotNull File file);
   }
}
