package com.brimevik.howtomakeorigami;

/** Where lessons are downloaded: the categories, whose lesson lists have the download buttons. */
public class Download extends MainActivity {
}
