package unnamed;

import java.io.File;
import java.io.FilenameFilter;
import java.util.List;

/**
 * Utility for collecting information about present files in drawable directories.
 */
public abstract class DrawableScanner extends FeatureRegistry {

	/**
	 * Scans provided directories and updates file paths of matching entries.
	 * @param path Resource path prefix to which "drawable" and "drawable-" + density are appended.
	 * @param density Density qualifier of the second drawable directory.
	 */
	public void scanDrawableDirs(String path, String density) {
		FilenameFilter filter = new FilenameFilter() {
			@Override
			public boolean accept(File dir, String filename) {
				return filename.endsWith(".png");
			}
		};

		// Every matching entry loses its state first, so entries with no PNG in either directory
		// stay disabled after the scan.
		disableAll();

		List<File> drawable = FileUtils.listFiles(path + "drawable", filter);
		List<File> drawableDensity = FileUtils.listFiles(path + "drawable-" + density, filter);

		// The density directory is processed second, so when both directories hold the same name
		// its path overwrites the generic one.
		processPngFiles(drawable);
		processPngFiles(drawableDensity);
	}
	
	public final void processPngFiles(List<File> files) {
		for (File file : files) {
			// The name is matched without ".png" and in lower case, e.g. "Icon_Big.PNG" fails the
			// endsWith filter but "Icon_Big.png" looks up "icon_big".
			Feature feature = find(file.getName().replace(".png", "").toLowerCase());
			if (feature != NOT_FOUND) {
				((BitmapLoadTask) feature).setFilePath(file.getAbsolutePath());
			}
		}
	}
}
