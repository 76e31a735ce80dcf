package unnamed;

public class CriticalCrashesSettings extends RotatingLogFile{
	@Override
	public boolean isAsync() {
		return false;
	}

	@Override
	public String getChannelName() {
		return "critical_crashes";
	}
}
