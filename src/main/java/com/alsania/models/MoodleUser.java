package com.alsania.models;

import java.io.Serializable;

/** The signed-in Moodle user, handed to the course screen as the Intent extra "user"; no member of it is read there. */
public class MoodleUser implements Serializable {
}
