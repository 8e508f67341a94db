/*
 * Drains an ItemSequence into a list. No items return the shared empty list, one item returns a
 * singleton list, and more return the filled ArrayList itself; for example, three items give the
 * ArrayList.
 */
package app.rx.iterables;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import collections.EmptyItemList;

import lists.ListFactory;

public abstract class IterableCollector  extends BaseCollection{
    public static List collect(ItemSequence source) {
        List result;
        ArrayList list = new ArrayList();
        Iterator iterator = source.iterator();
        result = list;
        while (iterator.hasNext()) {
            Object next = iterator.next();
            list.add(next);
        }
        int size = list.size();
        if (size != 0) {
            result = size != 1 ? list : ListFactory.singletonListOf(list.get(0));
        } else {
            result = EmptyItemList.INSTANCE;
        }
        return result;
    }

}
