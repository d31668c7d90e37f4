package com.lorbera.net.api;

/**
 * Plain sync states with no attached data. PROGRESS marks a sync that has not finished yet.
 */
public enum SyncStatus {
	SUCCESS,FAILED,PROGRESS
}
