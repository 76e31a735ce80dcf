/*
 * Helpers for activation codes. normalizeActivationCode turns input into a 16-character upper-case
 * code and checks it against a 28-symbol set. Other helpers verify a Luhn-style check over any
 * alphabet, convert between number bases with zero padding and map characters between two tables.
 * It also gives the day of year for a timestamp.
 */
package unnamed;

import androidx.annotation.NonNull;

import java.math.BigInteger;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;

public class CodeUtils
{

/**
 * Returned by normalizeActivationCode for any input that is blank, too short or has invalid characters.
 */
static final String UNKNOWN_CODE_VALUE = "EEEEEEEEEEEEEEEE";

/**
 * The allowed symbols are the digits and the letters A to R, so S to Z are rejected.
 */
private static final String CODE_CHARACTERS_ET9 = "0123456789ABCDEFGHIJKLMNOPQR";

public static boolean isValidCheckDigit( String code, String alphabet )
{
    int alphabetLength = alphabet.length();
    int codeLength = code.length();

    /**
     * The Luhn algorithm
     */
    int sum = computeLuhnSum( code, alphabet, alphabetLength, codeLength );
    // A code passes when the weighted sum is a multiple of the alphabet size. With alphabet
    // 0123456789, "18" gives 8 + 2 = 10, which is valid. "79" gives 9 + (14 folded to 1 + 4 = 5) =
    // 14, which is invalid.
    return isDivisible( sum, alphabetLength );
}

private static boolean isDivisible( int sum, int maxAlphabetSize )
{
    return ( sum % maxAlphabetSize ) == 0;
}

private static int computeLuhnSum( String code, String alphabet, int alphabetLength, int codeLength )
{
    int sum = 0;
    // Weights start at 1 on the rightmost character, so the check character itself counts with
    // weight 1.
    int multiplier = 1;

    // A character missing from the alphabet gets index -1 and adds a negative term rather than
    // raising an error.
    for ( int i = codeLength - 1; i >= 0; i-- )
    {
        /* Step 1 */
        int cp = alphabet.indexOf( code.charAt( i ) ) * multiplier;

        /* multiplier alternates between 1 and 2 */
        multiplier = multiplier == 2 ? 1 : 2;
        /* Step 2 */
        cp = cp / alphabetLength + ( cp % alphabetLength );
        /* Step 3 */
        sum += cp;
    }
    return sum;
}

public static boolean hasValidCharacters( String activationCode )
{
    boolean result = true;

    // An empty string passes because the loop never runs.
    for ( int i = 0; i < activationCode.length(); i += 1 )
    {
        result = CODE_CHARACTERS_ET9.indexOf( activationCode.charAt( i ) ) != -1;
        if ( !result )
        {
            break;
        }
    }

    return result;
}

@NonNull
public static String convertBaseWithPadding( String code, int baseFrom, int baseTo, int length )
{
    // Throws NumberFormatException when code contains a digit that is invalid for baseFrom.
    BigInteger bigInteger = new BigInteger( code, baseFrom );
    String decCode = bigInteger.toString( baseTo );

    // Pads only to a minimum width: "FF" converted from base 16 to base 10 with length 5 gives
    // "00255", and longer results come back unchanged.
    while ( decCode.length() < length )
    {
        decCode = "0" + decCode;
    }

    return decCode;
}

public static int getDayOfYear( long timestamp )
{
    GregorianCalendar gc = new GregorianCalendar();
    gc.setTime( new Date( timestamp ) );

    // Uses the default time zone; January 1 is day 1.
    return gc.get( Calendar.DAY_OF_YEAR );
}

@NonNull
public static String normalizeActivationCode( String activationCode )
{
    boolean lengthValid = false;
    if ( !StringUtils.isBlank( activationCode ) )
    {
        // Hyphens are stripped before the length check, so "abcd-efgh-1234-5678" counts 16
        // characters.
        activationCode = activationCode.replace( "-", "" );
        lengthValid = activationCode.length() >= 16;
    }

    if ( !lengthValid )
    {
        return UNKNOWN_CODE_VALUE;
    }

    // The fixed English locale keeps upper-casing independent of the device locale; the example
    // becomes "ABCDEFGH12345678", and every one of its characters is allowed.
    activationCode = activationCode.toUpperCase( Locale.ENGLISH );
    if ( !hasValidCharacters( activationCode ) )
    {
        return UNKNOWN_CODE_VALUE;
    }
    // Every character was validated, including any past the sixteenth, but only the first 16 are
    // returned.
    return activationCode.substring( 0, 16 );
}

public static String translateChars( String sourceValue, String oldCharsMap, String newCharsMap )
{
    StringBuilder newValueBuilder = new StringBuilder( sourceValue.length() );
    for ( int i = 0; i < sourceValue.length(); i++ )
    {
        int oldCharIndex = oldCharsMap.indexOf( sourceValue.charAt( i ) );

        // Characters absent from oldCharsMap map to the first character of newCharsMap, and
        // newCharsMap must be long enough for every index used.
        if ( oldCharIndex == -1 )
        {
            oldCharIndex = 0;
        }

        char newChar = newCharsMap.charAt( oldCharIndex );
        newValueBuilder.append( newChar );
    }

    return newValueBuilder.toString();
}
}
