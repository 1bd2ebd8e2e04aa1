// Stand-in for the myTarget SDK (not served): its obfuscated class u2.
package com.my.target;

public class u2 {
}
