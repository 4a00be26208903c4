package com.galritec.util;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

import org.apache.log4j.Logger;

public class PathUtil {

	private static final Logger logger = Logger.getLogger(PathUtil.class);

	/**
	 * Stays null until setApplicationRealPath is called; every caller sees the same static value.
	 */
	static String applicationRealPath;

	public static String getApplicationRealPath() {
		return applicationRealPath;
	}


	public static void setApplicationRealPath(String path) {
		applicationRealPath = path;
		if(logger.isInfoEnabled())
			logger.info(" Application Real Path set to "+ applicationRealPath);
	}


	// 	There is currently no portable way to get the real path to any given
	//	web application-relative path from your ServletContext other than:
	//	context.getRealPath("/index.html");
	//	so if you currently don't know the real path to any 
	//	web application-relative path to use as a parameter, then you will have
	//	to find a work-around that will work on your system

	public static void findApplicationRealPath(){

		// Different workarounds that can be used depending on application

		// ----------------------------------------------------------------
		// Workaround #1, if you know your JUnit class will run in the full path of your project
		String app = System.getProperty("user.dir");

		// ----------------------------------------------------------------------------------
		// Workaround #2 Get a filesystem path
		File app2 = new File("");
		String absolutepathname2 = app2.getAbsolutePath();

		// ---------------------------------------------------------------------------------
		// Workaround #3 Get a resource relative to this class
		InputStream istr2 = PathUtil.class.getResourceAsStream("MyImage.gif");
		if(istr2 != null)
			try {
				istr2.close();
			} catch(IOException e) {
				logger.error("can't close MyImage.gif", e);
			}

		setApplicationRealPath(app);

	}


	// ---------------------------------------------------------------------------------
	// guess app root path
	public static void guessApplicationRealPath(){
		// this might be usable on webapps having 
		// the WEB-INF folder directly in the working folder 
		// that is not like standard webapps having ../WebRoot/WEB-INF/lib tree structure
		File dir = new File("WEB-INF/lib");
		// Paths are resolved against the working directory. A plain WEB-INF layout is checked
		// first, then WebRoot/WEB-INF; if neither exists this throws.
		if(dir.exists())
			setApplicationRealPath(".");
		else 
			if(new File("WebRoot/WEB-INF/lib").exists())
				setApplicationRealPath("./WebRoot");
			else
				throw new RuntimeException(" can't guess what the application real path ...");
	}


	public static void makeSureDirectoryIsThere(String directoryString) {
		File directory = new File(directoryString);
		// mkdirs also creates missing parents. If the path exists as a regular file, mkdirs fails
		// and this throws.
		if((directory.exists() && directory.isDirectory()) || directory.mkdirs())
			return;

		throw new RuntimeException("uppps.. can't create directory " + directoryString);
	}


	public static void makeSureDirectoryIsThereAndIsNotTooFull(String directoryString, int keepUpToNFiles) {
		// The directory is created first so the listing in removeOldestFilesInDirectory has a
		// directory to read.
		makeSureDirectoryIsThere(directoryString);
		removeOldestFilesInDirectory(directoryString, keepUpToNFiles);
	}


	// deletes the oldest files until at most keepUpToNFiles remain in the directory
	public static void removeOldestFilesInDirectory(String directoryString, int keepUpToNFiles) {
		try {
			// Deletes one file per pass and recounts. Subdirectories count toward the total.
			while(true) {
				File directory = new File(directoryString);
				Integer fileCount = directory.listFiles().length;
				if(fileCount.intValue() <= keepUpToNFiles)
					return;

				File fileToDelete = grabOldestFileInDirectory(directoryString);
				if(logger.isDebugEnabled())
					logger.debug("fileCount=" + fileCount + ". deleting old file:" + fileToDelete);
				// Stopping on a failed delete keeps the loop from retrying the same oldest file
				// forever.
				if(!fileToDelete.delete()) {
					logger.error("can't delete file: " + fileToDelete);
					return;
				}
			}
		} catch(Exception e) {
			// Errors, including a path that cannot be listed, are only logged and never reach the
			// caller.
			logger.error("while trying to delete files in directory: " + directoryString, e);
		}
	}


	public static File grabOldestFileInDirectory(String directoryString) {
		File oldestFile = null;
		File directory = new File(directoryString);
		for(File file : directory.listFiles()) {
			// The strict comparison keeps the first-listed file on a tie; the listing order is up
			// to the file system. An empty directory returns null.
			if(oldestFile == null || oldestFile.lastModified() > file.lastModified())
				oldestFile = file;
		}
		return oldestFile;
	}

}
