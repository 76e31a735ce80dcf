/*
 * Keeps a lazily built list of update servers, each an id paired with a display name resource, and
 * looks servers up by id. getServers creates the list on first use, with release as id 0 and
 * pre-release as id 1. For any other id, findServer returns a new server with the development
 * name, which is not added to the list.
 */
package unnamed;

import androidx.annotation.StringRes;

import com.quanorix.ems2.megafon.R;

import java.util.Iterator;
import java.util.LinkedList;

public class UpdateServerRegistry {
    public static LinkedList<UpdateServer> servers;

    /**
     * Searches the list and returns the first match. An unknown id such as 5 yields a new entry on
     * every call, so results for unknown ids are never the same instance.
     */
    public static UpdateServer findServer(int serverId) {
        UpdateServer serverByUrl = null;
        Iterator it = getServers().iterator();
        while (true) {
            if (!it.hasNext()) {
                break;
            }
            UpdateServer server = (UpdateServer) it.next();
            if (server.getId() == serverId) {
                serverByUrl = server;
                break;
            }
        }
        if (serverByUrl == null) {
            serverByUrl = new UpdateServer(serverId, R.string.antivirus_devel_update_server);
        }
        return serverByUrl;
    }

    public static LinkedList<UpdateServer> getServers() {
        if (servers == null) {
            servers = new LinkedList<UpdateServer>() {
                {
                    add(new UpdateServer(0, R.string.antivirus_release_update_server));
                    add(new UpdateServer(1, R.string.antivirus_pre_release_update_server));
                }
            };
        }
        return servers;
    }

    public static class UpdateServer {
        public final int id;
        public final int nameResId;

        public UpdateServer(int id, @StringRes int nameResId) {
            this.id = id;
            this.nameResId = nameResId;
        }

        public int getResId() {
            return this.nameResId;
        }

        public int getId() {
            return this.id;
        }

        @Override
        public String toString() {
            return ResourceUtils.getString(this.nameResId);
        }

    };
}
