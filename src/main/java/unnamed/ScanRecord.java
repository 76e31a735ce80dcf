/*
 * A plain mutable holder for a scan result's name, path, file and threat value, with one getter
 * and setter per field and nothing beyond null as a default.
 */
package unnamed;

public class ScanRecord {
	public String name;
	public String path;
	public HttpMethod threat;
	public ScanFile file;

	public String getName() {
		return name;
	}

	public String getPath() {
		return path;
	}

	public ScanFile getFile() {
		return file;
	}

	public HttpMethod getThreat() {
		return threat;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setPath(String path) {
		this.path = path;
	}

	public void setFile(ScanFile file) {
		this.file = file;
	}

	public void setThreat(HttpMethod threat) {
		this.threat = threat;
	}
}
