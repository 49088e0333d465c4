package com.lantelor.superyoutube.adapter2;

public class NamedValue {
    public String name;
    public Object extra;
    public int value;

    /**
     * extra is left null.
     */
    public NamedValue(String name, int value) {
        this(name, value, null);
    }

    public NamedValue(String name, int value, Object extra) {
        this.name=name;
        this.value=value;
        this.extra=extra;
    }
}
