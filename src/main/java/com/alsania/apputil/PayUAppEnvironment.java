/*
 * Plain two-value switch between the test and live PayUmoney setup.
 */
package com.alsania.apputil;

/**
 * The PayUmoney environment the app talks to; AppController starts every launch in SANDBOX.
 */
public enum PayUAppEnvironment {
    SANDBOX,
    PRODUCTION
}
