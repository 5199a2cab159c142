/*
 * Declares an empty public class with no fields or methods.
 */
package com.evbevan.healthycampus.project.ui;

public class Test {
}
