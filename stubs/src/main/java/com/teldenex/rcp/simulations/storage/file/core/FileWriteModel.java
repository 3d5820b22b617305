/* Stand-in for the maker's simulation platform, not its real code: only what the products call. */
package com.teldenex.rcp.simulations.storage.file.core;

import java.util.LinkedHashMap;
import java.util.Map;

public class FileWriteModel {

	private final Map<String, String> tags = new LinkedHashMap<String, String>();

	public void putTags(Map<String, String> newTags) {
		tags.putAll(newTags);
	}

	public Map<String, String> getTags() {
		return tags;
	}
}
