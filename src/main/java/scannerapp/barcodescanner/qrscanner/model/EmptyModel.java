/*
 * Declares a model class with no fields or methods.
 */
package scannerapp.barcodescanner.qrscanner.model;

public final class EmptyModel {
}
