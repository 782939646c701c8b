/*
 * Two public mutable strings, image and key, both null until set.
 */
package com.bralerix.plugin.request.model;

public class Item {
    public String image;
    public String key;
}
