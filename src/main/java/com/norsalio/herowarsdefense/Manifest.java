/*
 * Exposes one permission name as a string constant, grouped under the nested permission class.
 */
package com.norsalio.herowarsdefense;

public final class Manifest {
    public static final class permission {
        /**
         * As a compile-time constant, this value is copied into each class that references it.
         */
        public static final String C2D_MESSAGE="com.norsalio.herowarsdefense.permission.C2D_MESSAGE";
    }
}
