package com.qwapi.adclient.android.data;

/**
 * Stand-in for the QW SDK's request status (an ad service that is not rebuilt).
 */
public enum Status { SUCCESS, NO_AD }
