package com.brimevik.teachvil;

/** An ad for another project, as an entry of the lesson grid. */
public class AdProject {
}
