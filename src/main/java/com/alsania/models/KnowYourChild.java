package com.alsania.models;

/** One "know your child" entry; the screen keeps a list of these but reads no member of it. */
public class KnowYourChild {
}
