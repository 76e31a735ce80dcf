package unnamed;

/**
 * HashType enum class lists possible hash types. For examples by this type can
 * be defined the type of password hashing.
 */
public enum HashType {
    NO_HASH, SHA1, CRC32, PBKDF2
}
