package unnamed;

public enum UrlCategory {
	SAFE(0),                                          // 0, not phishing
	PHISHING(1),                                      // 1
	MALWARE(2),                                       // 2
	ESET_LEAVE_PAGE(3),                               // 3
	ESET_UNBLOCK_PAGE(4),                             // 4
	SCAM(5),                                          // 5
	ESET_BLOCK_PAGE(6),                               // 6
	ESET_SECURITY_ENHANCE_PAGE_LEAVE(7),              // 7
	ESET_SECURITY_ENHANCE_PAGE_ENABLE(8);             // 8

	public static UrlCategory[] lookup = null;
	public int code;

	UrlCategory(int code) {
		this.code = code;
	}

	/**
	 * Codes outside 0..8 throw ArrayIndexOutOfBoundsException. The lazy build is unsynchronized,
	 * but concurrent builds produce equal tables.
	 */
	public static UrlCategory fromCode(int requiredCode) {
		if (lookup == null) {
			buildLookup();
		}

		return lookup[requiredCode];
	}

	/**
	 * Builds value lookup - list of {@link UrlCategory} ordered in index, that corresponds
	 * to respective field's code
	 */
	public static void buildLookup() {
		int indexerSize = 0;

		// after the loop indexerSize = highest code, which should be at last index
		// therefore +1 is needed
		for (UrlCategory category : values()) {
			if (category.getCode() > indexerSize) {
				indexerSize = category.getCode();
			}
		}

		// Highest code 8 gives a 9-slot table, so code 8 is a valid index.
		indexerSize++;

		lookup = new UrlCategory[indexerSize];
		for (UrlCategory category : values()) {
			lookup[category.getCode()] = category;
		}
	}

	/**
	 * @return code attached to entry
	 */
	public int getCode() {
		return code;
	}
}
