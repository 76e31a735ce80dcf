/*
 * Collects four long values in a TimestampHolder2 through chained setters and hands them to
 * ParamEncoder.buildApplicationNode to produce an XmlNode.
 */
package unnamed;

public class LicenseBuilder
{
    public TimestampHolder2 parts;

    public LicenseBuilder()
    {
        this.parts = new TimestampHolder2();
    }

    public XmlNode build() {
        // The arguments are passed in the order startedAt, finishedAt, createdAt, updatedAt, which
        // correspond to setTrialPeriod, setGracePeriod, setSubscriptionPeriod and setExpiration.
        return ParamEncoder.buildApplicationNode(
                parts.getStartedAt(),
                parts.getFinishedAt(),
                parts.getCreatedAt(),
                parts.getUpdatedAt()
        );
    }

    /**
     * Stores the value in finishedAt, not startedAt.
     */
    public LicenseBuilder setGracePeriod(long startedAt) {
        parts.setFinishedAt(startedAt);
        return this;
    }

    public LicenseBuilder setTrialPeriod(long startedAt) {
        parts.setStartedAt(startedAt);
        return this;
    }

    /**
     * Stores the value in updatedAt, the last argument passed by build.
     */
    public LicenseBuilder setExpiration(long expiration) {
        parts.setUpdatedAt(expiration);
        return this;
    }

    public LicenseBuilder setSubscriptionPeriod(long subscriptionPeriod) {
        parts.setCreatedAt(subscriptionPeriod);
        return this;
    }
}
