/*
 * Contract for a document of NodeRepository profiles that adds, lists, creates, finds and selects
 * them, and tracks a current profile and a ProductInfo state for the active one.
 */
package unnamed;

import java.util.List;

public interface RequestDocument {
    void clearProfile();

    String getProfileId();

    void addProfile(NodeRepository profile);

    List<NodeRepository> getProfiles();

    ProductInfo getActiveProfileState();

    void setActiveProfileState(ProductInfo state);

    NodeRepository createProfile(String profileName, String profileValue);

    NodeRepository getCurrentProfile();

    NodeRepository findProfile(String profileName, String profileValue);

    RequestDocument selectProfile(NodeRepository profileRequest);

}
