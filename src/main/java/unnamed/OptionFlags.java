/*
 * Integer option constants: -1 is the none value, and 48 equals 16 plus 32.
 */
package unnamed;

public interface OptionFlags {
    int OPTION_NONE = -1;
    int OPTION_4 = 4;
    int OPTION_8 = 8;
    int OPTION_16 = 16;
    int OPTION_32 = 32;
    int OPTION_48 = 48;
}
