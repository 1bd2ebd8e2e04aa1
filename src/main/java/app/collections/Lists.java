package app.collections;

import kotlin.collections.CollectionsKt;
import kotlin.sequences.Sequence;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class Lists extends SequenceBuilder {
   /**
    * Copies elements in iteration order; a null sequence throws NullPointerException at
    * iterator().
    */
   public static final List copyToList(Sequence iterable) {
          ArrayList list = new ArrayList();

          for (Iterator iterator = iterable.iterator(); iterator.hasNext();) {
             Object o = iterator.next();
             list.add(o);
          }

          // An empty sequence still reaches toList.
          return CollectionsKt.toList(list);
   }
}
