package com.evbevan.healthycampus.project.ui.utils.domain;

/**
 * The plist element kinds the app reads.
 */
public enum PListObjectType {
	DICT, STRING, INTEGER, REAL, DATE
}
