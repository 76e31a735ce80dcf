/*
 * Builds the "association" API request (version 2.0, persistent, never retried) and turns its
 * response into AssociationData. writeIdentification picks the identity from the request context
 * in a fixed priority: manifest credentials, then the display-name token, then the package-name
 * token, else anonymous. It also sets m_associationType. writeBody and readResponse both read that
 * type, so writeIdentification has to run before them. Otherwise writeBody calls getValue on a
 * null type. readResponse takes the seat id, seat name, location name and found flag from the
 * response and chooses the user and device names from either the context or the response.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.quanorix.commoncore.common.entities.InstallSource;

public class AssociationRequest extends BaseApiRequest<AssociationRequest.AssociationData> implements ActivationErrorsTable.Listener {
  public static class AssociationData {
    public final String m_userName;
    public final String m_seatId;
    public final String m_deviceName;
    public final AssociationType m_associationType;

    /**
     * The argument order is user, device, seat, type, which is not the field order. readResponse
     * passes its values in this order.
     */
    public AssociationData(String userName, String deviceName, String seatId, AssociationType associationType) {
      m_userName = userName;
      m_seatId = seatId;
      m_deviceName = deviceName;
      m_associationType = associationType;
    }

    /**
     * Returns user name.
     */
    public String getUserName() {
      return m_userName;
    }

    /**
     * Returns seat ID.
     */
    public String getSeatId() {
      return m_seatId;
    }

    /**
     * Returns device name.
     */
    public String getDeviceName() {
      return m_deviceName;
    }

    public AssociationType getAssociationType() {
      return m_associationType;
    }

    @Override
    @NonNull
    public String toString() {
      return String.format("AssociationData{m_userName='%s', m_seatId='%s', m_deviceName='%s', m_associationType=%s}",
                           m_userName,
                           m_seatId,
                           m_deviceName,
                           m_associationType);
    }
  }

  public InstallSource entity;
  /**
   * Null until writeIdentification runs. It is chosen there from whichever identity branch
   * applies.
   */
  public AssociationType m_associationType;
  /**
   * Supplies the provider, source, descriptor, credentials manifest and the two token strings used
   * when writing and reading the request.
   */
  public AppComponents m_requestContext;

  public AssociationRequest(ResponseCallback<AssociationData> callback, String requestId, AppComponents requestContext, InstallSource installSource) {
    super(callback, requestId);

    m_requestContext = requestContext;
    this.entity = installSource;
  }

  public AssociationRequest(ResponseCallback<AssociationData> callback, AppComponents requestContext, InstallSource installSource) {
    super(callback);

    m_requestContext = requestContext;
    this.entity = installSource;
  }

  /**
   * SECURITY_ADMIN and BUSINESS_ACCOUNT both map to "SECURITY_ADMIN". Every other level, including
   * ACCOUNT_OWNER_ANTITHEFT, maps to "ACCOUNT_OWNER". A null level makes the switch throw
   * NullPointerException.
   */
  public final String getSeatTypeName(AccountInfo2.AccessLevel seatType) {
    String seatTypeName;
    switch (seatType) {
      case SECURITY_ADMIN:
      case BUSINESS_ACCOUNT:

        seatTypeName = "SECURITY_ADMIN";

        break;

      default:
        seatTypeName = "ACCOUNT_OWNER";
        break;
    }
    return seatTypeName;
  }

  /**
   * Writes the association type as "assoctype" and appends provider (with its source nested
   * inside), descriptor and install source nodes. This relies on m_associationType already being
   * set.
   */
  @Override
  public void writeBody(XmlNode body) {
    // build provider element
    XmlNode providerElem = TimeFormatter.providerNode(m_requestContext.getProvider())
        .addChildNode(TimeFormatter.sourceNode(m_requestContext.getSource(), true));

    // fill request body
    body.setAttributeValue("assoctype", m_associationType.getValue())
        .addChildNode(providerElem)
        .addChildNode(TimeFormatter.descriptorNode(m_requestContext.getDescriptor(), true))
        .addChildNode(TimeFormatter.installSourceNode(this.entity));
  }

  @Override
  public void writeIdentification(XmlNode requestName) {
    AccountInfo2 credentials = m_requestContext.getManifest();
    // Further down, the package-name value goes out as "token" and the display-name value as
    // "mec_token".
    final String mecPropagatedActivationCode = m_requestContext.getPackageName();
    final String mecToken = m_requestContext.getDisplayName();

    // Credentials win over both tokens, and the display-name token wins over the package-name
    // token. With none present, the request is marked anonymous.
    if (credentials != null) {
      // Only ACCOUNT_OWNER_ANTITHEFT yields ANTITHEFT; every other access level is sent as
      // AUTHENTICATED.
      m_associationType = credentials.getAccessLevel() == AccountInfo2.AccessLevel.ACCOUNT_OWNER_ANTITHEFT ? AssociationType.ANTITHEFT : AssociationType.AUTHENTICATED;

      XmlNode credsElement = MessageFactory2.createSingle("creds")
                                                          .addAttribute("of", getSeatTypeName(credentials.getAccessLevel()))
                                                          .setAttributeValue("uname", credentials.identity.getFirst())
                                                          .setAttributeValue("passwd", credentials.identity.getSecond());

      String passwordHash = credentials.getSourceName();

      // password_hash is added only when the source name is non-empty and not the literal "NONE".
      if (!StringHelper.isNullOrEmpty(passwordHash) && !"NONE".equals(passwordHash)) {
        credsElement.setAttributeValue("password_hash", passwordHash);
      }

      requestName.addChildNode(credsElement);

    } else if (mecToken != null) {
      m_associationType = AssociationType.AUTHENTICATED;
      requestName.setAttributeValue("mec_token", mecToken);
    } else if (mecPropagatedActivationCode != null) {
      m_associationType = AssociationType.MANAGED;
      requestName.setAttributeValue("token", mecPropagatedActivationCode);
    } else {
      m_associationType = AssociationType.ANONYMOUS;

      requestName.setAttributeValue("anonymous", "");
    }
  }

  @Override
  public RetryPolicy getRetryPolicy() {
    // An association request is never retried automatically.
    return RetryPolicy.DO_NOT_RETRY;
  }

  @Override
  public void readResponse(VersionedItem responseBody, NodeRepository nodeRepository) {
    String seatId = responseBody.addChild("seatid").getValue();
    String seatName = responseBody.addChild("seat").addChild("name").getValue();
    boolean found = "true".equals(responseBody.addChild("found").getValue());
    AccountInfo2 credentials = m_requestContext.getManifest();
    ProviderInfo provider = m_requestContext.getProvider();
    // The provider's device name is used when it is non-empty and either the seat was found or the
    // seat name is empty. For example, found=false, seat "Tablet" and provider "Phone" gives
    // "Tablet"; found=true gives "Phone". If the provider name is empty, the seat name is always
    // used.
    String deviceName = (found || StringHelper.isNullOrEmpty(seatName)) && !StringHelper.isNullOrEmpty(provider.getDeviceName()) ? provider.getDeviceName() : seatName;
    String locationName = responseBody.addChild("location").addChild("name").getValue();
    // With credentials, the user name is their identity's first part; without credentials, the
    // response's location name stands in.
    setResult(new CommandResult<>(new AssociationData(credentials != null ? credentials.identity.getFirst() : locationName,
                                                      deviceName,
                                                      seatId,
                                                      m_associationType)));
  }

  @Override
  public boolean isPersistent() {
    // Marks the request as persistent for the request framework.
    return true;
  }

  @Override
  public String getRequestName() {
    return "association";
  }

  @Override
  public String getVersion() {
    return "2.0";
  }
}
