// Stand-in for a measurement-SDK service call argument (TaskRunner kind 22).
package com.google.android.gms.internal.measurement;

public class l0_2 {
}
