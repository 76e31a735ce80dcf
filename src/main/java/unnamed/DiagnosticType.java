/*
 * Lists the diagnostic data kinds, each carrying the code string it reports as its value. All of
 * them share one timestamp type keyed "datatype", and getType and getValue let any constant be
 * handled as a generic TimestampSetting.
 */
package unnamed;

/**
 * Values of the "datatype" key.
 */
public enum DiagnosticType implements TimestampSetting
{
    DUMP("1"),
    STATISTICS("12"),
    EXCEPTIONS("13"),
    EVENTS("14");

    /**
     * One shared anonymous instance, so every constant reports the same type object, and its
     * isHitDate returns true.
     */
    public static final TimestampSetting.TimestampType DATA_TYPE = new TimestampSetting.TimestampType()
    {
        @Override
        public boolean isHitDate()
        {
            return true;
        }

        @Override
        public String getKey()
        {
            return "datatype";
        }
    };
    public final String value;

    DiagnosticType(String str)
    {
        this.value = str;
    }

    @Override
    public TimestampSetting.TimestampType getType()
    {
        return DATA_TYPE;
    }

    @Override
    public String getValue()
    {
        return this.value;
    }
}
