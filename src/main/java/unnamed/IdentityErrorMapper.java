/*
 * ErrorMapper that returns every error code unchanged and ignores the message.
 */
package unnamed;

public final class IdentityErrorMapper implements ErrorMapper {

    public static final ErrorMapper INSTANCE = new IdentityErrorMapper();

    @Override
    public final int map(int errorCode, String message) {
        return errorCode;
    }
}
