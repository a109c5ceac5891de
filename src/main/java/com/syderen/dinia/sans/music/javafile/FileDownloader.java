/*
 * Copies a raw audio resource into a new file at the external storage root while a progress dialog
 * tracks the bytes written, then opens SettingDialog with the new file's path. startDownload
 * builds the dialog on the caller's thread before the copy starts on a worker thread. That way pb,
 * cur_val and dialog already exist when the worker posts updates back through runOnUiThread. The
 * byte counters are fields shared between the worker and those posted runnables.
 */
package com.syderen.dinia.sans.music.javafile;

import android.app.Activity;
import android.app.Dialog;
import android.content.res.AssetFileDescriptor;
import android.os.Environment;
import android.os.SystemClock;
import android.view.Window;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.syderen.dinia.sans.music.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

public class FileDownloader 
	{
		  /**
		   * Read by UI runnables when they run, so a label may show a count later than the one
		   * from the chunk that posted it.
		   */
		  int downloadedSize =	0;
		  int totalSize		 =	0;		   
		  TextView cur_val;
		  Dialog dialog;
		  Activity context;
		  ProgressBar pb;
		  int   	dwnload_file_id;
		  String        downloadedFileName;
		  String        localStoreFilePath;
		  
		  
		 public FileDownloader( Activity context,int file_id) 
		 {
			
		        this.context					= 	context;
		        this.dwnload_file_id			=	file_id; 
		     }

				/**
				 * showProgress has to finish before the thread starts, because the worker's
				 * runnables use the dialog, bar and label it creates.
				 */
				public void startDownload(){
					showProgress(dwnload_file_id);
								        
					new Thread(new Runnable() {
					public void run() {
					downloadFile();
					
					}
					}).start();
				}

				
				void downloadFile()
				{
								       
					FileOutputStream fileOutput = null;
					InputStream inputStream = null;
					try
					 {
					       File storageDirectory = Environment.getExternalStorageDirectory();
		        		   // Named from milliseconds since boot, for example tone123456, with no
		        		   // extension.
		        		   downloadedFileName   = "tone"+SystemClock.elapsedRealtime();
					        File file = new File(storageDirectory, downloadedFileName);
		        		    localStoreFilePath   = file.getAbsolutePath();
				        fileOutput = new FileOutputStream(file); 
				        inputStream		= context.getResources().openRawResource(dwnload_file_id);
					        
				        // The stream gives no length, so the size comes from a file descriptor
				        // opened on the same resource and closed at once.
				        AssetFileDescriptor afd = context.getResources().openRawResourceFd(dwnload_file_id);				       
					       
								        totalSize = (int)afd.getLength();
								        afd.close();
								        
								        
					        context.runOnUiThread(new Runnable() {
					public void run() {          
					pb.setMax(totalSize);
					}
					});
								        
					byte[] buffer = new byte[1024];
					int bufferLength = 0;                                                
					        
					// Copies in 1024-byte chunks until read returns -1 at the end of the resource.
					while ( (bufferLength = inputStream.read(buffer)) > 0 ) 
					{                     
					       
					fileOutput.write(buffer, 0, bufferLength);
								            
					downloadedSize += bufferLength;
								            
					    context.runOnUiThread(new Runnable() {
					public void run() {
					    pb.setProgress(downloadedSize);
								       	       		 		            
								// Example: 51200 of 204800 bytes gives 25.0, shown as Downloaded
								// 50KB / 200KB (25%); the KB figures come from integer division.
								float per = ((float)downloadedSize/totalSize) * 100;
					     cur_val.setText("Downloaded " + downloadedSize/1024 + "KB / " + totalSize/1024 + "KB (" + (int)per + "%)" );
										                                    
						      }
						   });
					   }
								                    
					  fileOutput.close();
					  inputStream.close();
								               
					  // The streams are closed first; then the dialog is dismissed and the file
					  // path is handed to SettingDialog on the UI thread.
					  context.runOnUiThread(new Runnable() {
								
					  public void run() {
										
					 	   dialog.dismiss();										                                  
					 	   new SettingDialog(context, localStoreFilePath).showDialog();
										                    
						 }
					  });
								                
					 } catch (Exception e)
								            { 
								                // Any failure in the copy lands here, closes the
								                // streams, shows a toast and closes the progress dialog.
								                showError("Error : Please check your internet connection " + e);
								                try { if (fileOutput != null) fileOutput.close(); if (inputStream != null) inputStream.close(); }
								                catch (Exception closeError) {}
								            }
				}

				/**
				 * Callable from the worker thread, since both the toast and the dismiss are posted
				 * to the UI thread.
				 */
				void showError(final String err){
					   
							    context.runOnUiThread(new Runnable() {
							    public void run() {
							    Toast.makeText(context, err, Toast.LENGTH_LONG).show();
							    dialog.dismiss();
								 }	      
									 });
				}
										 
				void showProgress(int file_id){

										        dialog = new Dialog(context);
										        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
										        dialog.setContentView(R.layout.myprogressdialog);
										        dialog.setTitle("Download Progress");
										        // Not cancelable, so back does not dismiss it while
										        // the copy runs; only the success path or showError
										        // closes it.
										        dialog.setCancelable(false);
										        ((TextView)dialog.findViewById(R.id.tv1)).setText("Downloading... ");
								         cur_val = (TextView) dialog.findViewById(R.id.cur_pg_tv);
								         cur_val.setText("Starting download...");
								         dialog.show();
								        
								         pb = (ProgressBar)dialog.findViewById(R.id.progress_bar);
								         pb.setProgress(0);
								         pb.setProgressDrawable(context.getResources().getDrawable(R.drawable.green_progress));                

				}
}
