// Stand-in for the myTarget SDK (not served): one of its obfuscated ad-section types (w2_2).
package com.my.target;

public class w2_2 extends q2_2 {
}
