// Stand-in for the HMS location availability (com.huawei.hms:location), which no registry serves.
package com.huawei.hms.location;

public class LocationAvailability {
    private final boolean available;

    LocationAvailability(boolean available) {
        this.available = available;
    }

    public boolean isLocationAvailable() {
        return available;
    }
}
