/*
 * File hook that stamps each written file with the product code name under a version tag and, on
 * reading, accepts only files whose tag names a compatible product. validate stores the reason for
 * a rejection in message, which getMessage then returns, so the text reflects the latest failed
 * validation.
 */
package com.teldenex.product.spica.internal;

import com.teldenex.rcp.simulations.model.services.ModelManager;
import com.teldenex.rcp.simulations.storage.file.core.FileOperationAdapter;
import com.teldenex.rcp.simulations.storage.file.core.FileReadModel;
import com.teldenex.rcp.simulations.storage.file.core.FileWriteModel;
import com.teldenex.ui.commons.rcp.product.TeldeNexProduct;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class FileOperator extends FileOperationAdapter {

	private static final String KEY = "file.operator.version";

	private String message = null;

	@Override
	public boolean validate(FileReadModel readModel) {
		try {
			// An IOException while reading the data or its tags rejects the file with the
			// file-error message.
			byte[] data = readModel.getDataSource().getData();
			Map<String, String> tags = ModelManager.getInstance().getJobManager().getTags(data);
			// A file without the tag is rejected.
			if (!tags.containsKey(KEY)) {
				message = Messages.FileOperator_message_no_version;
				return false;
			}
			String codeName = tags.get(KEY);
			switch (TeldeNexProduct.getProduct(codeName)) {
			case ALTAIR:
			case RIGEL:
			case PROCYON:
			case SPICA:
				return true;
			case VEGA:
			case STANDARD:
			case SIRIUS:
			case EXPRESS:
				message = Messages.FileOperator_message_version_error;
				return false;
			}
		} catch (IOException e) {
			message = Messages.FileOperator_message_file_error;
			return false;
		}
		return true;
	}

	@Override
	public String getMessage() {
		return message;
	}

	@Override
	public void onPreWrite(FileWriteModel writeModel) {
		Map<String, String> map = new HashMap<String, String>();
		// validate checks this tag on reopen, so SPICA must stay among the accepted cases.
		map.put(KEY, TeldeNexProduct.SPICA.getCodeName());
		writeModel.putTags(map);
	}

}
