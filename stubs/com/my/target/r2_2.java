// Stand-in for the myTarget SDK (not served): one of its obfuscated ad-section types (r2_2).
package com.my.target;

public class r2_2 extends q2_2 {
}
