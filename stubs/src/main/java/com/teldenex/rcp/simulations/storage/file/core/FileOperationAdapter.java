/* Stand-in for the maker's simulation platform, not its real code: only what the products call. */
package com.teldenex.rcp.simulations.storage.file.core;

/**
 * A file operator that accepts every file and writes no tags.
 */
public abstract class FileOperationAdapter {

	public boolean validate(FileReadModel readModel) {
		return true;
	}

	public String getMessage() {
		return null;
	}

	public void onPreWrite(FileWriteModel writeModel) {
	}
}
