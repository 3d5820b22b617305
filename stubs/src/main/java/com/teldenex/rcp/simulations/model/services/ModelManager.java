/* Stand-in for the maker's simulation platform, not its real code: only what the products call. */
package com.teldenex.rcp.simulations.model.services;

public final class ModelManager {

	private static final ModelManager INSTANCE = new ModelManager();

	private final JobManager jobManager = new JobManager();

	private ModelManager() {
	}

	public static ModelManager getInstance() {
		return INSTANCE;
	}

	public JobManager getJobManager() {
		return jobManager;
	}
}
