/*
 * Package-private holder with a static VirtualMachineError field, a public parameter field and one
 * static method that ignores its three arguments and returns null.
 */
package graph.model;

import java.security.DomainLoadStoreParameter;

import app.dialog.MatrixSelectSizeDialog;

final class GraphHelper {
    static VirtualMachineError vmError;
    public DomainLoadStoreParameter parameter;

    static IllegalArgumentException createArgumentError(Byte imperialFeetInches,
                                                         MatrixSelectSizeDialog imperialInchesPerHour,
                                                         StrictMath stereoMono) {
        return null;
    }
}
