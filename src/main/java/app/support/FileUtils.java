/*
 * Helpers for listing and deleting files under the app's external files directory: a comparator
 * that ignores case, filters that keep visible files or visible directories, and deletion methods
 * that all go through deleteRecursively.
 */
package app.support;

import android.content.Context;

import java.io.File;
import java.io.FileFilter;
import java.text.SimpleDateFormat;
import java.util.Comparator;
import java.util.Locale;

public class FileUtils {

	private static final SimpleDateFormat timestampFormat =
		new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.ENGLISH);


	public static Comparator<File> fileNameComparator = new Comparator<File>(){
		public int compare(File f1, File f2){
			// Both names are lowercased with the default locale before comparing, so "b.txt" sorts
			// after "A.txt".
			return f1.getName().toLowerCase().compareTo(f2.getName().toLowerCase());
		}
	};

	public static FileFilter fileFilter = new FileFilter(){
		@Override
		public boolean accept(File file){
			String fileName = file.getName();
			return file.isFile() && !fileName.startsWith(".");
		}
	};

	public static FileFilter directoryFilter = new FileFilter(){
		@Override
		public boolean accept(File file){
			String fileName = file.getName();
			return file.isDirectory() && !fileName.startsWith(".");
		}
	};


	public static void clearExternalFiles(Context context){
		// getExternalFilesDir returns null when external storage isn't available, and then this
		// chain throws NullPointerException; clearExternalFilesSafely checks for null and ignores
		// exceptions instead.
		String path = context
			.getExternalFilesDir(null)
			.getPath();
		File externalFilesDir = new File(path);
		// The directory itself is deleted as well as everything in it.
		if (externalFilesDir.exists())
			deleteRecursively(externalFilesDir);
	}


	public static void clearExternalFilesSafely(Context context){
		File filesDir = context.getExternalFilesDir(null);
		if (filesDir == null)
			return;

		try {
			String path = filesDir.getPath();
			File externalFilesDir = new File(path);
			if (externalFilesDir.exists())
				deleteRecursively(externalFilesDir);
		} catch (Exception e) {
		}
	}


	private static void deleteRecursively(File file) {
        if (file == null)
			return;
		// Children are deleted first because File.delete fails on a directory that isn't empty.
		// listFiles returns null on an I/O error, and then only the delete is tried. The results
		// of delete are not checked.
		if (file.isDirectory() && file.listFiles() != null)
			for (File f : file.listFiles())
				deleteRecursively(f);
		file.delete();
	}


	public static void deleteExternalFile(Context context, String fileName){
		File filesDir = context.getExternalFilesDir(null);
		if (filesDir == null)
			return;

		// fileName is appended after "/", so it may name a file or a subdirectory path; either is
		// removed along with everything below it.
		String path = filesDir
			.getPath()
			.concat("/")
			.concat(fileName);

		File file = new File(path);
		if (file.exists())
			deleteRecursively(file);
	}
}
