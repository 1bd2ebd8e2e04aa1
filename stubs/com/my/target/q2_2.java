// Stand-in for the myTarget SDK (not served): the base of its obfuscated ad-section types (q2_2).
package com.my.target;

public class q2_2 {
}
