package com.velrarix.utils;

public class PollingUtils {

	/**
	 * 60 * 1000 ms is 60,000 ms, one minute.
	 */
	private static final int POOLING_TIME = 60 * 1000;
}
