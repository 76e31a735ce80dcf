/*
 * Builds the "dissociation" API request (version 2.0, never retried) in one of two modes set by
 * the static factories. writeBody either adds unmanage="true" or appends a creds element built
 * from the stored credentials.
 */
package unnamed;

public class DissociationRequest extends ConfigRequestBase {
  public enum DissociationMode { WITH_CREDENTIALS, UNMANAGE };

  /**
   * Null when built with the public constructor. writeBody tests only for UNMANAGE, so any other
   * value, including null, takes the credentials branch.
   */
  public DissociationMode m_mode;
  /**
   * Only createWithCredentials sets this; the credentials branch of writeBody dereferences it.
   */
  public AccountInfo2 m_credentials;

  public DissociationRequest(final String requestId) {
    super(requestId);
  }

  /**
   * Creates dissociation request with mode UNMANAGE.
   * 
   * @param requestId identifier of request
   * @return dissociation request API object
   */
  public static DissociationRequest createUnmanage(final String requestId) {
    DissociationRequest request = new DissociationRequest(requestId);
    request.m_mode = DissociationMode.UNMANAGE;

    return request;
  }

  /**
   * Creates dissociation request with mode WITH_CREDENTIALS.
   * 
   * @param credentials user credential
   * @param requestId identifier of request
   * @return dissociation request API object
   */
  public static DissociationRequest createWithCredentials(final AccountInfo2 credentials, final String requestId) {
    DissociationRequest request = new DissociationRequest(requestId);
    request.m_mode = DissociationMode.WITH_CREDENTIALS;
    request.m_credentials = credentials;

    return request;
  }

  @Override
  public void writeBody(XmlNode parameters) {
    if (m_mode == DissociationMode.UNMANAGE) {
      parameters.setAttributeValue("unmanage", "true");
    } else {
      // Unlike AssociationRequest, "of" carries the access level's toString() directly instead of
      // a mapped seat type name.
      parameters.addChildNode(new XmlNode2("creds")
                                          .addAttribute("of", m_credentials.getAccessLevel().toString())
                                          .setAttributeValue("uname", m_credentials.identity.getFirst())
                                          .setAttributeValue("passwd", m_credentials.identity.getSecond()));
    }
  }

  @Override
  public BaseApiRequest.RetryPolicy getRetryPolicy() {
    return RetryPolicy.DO_NOT_RETRY;
  }

  @Override
  public String getRequestName() {
    return "dissociation";
  }

  @Override
  public String getVersion() {
    return "2.0";
  }
}
