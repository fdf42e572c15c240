/*
 * Holds this app's C2D_MESSAGE permission name as a string constant.
 */
package com.dalladex.applicationlockertest;

public final class Manifest {

    public static final class permission {
        public static final String C2D_MESSAGE="com.dalladex.applicationlockertest.permission.C2D_MESSAGE";
    }
}
