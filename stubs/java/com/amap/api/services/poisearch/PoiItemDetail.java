package com.amap.api.services.poisearch;

// Stand-in for the AMap POI detail result; the stand-in search never delivers one.

public class PoiItemDetail {
}
