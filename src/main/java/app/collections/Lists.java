/*
 * Drains a Kotlin sequence into a temporary list, then passes it through Kotlin's toList to build
 * the returned list.
 */
package app.collections;

import kotlin.collections.CollectionsKt;
import kotlin.sequences.Sequence;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class Lists extends SequenceBuilder {
   public static final List copyToList(Sequence sequence) {
          ArrayList list = new ArrayList();

          // Walks the sequence once, in iteration order; ArrayList also keeps null elements.
          for (Iterator iterator = sequence.iterator(); iterator.hasNext();) {
             Object element = iterator.next();
             list.add(element);
          }

          // An empty sequence still reaches toList.
          return CollectionsKt.toList(list);
   }
}
