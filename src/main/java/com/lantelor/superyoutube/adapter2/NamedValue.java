/*
 * Holds a display name, an icon resource id and an optional extra object; the two-argument
 * constructor leaves extra null.
 */
package com.lantelor.superyoutube.adapter2;

public class NamedValue {
    public String name;
    public Object extra;
    public int iconId;

    public NamedValue(String name, int iconId) {
        this(name, iconId, null);
    }

    public NamedValue(String name, int iconId, Object extra) {
        this.name=name;
        this.iconId=iconId;
        this.extra=extra;
    }
}
