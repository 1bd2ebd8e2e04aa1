package app.collections;

import app.lists.ListFactory;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class Lists extends SequenceBuilder {
   /**
    * Copies elements in iteration order; a null sequence throws NullPointerException at
    * iterator().
    */
   public static final List copyToList(ElementSequence iterable) {
          ArrayList list = new ArrayList();

          for (Iterator iterator = iterable.iterator(); iterator.hasNext();) {
             Object o = iterator.next();
             list.add(o);
          }

          // An empty sequence still reaches normalizeList.
          return ListFactory.normalizeList(list);
   }
}
