/*
 * Declares an empty public class with no fields or methods.
 */
package helper;

public class PaymentResponseHelper {

}
