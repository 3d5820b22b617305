/* Stand-in for the maker's simulation platform, not its real code: only what the products call. */
package com.teldenex.rcp.simulations.storage.file.core;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

public class FileReadModel {

	public interface DataSource {
		byte[] getData() throws IOException;
	}

	private final Path path;

	public FileReadModel(Path path) {
		this.path = path;
	}

	/**
	 * Each call to getData reads the file again.
	 */
	public DataSource getDataSource() {
		return () -> Files.readAllBytes(path);
	}
}
