/*
 * Rotating log file named memory_monitor that is always enabled.
 */
package unnamed;

/**
 * Модуль мониторинга памяти.
 */
public class MemoryMonitorModule extends RotatingLogFile 
{
    @Override
    public String getName() 
    {
        return "memory_monitor";
    }

    @Override
    public boolean isEnabled() 
    {
        return true;
    }
}
