/*
 * Holds a start page path, falling back to index.html when StringUtils.isBlank reports the given
 * path blank.
 */
package unnamed;

public class StartPage {
    public final String path;

    public StartPage(String path) {
        if(StringUtils.isBlank(path)) {
            this.path = "index.html";
        }
        else {
            this.path = path;
        }
    }

    public String getPath() {
        return this.path;
    }
}
