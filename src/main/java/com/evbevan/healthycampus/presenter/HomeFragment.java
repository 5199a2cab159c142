package com.evbevan.healthycampus.presenter;

/**
 * description: 首页Fragment
 */

public class HomeFragment {
}
