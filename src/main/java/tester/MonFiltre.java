package tester;

import java.io.File;

import javax.swing.filechooser.FileFilter;

/**
 * Filter of the Browse dialogs: shows the folders and the files with one of the extensions.
 */
public class MonFiltre extends FileFilter {

	String[] extensions;

	String description;

	public MonFiltre(String[] extensions, String description) {
		this.extensions = extensions;
		this.description = description;
	}

	public boolean accept(File f) {
		if (f.isDirectory())
			return true;
		for (int i = 0; i < extensions.length; i++) {
			if (f.getName().endsWith("." + extensions[i]))
				return true;
		}
		return false;
	}

	public String getDescription() {
		return description;
	}
}
