/* Stand-in for the maker's simulation platform, not its real code: only what the products call. */
package com.teldenex.rcp.simulations.model.services;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public class JobManager {

	/**
	 * A simulation file is text; each line of the form key=value is a tag.
	 */
	public Map<String, String> getTags(byte[] data) {
		Map<String, String> tags = new HashMap<String, String>();
		for (String line : new String(data, StandardCharsets.UTF_8).split("\\R")) {
			int separator = line.indexOf('=');
			if (separator > 0) {
				tags.put(line.substring(0, separator).trim(), line.substring(separator + 1).trim());
			}
		}
		return tags;
	}
}
