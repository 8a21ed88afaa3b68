package com.alsania.models;

/** One exam result row; the results screen takes a list of these but reads no member of it. */
public class Results {
}
