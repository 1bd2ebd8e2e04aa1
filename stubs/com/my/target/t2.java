// Stand-in for the myTarget SDK (not served): one of its obfuscated ad-section types (t2).
package com.my.target;

public class t2 extends q2_2 {
}
