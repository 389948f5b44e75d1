// Stand-in for the Baidu location SDK (com.baidu.location), a device that is not rebuilt: a point
// of interest near a fix. The stand-in has no POI data, so its lists stay empty.
package com.baidu.location;

public class Poi {
}
