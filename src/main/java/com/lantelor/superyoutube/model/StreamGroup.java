/*
 * Groups the stream variants of one title and picks one under a size limit. sortAndDedupe orders
 * the streams widest first through StreamComparator, then keeps one stream per resolution.
 * selectStream depends on that descending order, so it is meant to run after sortAndDedupe.
 */
package com.lantelor.superyoutube.model;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class StreamGroup {
    public String title;
    public List   streams = new ArrayList();
    
    /**
     * Example with widths 1280, 640 and 320 and maxH 700: the first loop returns 640, the widest
     * that does not exceed the limit. If every width exceeds maxH, the backward loop returns the
     * last and narrowest stream. The result is null only when the list is empty.
     */
    public VideoStream selectStream(int maxH){
        VideoStream selected = null;
        Iterator i = this.streams.iterator();
        while (i.hasNext()) {
            VideoStream s = (VideoStream) i.next();
            if(s.width <= maxH){
                selected = s;
                break;
            }
        }

        if(selected != null){
            return selected;
        }

        for (int j = this.streams.size() - 1; j >= 0; j--) {
            selected = (VideoStream) this.streams.get(j);
            if (selected.width >= maxH)
                return selected;
        }
        return null;
    }
    
    public void sortAndDedupe() {
        Collections.sort(streams, new StreamComparator(this));
        Map resolutions = new HashMap();
        List dedupes = new ArrayList();
        for (Iterator it = streams.iterator(); it.hasNext();) {
            VideoStream stream = (VideoStream) it.next();
            // A null resolution also counts as one key, because HashMap accepts null. The kept
            // stream is the first one after sorting, which for equal resolutions has the lowest
            // container code.
            if (!resolutions.containsKey(stream.resolution)) {
                resolutions.put(stream.resolution, "");
                dedupes.add(stream);
            }
        }
        // The list is replaced, not edited, so an earlier reference to streams still sees the old
        // list with duplicates.
        streams = dedupes;
    }
}
