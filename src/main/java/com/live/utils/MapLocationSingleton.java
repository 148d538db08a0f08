package com.live.utils;

import com.amap.api.location.AMapLocation;

/**
 * Holds the last AMap location and the city the lists are filtered by. The city is the located
 * city until the user chooses another one, and stays empty while nothing is known.
 */
public class MapLocationSingleton {

    private static volatile MapLocationSingleton sInstance;

    private AMapLocation mLocation;
    private String mSelectCity = "";

    private MapLocationSingleton() {
    }

    public static MapLocationSingleton getInstance() {
        if (sInstance == null) {
            synchronized (MapLocationSingleton.class) {
                if (sInstance == null) {
                    sInstance = new MapLocationSingleton();
                }
            }
        }
        return sInstance;
    }

    public AMapLocation getLocation() {
        return mLocation;
    }

    public void setLocation(AMapLocation location) {
        mLocation = location;
    }

    public String getSelectCity() {
        return mSelectCity;
    }

    public void setSelectCity(String selectCity) {
        mSelectCity = selectCity;
    }
}
