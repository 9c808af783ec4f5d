/*
 * Downloads a file from url into the app's external Downloads directory on a background thread,
 * then hands it to UpdateAppActivity.installApk. If a file of the same name already exists, it
 * asks the server for the remaining bytes with a Range header and appends only when the reply is
 * 206; a 416 reply counts as a finished file. Progress percentages go through publishProgress to
 * onProgressUpdate, which writes them into UpdateAppActivity's static percentText, and
 * onPreExecute and onPostExecute switch its static updateButton off and on around the run.
 * context, fileName and url must be set before execute, since doInBackground ignores its params.
 */
package app.callbacks;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.wd.games.UpdateAppActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

import app.update.RetryThread;

public final class ApkDownloadTask extends AsyncTask<String, Integer, Boolean>
{
	public Context context;
	public String fileName;
	public String url;

	@Override
	public final Boolean doInBackground(String[] params)
	{
		String fileName = this.fileName;
		Context context = this.context;
		Boolean result = Boolean.FALSE;
		HttpURLConnection connection = null;
		FileOutputStream fos = null;
		InputStream inputStream = null;
		try
		{
			File file = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
			file.mkdirs();
			File outputFile = new File(file, fileName);
			long downloadedBytes = 0;
			URL urlObj = new URL(url);
			connection = (HttpURLConnection) urlObj.openConnection();
			// Resume a partial download
			if (outputFile.exists())
			{
				downloadedBytes = outputFile.length();
				// The header asks for everything from the first byte not yet on disk; a 400-byte
				// partial file sends "bytes=400-".
				connection.setRequestProperty("Range", "bytes=" + downloadedBytes + "-");
			}
			connection.setRequestMethod("GET");
			connection.connect();
			if(outputFile.exists()) {
                // Range not satisfiable: the file is already complete
                if (connection.getResponseCode() == 416) {
                    // This path returns TRUE before any stream is opened; the finally block still
                    // disconnects the connection.
                    new RetryThread(this).start();
                    UpdateAppActivity.installApk(context, fileName);
                    result = Boolean.TRUE;
                    return result;
                }
			}
			// Appending is chosen only when the server honours the range with 206. Any other
			// status, such as a full 200 body, restarts the count at zero, and the non-append
			// FileOutputStream truncates the old file.
			if (outputFile.exists() && connection.getResponseCode() == HttpURLConnection.HTTP_PARTIAL) {
				fos = new FileOutputStream(outputFile, true);
			} else {
				downloadedBytes = 0;
				fos = new FileOutputStream(outputFile);
			}
			
			inputStream = connection.getInputStream();
			// In the restart case the file was just truncated, so outputFile.length() is 0 and
			// totalSize is the body length alone. When resuming, the bytes on disk are added: 400
			// bytes on disk and a 600-byte 206 body give 1000, so after the first 100 new bytes
			// downloadedBytes is 500 and progress is 50.
			long totalSize = connection.getContentLength() + outputFile.length();
			byte[] buffer = new byte[1024];
			int len;
			while ((len = inputStream.read(buffer)) != -1) {
				fos.write(buffer, 0, len);
				downloadedBytes += len;
				// Multiplying before dividing keeps whole-percent precision, and the long
				// arithmetic holds the product for large files.
				int progress = (int) (downloadedBytes * 100 / totalSize);
				publishProgress(progress);
			}
			fos.close();
			inputStream.close();
			UpdateAppActivity.installApk(context, fileName);
			return true;
		}
		catch (MalformedURLException e)
		{
			Log.e("com.wd.games.UpdateAppActivity", "Update Error: " + e.getMessage());
			return false;
		}
		catch (IOException e)
		{
			// An IOException leaves result FALSE, so after cleanup the method falls through and
			// returns it.
			e.printStackTrace();
		}
		finally
		{
			if (fos != null)
			{
				try { fos.close(); } catch (IOException ignored) { }
			}
			if (inputStream != null)
			{
				try { inputStream.close(); } catch (IOException ignored) { }
			}
			if (connection != null)
			{
				connection.disconnect();
			}
		}
		return result;
	}

	@Override
	public final void onPostExecute(Boolean result)
	{
		super.onPostExecute(result);
		// The button is re-enabled with the install label on both outcomes, so another attempt can
		// be started.
		UpdateAppActivity.updateButton.setText("Install Update Now");
		UpdateAppActivity.updateButton.setEnabled(true);
		if (result)
		{
			Context context = this.context;
			// A duration of 0 is Toast.LENGTH_SHORT.
			Toast.makeText(context, context.getResources().getString(StringResources.update_done), 0).show();
		}
		else
		{
			Context context = this.context;
			Toast.makeText(context, context.getResources().getString(StringResources.error_tryagain), 0).show();
		}
	}

	@Override
	public final void onPreExecute()
	{
		super.onPreExecute();
		UpdateAppActivity.percentText.setVisibility(View.VISIBLE);
		UpdateAppActivity.updateButton.setText("Installing");
		UpdateAppActivity.updateButton.setEnabled(false);
	}

	@Override
	public final void onProgressUpdate(Integer[] vals)
	{
		super.onProgressUpdate(vals);
		// vals[0] is the single percentage passed to publishProgress.
		UpdateAppActivity.percentText.setText(vals[0] + "%");
	}
}
