// Settings of the stand-ins (helper, not a stand-in itself).
package cn.fenvilin.leke.stubs;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * The stand-ins' settings: stubs.properties on the class path, a system property of the same name
 * winning over each.
 */
public final class StubSettings {

	private StubSettings() {
	}

	public static Properties load() throws IOException {
		Properties settings = new Properties();
		try (InputStream is = StubSettings.class.getClassLoader().getResourceAsStream("stubs.properties")) {
			if (is != null) {
				settings.load(is);
			}
		}
		settings.putAll(System.getProperties());
		return settings;
	}

	/**
	 * A folder setting: a relative folder is taken under java.io.tmpdir.
	 */
	public static File folder(String path) {
		File folder = new File(path);
		return folder.isAbsolute() ? folder : new File(System.getProperty("java.io.tmpdir"), path);
	}
}
