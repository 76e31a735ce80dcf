package unnamed;

import android.os.Bundle;

/**
 Уведомление с количеством месяцев
 */
public class MonthNotificationCommand extends FlaggedTask
{
    public int monthCount;

    public MonthNotificationCommand()
    {
        super("EXTRA_MONTH_NOTIFICATION");
    }

    public void setMonthCount(int count)
    {
        monthCount = count;
    }

    @Override
    public void create()
    {
        // The extras are rebuilt on every send, so the month count set last is used.
        Bundle arguments = new Bundle();
        arguments.putInt("EXTRA_MONTHS", monthCount);

        setExtras(arguments);

        super.create();
    }
}
