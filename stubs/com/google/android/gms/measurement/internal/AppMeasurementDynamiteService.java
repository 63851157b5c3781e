// Stand-in for the measurement SDK's AppMeasurementDynamiteService (X: its measurement core), TaskRunner
// kinds 22 and 24.
package com.google.android.gms.measurement.internal;

import settings.MeasurementCore;

public class AppMeasurementDynamiteService {
    public MeasurementCore X;
}
