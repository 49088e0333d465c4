/*
 * Tags a row's data with an int type that adapters check before casting. wrapAll wraps every
 * element in order with one type into a new list.
 */
package com.lantelor.superyoutube.adapter2;

import java.util.ArrayList;
import java.util.List;

public class ListItem {
    private int type;
    private Object data;

    public ListItem(int type, Object data) {
        this.type=type;
        this.data=data;
    }

    public static List wrapAll(List list, int type) {
        List items=new ArrayList(16);

        for(Object item:list) {
            items.add(new ListItem(type, item));
        }

        return items;
    }

    public int getType() {
        return this.type;
    }

    public Object getData() {
        return this.data;
    }
}
