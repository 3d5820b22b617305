/* Stand-in for the maker's simulation platform, not its real code: only what the products call. */
package com.teldenex.platform.stub;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.Platform;

/**
 * Creates the classes contributed to this bundle's extension points.
 */
public final class Contributions {

	private static final String NAMESPACE = "com.teldenex.platform.stub.";

	private Contributions() {
	}

	public static <T> List<T> create(String extensionPoint, Class<T> type) {
		List<T> result = new ArrayList<T>();
		for (IConfigurationElement element : Platform.getExtensionRegistry().getConfigurationElementsFor(NAMESPACE + extensionPoint)) {
			try {
				result.add(type.cast(element.createExecutableExtension("class")));
			} catch (CoreException e) {
				Platform.getLog(Contributions.class).log(e.getStatus());
			}
		}
		return result;
	}
}
