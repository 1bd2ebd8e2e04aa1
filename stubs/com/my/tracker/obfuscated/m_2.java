// Stand-in for the myTracker SDK (not served): its obfuscated class m_2 and its listener b_2.
package com.my.tracker.obfuscated;

import java.util.List;

public class m_2 {
    public interface b_2 {
        void a(List values);
    }
}
