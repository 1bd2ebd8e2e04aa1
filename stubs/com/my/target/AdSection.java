// Stand-in for the myTarget SDK (not served): the base of its ad-section types, which its loaders hand to their listeners with the source.
package com.my.target;

public class AdSection {
}
