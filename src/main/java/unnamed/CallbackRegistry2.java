package unnamed;

public interface CallbackRegistry2 {
	/**
	 * Adding takes a ResultCallback11 while removing takes a ThreatReader.
	 */
	void addCallback(ResultCallback11 payload);

	void removeCallback(ThreatReader payload);
}
